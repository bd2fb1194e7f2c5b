package com.evretor.analyzer.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.Toast;

import com.evretor.analyzer.R;
import com.evretor.analyzer.activity.SignalInfoActivity;
import com.evretor.analyzer.signalchannel.WiFiSignalScanner;

/**
 * Opens the screens the analyzer leads to: the system Wi-Fi list and the connected network's
 * details.
 */
public class Navigator {

	/** The system Wi-Fi picker, else the Wi-Fi settings, else a toast that neither exists. */
	public static void openWifiList(Activity activity) {
		Intent intent = new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK);
		// No app handles the picker, so fall back to the Wi-Fi settings.
		if (intent.resolveActivity(activity.getPackageManager()) == null) {
			intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
		}
		// Checked again because settings may be missing too; starting an unresolved intent throws
		// ActivityNotFoundException.
		if (intent.resolveActivity(activity.getPackageManager()) != null) {
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, R.string.wifi_list_not_found, Toast.LENGTH_SHORT).show();
		}
	}

	/** The details of the connected access point. */
	public static void openInfo(Activity activity) {
		Intent intent = new Intent(activity, SignalInfoActivity.class);
		// getConnectedInfo() never answers null, and WiFiSignalInfo is Serializable, so it travels
		// as the extra.
		intent.putExtra(SignalInfoActivity.EXTRA_SIGNAL_INFO, WiFiSignalScanner.getInstance(activity).getConnectedInfo());
		activity.startActivity(intent);
	}
}
