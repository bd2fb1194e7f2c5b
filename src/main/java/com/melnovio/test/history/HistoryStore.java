/*
 * Keeps the speed test history as one serialized list under a fixed key through SerializeUtil,
 * reached through a lazily created singleton. addRecord reads the whole list, drops the new record
 * if one with the same timestamp is already stored, puts the new one first and writes the list
 * back. getRecords turns any load failure into null.
 */
package com.melnovio.test.history;

import com.melnovio.test.AppInstance;
import com.melnovio.test.mvp.model.HistoryRecordItem;
import com.melnovio.test.utils.SerializeUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HistoryStore {

    private static HistoryStore instance;
    private static String HISTORY_KEY = "history_key";

    /**
     * synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized HistoryStore getInstance() {
        if (instance == null) {
            instance = new HistoryStore();
        }
        return instance;
    }

    /**
     * 将新的测速记录添加到历史记录
     * @param record the new record
     */
    public void addRecord(HistoryRecordItem record) {
        if (record == null) {
            return;
        }

        List<HistoryRecordItem> items = new ArrayList<>();
        List<HistoryRecordItem> histories = getRecords();
        if (histories != null) {
            for (HistoryRecordItem i : histories) {
                // Records count as the same when their timestamps are equal; a match leaves the
                // stored list unchanged.
                if (record.getTestTimeStamp() == i.getTestTimeStamp()) {
                    return;
                }
            }
            if (histories.size() > 500) {
                for (int i = 500; i < histories.size(); i++) {
                    histories.remove(i);
                }
            }
            // The new record goes first, so the list is kept newest first.
            items.add(record);
            items.addAll(histories);
        } else {
            items.add(record);
        }
        try {
            SerializeUtil.saveObject(AppInstance.getInstance().getContext(), HistoryStore.HISTORY_KEY,
                    items);
        } catch (IOException e) {
        }
    }

    /**
     * 获取所有的测速记录
     * @return a list of {@link HistoryRecordItem}
     */
    @SuppressWarnings("unchecked")
    public List<HistoryRecordItem> getRecords() {
        List<HistoryRecordItem> records;
        // Any exception while loading yields null rather than an empty list; addRecord then starts
        // a new list holding only the new record.
        try {
            records = (List<HistoryRecordItem>) SerializeUtil
                    .loadObject(AppInstance.getInstance().getContext(), HISTORY_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            records = null;
        }
        return records;
    }
}
