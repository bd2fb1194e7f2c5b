package com.zennora.netdiscovery.callback;

import com.zennora.netdiscovery.data.HostInfo;

/**
 * Told about a scan of the local network: each host found, later its name and the progress in
 * percent (on the main thread), and the end (on a worker thread).
 */
public interface ScanListener {

    void onHostFound(HostInfo hostInfo);

    void onScanFinished();

    /**
     * The same HostInfo object given to onHostFound, now with its hostname set.
     */
    void onHostChanged(HostInfo hostInfo);

    void onProgress(int progress);
}
