package com.melnovio.test.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.evretor.analyzer.utils.NetworkInfoUtils;

import java.util.Locale;

/**
 * Facts about the current network, and speeds as text.
 */
public class NetworkUtil {

    /** Bytes per second in steps of 1024: B/s, K/s, M/s. */
    public static String formatSpeed(double bytesPerSecond) {
        // Values are truncated, not rounded, below 1 MiB/s. For example, 1500 gives "1 K/s", and
        // 3145728 gives "3.00 M/s".
        if (bytesPerSecond < 1024) {
            return (long) bytesPerSecond + " B/s";
        }
        if (bytesPerSecond < 1024 * 1024) {
            return (long) (bytesPerSecond / 1024) + " K/s";
        }
        return String.format(Locale.US, "%.2f M/s", bytesPerSecond / 1024 / 1024);
    }

    public static WifiInfo getWifiInfo(Context context) {
        // The Wi-Fi service is taken from the application context, whatever context is passed in.
        return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .getConnectionInfo();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // With no active network, info is null and the result is false. A connected mobile network
        // is also false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getWifiName(Context context) {
        return NetworkInfoUtils.getSsid(context);
    }
}
