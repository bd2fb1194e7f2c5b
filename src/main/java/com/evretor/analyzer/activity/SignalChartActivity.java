package com.evretor.analyzer.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.evretor.analyzer.R;
import com.evretor.analyzer.activity.base.AnalyzerBaseBackActivity;
import com.evretor.analyzer.signalchannel.ChannelCatalog;
import com.evretor.analyzer.signalchannel.ChannelInfo;
import com.evretor.analyzer.signalchannel.WiFiSignalInfo;
import com.evretor.analyzer.signalchannel.WiFiSignalScanner;
import com.evretor.analyzer.view.SignalGraphicsView;
import com.evretor.analyzer.view.SignalGraphicsView.ApInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The connected band's chart at full size, redrawn on each scan.
 */
public class SignalChartActivity extends AnalyzerBaseBackActivity {
	private SignalGraphicsView graphicsView;

	@Override protected int getContentLayoutId() {
		return R.layout.activity_signal_chart;
	}

	@Override protected int getTitleResId() {
		return R.string.signal_chart;
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		graphicsView = findViewById(R.id.graphics);
		// Shows the last scan at once, before the first fresh one arrives.
		draw(WiFiSignalScanner.getInstance(this).getSignalList());
	}

	@Override protected void onStart() {
		super.onStart();
		// Must follow super.onStart(): the scanner makes this activity, the one last started, the
		// listener's owner.
		WiFiSignalScanner.getInstance(this).startScan(new WiFiSignalScanner.ScanListener() {
			@Override public void onScanResult(List<WiFiSignalInfo> list, boolean connected) {
				draw(list);
			}
		});
	}

	@Override protected void onStop() {
		super.onStop();
		// After super.onStop(), which records this activity as stopping; only its listeners go and
		// other screens keep scanning.
		WiFiSignalScanner.getInstance(this).stopScan();
	}

	/** The 2.4 GHz band keeps its channels 1 to 14 on the axis; the 5 GHz one shows those in use. */
	private void draw(List<WiFiSignalInfo> infos) {
		ChannelInfo.Ranges band = WiFiSignalScanner.getInstance(this).getConnectedChannel().range;
		List<ApInfo> apInfos = new ArrayList<>();
		// The band test sits in the loop condition, so on 5 GHz no channel marks are added.
		for (int channel = 1; channel <= 14 && band == ChannelInfo.Ranges.Channel_2G; channel++) {
			// Nameless level-0 entries only put a channel on the axis.
			apInfos.add(entry(null, 0, ChannelCatalog.getChannelInfo(ChannelCatalog.getFrequency(channel)), 0));
		}
		for (WiFiSignalInfo info : infos) {
			// The connected access point is yellow; colour 0 lets the view pick one from the name.
			if (info.channelInfo.range == band) apInfos.add(entry(info.SSID, info.level, info.channelInfo, info.isMine ? Color.YELLOW : 0));
		}
		graphicsView.setWiFiAps(apInfos);
	}

	private static ApInfo entry(String ssid, int level, ChannelInfo channel, int color) {
		// An empty entry; every field is set below.
		ApInfo apInfo = ApInfo.obtain(null);
		apInfo.setSsid(ssid);
		apInfo.setLevel(level);
		apInfo.setChannelNumber(channel.channel);
		apInfo.setStartFrequency(channel.getStartFrequency());
		apInfo.setEndFrequency(channel.getEndFrequency());
		apInfo.setColor(color);
		return apInfo;
	}
}
