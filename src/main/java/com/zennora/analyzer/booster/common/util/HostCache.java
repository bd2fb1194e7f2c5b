package com.zennora.analyzer.booster.common.util;

import android.content.Context;

import com.zennora.netdiscovery.data.HostInfo;

import java.util.List;

/**
 * The saved host list under the device list's name for it.
 */
public final class HostCache {

    private HostCache() {
    }

    /**
     * The same list and the same lock as DeviceCache.load; empty when nothing could be read.
     */
    public static List<HostInfo> getSavedHosts(Context context) {
        return DeviceCache.load(context);
    }
}
