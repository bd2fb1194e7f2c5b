package com.zennora.analyzer.booster.mvp.presenter.contract;

import android.content.Context;

import com.zennora.analyzer.booster.mvp.fragment.DeviceListFragment;

/**
 * Contract for a screen that lists devices; attachView takes the hosting fragment together with a
 * context.
 */
public interface DeviceListView {
    void attachView( Context context, DeviceListFragment deviceListFragment );
    void loadDevices();
    void detachView();
}
