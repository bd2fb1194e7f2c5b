package com.zennora.analyzer.booster.mvp.presenter;

import android.content.Context;

import com.zennora.analyzer.booster.common.util.DeviceCache;
import com.zennora.analyzer.booster.mvp.fragment.DeviceListFragment;
import com.zennora.analyzer.booster.mvp.presenter.contract.DeviceListView;
import com.zennora.netdiscovery.NetDiscoveryManager;
import com.zennora.netdiscovery.callback.ScanListener;
import com.zennora.netdiscovery.data.HostInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The device list's presenter: shows the saved hosts, scans the network and reports its start,
 * each update, its end and new devices to the list, then saves the hosts found. Once the list is
 * gone (detachView) the scan still saves but reports nothing.
 */
public class DeviceListPresenter implements DeviceListView, ScanListener {

    private Context context;
    private DeviceListFragment view;
    private final List<HostInfo> found = new ArrayList<>();
    private List<HostInfo> saved;

    @Override
    public void attachView( Context context, DeviceListFragment deviceListFragment ) {
        this.context = context.getApplicationContext();
        view = deviceListFragment;
    }

    @Override
    public void loadDevices() {
        saved = DeviceCache.load( context );
        view.onScanStart();
        view.onDevicesUpdated( found, new ArrayList<>( saved ) );
        NetDiscoveryManager.getInstance().startScan( context, this );
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void onHostFound( HostInfo hostInfo ) {
        found.add( hostInfo );
        onHostChanged( hostInfo );
    }

    @Override
    public void onHostChanged( HostInfo hostInfo ) {
        if ( view != null ) {
            view.onDevicesUpdated( found, new ArrayList<>( saved ) );
        }
    }

    @Override
    public void onProgress( int progress ) {
    }

    @Override
    public void onScanFinished() {
        boolean fresh = !DeviceCache.checkNewDevices( context, found, saved ).isEmpty();
        DeviceCache.save( context, found );
        DeviceListFragment list = view;
        if ( list != null ) {
            list.onScanFinished( found, new ArrayList<>( saved ) );
            if ( fresh ) {
                list.onNewDeviceFound();
            }
        }
    }
}
