package com.evretor.analyzer.signalchannel;

import java.io.Serializable;

/**
 * A Wi-Fi channel: its number, band (the Ranges enum of the booster's bean) and the span of
 * frequencies it occupies.
 */
public class ChannelInfo extends com.zennora.analyzer.booster.mvp.data.bean.ChannelInfo implements Serializable {
	public final int channel;
	public final Ranges range;
	private final int startFrequency;
	private final int endFrequency;

	/**
	 * The span is stored as given; ChannelCatalog passes the centre plus and minus 10 MHz.
	 */
	public ChannelInfo(int channel, Ranges range, int startFrequency, int endFrequency) {
		this.channel = channel;
		this.range = range;
		this.startFrequency = startFrequency;
		this.endFrequency = endFrequency;
	}

	public int getStartFrequency() {
		return startFrequency;
	}

	public int getEndFrequency() {
		return endFrequency;
	}
}
