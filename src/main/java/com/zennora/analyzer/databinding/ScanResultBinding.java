/*
 * Exposes the views of the scan result screen as public final fields, including the included title
 * as a ViewTitleBinding. The constructor stores each argument in the field of the same name. It
 * registers titleBinding as a contained binding, so rebinds of the title run through this
 * binding's pass rather than on their own.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for the scan result screen; every field is set once in the constructor from the view
 * array that the subclass maps.
 */
public abstract class ScanResultBinding extends ViewDataBinding {


    // views
    @NonNull
    public final CardView adCard;
    @NonNull
    public final CardView deviceDetailCard;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final LinearLayout deviceDetailList;
    @NonNull
    public final LinearLayout knownDeviceList;
    @NonNull
    public final LinearLayout totalDeviceList;
    @NonNull
    public final ViewTitleBinding titleBinding;
    @NonNull
    public final TextView connectedCountText;
    @NonNull
    public final TextView knownDeviceText;
    @NonNull
    public final TextView offlineCountText;
    @NonNull
    public final TextView onlineCountText;
    @NonNull
    public final TextView strangerDeviceText;
    @NonNull
    public final TextView wifiNameText;

    /**
     * The subclass passes mapped slots by position, so any change to the parameter order here must
     * be matched in the subclass call.
     */
    protected ScanResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CardView adCard, CardView deviceDetailCard, FrameLayout adContainer, LinearLayout deviceDetailList, LinearLayout knownDeviceList, LinearLayout totalDeviceList, ViewTitleBinding titleBinding, TextView connectedCountText, TextView knownDeviceText, TextView offlineCountText, TextView onlineCountText, TextView strangerDeviceText, TextView wifiNameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adCard = adCard;
        this.deviceDetailCard = deviceDetailCard;
        this.adContainer = adContainer;
        this.deviceDetailList = deviceDetailList;
        this.knownDeviceList = knownDeviceList;
        this.totalDeviceList = totalDeviceList;
        this.titleBinding = titleBinding;
        // Must follow the assignment above, because it registers the field's current value; placed
        // earlier it would register null. Links the child to this parent, so the parent's pass
        // drives the child.
        setContainedBinding(this.titleBinding);
        this.connectedCountText = connectedCountText;
        this.knownDeviceText = knownDeviceText;
        this.offlineCountText = offlineCountText;
        this.onlineCountText = onlineCountText;
        this.strangerDeviceText = strangerDeviceText;
        this.wifiNameText = wifiNameText;
    }
}
