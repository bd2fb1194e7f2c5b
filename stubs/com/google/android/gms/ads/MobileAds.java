/*
 * Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): SDK start-up.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing here, unlike the SDK, which starts itself up.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
