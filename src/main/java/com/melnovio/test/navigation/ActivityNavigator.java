package com.melnovio.test.navigation;

import android.app.Activity;
import android.content.Intent;

import com.melnovio.test.mvp.activity.SpeedDetailActivity;
import com.melnovio.test.mvp.activity.SpeedResultActivity;
import com.melnovio.test.mvp.model.HistoryRecordItem;
import com.melnovio.test.mvp.model.SerializableHashMap;

/**
 * Opens the result and detail screens of a speed test.
 */
public class ActivityNavigator {

    /**
     * The extra keys must match what the opened screens read. "detail" carries the record on both
     * the result screen and the detail screen.
     */
    public static void openResult(Activity activity, SerializableHashMap<String, String> result,
                                  HistoryRecordItem record) {
        activity.startActivity(new Intent(activity, SpeedResultActivity.class)
                .putExtra("result", result).putExtra("detail", record));
    }

    public static void openDetail(Activity activity, HistoryRecordItem record) {
        activity.startActivity(new Intent(activity, SpeedDetailActivity.class).putExtra("detail", record));
    }
}
