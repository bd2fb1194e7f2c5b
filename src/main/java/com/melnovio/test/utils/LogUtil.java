package com.melnovio.test.utils;

import android.util.Log;

/**
 * The speed test's error log.
 */
public class LogUtil {

    /**
     * Every message shares this tag, so one logcat filter shows them all.
     */
    private static final String TAG = "SpeedTest";

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
