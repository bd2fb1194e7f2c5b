package com.zennora.analyzer.booster;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.elradex.ads.ContextHolder;
import com.elradex.ads.FbInterstitialManager;
import com.evretor.analyzer.signalchannel.WiFiSignalScanner;
import com.melnovio.test.task.ScanJobHelper;
import com.zennora.adsdk.AdsManager;
import com.zennora.analyzer.booster.common.config.AppConfig;
import com.zennora.analyzer.booster.common.util.PreferenceManager;
import com.zennora.analyzer.booster.mvp.activity.LockScreenActivity;
import com.zennora.analyzer.booster.mvp.activity.SettingActivity;
import com.zennora.netdiscovery.data.HostInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: the instance that the screens reach through getInstance(), the live
 * screens (finishAllActivities closes them) and what the device screens hand over. At start it
 * fills the ads' context holder, sets up the preferences, creates the analyzer's Wi-Fi scanner, sets
 * up the ad placements and loads the first interstitial, schedules the speed test's daily reminder,
 * and opens the lock-screen card as the screen turns on when the settings' lock-screen switch is on.
 */
public class RouterApplication extends Application {

    private static RouterApplication instance;

    private final List<Activity> activities = new ArrayList<>();

    // whether the screen gone last was one that finishAllActivities had closed (no longer tracked)
    private boolean closedGoneLast;

    private boolean deviceScanned;

    private List<HostInfo> scannedHosts;

    public static RouterApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the steps below and anything they reach can use getInstance().
        instance = this;
        // the ad managers read this context when they are first built
        ContextHolder.getInstance().init(this);
        // Comes before the screen-on receiver, which reads the preferences on every event.
        PreferenceManager.init(this);
        // the analyzer's scanner follows the screens from the first one on, so each listener has its screen
        WiFiSignalScanner.getInstance(this);
        AdsManager.getInstance().initialize(this, AppConfig.ADMOB_APP_ID, AppConfig.getPlacements());
        // Runs after ContextHolder is filled, because the ad managers read it when they are built.
        FbInterstitialManager.getInstance().load();
        // the first job of the speed test's daily reminder chain
        ScanJobHelper.getInstance().scheduleJob(this, 1);
        // SCREEN_ON reaches only receivers registered in code, so this receiver lives as long as
        // the process.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Read on every screen-on, so a change to the switch applies at the next one. The
                // default is off.
                if (PreferenceManager.getInstance().getBoolean("default", SettingActivity.KEY_LOCK_SCREEN, false)) {
                    // NEW_TASK is needed because the start comes from the application context, not
                    // an activity.
                    startActivity(new Intent(context, LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        }, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
        // A new screen clears the flag, so it describes only the removal that came last.
        closedGoneLast = false;
    }

    public void removeActivity(Activity activity) {
        // remove returns false for a screen that finishAllActivities had already dropped, and that
        // marks a closed screen as gone last.
        closedGoneLast = !activities.remove(activity);
    }

    /**
     * Closes the tracked screens; called as a screen this closed goes (the old home screen going
     * after the guide opened a new one), it closes nothing.
     */
    public void finishAllActivities() {
        // Swallows exactly one call: the flag is cleared, so the next call closes screens again.
        if (closedGoneLast) {
            closedGoneLast = false;
            return;
        }
        // Iterates a copy, so the list may change while screens finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // After the clear, each finished screen's removeActivity finds nothing and sets
        // closedGoneLast.
        activities.clear();
    }

    public void setDeviceScanned(boolean deviceScanned) {
        this.deviceScanned = deviceScanned;
    }

    /** The hosts the last device scan found, for the device list to show once. */
    public List<HostInfo> getScannedHosts() {
        // Returned by reference and null until a scan has been set.
        return scannedHosts;
    }

    public void setScannedHosts(List<HostInfo> scannedHosts) {
        this.scannedHosts = scannedHosts;
    }
}
