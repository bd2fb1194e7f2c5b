package com.evretor.analyzer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar filled to a percentage (a signal's strength).
 */
public class ProgressView extends View {
	int percent;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ProgressView(Context context) {
		super(context);
	}

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPercent(int percent) {
		// Clamped so the bar stays inside the view: 130 draws full, -5 draws empty.
		this.percent = Math.max(0, Math.min(100, percent));
		invalidate();
	}

	@Override protected void onDraw(Canvas canvas) {
		paint.setColor(0xFFE0E0E0);
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		paint.setColor(0xFF43A047);
		// Float maths: 45 percent of 200 px is 90 px.
		canvas.drawRect(0, 0, getWidth() * percent / 100f, getHeight(), paint);
	}
}
