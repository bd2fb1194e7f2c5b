package com.zennora.analyzer.booster.common.util;

import android.util.Log;

/**
 * The booster's error log.
 */
public final class ErrorLogger {

    /**
     * All entries go to logcat at error level under this tag.
     */
    private static final String TAG = "WifiBooster";

    private ErrorLogger() {
    }

    public static void log(String message) {
        Log.e(TAG, message);
    }
}
