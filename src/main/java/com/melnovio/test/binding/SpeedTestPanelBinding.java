/*
 * Declares the binding for a panel with signal-test and speed-test buttons, a suggestion text, an
 * ad card and frame, two list layouts and an included title held as a ToolbarBinding. The
 * constructor stores each reference passed in by a subclass and registers the title binding as
 * contained in this one.
 */
package com.melnovio.test.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SpeedTestPanelBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton signalTestButton;
    @NonNull
    public final AppCompatButton speedTestButton;
    @NonNull
    public final TextView suggestText;
    @NonNull
    public final CardView adContainer;
    @NonNull
    public final FrameLayout adFrame;
    @NonNull
    public final LinearLayout wifiAnalyzerList;
    @NonNull
    public final LinearLayout wifiSignalList;
    @NonNull
    public final ToolbarBinding speedViewTitle;
    /**
     * Arguments are matched by position, so the two AppCompatButton parameters could be swapped
     * here with no error at compile time or run time.
     */
    protected SpeedTestPanelBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton signalTestButton
        , AppCompatButton speedTestButton
        , TextView suggestText
        , CardView adContainer
        , FrameLayout adFrame
        , LinearLayout wifiAnalyzerList
        , LinearLayout wifiSignalList
        , ToolbarBinding speedViewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signalTestButton = signalTestButton;
        this.speedTestButton = speedTestButton;
        this.suggestText = suggestText;
        this.adContainer = adContainer;
        this.adFrame = adFrame;
        this.wifiAnalyzerList = wifiAnalyzerList;
        this.wifiSignalList = wifiSignalList;
        this.speedViewTitle = speedViewTitle;
        // Placed after the field is set so the call receives the title binding, making this
        // binding its container for rebind requests.
        setContainedBinding(this.speedViewTitle);
    }
}
