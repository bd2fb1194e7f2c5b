package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.test.binding.ToolbarBinding;

import devlight.io.library.ArcProgressStackView;

/**
 * Base of the signal screen's binding (activity_signal): the title bar, the SSID, the signal
 * level on an arc with its percent, and the connection's signal, speed, IP, MAC, frequency and
 * channel with a tip.
 */
public abstract class SignalBinding extends ViewDataBinding {
    @NonNull
    public final ArcProgressStackView signalProgress;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView channelText;
    @NonNull
    public final TextView frequencyText;
    @NonNull
    public final TextView ipText;
    @NonNull
    public final TextView macText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final TextView signalText;
    @NonNull
    public final TextView signalPercentText;
    @NonNull
    public final TextView signalTipText;
    @NonNull
    public final TextView speedText;
    @NonNull
    public final TextView wifiSsidText;
    /**
     * This field holds the title bar's binding. The class is ToolbarBinding from another package,
     * not ViewTitleBinding.
     */
    @NonNull
    public final ToolbarBinding titleBinding;

    /**
     * This takes fifteen views in a fixed order. Eleven of them are TextViews, so a swap in the
     * subclass compiles but mislabels a value, for example ipText showing the MAC.
     */
    protected SignalBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ArcProgressStackView signalProgress, ConstraintLayout container, LinearLayout infoLayout,
            TextView labelText, TextView channelText, TextView frequencyText, TextView ipText, TextView macText,
            TextView percentText, TextView signalText, TextView signalPercentText, TextView signalTipText,
            TextView speedText, TextView wifiSsidText, ToolbarBinding titleBinding) {
        // localFieldCount is the number of observable slots the subclass reserves.
        super(bindingComponent, root, localFieldCount);
        this.signalProgress = signalProgress;
        this.container = container;
        this.infoLayout = infoLayout;
        this.labelText = labelText;
        this.channelText = channelText;
        this.frequencyText = frequencyText;
        this.ipText = ipText;
        this.macText = macText;
        this.percentText = percentText;
        this.signalText = signalText;
        this.signalPercentText = signalPercentText;
        this.signalTipText = signalTipText;
        this.speedText = speedText;
        this.wifiSsidText = wifiSsidText;
        this.titleBinding = titleBinding;
        // This registers the title bar as a child binding, so executing this binding also runs it.
        // It comes after the assignment because it reads the field.
        setContainedBinding(this.titleBinding);
    }
}
