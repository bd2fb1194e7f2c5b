package com.zennora.analyzer.booster.mvp.activity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;

import com.evretor.analyzer.signalchannel.ChannelCatalog;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.common.util.wifi.WifiInfoUtil;
import com.zennora.analyzer.booster.mvp.activity.base.BaseActivity;
import com.zennora.analyzer.databinding.SignalBinding;

import java.util.Collections;

import devlight.io.library.ArcProgressStackView;

/**
 * The Wi-Fi signal: the network's name, its level in percent on an arc and in dBm, this device's
 * IP, the access point's MAC, frequency, channel, link speed and a tip for the level.
 */
public class SignalActivity extends BaseActivity<SignalBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signal;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.titleBinding.toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return getString( R.string.booster_wifi_signal );
    }

    @Override
    protected void readIntentExtras() {
    }

    @Override
    protected void initViews( Bundle savedInstanceState ) {
        WifiInfo info = ( (WifiManager) getApplicationContext().getSystemService( Context.WIFI_SERVICE ) ).getConnectionInfo();
        // 101 levels map the RSSI onto 0..100, so the result reads directly as a percent.
        int percent = WifiManager.calculateSignalLevel( info.getRssi(), 101 );
        binding.wifiSsidText.setText( WifiInfoUtil.getWifiName( this ) );
        binding.signalPercentText.setText( String.valueOf( percent ) );
        // A single arc whose progress is the same percent shown in the text.
        binding.signalProgress.setModels( Collections.singletonList( new ArcProgressStackView.Model( "", percent,
                ContextCompat.getColor( this, R.color.booster_divider ), ContextCompat.getColor( this, R.color.colorPrimary ) ) ) );
        binding.signalText.setText( getString( R.string.app_dbm, info.getRssi() ) );
        binding.speedText.setText( getString( R.string.app_mbps, info.getLinkSpeed() ) );
        // getIpAddress returns the address packed into an int; formatIpAddress turns it into
        // dotted form.
        binding.ipText.setText( Formatter.formatIpAddress( info.getIpAddress() ) );
        binding.macText.setText( info.getBSSID() );
        binding.frequencyText.setText( getString( R.string.app_frequency_mhz, info.getFrequency() ) );
        // The channel is derived from the frequency in MHz.
        binding.channelText.setText( String.valueOf( ChannelCatalog.getChannelInfo( info.getFrequency() ).channel ) );
        // 70 and above counts as good, 40 to 69 as fair, below 40 as weak; e.g. 55 shows the fair
        // tip.
        binding.signalTipText.setText( percent >= 70 ? R.string.app_signal_tip_good : percent >= 40 ? R.string.app_signal_tip_fair : R.string.app_signal_tip_weak );
    }

    @Override
    protected void setListeners() {
    }
}
