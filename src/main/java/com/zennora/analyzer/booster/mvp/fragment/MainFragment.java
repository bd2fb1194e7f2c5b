package com.zennora.analyzer.booster.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;

import com.elradex.ads.AdManager;
import com.evretor.analyzer.activity.SignalInfoActivity;
import com.evretor.analyzer.activity.SignalStrengthActivity;
import com.evretor.analyzer.fragment.AnalyzerFragment;
import com.evretor.analyzer.signalchannel.WiFiSignalScanner;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.melnovio.test.mvp.activity.SpeedMainActivity;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.AdListener;
import com.zennora.analyzer.booster.common.config.AppConfig;
import com.zennora.analyzer.booster.common.util.Navigator;
import com.zennora.analyzer.booster.common.util.wifi.WifiInfoUtil;
import com.zennora.analyzer.booster.mvp.activity.FragmentContainerActivity;
import com.zennora.analyzer.booster.mvp.activity.SignalActivity;
import com.zennora.analyzer.booster.mvp.fragment.base.BaseFragment;
import com.zennora.analyzer.databinding.DashboardBaseBinding;

import java.util.ArrayList;

/**
 * The Wi-Fi dashboard: the network's name, the signal level and the traffic speed (refreshed every
 * second while shown, each also a chart's latest point), cards to the Wi-Fi tools and an ad card
 * shown once an ad loads.
 */
public class MainFragment extends BaseFragment<DashboardBaseBinding> implements View.OnClickListener {

    /** The points a chart keeps. */
    private static final int POINTS = 60;

    private final Handler handler = new Handler();
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
            handler.postDelayed( this, 1000 );
        }
    };
    private long lastBytes = -1;
    private int tick;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView( Bundle savedInstanceState ) {
        AdManager.getInstance().loadAd( activity, binding.mainAdCard, AppConfig.MAIN_CARD_PLACEMENT, WiFiADModel.AD_MODEL_LIGHT_BIG, false, new AdListener() {
            @Override
            public void onAdLoaded() {
                binding.mainAdCard.setVisibility( View.VISIBLE );
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdClosed() {
            }
        } );
    }

    @Override
    protected void initListener() {
        for ( View view : new View[]{ binding.signalStrengthCard, binding.analyzeWifiCard, binding.wifiSignalCard, binding.speedTestCard,
                binding.wifiInfoCard, binding.wifiWhoCard, binding.fabDevice, binding.wifiSecurityCard, binding.routerSettingCard, binding.routerPwdCard } ) {
            view.setOnClickListener( this );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post( refresher );
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks( refresher );
    }

    private void refresh() {
        String name = WifiInfoUtil.getWifiName( activity );
        binding.wifiNameText.setText( TextUtils.isEmpty( name ) ? "---" : name );
        int level = WifiManager.calculateSignalLevel( ( (WifiManager) activity.getApplicationContext().getSystemService( Context.WIFI_SERVICE ) ).getConnectionInfo().getRssi(), 101 );
        binding.signalText.setText( getString( R.string.app_percent, level ) );
        long bytes = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
        long speed = lastBytes < 0 || bytes < lastBytes ? 0 : bytes - lastBytes;
        lastBytes = bytes;
        binding.trafficSpeedText.setText( getString( R.string.app_per_second, Formatter.formatShortFileSize( activity, speed ) ) );
        addPoint( binding.signalChart, level );
        addPoint( binding.trafficChart, speed );
        tick++;
    }

    private void addPoint( LineChart chart, float value ) {
        if ( chart.getData() == null ) {
            chart.setData( new LineData( new LineDataSet( new ArrayList<Entry>(), null ) ) );
        }
        LineDataSet points = chart.getData().getDataSetByIndex( 0 );
        points.addEntry( new Entry( tick, value ) );
        if ( points.getEntryCount() > POINTS ) {
            points.removeFirst();
        }
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    @Override
    public void onClick( View view ) {
        if ( view == binding.signalStrengthCard ) {
            SignalStrengthActivity.start( activity );
        } else if ( view == binding.wifiSignalCard ) {
            startActivity( new Intent( activity, SignalActivity.class ) );
        } else if ( view == binding.speedTestCard ) {
            startActivity( new Intent( activity, SpeedMainActivity.class ) );
        } else if ( view == binding.wifiInfoCard ) {
            Navigator.openNetworkInfo( activity );
        } else if ( view == binding.wifiWhoCard ) {
            Navigator.openDeviceList( activity );
        } else if ( view == binding.fabDevice ) {
            Navigator.openDeviceScan( activity );
        } else if ( view == binding.analyzeWifiCard ) {
            FragmentContainerActivity.start( activity, AnalyzerFragment.class, R.string.booster_analyze_wifi );
        } else if ( view == binding.routerSettingCard || view == binding.routerPwdCard ) {
            FragmentContainerActivity.start( activity, RouterFragment.class, R.string.tools_router_title );
        } else if ( view == binding.wifiSecurityCard ) {
            startActivity( new Intent( activity, SignalInfoActivity.class )
                    .putExtra( SignalInfoActivity.EXTRA_SIGNAL_INFO, WiFiSignalScanner.getInstance( activity ).getConnectedInfo() ) );
        }
    }
}
