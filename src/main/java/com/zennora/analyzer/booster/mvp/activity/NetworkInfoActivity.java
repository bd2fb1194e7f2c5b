package com.zennora.analyzer.booster.mvp.activity;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;

import com.evretor.analyzer.signalchannel.ChannelCatalog;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.mvp.activity.base.BaseActivity;
import com.zennora.analyzer.databinding.WifiInfoBinding;

/**
 * Network info: this device's IP and MAC, and the Wi-Fi network's address, gateway, netmask, DNS
 * servers, broadcast address, access point MAC, frequency and channel.
 */
public class NetworkInfoActivity extends BaseActivity<WifiInfoBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_info;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.titleBinding.toolbar;
    }

    @Override
    protected String getToolbarTitle() {
        return getString( R.string.booster_wifi_info );
    }

    @Override
    protected void readIntentExtras() {
    }

    @Override
    protected void initViews( Bundle savedInstanceState ) {
        // The application context keeps the WifiManager from holding this activity.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService( Context.WIFI_SERVICE );
        WifiInfo info = wifiManager.getConnectionInfo();
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        // formatIpAddress reads the int in the byte order WifiInfo and DhcpInfo use.
        binding.deviceIpText.setText( Formatter.formatIpAddress( info.getIpAddress() ) );
        // Newer platform versions hide the real MAC here and return a fixed placeholder.
        binding.deviceMacText.setText( info.getMacAddress() );
        // the addresses are byte-wise, so the masks work in the platform's byte order
        binding.netIpText.setText( Formatter.formatIpAddress( dhcp.ipAddress & dhcp.netmask ) );
        binding.gatewayText.setText( Formatter.formatIpAddress( dhcp.gateway ) );
        binding.netmaskText.setText( Formatter.formatIpAddress( dhcp.netmask ) );
        binding.dns1Text.setText( Formatter.formatIpAddress( dhcp.dns1 ) );
        binding.dns2Text.setText( Formatter.formatIpAddress( dhcp.dns2 ) );
        binding.broadcastAddressText.setText( Formatter.formatIpAddress( dhcp.ipAddress | ~dhcp.netmask ) );
        binding.macText.setText( info.getBSSID() );
        // getFrequency is in MHz.
        binding.frequencyText.setText( getString( R.string.app_frequency_mhz, info.getFrequency() ) );
        binding.channelText.setText( String.valueOf( ChannelCatalog.getChannelInfo( info.getFrequency() ).channel ) );
    }

    @Override
    protected void setListeners() {
    }
}
