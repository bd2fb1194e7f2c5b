package com.elradex.ads;

import android.content.Context;

/**
 * Holds the application context that the ad managers read when they are first built.
 */
public final class ContextHolder {

    private static final ContextHolder instance = new ContextHolder();

    private Context context;

    private ContextHolder() {
    }

    public static ContextHolder getInstance() {
        return instance;
    }

    /**
     * Must run before the first ad manager's getInstance(); keeps the application context.
     */
    public void init(Context context) {
        // The application context, not the caller's, so holding it keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
