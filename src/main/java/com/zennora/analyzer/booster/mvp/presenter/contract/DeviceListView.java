package com.zennora.analyzer.booster.mvp.presenter.contract;

import android.content.Context;

import com.zennora.analyzer.booster.mvp.fragment.DeviceListFragment;

/**
 * Contract for a screen that lists devices; showDevices takes the hosting fragment together with a
 * context.
 */
public interface DeviceListView {
    void showDevices( Context context, DeviceListFragment deviceListFragment );
    void loadDevices();
    void refreshDevices();
}
