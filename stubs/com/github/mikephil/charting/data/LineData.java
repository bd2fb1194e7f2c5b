/*
 * Stand-in for MPAndroidChart's LineData (see LineChart): a chart's lines.
 */
package com.github.mikephil.charting.data;

public class LineData {

    private final LineDataSet[] dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = dataSets;
    }

    public LineDataSet getDataSetByIndex(int index) {
        // Out of range throws here; the library returns null.
        return dataSets[index];
    }
}
