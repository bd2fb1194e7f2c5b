/*
 * Declares the speed result screen's binding: cards, a frame and text views for upload, download,
 * ping, host, IP, MAC and time, plus a nested ToolbarBinding for the included title layout. A
 * subclass resolves every view and the title binding and passes them in; the constructor stores
 * each one and links the title binding to this one.
 */
package com.melnovio.test.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class SpeedInfoBinding extends ViewDataBinding {
    @NonNull
    public final CardView adContainer;
    @NonNull
    public final CardView appAdCard;
    @NonNull
    public final CardView wifiInfoCard;
    @NonNull
    public final FrameLayout adListContainer;
    /**
     * Holds a binding, not a view, since the title comes from an included layout with its own
     * binding class.
     */
    @NonNull
    public final ToolbarBinding speedViewTitle;
    @NonNull
    public final TextView adContentText;
    @NonNull
    public final TextView downloadText;
    @NonNull
    public final TextView hostText;
    @NonNull
    public final TextView ipText;
    @NonNull
    public final TextView macText;
    @NonNull
    public final TextView pingText;
    @NonNull
    public final TextView speedTimeText;
    @NonNull
    public final TextView uploadText;
    protected SpeedInfoBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CardView adContainer
        , CardView appAdCard
        , CardView wifiInfoCard
        , FrameLayout adListContainer
        , ToolbarBinding speedViewTitle
        , TextView adContentText
        , TextView downloadText
        , TextView hostText
        , TextView ipText
        , TextView macText
        , TextView pingText
        , TextView speedTimeText
        , TextView uploadText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.appAdCard = appAdCard;
        this.wifiInfoCard = wifiInfoCard;
        this.adListContainer = adListContainer;
        this.speedViewTitle = speedViewTitle;
        // Must follow the assignment; it marks this binding as the title binding's container, so
        // the title's rebind requests go through this binding.
        setContainedBinding(this.speedViewTitle);
        this.adContentText = adContentText;
        this.downloadText = downloadText;
        this.hostText = hostText;
        this.ipText = ipText;
        this.macText = macText;
        this.pingText = pingText;
        this.speedTimeText = speedTimeText;
        this.uploadText = uploadText;
    }
}
