/*
 * Stand-in for MPAndroidChart's LineDataSet (see LineChart): a line's points.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {

    private final List<Entry> entries;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public boolean addEntry(Entry entry) {
        return entries.add(entry);
    }

    public boolean removeFirst() {
        // Throws when empty; the library returns false.
        return entries.remove(0) != null;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
