package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melnovio.test.binding.ToolbarBinding;

/**
 * Base of the network info screen's binding (activity_wifi_info): the title bar, the device's
 * and the network's addresses (IP, gateway, netmask, DNS, broadcast, MAC), frequency and
 * channel, and the ad card.
 */
public abstract class WifiInfoBinding extends ViewDataBinding {
    @NonNull
    public final CardView adContainerCard;
    @NonNull
    public final CardView wifiInfoCard;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ToolbarBinding titleBinding;
    @NonNull
    public final TextView deviceIpText;
    @NonNull
    public final TextView deviceMacText;
    @NonNull
    public final TextView netIpText;
    @NonNull
    public final TextView broadcastAddressText;
    @NonNull
    public final TextView channelText;
    @NonNull
    public final TextView dns1Text;
    @NonNull
    public final TextView dns2Text;
    @NonNull
    public final TextView frequencyText;
    @NonNull
    public final TextView gatewayText;
    @NonNull
    public final TextView macText;
    @NonNull
    public final TextView netmaskText;

    /**
     * Views arrive from the subclass in this fixed order; localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected WifiInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CardView adContainerCard, CardView wifiInfoCard, FrameLayout adContainer, ToolbarBinding titleBinding,
            TextView deviceIpText, TextView deviceMacText, TextView netIpText, TextView broadcastAddressText,
            TextView channelText, TextView dns1Text, TextView dns2Text, TextView frequencyText,
            TextView gatewayText, TextView macText, TextView netmaskText) {
        super(bindingComponent, root, localFieldCount);
        this.adContainerCard = adContainerCard;
        this.wifiInfoCard = wifiInfoCard;
        this.adContainer = adContainer;
        this.titleBinding = titleBinding;
        // Ties the included title bar's binding to this one, so it is executed and rebound along
        // with it rather than left on its own.
        setContainedBinding(this.titleBinding);
        this.deviceIpText = deviceIpText;
        this.deviceMacText = deviceMacText;
        this.netIpText = netIpText;
        this.broadcastAddressText = broadcastAddressText;
        this.channelText = channelText;
        this.dns1Text = dns1Text;
        this.dns2Text = dns2Text;
        this.frequencyText = frequencyText;
        this.gatewayText = gatewayText;
        this.macText = macText;
        this.netmaskText = netmaskText;
    }
}
