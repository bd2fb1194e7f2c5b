/*
 * Shows details of the connected Wi‑Fi network and a list of scanned access points with their
 * signal levels. onCreate binds views from the layout the base class inflates and fills them once
 * through refreshViews. It then subscribes to the scanner singleton, whose callbacks rerun
 * refreshViews at most once per five seconds. refreshViews reads the scanner's current list and
 * connected channel. The inner adapter sets its list on the first refresh and merges by BSSID
 * after that, and each row opens a detail screen for one access point.
 */
package com.evretor.analyzer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evretor.analyzer.R;
import com.evretor.analyzer.activity.base.AnalyzerBaseBackActivity;
import com.evretor.analyzer.signalchannel.ChannelInfo;
import com.evretor.analyzer.signalchannel.WiFiSignalInfo;
import com.evretor.analyzer.signalchannel.WiFiSignalScanner;
import com.evretor.analyzer.utils.Navigator;
import com.evretor.analyzer.utils.NetworkInfoUtils;
import com.evretor.analyzer.view.ProgressView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SignalStrengthActivity extends AnalyzerBaseBackActivity implements Toolbar.OnMenuItemClickListener {

	private TextView ssidText;
	private TextView ipText;
	private TextView channelText;
	private TextView speedText;

	private TextView ssidCountText;
	private TextView title5GText;
	private TextView title2GText;

	private RecyclerView recyclerView;
	private SignalListAdapter adapter;


	/**
	 * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
	 * not itself an activity, such as an application or service context, so only that branch sets
	 * it.
	 */
	public static void start(Context context) {
		if (context instanceof Activity) context.startActivity(new Intent(context, SignalStrengthActivity.class));
		else {
			Intent intent = new Intent(context, SignalStrengthActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	@Override protected int getContentLayoutId() {
		return R.layout.activity_signal_intensity;
	}

	@Override protected int getTitleResId() {
		return R.string.signal_intensity;
	}

	@Override protected void onResume() {
		super.onResume();
	}

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Must run first: the base onCreate sets the content view, inflates this screen's layout
		// into it and assigns toolbar, so the lookups below would return null before it.
		super.onCreate(savedInstanceState);
		ssidText = findViewById(R.id.activity_signal_intensity_connected_ssid);
		ipText = findViewById(R.id.activity_signal_intensity_ip);
		channelText = findViewById(R.id.activity_signal_intensity_channel);
		speedText = findViewById(R.id.activity_signal_intensity_speed);
		ssidCountText = findViewById(R.id.activity_signal_intensity_title_ssid_count);
		title5GText = findViewById(R.id.activity_signal_intensity_title_5g);
		title2GText = findViewById(R.id.activity_signal_intensity_title_2g);
		recyclerView = findViewById(R.id.activity_signal_intensity_list);
		toolbar.setOnMenuItemClickListener(this);

		refreshViews();
		/*订阅wifi信号强度回调*/
		WiFiSignalScanner.getInstance(this).startScan(new WiFiSignalScanner.ScanListener() {
			// lastScanTime starts at 0, so the first callback always refreshes; later callbacks
			// within five seconds of the last refresh are dropped, e.g. results 3 s and 6 s after
			// a refresh: the first is dropped, the second refreshes.
			@Override public void onScanResult(List<WiFiSignalInfo> wiFiSignalInfoList, boolean connected) {
				if (System.currentTimeMillis() - lastScanTime > 5 * 1000) {
					lastScanTime = System.currentTimeMillis();
					refreshViews();
				}
			}
		});

	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.toolbar_analyzer_menu, menu);
		return true;
	}

	@Override public boolean onMenuItemClick(MenuItem item) {
		if (item.getItemId() == R.id.menu_wifi_list) {
			Navigator.openWifiList(this);
		}
		return false;
	}

	public void onInfoClick(View view) {
		Navigator.openInfo(this);
	}

	/**
	 * Reads everything fresh from the scanner and network helpers on each call. A null scan list
	 * returns before any view is touched, so the header and list keep their previous content.
	 */
	private void refreshViews() {
		String connectedName = NetworkInfoUtils.getSsid(this);
		if (TextUtils.isEmpty(connectedName)) connectedName = "-";
		List<WiFiSignalInfo> signalList = WiFiSignalScanner.getInstance(this).getSignalList();
		if (signalList == null) return;
		ssidText.setText(connectedName);
		ipText.setText(NetworkInfoUtils.getIpAddress(this));
		ChannelInfo channel = WiFiSignalScanner.getInstance(this).getConnectedChannel();
		// Shows the channel number with the integer midpoint of its span; a channel spanning 2402
		// to 2422 shows (2402 + 2422) / 2 = 2412 MHz.
		channelText.setText(channel.channel + "(" + (channel.getStartFrequency() + channel.getEndFrequency()) / 2 + " MHz)");
		speedText.setText(NetworkInfoUtils.getLinkSpeed(this) + "Mbps");

		int g2count = 0;
		int g5count = 0;
		for (WiFiSignalInfo wiFiSignalInfo : signalList) {
			if (ChannelInfo.Ranges.Channel_2G.equals(wiFiSignalInfo.channelInfo.range)) g2count++;
			if (ChannelInfo.Ranges.Channel_5G.equals(wiFiSignalInfo.channelInfo.range)) g5count++;
		}
		// Shows the total list size followed by the 2.4 GHz count in parentheses; entries in
		// neither range count only toward the total.
		ssidCountText.setText("WiFi " + signalList.size() + " （ " + g2count + " )");
		title5GText.setText("5GHz : " + g5count);
		title2GText.setText("2.4GHz : " + g2count);

		// The adapter and layout manager are created on the first refresh with a non-null list;
		// later refreshes merge into the adapter's list instead of replacing it.
		if (adapter == null) {
			adapter = new SignalListAdapter();
			adapter.setData(signalList);
			recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
			recyclerView.setAdapter(adapter);
		} else {
			adapter.mergeData(signalList);
		}
	}

	/**
	 * Time in milliseconds of the last refresh triggered by a scan callback; 0 until the first
	 * one.
	 */
	private long lastScanTime;
	private Random random;

	/**
	 * Row adapter over the access-point list; once a row is added it stays, since mergeData only
	 * updates or appends.
	 */
	private class SignalListAdapter extends RecyclerView.Adapter {
		private List<WiFiSignalInfo> signalList;

		@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = getLayoutInflater().inflate(R.layout.activity_signal_intensity_list_item, parent, false);
			SignalItemViewHolder holder = new SignalItemViewHolder(itemView);
			return holder;
		}

		@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			final WiFiSignalInfo info = signalList.get(position);
			SignalItemViewHolder itemViewHolder = (SignalItemViewHolder) holder;
			itemViewHolder.channelView.setText(getString(R.string.analyzer_info_channel) + ": " + info.channelInfo.channel
				+ "(" + (info.channelInfo.getStartFrequency() + info.channelInfo.getEndFrequency()) / 2 + ")");
			itemViewHolder.ssidView.setText(info.SSID + "[" + info.BSSID + "]");
			itemViewHolder.capView.setText(getString(R.string.security) + ": " + info.security);
			itemViewHolder.signalView.setText(info.level + "dBm");
			itemViewHolder.progressView.setPercent(getSignalPercent(info.level));
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					Intent intent = new Intent(SignalStrengthActivity.this, SignalInfoActivity.class);
					// putExtra needs WiFiSignalInfo to be Serializable or Parcelable; the entry is
					// sent under the key signal_info.
					intent.putExtra("signal_info", info);
					startActivity(intent);
				}
			});
		}

		/**
		 * Maps a level in dBm to a 0–100 bar percentage in bands of rssi + 35. Example: -70 dBm
		 * gives -35, in the -45..-31 band, so 80 + (-35 + 30) * 4 = 60; -35 dBm or stronger gives
		 * 99 or 100 at random; below -90 dBm gives 0.
		 */
		private int getSignalPercent(int rssi) {
			if (random == null) random = new Random();
			int offset = 35;

			if (rssi + offset >= 0) return 100 - random.nextInt(2); //99-100
			// Integer division truncates toward zero, so -20 / 3 = -6 gives 94 and -1 / 3 = 0
			// gives 100.
			if (rssi + offset >= -20) return 100 + (rssi + offset) / 3; //94-100
			if (rssi + offset >= -30) return 100 + 10 + (rssi + offset); // 80-89
			if (rssi + offset >= -45) return 80 + (rssi + offset + 30) * 4; // 20-76
			if (rssi + offset >= -55) return 20 + (rssi + offset + 45) * 2; // 0-18
			return 0;
		}

		@Override public int getItemCount() {
			if (signalList == null) return 0;
			return signalList.size();
		}

		/**
		 * Keeps the passed list itself without copying, so later mergeData calls add to and update
		 * that same list object.
		 */
		public void setData(List<WiFiSignalInfo> data) {
			signalList = data;
			notifyDataSetChanged();
		}

		/**
		 * Matches incoming entries to existing ones by BSSID: a match only has its level updated,
		 * an unmatched entry is appended, and existing entries absent from the new scan stay.
		 * Example: existing A at -60 and B, incoming A at -55 and C, gives A at -55, B, C.
		 */
		public void mergeData(List<WiFiSignalInfo> data) {
			if (signalList == null) {
				signalList = new ArrayList<>();
				signalList.addAll(data);
			} else {
				for (WiFiSignalInfo aData : data) {
					boolean isExist = false;
					for (WiFiSignalInfo signalInfo : signalList) {
						if (signalInfo.BSSID.equals(aData.BSSID)) {
							isExist = true;
							if (signalInfo.level != aData.level) {
								signalInfo.level = aData.level;
							}
						}
					}
					if (!isExist) {
						signalList.add(aData);
					}
				}
			}
			// Redraws every row, as the merge does not record which positions changed.
			notifyDataSetChanged();
		}

		private class SignalItemViewHolder extends RecyclerView.ViewHolder {
			private TextView ssidView;
			private TextView capView;
			private TextView signalView;
			private TextView channelView;
			private ProgressView progressView;

			public SignalItemViewHolder(View itemView) {
				super(itemView);
				ssidView = itemView.findViewById(R.id.activity_signal_intensity_list_item_ssid);
				capView = itemView.findViewById(R.id.activity_signal_intensity_list_item_cap);
				signalView = itemView.findViewById(R.id.activity_signal_intensity_list_item_signal);
				channelView = itemView.findViewById(R.id.activity_signal_intensity_list_item_channel);
				progressView = itemView.findViewById(R.id.activity_signal_intensity_list_item_channel_graphics);
			}
		}
	}
}
