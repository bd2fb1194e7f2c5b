package com.melnovio.test.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.melnovio.test.AppInstance;

/**
 * Toasts, and work handed to the main thread.
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so posted work runs on the main thread whichever thread posts it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToastResource(int resId) {
        // Toast.makeText needs a thread with a Looper. From a background thread, go through
        // postToMain.
        Toast.makeText(AppInstance.getInstance().getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void postToMain(Runnable runnable) {
        MAIN.post(runnable);
    }
}
