package com.evretor.analyzer.signalchannel;

import android.net.wifi.ScanResult;

import java.io.Serializable;

/**
 * One access point seen by a scan: name, address, security, level (dBm), frequency (MHz) and
 * channel, and whether it is the connected one.
 */
public class WiFiSignalInfo implements Serializable {
	public String SSID;
	public String BSSID;
	public String security;
	public int level;
	public int frequency;
	public ChannelInfo channelInfo;
	public boolean isMine;

	public WiFiSignalInfo(ScanResult result, String connectedBssid) {
		// Mine only when the BSSIDs match ignoring case; a null connected BSSID matches nothing.
		this(result.SSID, result.BSSID, result.capabilities, result.level, result.frequency,
			result.BSSID != null && result.BSSID.equalsIgnoreCase(connectedBssid));
	}

	WiFiSignalInfo(String ssid, String bssid, String capabilities, int level, int frequency, boolean isMine) {
		// A null name or address becomes "", so the views never get null.
		this.SSID = ssid == null ? "" : ssid;
		this.BSSID = bssid == null ? "" : bssid;
		// Unknown capabilities (the connection seen before any scan) read as "-".
		String caps = capabilities == null ? "-" : capabilities;
		// Strongest first: "SAE" beats "RSN" and "WPA2", and "WPA2" must be tested before "WPA"
		// because it contains it.
		this.security = caps.contains("SAE") ? "WPA3" : caps.contains("WPA2") || caps.contains("RSN") ? "WPA2"
			: caps.contains("WPA") ? "WPA" : caps.contains("WEP") ? "WEP" : caps.equals("-") ? "-" : "Open";
		this.level = level;
		this.frequency = frequency;
		this.channelInfo = ChannelCatalog.getChannelInfo(frequency);
		this.isMine = isMine;
	}
}
