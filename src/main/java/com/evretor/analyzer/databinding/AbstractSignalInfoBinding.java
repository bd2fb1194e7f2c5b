/*
 * Holds typed references to the eight views of the signal info layout that other code reads and
 * fills: the ad card and its frame, and the text views for SSID, MAC, security, signal strength,
 * channel and frequency.
 */
package com.evretor.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class AbstractSignalInfoBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvAdContainer;
    @NonNull
    public final FrameLayout flAdContainer;
    @NonNull
    public final TextView tvChannel;
    @NonNull
    public final TextView tvFrequency;
    @NonNull
    public final TextView tvMac;
    @NonNull
    public final TextView tvSecurity;
    @NonNull
    public final TextView tvSignalStrength;
    @NonNull
    public final TextView tvSsid;

    /**
     * Each field is final and set once here. The subclass decides which mapped view goes into
     * which parameter, so its casts must follow this parameter order.
     */
    protected AbstractSignalInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CardView cvAdContainer
        , FrameLayout flAdContainer
        , TextView tvChannel
        , TextView tvFrequency
        , TextView tvMac
        , TextView tvSecurity
        , TextView tvSignalStrength
        , TextView tvSsid
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cvAdContainer = cvAdContainer;
        this.flAdContainer = flAdContainer;
        this.tvChannel = tvChannel;
        this.tvFrequency = tvFrequency;
        this.tvMac = tvMac;
        this.tvSecurity = tvSecurity;
        this.tvSignalStrength = tvSignalStrength;
        this.tvSsid = tvSsid;
    }

}
