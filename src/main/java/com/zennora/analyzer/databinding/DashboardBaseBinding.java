/*
 * Abstract holder for the dashboard's nineteen view references: eleven cards, a floating button, a
 * row layout, two MPAndroidChart line charts and four text views. A concrete subclass finds the
 * views and passes them to the protected constructor. That constructor forwards the component,
 * root and local field count to ViewDataBinding and assigns each final field exactly once. No
 * field is reassigned later, so the references stay fixed for the binding's life.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

public abstract class DashboardBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView analyzeWifiCard;
    @NonNull
    public final CardView mainAdCard;
    @NonNull
    public final CardView routerPwdCard;
    @NonNull
    public final CardView routerSettingCard;
    @NonNull
    public final CardView signalStrengthCard;
    @NonNull
    public final CardView speedTestCard;
    @NonNull
    public final CardView trafficCard;
    @NonNull
    public final CardView wifiInfoCard;
    @NonNull
    public final CardView wifiSecurityCard;
    @NonNull
    public final CardView wifiSignalCard;
    @NonNull
    public final CardView wifiWhoCard;
    @NonNull
    public final FloatingActionButton fabDevice;
    @NonNull
    public final LinearLayout signalSpeedLayout;
    /**
     * Both charts are MPAndroidChart LineChart views; the holder stores the instances without
     * configuring them.
     */
    @NonNull
    public final LineChart signalChart;
    @NonNull
    public final LineChart trafficChart;
    @NonNull
    public final TextView adNameText;
    @NonNull
    public final TextView signalText;
    @NonNull
    public final TextView trafficSpeedText;
    @NonNull
    public final TextView wifiNameText;

    /**
     * The views arrive in this fixed parameter order rather than in layout order, so a subclass
     * must match this order, not its slot numbers. localFieldCount sizes ViewDataBinding's
     * tracking of observed fields.
     */
    protected DashboardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   CardView analyzeWifiCard, CardView mainAdCard, CardView routerPwdCard,
                                   CardView routerSettingCard, CardView signalStrengthCard, CardView speedTestCard,
                                   CardView trafficCard, CardView wifiInfoCard, CardView wifiSecurityCard,
                                   CardView wifiSignalCard, CardView wifiWhoCard, FloatingActionButton fabDevice,
                                   LinearLayout signalSpeedLayout, LineChart signalChart, LineChart trafficChart,
                                   TextView adNameText, TextView signalText, TextView trafficSpeedText,
                                   TextView wifiNameText) {
        super(bindingComponent, root, localFieldCount);
        this.analyzeWifiCard = analyzeWifiCard;
        this.mainAdCard = mainAdCard;
        this.routerPwdCard = routerPwdCard;
        this.routerSettingCard = routerSettingCard;
        this.signalStrengthCard = signalStrengthCard;
        this.speedTestCard = speedTestCard;
        this.trafficCard = trafficCard;
        this.wifiInfoCard = wifiInfoCard;
        this.wifiSecurityCard = wifiSecurityCard;
        this.wifiSignalCard = wifiSignalCard;
        this.wifiWhoCard = wifiWhoCard;
        this.fabDevice = fabDevice;
        this.signalSpeedLayout = signalSpeedLayout;
        this.signalChart = signalChart;
        this.trafficChart = trafficChart;
        this.adNameText = adNameText;
        this.signalText = signalText;
        this.trafficSpeedText = trafficSpeedText;
        this.wifiNameText = wifiNameText;
    }

}
