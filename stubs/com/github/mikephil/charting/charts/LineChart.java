/*
 * Stand-in for the MPAndroidChart line chart (a chart renderer, not rebuilt): a plain view that
 * inflates from XML and holds the data it is given, without drawing it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {

    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    /**
     * Empty; the library recalculates axis ranges.
     */
    public void notifyDataSetChanged() {
    }
}
