package com.zennora.analyzer.booster;

import android.app.Activity;
import android.app.Application;

import com.zennora.analyzer.booster.common.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: the instance that the screens reach through getInstance(), the live
 * screens (finishAllActivities closes them) and what the device screens hand over. At start it
 * sets up the preferences.
 */
public class RouterApplication extends Application {

    private static RouterApplication instance;

    private final List<Activity> activities = new ArrayList<>();

    private boolean deviceScanned;

    public static RouterApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceManager.init(this);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public void setDeviceScanned(boolean deviceScanned) {
        this.deviceScanned = deviceScanned;
    }
}
