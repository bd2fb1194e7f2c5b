package com.evretor.analyzer.signalchannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel and frequency rules: 2.4 GHz channel n centres on 2407 + 5n MHz (14 on 2484), 5 GHz
 * channel n on 5000 + 5n MHz; each channel spans 10 MHz either side of its centre.
 */
public class ChannelCatalog {
	private static final int[] CHANNELS_5G = {36, 40, 44, 48, 52, 56, 60, 64, 100, 104, 108, 112, 116, 120, 124, 128,
		132, 136, 140, 144, 149, 153, 157, 161, 165};

	/** The 5 GHz channels in order. */
	public static List<Integer> getChannelNumbers() {
		List<Integer> channels = new ArrayList<>();
		for (int channel : CHANNELS_5G) channels.add(channel);
		return channels;
	}

	public static List<Integer> getChannels() {
		return getChannelNumbers();
	}

	/** Centre frequency in MHz of a channel number. */
	public static int getFrequency(int channel) {
		// Channel 14 is off the 5 MHz grid: 2407 + 70 would give 2477.
		if (channel == 14) return 2484;
		// Channel 6 gives 2437 MHz, channel 36 gives 5180 MHz.
		return channel < 14 ? 2407 + 5 * channel : 5000 + 5 * channel;
	}

	/** The channel centred on a frequency in MHz; channel 0 for a frequency outside both bands. */
	public static ChannelInfo getChannelInfo(int frequency) {
		// Anything below 3000 MHz counts as 2.4 GHz.
		boolean band2g = frequency < 3000;
		// The inverse of getFrequency(): 2437 gives 6, 5180 gives 36.
		int channel = frequency == 2484 ? 14 : (frequency - (band2g ? 2407 : 5000)) / 5;
		// Negative numbers clamp to 0; the span is always 20 MHz wide.
		return new ChannelInfo(Math.max(channel, 0), band2g ? ChannelInfo.Ranges.Channel_2G : ChannelInfo.Ranges.Channel_5G,
			frequency - 10, frequency + 10);
	}
}
