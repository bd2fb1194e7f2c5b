package com.zennora.analyzer.booster.common.util.wifi;

import android.content.Context;

import com.evretor.analyzer.utils.NetworkInfoUtils;

/**
 * The booster's Wi-Fi facts.
 */
public final class WifiInfoUtil {

    private WifiInfoUtil() {
    }

    /** The connected Wi-Fi's name; "" when unknown. */
    public static String getWifiName(Context context) {
        // Gives the same value as NetworkUtils.getNetworkName.
        return NetworkInfoUtils.getSsid(context);
    }
}
