package com.evretor.analyzer.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

/**
 * Facts about the current Wi-Fi connection: network name, IP address and link speed.
 */
public class NetworkInfoUtils {

	private static WifiInfo getInfo(Context context) {
		WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// A null service or connection info reads as no connection in every caller.
		return wifiManager == null ? null : wifiManager.getConnectionInfo();
	}

	/** The connected network's name without quotes; "" when unknown. */
	public static String getSsid(Context context) {
		WifiInfo info = getInfo(context);
		String ssid = info == null ? null : info.getSSID();
		// UNKNOWN_SSID is what the system reports when the name is not available.
		if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) return "";
		// Strips one pair of surrounding quotes: "\"Home\"" gives Home; a lone quote is kept.
		return ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, ssid.length() - 1) : ssid;
	}

	/** The device's address on the Wi-Fi network, dotted. */
	public static String getIpAddress(Context context) {
		WifiInfo info = getInfo(context);
		// No connection info gives address 0, shown as 0.0.0.0.
		return Formatter.formatIpAddress(info == null ? 0 : info.getIpAddress());
	}

	/** The link speed in Mbps. */
	public static int getLinkSpeed(Context context) {
		WifiInfo info = getInfo(context);
		return info == null ? 0 : info.getLinkSpeed();
	}
}
