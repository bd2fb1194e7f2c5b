package com.evretor.analyzer.signalchannel;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

/** ChannelCatalog's channel and frequency rules at the band edges. */
public class ChannelCatalogTest {

	@Test public void channelsAndFrequenciesMeetAtTheBandEdges() {
		// 2.4 GHz channels are 2407 + 5 × n except 14 at 2484; 5 GHz channels are 5000 + 5 × n, so
		// 36 gives 5180.
		int[][] pairs = {{1, 2412}, {13, 2472}, {14, 2484}, {36, 5180}, {64, 5320}, {100, 5500}, {165, 5825}};
		for (int[] pair : pairs) {
			assertEquals(pair[1], ChannelCatalog.getFrequency(pair[0]));
			ChannelInfo info = ChannelCatalog.getChannelInfo(pair[1]);
			assertEquals(pair[0], info.channel);
			// Each channel spans ±10 MHz: 2412 covers 2402 to 2422.
			assertEquals(pair[1] - 10, info.getStartFrequency());
			assertEquals(pair[1] + 10, info.getEndFrequency());
			assertEquals(pair[0] <= 14 ? ChannelInfo.Ranges.Channel_2G : ChannelInfo.Ranges.Channel_5G, info.range);
		}
		// An unknown frequency gives channel 0, not an error.
		assertEquals(0, ChannelCatalog.getChannelInfo(0).channel);
	}

	@Test public void fiveGhzListIsOrderedAndSpansTheGaps() {
		List<Integer> channels = ChannelCatalog.getChannelNumbers();
		assertEquals(36, (int) channels.get(0));
		assertEquals(165, (int) channels.get(channels.size() - 1));
		// The 5 GHz list jumps from 64 to 100 and from 144 to 149.
		assertEquals(100, (int) channels.get(channels.indexOf(64) + 1));
		assertEquals(149, (int) channels.get(channels.indexOf(144) + 1));
	}
}
