package com.zennora.analyzer.booster;

import android.app.Application;

/**
 * The app's Application: the instance that the screens reach through getInstance().
 */
public class RouterApplication extends Application {

    private static RouterApplication instance;

    public static RouterApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
