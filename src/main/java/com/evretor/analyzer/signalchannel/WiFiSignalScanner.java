package com.evretor.analyzer.signalchannel;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.evretor.analyzer.utils.NetworkInfoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The analyzer's Wi-Fi scanner, one per app: while any screen listens it asks WifiManager for a
 * scan every few seconds and hands each scan to the listeners on the main thread as a new list.
 * A listener belongs to the activity being created or started when it is added, so a screen's
 * stop drops only its own listeners (the next screen's keep running) and a destroyed screen's
 * listeners go with it.
 */
public class WiFiSignalScanner implements Application.ActivityLifecycleCallbacks {

	/** Gets each scan's access points and whether Wi-Fi is connected. */
	public interface ScanListener {
		void onScanResult(List<WiFiSignalInfo> list, boolean connected);
	}

	/**
	 * Milliseconds between scan requests.
	 */
	private static final long SCAN_INTERVAL = 5000;
	private static WiFiSignalScanner instance;

	private final Context context;
	private final WifiManager wifiManager;
	/**
	 * Main-looper handler: scan requests run on the main thread, as do the receiver and the
	 * lifecycle callbacks, so the unsynchronised map is touched only there.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Each listener maps to its owning activity; insertion order is the order listeners are called
	 * in.
	 */
	private final Map<ScanListener, Activity> listeners = new LinkedHashMap<>();
	private Activity startingActivity;
	private Activity stoppingActivity;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override public void onReceive(Context c, Intent intent) {
			List<WiFiSignalInfo> list = getSignalList();
			boolean connected = isConnected();
			// Iterates a copy so a listener may add or remove listeners during its call; every
			// listener gets the same list.
			for (ScanListener listener : new ArrayList<>(listeners.keySet())) listener.onScanResult(list, connected);
		}
	};

	private final Runnable scanTask = new Runnable() {
		@Override public void run() {
			wifiManager.startScan();
			// Re-posts itself; only removeCallbacks() in removeListeners() ends the loop.
			handler.postDelayed(this, SCAN_INTERVAL);
		}
	};

	/**
	 * Takes the Application itself, since it registers lifecycle callbacks on it; getInstance()
	 * passes the application context.
	 */
	private WiFiSignalScanner(Context context) {
		this.context = context;
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		((Application) context).registerActivityLifecycleCallbacks(this);
	}

	public static synchronized WiFiSignalScanner getInstance(Context context) {
		Context app = context.getApplicationContext();
		// A different application context replaces the instance with a new scanner.
		if (instance == null || instance.context != app) instance = new WiFiSignalScanner(app);
		return instance;
	}

	public boolean isWifiEnabled() {
		return wifiManager.isWifiEnabled();
	}

	public boolean isConnected() {
		WifiInfo info = wifiManager.getConnectionInfo();
		// Connected only once the supplicant has completed; false whenever Wi-Fi is off.
		return isWifiEnabled() && info != null && info.getSupplicantState() == SupplicantState.COMPLETED;
	}

	/** The access points of the latest scan, as a new list (empty while Wi-Fi is off). */
	public List<WiFiSignalInfo> getSignalList() {
		List<WiFiSignalInfo> list = new ArrayList<>();
		// A null from getScanResults() and Wi-Fi off both give an empty list.
		List<ScanResult> results = isWifiEnabled() ? wifiManager.getScanResults() : null;
		if (results != null) {
			// Without a connection no result is marked mine.
			String bssid = isConnected() ? wifiManager.getConnectionInfo().getBSSID() : null;
			for (ScanResult result : results) list.add(new WiFiSignalInfo(result, bssid));
		}
		return list;
	}

	public List<WiFiSignalInfo> getSignalInfos() {
		return getSignalList();
	}

	/** The connected access point as scanned, else as the connection tells it; never null. */
	public WiFiSignalInfo getConnectedSignal() {
		for (WiFiSignalInfo info : getSignalList()) if (info.isMine) return info;
		WifiInfo info = isConnected() ? wifiManager.getConnectionInfo() : null;
		// Fallback when the scan lacks the connected access point: null capabilities read as "-",
		// and with no connection frequency 0 becomes channel 0 of the 2.4 GHz band.
		return new WiFiSignalInfo(NetworkInfoUtils.getSsid(context), info == null ? null : info.getBSSID(), null,
			info == null ? 0 : info.getRssi(), info == null ? 0 : info.getFrequency(), true);
	}

	public WiFiSignalInfo getConnectedInfo() {
		return getConnectedSignal();
	}

	public ChannelInfo getConnectedChannel() {
		return getConnectedSignal().channelInfo;
	}

	/** Adds a listener for the screen now starting; the first listener starts the scans. */
	public void startScan(ScanListener listener) {
		// Receiver and scan loop start only with the first listener, so they are registered once.
		if (listeners.isEmpty()) {
			context.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
			handler.post(scanTask);
		}
		// Call after super.onStart() or inside onCreate(), when startingActivity is the caller;
		// re-adding a listener moves it to the new owner.
		listeners.put(listener, startingActivity);
	}

	public void addScanListener(ScanListener listener) {
		startScan(listener);
	}

	/** Drops the listeners of the screen being stopped; scanning ends with the last listener. */
	public void stopScan() {
		removeListeners(stoppingActivity);
	}

	public void stopScanning() {
		stopScan();
	}

	private void removeListeners(Activity owner) {
		// When empty the receiver is not registered, and unregistering it would throw.
		if (listeners.isEmpty()) return;
		// Removing through the values view deletes those map entries; a null owner drops listeners
		// recorded with null.
		listeners.values().removeAll(Collections.singleton(owner));
		// Last listener gone: stop the receiver and the scan loop.
		if (listeners.isEmpty()) {
			context.unregisterReceiver(receiver);
			handler.removeCallbacks(scanTask);
		}
	}

	@Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// Created and started both mark the screen, so listeners added in onCreate() or onStart()
		// belong to it.
		startingActivity = activity;
	}

	@Override public void onActivityStarted(Activity activity) {
		startingActivity = activity;
	}

	@Override public void onActivityResumed(Activity activity) {
	}

	@Override public void onActivityPaused(Activity activity) {
	}

	@Override public void onActivityStopped(Activity activity) {
		// Read by stopScan() right after super.onStop() returns.
		stoppingActivity = activity;
	}

	@Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override public void onActivityDestroyed(Activity activity) {
		// Drops a destroyed screen's listeners even if stopScan() never ran, and clears the fields
		// so they hold no dead activity.
		removeListeners(activity);
		if (startingActivity == activity) startingActivity = null;
		if (stoppingActivity == activity) stoppingActivity = null;
	}
}
