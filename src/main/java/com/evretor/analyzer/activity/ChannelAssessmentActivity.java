package com.evretor.analyzer.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.evretor.analyzer.R;
import com.evretor.analyzer.activity.base.AnalyzerBaseBackActivity;
import com.evretor.analyzer.signalchannel.ChannelCatalog;
import com.evretor.analyzer.signalchannel.ChannelInfo;
import com.evretor.analyzer.signalchannel.WiFiSignalInfo;
import com.evretor.analyzer.signalchannel.WiFiSignalScanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel assessment for the connected band: how crowded each channel is (the other access
 * points whose span overlaps it, their power weighted by the share they overlap) and the least
 * crowded channel named as the best.
 */
public class ChannelAssessmentActivity extends AnalyzerBaseBackActivity {

	@Override protected int getContentLayoutId() {
		return R.layout.activity_channel_assessment;
	}

	@Override protected int getTitleResId() {
		return R.string.channel_assessment;
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WiFiSignalScanner scanner = WiFiSignalScanner.getInstance(this);
		List<Integer> channels = new ArrayList<>();
		// Every band but 5 GHz gets channels 1 to 13; channel 14 is never assessed.
		if (scanner.getConnectedChannel().range == ChannelInfo.Ranges.Channel_5G) {
			channels = ChannelCatalog.getChannelNumbers();
		} else {
			for (int channel = 1; channel <= 13; channel++) channels.add(channel);
		}
		List<WiFiSignalInfo> infos = scanner.getSignalList();
		StringBuilder lines = new StringBuilder();
		int best = 0;
		// Starts above any sum, so the first channel always takes it; with strict < a tie keeps
		// the earlier channel.
		double bestPower = Double.MAX_VALUE;
		for (int channel : channels) {
			ChannelInfo span = ChannelCatalog.getChannelInfo(ChannelCatalog.getFrequency(channel));
			int count = 0;
			double power = 0;
			for (WiFiSignalInfo info : infos) {
				int overlap = Math.min(span.getEndFrequency(), info.channelInfo.getEndFrequency())
					- Math.max(span.getStartFrequency(), info.channelInfo.getStartFrequency());
				// The connected access point, and spans that only touch or miss this one, add
				// nothing.
				if (info.isMine || overlap <= 0) continue;
				count++;
				// Milliwatts times the share overlapped: -50 dBm is 1e-5 mW, and a 10 MHz overlap
				// of a 20 MHz span counts half, 5e-6 mW.
				power += Math.pow(10, info.level / 10.0) * overlap / (span.getEndFrequency() - span.getStartFrequency());
			}
			if (power < bestPower) {
				bestPower = power;
				best = channel;
			}
			// With no neighbours power is 0 and its log would be minus infinity, hence "-"; 5e-6
			// mW shows as -53 dBm.
			lines.append(getString(R.string.channel_load, channel, count,
				count == 0 ? "-" : Math.round(10 * Math.log10(power)) + " dBm")).append('\n');
		}
		((TextView) findViewById(R.id.tv_best_channel)).setText(getString(R.string.best_channel, best));
		((TextView) findViewById(R.id.tv_channel_load)).setText(lines.toString().trim());
	}
}
