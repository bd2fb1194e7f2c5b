/*
 * Drives the main analyzer screen: a header describing the connected network, a spectrum chart of
 * access points on the 2.4 GHz or 5 GHz band, and links to other screens. onCreateView binds
 * views, stores the scanner singleton and draws the initial header and 2.4 GHz chart. Between
 * onStart and onStop a scan listener redraws the chart for the band chosen by show2GChannels. It
 * rebuilds the header only when the connection state flips, with connected as the last known
 * state. Clicking the band selector toggles show2GChannels and redraws at once.
 */
package com.evretor.analyzer.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evretor.analyzer.R;
import com.evretor.analyzer.activity.ChannelAssessmentActivity;
import com.evretor.analyzer.activity.SignalChartActivity;
import com.evretor.analyzer.activity.SignalStrengthActivity;
import com.evretor.analyzer.signalchannel.ChannelCatalog;
import com.evretor.analyzer.signalchannel.ChannelInfo;
import com.evretor.analyzer.signalchannel.WiFiSignalInfo;
import com.evretor.analyzer.signalchannel.WiFiSignalScanner;
import com.evretor.analyzer.utils.Navigator;
import com.evretor.analyzer.utils.NetworkInfoUtils;
import com.evretor.analyzer.utils.Range;
import com.evretor.analyzer.utils.UniqueArrayList;
import com.evretor.analyzer.view.ChannelStyleView;
import com.evretor.analyzer.view.SignalGraphicsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyzerFragment extends Fragment implements View.OnClickListener {

	private WiFiSignalScanner signalScanner;
	private ChannelStyleView channelStyleView;
	/**
	 * Last connection state shown in the header; compared with each scan's flag to decide whether
	 * to rebuild it.
	 */
	private boolean connected;
	/**
	 * Band shown by the chart; starts on 2.4 GHz, and both the scan listener and the band toggle
	 * read it.
	 */
	private boolean show2GChannels = true;

	private RelativeLayout hasWifiTitle;
	private FrameLayout headerLayout;
	private TextView noWifiTitle;
	private TextView connectedNameText;
	private TextView channelTitleText;
	private TextView currentChannelText;
	private TextView currentSignalText;
	private LinearLayout signalGuide;
	private LinearLayout channelGuide;

	private SignalGraphicsView graphicsView;


	private AppCompatButton goToSignalButton;
	private AppCompatButton goToChannelButton;


	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_analyzer, container, false);
		bindViews(view);
		refreshWifiState();
		return view;
	}

	@Override public void onResume() {
		super.onResume();
	}

	private void bindViews(View view) {
		channelStyleView = view.findViewById(R.id.main_channel_style_view);
		headerLayout = view.findViewById(R.id.fl_header);
		noWifiTitle = view.findViewById(R.id.main_table_title_no_wifi);
		hasWifiTitle = view.findViewById(R.id.main_table_title_has_wifi);
		connectedNameText = view.findViewById(R.id.connected_wifi_name);
		channelTitleText = view.findViewById(R.id.table_title_signal_channel);
		graphicsView = view.findViewById(R.id.graphics);
		signalGuide = view.findViewById(R.id.signal_strength_guide);
		channelGuide = view.findViewById(R.id.channel_assessment_guide);
		currentChannelText = view.findViewById(R.id.tv_current_channel);
		currentSignalText = view.findViewById(R.id.tv_current_signal);
		goToSignalButton = view.findViewById(R.id.go_to_signal_strength);
		goToChannelButton = view.findViewById(R.id.go_to_channel_assessment);

		// Rotates the Y-axis label by -90 degrees about the point (0, 40) pixels so it reads
		// bottom to top beside the chart.
		TextView tableY = view.findViewById(R.id.tv_table_y);
		tableY.setPivotX(0);
		tableY.setPivotY(40);
		tableY.setRotation(-90);
		setClickListeners();
	}

	private void setClickListeners() {
		channelStyleView.setOnClickListener(this);
		headerLayout.setOnClickListener(this);
		signalGuide.setOnClickListener(this);
		channelGuide.setOnClickListener(this);
		goToChannelButton.setOnClickListener(this);
		goToSignalButton.setOnClickListener(this);
		graphicsView.setOnClickListener(this);
	}

	/**
	 * Must run before onStart and onClick, since it assigns signalScanner. The connected branch
	 * formats the level and channel of the scanner's connected entry into the channel title with
	 * Html.fromHtml. The chart drawn here is always the 2.4 GHz one.
	 */
	private void refreshWifiState() {
		signalScanner = WiFiSignalScanner.getInstance(getActivity());
		WiFiSignalInfo wiFiSignalInfo = signalScanner.getConnectedSignal();
		if (!signalScanner.isConnected()) {
			connected = false;
			noWifiTitle.setVisibility(View.VISIBLE);
			hasWifiTitle.setVisibility(View.GONE);
			currentChannelText.setVisibility(View.GONE);
			currentSignalText.setVisibility(View.GONE);
		} else {
			connected = true;
			noWifiTitle.setVisibility(View.GONE);
			hasWifiTitle.setVisibility(View.VISIBLE);
			connectedNameText.setText(NetworkInfoUtils.getSsid(getContext()));
			channelTitleText.setText(Html.fromHtml(getString(R.string.table_title_2) + "<font color=\"#40b44a\"><b>" + wiFiSignalInfo.level + "</b></font>" + getString(R.string.table_title_3) +
				"<font color=\"#40b44a\"><b>" + wiFiSignalInfo.channelInfo.channel + "</b></font>)"));
			Log.d("channel", wiFiSignalInfo.channelInfo.channel + "");
			currentChannelText.setVisibility(View.VISIBLE);
			currentChannelText.setText(wiFiSignalInfo.channelInfo.channel + "");
			currentSignalText.setVisibility(View.VISIBLE);
			currentSignalText.setText(wiFiSignalInfo.level + " dBm");
		}
		draw2GChart(signalScanner.getSignalList());
	}

	/**
	 * Starts with one placeholder for each 2.4 GHz channel from 1 to 14, carrying channel number
	 * and span but no SSID or level, so every channel slot exists on the axis even when no access
	 * point uses it; real access points follow.
	 */
	private void draw2GChart(List<WiFiSignalInfo> signalList) {
		List<SignalGraphicsView.ApInfo> apInfoList = new ArrayList<>();

		/*先放置默认信道*/
		Map<Range<Integer>, Integer> channelMap = new HashMap<>();
		// Each span is 20 MHz wide around the channel centre: channel 1 centres on 2412, each
		// following channel is 5 MHz higher up to channel 13 at 2472, and channel 14 centres on
		// 2484.
		channelMap.put(new Range<>(2402, 2422), 1);
		channelMap.put(new Range<>(2407, 2427), 2);
		channelMap.put(new Range<>(2412, 2432), 3);
		channelMap.put(new Range<>(2417, 2437), 4);
		channelMap.put(new Range<>(2422, 2442), 5);
		channelMap.put(new Range<>(2427, 2447), 6);
		channelMap.put(new Range<>(2432, 2452), 7);
		channelMap.put(new Range<>(2437, 2457), 8);
		channelMap.put(new Range<>(2442, 2462), 9);
		channelMap.put(new Range<>(2447, 2467), 10);
		channelMap.put(new Range<>(2452, 2472), 11);
		channelMap.put(new Range<>(2457, 2477), 12);
		channelMap.put(new Range<>(2462, 2482), 13);
		channelMap.put(new Range<>(2474, 2494), 14);

		// HashMap iteration order is unspecified, so placeholders are added in no particular
		// channel order.
		for (Range<Integer> r : channelMap.keySet()) {
			SignalGraphicsView.ApInfo apInfo = SignalGraphicsView.ApInfo.obtain(null);
			apInfo.setStartFrequency(r.lower);
			apInfo.setEndFrequency(r.upper);
			apInfo.setChannelNumber(channelMap.get(r));
			apInfoList.add(apInfo);
		}

		for (WiFiSignalInfo info : signalList) {
			// Frequencies above 3000 MHz belong to the 5 GHz chart; exactly 3000 passes here and
			// also in draw5GChart.
			if (info.frequency > 3000) continue;
			SignalGraphicsView.ApInfo apInfo = SignalGraphicsView.ApInfo.obtain(null);
			apInfo.setSsid(info.SSID);
			apInfo.setLevel(info.level);
			apInfo.setChannelNumber(info.channelInfo.channel);
			apInfo.setStartFrequency(info.channelInfo.getStartFrequency());
			apInfo.setEndFrequency(info.channelInfo.getEndFrequency());
			// Entries flagged isMine are drawn yellow; others keep whatever colour obtain gives
			// them.
			if (info.isMine) apInfo.setColor(Color.YELLOW);
			apInfoList.add(apInfo);
		}
		graphicsView.setWiFiAps(apInfoList);
	}

	/**
	 * Adds only real 5 GHz access points. When the channel list holds one to four entries, it also
	 * adds an empty neighbour just below the lowest and just above the highest channel, taken from
	 * ChannelCatalog's order, so a sparse band still shows context.
	 */
	private void draw5GChart(List<WiFiSignalInfo> signalList) {
		/*先放置真实数据, 再根据真实数据补充前后相邻信道*/
		List<SignalGraphicsView.ApInfo> apInfoList = new ArrayList<>();
		UniqueArrayList<Integer> channels = new UniqueArrayList<>();
		for (WiFiSignalInfo info : signalList) {
			if (info.frequency < 3000) continue;
			SignalGraphicsView.ApInfo apInfo = SignalGraphicsView.ApInfo.obtain(null);
			apInfo.setSsid(info.SSID);
			apInfo.setLevel(info.level);
			apInfo.setChannelNumber(info.channelInfo.channel);
			apInfo.setStartFrequency(info.channelInfo.getStartFrequency());
			apInfo.setEndFrequency(info.channelInfo.getEndFrequency());
			if (info.isMine) apInfo.setColor(Color.YELLOW);
			apInfoList.add(apInfo);
			channels.add(info.channelInfo.channel);
		}

		// Sorted ascending so index 0 is the lowest channel and the last index the highest, which
		// the neighbour lookup relies on.
		Collections.sort(channels);
		// Five or more entries, or none, skip the padding; with none the chart receives an empty
		// list.
		if (channels.size() < 5 && channels.size() > 0) {
			//加入边界
			try {
				List<Integer> allChannels = ChannelCatalog.getChannels();
				int startIndex = allChannels.indexOf(channels.get(0));
				int endIndex = allChannels.indexOf(channels.get(channels.size() - 1));
				// indexOf returns -1 for a channel missing from the catalog. A start index of 0 or
				// -1 adds no lower neighbour, and an end index of -1 no upper one.
				if (startIndex > 0) {
					SignalGraphicsView.ApInfo apInfo = SignalGraphicsView.ApInfo.obtain(null);
					apInfo.setSsid("");
					// Level -100 dBm with an empty SSID marks the neighbour as a placeholder; its
					// span comes from the catalog entry for that channel's frequency.
					apInfo.setLevel(-100);
					apInfo.setChannelNumber(allChannels.get(startIndex - 1));
					ChannelInfo channel = ChannelCatalog.getChannelInfo(ChannelCatalog.getFrequency(allChannels.get(startIndex - 1)));
					apInfo.setStartFrequency(channel.getStartFrequency());
					apInfo.setEndFrequency(channel.getEndFrequency());
					apInfoList.add(apInfo);
				}
				// Example: if the highest channel sits at catalog index 7 of 10, the neighbour
				// comes from index 8; at index 9, the last one, none is added.
				if (endIndex >= 0 && endIndex + 1 < allChannels.size()) {
					SignalGraphicsView.ApInfo apInfo = SignalGraphicsView.ApInfo.obtain(null);
					apInfo.setSsid("");
					apInfo.setLevel(-100);
					apInfo.setChannelNumber(allChannels.get(endIndex + 1));
					ChannelInfo channel = ChannelCatalog.getChannelInfo(ChannelCatalog.getFrequency(allChannels.get(endIndex + 1)));
					apInfo.setStartFrequency(channel.getStartFrequency());
					apInfo.setEndFrequency(channel.getEndFrequency());
					apInfoList.add(apInfo);
				}
			} catch (Exception ignored) {
			}
		}
		// Any exception in the catalog lookups stops the padding, but entries already added,
		// including a lower neighbour, are still drawn.
		graphicsView.setWiFiAps(apInfoList);

	}

	@Override public void onStart() {
		super.onStart();
		// signalScanner is set in onCreateView, which runs before onStart, so it is non-null here.
		signalScanner.startScan(new WiFiSignalScanner.ScanListener() {
			// Runs on every scan result; the chart is redrawn each time for the currently selected
			// band.
			@Override public void onScanResult(List<WiFiSignalInfo> wiFiSignalInfoList, boolean isConnected) {
				if (show2GChannels) {
					draw2GChart(wiFiSignalInfoList);
				} else {
					draw5GChart(wiFiSignalInfoList);
				}
				// The header is only rebuilt when the scan's connection flag differs from the last
				// known state. Level and channel text are not refreshed on every scan.
				if (connected != isConnected) {
					if (isConnected) {
						connected = true;
						noWifiTitle.setVisibility(View.GONE);
						hasWifiTitle.setVisibility(View.VISIBLE);
						WiFiSignalInfo wiFiSignalInfo = signalScanner.getConnectedSignal();
						connectedNameText.setText(NetworkInfoUtils.getSsid(getContext()));
						channelTitleText.setText(Html.fromHtml(getString(R.string.table_title_2) + "<font color=\"#40b44a\">" + wiFiSignalInfo.level + "</font>" + getString(R.string.table_title_3) +
							"<font color=\"#40b44a\">" + wiFiSignalInfo.channelInfo.channel + "</font>)"));
						Log.d("channel", wiFiSignalInfo.channelInfo.channel + "");
						currentChannelText.setVisibility(View.VISIBLE);
						currentChannelText.setText(wiFiSignalInfo.channelInfo.channel + "");
						currentSignalText.setVisibility(View.VISIBLE);
						currentSignalText.setText(wiFiSignalInfo.level + " dBm");
					} else {
						connected = false;
						noWifiTitle.setVisibility(View.VISIBLE);
						hasWifiTitle.setVisibility(View.GONE);
						currentChannelText.setVisibility(View.GONE);
						currentSignalText.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Keeps channelStyleView.selected5g and show2GChannels opposite each other and redraws
		// from the scanner's current list rather than waiting for the next scan.
		if (v.getId() == R.id.main_channel_style_view) {
			if (channelStyleView.selected5g) {
				channelStyleView.selected5g = false;
				show2GChannels = true;
				channelStyleView.select2g();
				draw2GChart(signalScanner.getSignalList());
			} else {
				channelStyleView.select5g();
				channelStyleView.selected5g = true;
				show2GChannels = false;
				draw5GChart(signalScanner.getSignalList());
			}
		} else if (v.getId() == R.id.go_to_signal_strength || v.getId() == R.id.signal_strength_guide) {
			SignalStrengthActivity.start(getActivity());
		} else if (v.getId() == R.id.go_to_channel_assessment || v.getId() == R.id.channel_assessment_guide) {
			startActivity(new Intent(getActivity(), ChannelAssessmentActivity.class));
		} else if (v.getId() == R.id.graphics) {
			// The signal chart screen opens only while connected; otherwise the click does
			// nothing.
			if (signalScanner.isConnected()) {
				Intent intent = new Intent(getActivity(), SignalChartActivity.class);
				startActivity(intent);
			}
		} else if (v.getId() == R.id.fl_header) {
			Navigator.openInfo(getActivity());
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Pairs with the startScan in onStart so scanning runs only while the fragment is started;
		// any exception from stopScan is ignored.
		try {
			signalScanner.stopScan();
		} catch (Exception ignored) {
		}
	}
}
