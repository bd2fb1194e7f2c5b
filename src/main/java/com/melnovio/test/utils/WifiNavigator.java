package com.melnovio.test.utils;

import android.app.Activity;
import android.content.Intent;

import com.evretor.analyzer.activity.AnalyzerMainActivity;
import com.evretor.analyzer.activity.SignalStrengthActivity;
import com.evretor.analyzer.utils.Navigator;

/**
 * Opens the Wi-Fi screens the speed test leads to: the system Wi-Fi list and the analyzer's.
 */
public class WifiNavigator {

    public static void openWifiSettings(Activity activity) {
        // Opening the list is left to the analyzer's navigator.
        Navigator.openWifiList(activity);
    }

    public static void openSignalTest(Activity activity) {
        // The signal screen starts itself from the given activity.
        SignalStrengthActivity.start(activity);
    }

    public static void openWifiAnalyzer(Activity activity) {
        // Opens on top of the caller's task.
        activity.startActivity(new Intent(activity, AnalyzerMainActivity.class));
    }
}
