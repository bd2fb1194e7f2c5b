package com.zennora.analyzer.booster.mvp.fragment.view;

import com.zennora.netdiscovery.data.HostInfo;

import java.util.List;

/**
 * The device list's side of a scan: its start, updates, end and new devices, and the hint to scan
 * again when an offline device is tapped.
 */
public interface DeviceListCallback {
    void onScanStart();

    void onScanFinished(List<HostInfo> hosts, List<HostInfo> others);

    void onDevicesUpdated(List<HostInfo> hosts, List<HostInfo> others);

    void onNewDeviceFound();

    void showRescanToast();
}
