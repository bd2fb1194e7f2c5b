/*
 * Fragment for the speed test screen. initData creates a SpeedTestPresenter and attaches it to
 * binding.mainContent. onResume shows or hides the SSID label each time the fragment returns. The
 * SSID label, the ad frame and the speed meter frame all open Wi-Fi settings when tapped.
 */
package com.melnovio.test.mvp.fragment;

import android.os.Bundle;
import android.view.View;

import com.melnovio.test.R;
import com.melnovio.test.binding.MainActivityBinding;
import com.melnovio.test.mvp.fragment.base.WiFiBaseFragment;
import com.melnovio.test.mvp.presenter.SpeedTestPresenter;
import com.melnovio.test.utils.NetworkUtil;
import com.melnovio.test.utils.WifiNavigator;

public class SpeedTestFragment extends WiFiBaseFragment<MainActivityBinding> implements View.OnClickListener {
    private SpeedTestPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speed_test;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new SpeedTestPresenter();
        // A new presenter is created and attached to binding.mainContent each time initData runs.
        presenter.attachView(binding.mainContent);

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // The SSID is refreshed on every resume, shown while Wi-Fi is connected and hidden
        // otherwise.
        if (NetworkUtil.isWifiConnected(activity)) {
            binding.wifiSsidText.setText(NetworkUtil.getWifiName(activity));
            binding.wifiSsidText.setVisibility(View.VISIBLE);
        } else {
            binding.wifiSsidText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {

        binding.wifiSsidText.setOnClickListener(this);
        binding.adFrame.setOnClickListener(this);
        binding.speedMeterFrame.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ignores which view was clicked; all three views registered in initListeners lead to the
        // same settings screen.
        WifiNavigator.openWifiSettings(activity);
    }
}
