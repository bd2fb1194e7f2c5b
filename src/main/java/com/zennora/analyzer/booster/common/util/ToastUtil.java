package com.zennora.analyzer.booster.common.util;

import android.widget.Toast;

import com.zennora.analyzer.booster.RouterApplication;

/**
 * A short toast from the app context.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(int resId) {
        // Uses the application context, so a toast can still show after the calling activity has
        // closed; it must be called on a thread with a Looper.
        Toast.makeText(RouterApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
