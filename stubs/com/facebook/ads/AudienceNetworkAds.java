/*
 * Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): SDK start-up.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }

    /**
     * Always false here; the SDK gives true in its own ad process.
     */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
