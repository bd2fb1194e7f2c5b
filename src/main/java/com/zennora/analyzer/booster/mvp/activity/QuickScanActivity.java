package com.zennora.analyzer.booster.mvp.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.RouterApplication;
import com.zennora.analyzer.booster.common.util.DeviceCache;
import com.zennora.analyzer.booster.common.util.Navigator;
import com.zennora.analyzer.booster.mvp.activity.base.BaseActivity;
import com.zennora.analyzer.databinding.WidgetBaseBinding;
import com.zennora.netdiscovery.NetDiscoveryManager;
import com.zennora.netdiscovery.callback.ScanListener;
import com.zennora.netdiscovery.data.HostInfo;

import java.util.ArrayList;

/**
 * The quick scan: a scanning animation while the network is scanned, then a card with the new
 * devices (not in the saved list), the strangers and the known ones (marked as mine), and a link
 * to the device list.
 */
public class QuickScanActivity extends BaseActivity<WidgetBaseBinding> implements ScanListener {

    private final ArrayList<HostInfo> hosts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_animation;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected void readIntentExtras() {
    }

    @Override
    protected void initViews( Bundle savedInstanceState ) {
        // Turns about the icon's own centre (0.5f of its width and height), one full turn every
        // 1.5 s, until clearAnimation in onScanFinished.
        RotateAnimation rotate = new RotateAnimation( 0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
        rotate.setDuration( 1500 );
        rotate.setRepeatCount( Animation.INFINITE );
        binding.radarIcon.startAnimation( rotate );
        NetDiscoveryManager.getInstance().startScan( this, this );
    }

    @Override
    protected void setListeners() {
        binding.goDetailLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                Navigator.openDeviceList( QuickScanActivity.this );
                finish();
            }
        } );
    }

    @Override
    public void onHostFound( HostInfo hostInfo ) {
        hosts.add( hostInfo );
    }

    @Override
    public void onScanFinished() {
        // New devices are counted against the saved list before save() replaces it; saving first
        // would compare the hosts with themselves and always give 0.
        final int fresh = DeviceCache.checkNewDevices( this, hosts, DeviceCache.load( this ) ).size();
        DeviceCache.save( this, hosts );
        RouterApplication.getInstance().setScannedHosts( hosts );
        int marked = 0;
        for ( HostInfo host : hosts ) {
            if ( DeviceDetailActivity.isMarked( host ) ) {
                marked++;
            }
        }
        // Copied into a final local so the Runnable below can read it.
        final int known = marked;
        // View changes go through runOnUiThread so they run on the main thread whichever thread
        // calls onScanFinished.
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                binding.radarIcon.clearAnimation();
                binding.scanningLayout.setVisibility( View.GONE );
                binding.resultCard.setVisibility( View.VISIBLE );
                binding.newDevicesText.setText( String.valueOf( fresh ) );
                // Strangers are every found host that is not marked, e.g. 7 hosts with 2 marked
                // shows 5.
                binding.strangerDevicesText.setText( String.valueOf( hosts.size() - known ) );
                binding.knownDevicesText.setText( String.valueOf( known ) );
            }
        } );
    }

    @Override
    public void onHostChanged( HostInfo hostInfo ) {
    }

    @Override
    public void onProgress( int progress ) {
    }
}
