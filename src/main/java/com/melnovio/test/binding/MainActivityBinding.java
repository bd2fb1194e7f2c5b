/*
 * Declares the main screen's binding: fourteen final public references to buttons, text views,
 * frames, lists, a card, an image and a MainContentlayout, all handed in already resolved by a
 * subclass. The protected constructor forwards the binding component, root and local field count
 * to ViewDataBinding, then assigns each view, so the fields are set once and never change
 * afterward.
 */
package com.melnovio.test.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.test.mvp.view.MainContentlayout;

public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton signalTestButton;
    @NonNull
    public final AppCompatButton historyButton;
    @NonNull
    public final AppCompatButton speedTestButton;
    @NonNull
    public final TextView suggestText;
    @NonNull
    public final CardView adContainer;
    @NonNull
    public final FrameLayout adFrame;
    @NonNull
    public final FrameLayout speedMeterFrame;
    @NonNull
    public final FrameLayout adListFrame;
    @NonNull
    public final LinearLayout wifiAnalyzerList;
    @NonNull
    public final LinearLayout wifiSignalList;
    /**
     * The layout element in this slot must be a MainContentlayout, or the subclass's cast throws
     * ClassCastException while the binding is built.
     */
    @NonNull
    public final MainContentlayout mainContent;
    @NonNull
    public final AppCompatButton startButton;
    @NonNull
    public final ImageView speedTestArrow;
    @NonNull
    public final TextView wifiSsidText;
    /**
     * Parameters are positional and several share a type, such as the four AppCompatButton ones,
     * so reordering them here without matching the subclass's casts would put the wrong view into
     * a field with no error.
     */
    protected MainActivityBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton signalTestButton
        , AppCompatButton historyButton
        , AppCompatButton speedTestButton
        , TextView suggestText
        , CardView adContainer
        , FrameLayout adFrame
        , FrameLayout speedMeterFrame
        , FrameLayout adListFrame
        , LinearLayout wifiAnalyzerList
        , LinearLayout wifiSignalList
        , MainContentlayout mainContent
        , AppCompatButton startButton
        , ImageView speedTestArrow
        , TextView wifiSsidText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signalTestButton = signalTestButton;
        this.historyButton = historyButton;
        this.speedTestButton = speedTestButton;
        this.suggestText = suggestText;
        this.adContainer = adContainer;
        this.adFrame = adFrame;
        this.speedMeterFrame = speedMeterFrame;
        this.adListFrame = adListFrame;
        this.wifiAnalyzerList = wifiAnalyzerList;
        this.wifiSignalList = wifiSignalList;
        this.mainContent = mainContent;
        this.startButton = startButton;
        this.speedTestArrow = speedTestArrow;
        this.wifiSsidText = wifiSsidText;
    }
}
