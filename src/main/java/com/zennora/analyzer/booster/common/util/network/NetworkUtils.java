package com.zennora.analyzer.booster.common.util.network;

import android.content.Context;

import com.evretor.analyzer.utils.NetworkInfoUtils;

/**
 * The booster's network facts.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** The connected Wi-Fi's name; "" when unknown. */
    public static String getNetworkName(Context context) {
        // Gives the same value as WifiInfoUtil.getWifiName.
        return NetworkInfoUtils.getSsid(context);
    }
}
