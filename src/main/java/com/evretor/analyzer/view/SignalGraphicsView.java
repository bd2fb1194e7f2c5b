package com.evretor.analyzer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.wifi.ScanResult;
import android.util.AttributeSet;
import android.view.View;

import com.evretor.analyzer.signalchannel.ChannelCatalog;
import com.evretor.analyzer.signalchannel.ChannelInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The analyzer's chart: frequency along x, ticked by channel, and level (dBm) up y. Each access
 * point is an arch over its channel's span up to its level, in its colour, with its name above.
 * Entries without a name only put a channel on the axis. Channels further apart than one channel
 * width (the 5 GHz ones) are drawn one width apart.
 */
public class SignalGraphicsView extends View {
	private static final int MIN_LEVEL = -100;
	private static final int MAX_LEVEL = -20;
	/**
	 * MHz; channels further apart than this are drawn this far apart.
	 */
	private static final int CHANNEL_WIDTH = 20;
	private static final int[] PALETTE = {0xFF66BB6A, 0xFF42A5F5, 0xFFEF5350, 0xFFAB47BC, 0xFF26C6DA, 0xFFFFA726,
		0xFFEC407A, 0xFF8D6E63};

	List<ApInfo> aps = new ArrayList<>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private final float density = getResources().getDisplayMetrics().density;

	/** One entry of the chart: an access point, or a channel mark when it has no name. */
	public static class ApInfo {
		String ssid;
		int level;
		int channelNumber;
		int startFrequency;
		int endFrequency;
		int color;

		/** An entry for a scan result, or an empty one for null. */
		public static ApInfo obtain(ScanResult result) {
			ApInfo info = new ApInfo();
			if (result != null) {
				ChannelInfo channel = ChannelCatalog.getChannelInfo(result.frequency);
				info.ssid = result.SSID;
				info.level = result.level;
				info.channelNumber = channel.channel;
				info.startFrequency = channel.getStartFrequency();
				info.endFrequency = channel.getEndFrequency();
			}
			return info;
		}

		public void setSsid(String ssid) {
			this.ssid = ssid;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public void setChannelNumber(int channelNumber) {
			this.channelNumber = channelNumber;
		}

		public void setStartFrequency(int startFrequency) {
			this.startFrequency = startFrequency;
		}

		public void setEndFrequency(int endFrequency) {
			this.endFrequency = endFrequency;
		}

		public void setColor(int color) {
			this.color = color;
		}
	}

	public SignalGraphicsView(Context context) {
		super(context);
	}

	public SignalGraphicsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows these entries; an access point without a colour gets one kept by its name. */
	public void setWiFiAps(List<ApInfo> apInfos) {
		aps = new ArrayList<>(apInfos);
		for (ApInfo ap : aps) {
			// The mask keeps the hash non-negative for %, so a name always gets the same colour;
			// the colour is written into the caller's entries.
			if (ap.color == 0 && ap.ssid != null) ap.color = PALETTE[(ap.ssid.hashCode() & 0x7fffffff) % PALETTE.length];
		}
		invalidate();
	}

	@Override protected void onDraw(Canvas canvas) {
		float left = 34 * density, right = getWidth() - 8 * density, top = 14 * density, bottom = getHeight() - 18 * density;
		paint.setTextSize(10 * density);
		paint.setStrokeWidth(density);
		paint.setTextAlign(Paint.Align.RIGHT);
		for (int level = MAX_LEVEL; level >= MIN_LEVEL; level -= 10) {
			// -20 dBm on the top line and -100 on the bottom; -60 sits halfway.
			float y = top + (bottom - top) * (MAX_LEVEL - level) / (MAX_LEVEL - MIN_LEVEL);
			paint.setColor(0x33FFFFFF);
			canvas.drawLine(left, y, right, y, paint);
			paint.setColor(0xFFB0BEC5);
			canvas.drawText(String.valueOf(level), left - 4 * density, y + 4 * density, paint);
		}
		canvas.drawLine(left, top, left, bottom, paint);
		canvas.drawLine(left, bottom, right, bottom, paint);

		// Axis position of each channel centre, in order of frequency.
		TreeMap<Integer, Integer> channels = new TreeMap<>();
		// Keyed by centre, so entries on one channel share one position; a later entry's number
		// replaces an earlier one's.
		for (ApInfo ap : aps) channels.put((ap.startFrequency + ap.endFrequency) / 2, ap.channelNumber);
		// With no entries only the grid and axes are drawn.
		if (channels.isEmpty()) return;
		TreeMap<Integer, Float> positions = new TreeMap<>();
		float position = 0;
		Integer previous = null;
		for (int centre : channels.keySet()) {
			// The real MHz gap capped at one width: 2.4 GHz channels 1 and 2 stay 5 apart, 5 GHz
			// 64 and 100 (180 MHz) become 20.
			if (previous != null) position += Math.min(centre - previous, CHANNEL_WIDTH);
			positions.put(centre, position);
			previous = centre;
		}
		// low and high bound every span, so the outermost arches touch both edges.
		float low = Float.MAX_VALUE, high = -Float.MAX_VALUE;
		for (ApInfo ap : aps) {
			float centre = positions.get((ap.startFrequency + ap.endFrequency) / 2);
			low = Math.min(low, centre - (ap.endFrequency - ap.startFrequency) / 2f);
			high = Math.max(high, centre + (ap.endFrequency - ap.startFrequency) / 2f);
		}
		// At least 1, so empty spans never divide by zero.
		float scale = (right - left) / Math.max(1, high - low);

		paint.setTextAlign(Paint.Align.CENTER);
		for (Map.Entry<Integer, Float> entry : positions.entrySet()) {
			float x = left + (entry.getValue() - low) * scale;
			canvas.drawLine(x, bottom, x, bottom + 3 * density, paint);
			// The tick's label is the channel on that centre, e.g. 6 under 2437 MHz.
			canvas.drawText(String.valueOf(channels.get(entry.getKey())), x, bottom + 14 * density, paint);
		}

		for (ApInfo ap : aps) {
			// Channel marks, and levels at or below -100 dBm, draw no arch.
			if (ap.ssid == null || ap.level <= MIN_LEVEL) continue;
			float centre = left + (positions.get((ap.startFrequency + ap.endFrequency) / 2) - low) * scale;
			float half = (ap.endFrequency - ap.startFrequency) / 2f * scale;
			// Levels above -20 dBm are capped at the top line; a cubic with both inner controls at
			// one height reaches 3/4 of it midway, hence 4/3.
			float peak = top + (bottom - top) * (MAX_LEVEL - Math.min(ap.level, MAX_LEVEL)) / (MAX_LEVEL - MIN_LEVEL);
			// Both control points at this height put the middle of the curve on the peak.
			float control = bottom + (peak - bottom) * 4 / 3;
			path.reset();
			path.moveTo(centre - half, bottom);
			path.cubicTo(centre - half, control, centre + half, control, centre + half, bottom);
			// The fill uses the colour at alpha 0x40, about a quarter opaque; the outline uses it
			// as given.
			paint.setColor(ap.color & 0x00FFFFFF | 0x40000000);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawPath(path, paint);
			paint.setColor(ap.color);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(2 * density);
			canvas.drawPath(path, paint);
			// Back to fill and thin strokes, so the name is drawn solid and the next arch starts
			// from the same state.
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(density);
			canvas.drawText(ap.ssid, centre, peak - 4 * density, paint);
		}
	}
}
