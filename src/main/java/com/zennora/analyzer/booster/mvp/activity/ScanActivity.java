package com.zennora.analyzer.booster.mvp.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.RouterApplication;
import com.zennora.analyzer.booster.common.util.DeviceCache;
import com.zennora.analyzer.booster.common.util.Navigator;
import com.zennora.analyzer.booster.mvp.activity.base.BaseActivity;
import com.zennora.analyzer.databinding.ActivityScanAnimationBinding;
import com.zennora.netdiscovery.NetDiscoveryManager;
import com.zennora.netdiscovery.callback.ScanListener;
import com.zennora.netdiscovery.data.HostInfo;

import java.util.ArrayList;

/**
 * One device scan with its progress and count; at the end it saves the hosts, hands them to the
 * device list through RouterApplication and returns to the list or opens it.
 */
public class ScanActivity extends BaseActivity<ActivityScanAnimationBinding> implements ScanListener {

    /**
     * When true, the activity only finishes when the scan ends instead of opening the device list.
     * Absent means false.
     */
    public static final String EXTRA_RETURN_TO_LIST = "return_to_list";

    private final ArrayList<HostInfo> hosts = new ArrayList<>();
    private boolean returnToList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_animation;
    }

    @Override
    protected Toolbar getToolbar() {
        return (Toolbar) findViewById( R.id.toolbar );
    }

    @Override
    protected String getToolbarTitle() {
        return getString( R.string.booster_scan );
    }

    @Override
    protected void readIntentExtras() {
        returnToList = getIntent().getBooleanExtra( EXTRA_RETURN_TO_LIST, false );
    }

    @Override
    protected void initViews( Bundle savedInstanceState ) {
        NetDiscoveryManager.getInstance().startScan( this, this );
    }

    @Override
    protected void setListeners() {
    }

    @Override
    public void onHostFound( HostInfo hostInfo ) {
        // The count is refreshed after the add, so the first host shows 1.
        hosts.add( hostInfo );
        ( (TextView) findViewById( R.id.tv_scan_count ) ).setText( getString( R.string.app_devices_found, hosts.size() ) );
    }

    @Override
    public void onProgress( int progress ) {
        ( (ProgressBar) findViewById( R.id.pb_scan ) ).setProgress( progress );
    }

    @Override
    public void onScanFinished() {
        // Saved and handed to RouterApplication before leaving, so the device list opened or
        // returned to reads this scan's hosts.
        DeviceCache.save( this, hosts );
        RouterApplication.getInstance().setScannedHosts( hosts );
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                // A scan that ends after the screen is already finishing opens no device list.
                if ( isFinishing() ) {
                    return;
                }
                if ( !returnToList ) {
                    Navigator.openDeviceList( ScanActivity.this );
                }
                finish();
            }
        } );
    }

    @Override
    public void onHostChanged( HostInfo hostInfo ) {
    }
}
