package com.zennora.analyzer.booster.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: the two-argument calls use the file "default", the three-argument calls
 * the file they name (e.g. "device_marked", keyed by MAC). RouterApplication sets it up at start.
 */
public class PreferenceManager {

    private static final String DEFAULT_FILE = "default";

    /**
     * Null until init runs, so getInstance before RouterApplication's set-up returns null.
     */
    private static PreferenceManager instance;

    private final Context context;

    private PreferenceManager(Context context) {
        // Holds the application context only, so this singleton keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        // A second init replaces the instance.
        instance = new PreferenceManager(context);
    }

    public static PreferenceManager getInstance() {
        return instance;
    }

    private SharedPreferences file(String name) {
        // The platform caches one SharedPreferences object per name, so looking it up again on
        // each call is cheap.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return file(DEFAULT_FILE).getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background; later reads see the new value at once.
        file(DEFAULT_FILE).edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return file(DEFAULT_FILE).getString(key, defValue);
    }

    public void putString(String key, String value) {
        file(DEFAULT_FILE).edit().putString(key, value).apply();
    }

    public boolean getBoolean(String fileName, String key, boolean defValue) {
        return file(fileName).getBoolean(key, defValue);
    }

    public void putBoolean(String fileName, String key, boolean value) {
        file(fileName).edit().putBoolean(key, value).apply();
    }

    public void remove(String fileName, String key) {
        file(fileName).edit().remove(key).apply();
    }
}
