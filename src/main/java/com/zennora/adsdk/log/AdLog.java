package com.zennora.adsdk.log;

import android.util.Log;

/**
 * Log lines of the ad code, under one tag.
 */
public final class AdLog {

    /**
     * All ad lines share this tag.
     */
    private static final String TAG = "AdSdk";

    /**
     * Used through static methods only.
     */
    private AdLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
