package com.melnovio.test.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;

import com.melnovio.test.utils.LogUtil;
import com.melnovio.test.utils.NetworkUtil;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Opens an app's store page, and reads the device's own addresses for the detail screen.
 */
public class MarketLauncher {

    /** The store app's page, else the store's web page. */
    public static void openMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        // A context that is not an activity has no task to start into, so a new task is needed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Even the web address may have no handler; that case is logged instead of thrown.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.logError("no store for " + packageName, e);
        }
    }

    /** An address as WifiInfo gives it (lowest byte first), dotted. */
    public static String formatIpAddress(int ip) {
        return Formatter.formatIpAddress(ip);
    }

    /** The Wi-Fi interface's hardware address, else the one Wi-Fi reports. */
    public static String getMacAddress(Context context) {
        try {
            // getByName returns null when no interface has that name.
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac != null) {
                StringBuilder text = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two lowercase hex digits, joined with colons. A negative
                    // byte still prints two digits, for example (byte) 0xAB gives "ab".
                    text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", b));
                }
                return text.toString();
            }
        } catch (IOException e) {
            LogUtil.logError("no wlan0 address", e);
        }
        // This is reached when wlan0 is absent, has no hardware address, or the read failed.
        return NetworkUtil.getWifiInfo(context).getMacAddress();
    }

    /** The name the network gives this device's address; null when it has none. Blocks. */
    public static String getHostName() {
        try {
            // Only the first non-loopback IPv4 address found is looked up. Its result is returned
            // even when it is null.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        // getCanonicalHostName gives back the literal address when no name is
                        // found, so equal text means there is no name.
                        String name = address.getCanonicalHostName();
                        return name.equals(address.getHostAddress()) ? null : name;
                    }
                }
            }
        } catch (IOException e) {
            LogUtil.logError("no host name", e);
        }
        return null;
    }
}
