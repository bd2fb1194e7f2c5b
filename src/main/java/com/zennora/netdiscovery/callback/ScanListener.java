package com.zennora.netdiscovery.callback;

import com.zennora.netdiscovery.data.HostInfo;

/**
 * Told about a scan of the local network: each host found and later its name (both on the main
 * thread), the progress in percent and the end (both on a worker thread).
 */
public interface ScanListener {

    void onHostFound(HostInfo hostInfo);

    void onScanFinished();

    void onHostChanged(HostInfo hostInfo);

    void onProgress(int progress);
}
