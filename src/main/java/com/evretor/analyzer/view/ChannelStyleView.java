package com.evretor.analyzer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The 2.4 GHz / 5 GHz toggle: two halves, the selected band filled. Its owner switches it on a
 * click and keeps selected5g in step.
 */
public class ChannelStyleView extends View {
	private static final int COLOR = 0xFF1565C0;

	public boolean selected5g;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public ChannelStyleView(Context context) {
		super(context);
	}

	public ChannelStyleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void select2g() {
		selected5g = false;
		invalidate();
	}

	public void select5g() {
		selected5g = true;
		invalidate();
	}

	@Override protected void onDraw(Canvas canvas) {
		float density = getResources().getDisplayMetrics().density, half = getWidth() / 2f;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(COLOR);
		// Fills the selected half: left for 2.4 GHz, right for 5 GHz.
		rect.set(selected5g ? half : 0, 0, selected5g ? getWidth() : half, getHeight());
		canvas.drawRect(rect, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2 * density);
		// Inset by one density, since the 2-density stroke is centred on the rect and would
		// otherwise be clipped.
		rect.set(density, density, getWidth() - density, getHeight() - density);
		canvas.drawRect(rect, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(14 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		// Five density below the centre puts the 14-density text's middle near the centre line.
		float y = getHeight() / 2f + 5 * density;
		// Each label is white on the filled half and blue on the empty one.
		paint.setColor(selected5g ? COLOR : Color.WHITE);
		// Labels centre on their halves, at a quarter and three quarters of the width.
		canvas.drawText("2.4 GHz", half / 2, y, paint);
		paint.setColor(selected5g ? Color.WHITE : COLOR);
		canvas.drawText("5 GHz", half * 1.5f, y, paint);
	}
}
