package com.melnovio.test;

import android.content.Context;

import com.elradex.ads.ContextHolder;

/**
 * The speed test's way to the application context, kept by the app's one holder, ContextHolder.
 */
public class AppInstance {

    /**
     * One instance for the whole process; it keeps no context of its own.
     */
    private static final AppInstance INSTANCE = new AppInstance();

    public static AppInstance getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the holder on every call, so it returns whatever context the Application put into
     * ContextHolder at start.
     */
    public Context getContext() {
        return ContextHolder.getInstance().getContext();
    }
}
