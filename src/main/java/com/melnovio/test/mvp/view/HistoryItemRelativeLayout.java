/*
 * One row of the speed-history list. inflate creates the row from its XML layout, onFinishInflate
 * caches the four text views, and bind fills them from a HistoryRecordItem and makes the whole row
 * open that record's detail screen.
 */
package com.melnovio.test.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovio.test.R;
import com.melnovio.test.navigation.ActivityNavigator;
import com.melnovio.test.mvp.model.HistoryRecordItem;
import com.melnovio.test.utils.DateFormatUtil;
import com.melnovio.test.utils.LayoutUtil;
import com.melnovio.test.utils.NetworkUtil;

public class HistoryItemRelativeLayout extends RelativeLayout {

    private TextView dateView;
    private TextView pingView;
    private TextView uploadView;
    private TextView downloadView;

    public HistoryItemRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static HistoryItemRelativeLayout inflate(ViewGroup parent) {
        // The cast holds only if the root element of speed_history_activity_item is this class.
        return (HistoryItemRelativeLayout) LayoutUtil.inflateLayout(parent, R.layout.speed_history_activity_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dateView = findViewById(R.id.history_activity_item_date);
        pingView = findViewById(R.id.history_activity_item_ping);
        uploadView = findViewById(R.id.history_activity_item_upload);
        downloadView = findViewById(R.id.history_activity_item_download);
    }

    /**
     * Each call replaces the click listener, so a reused row always opens the record it was last
     * bound to.
     */
    public void bind(final HistoryRecordItem item) {
        // Date and time are both taken from the same timestamp and joined by one space.
        String time = DateFormatUtil.formatDate(item.getTestTimeStamp()) + " " + DateFormatUtil.formatTime(item.getTestTimeStamp());
        dateView.setText(time);

        pingView.setText(item.getDelayTime() + "ms");
        // Every lowercase b in the formatted speed text is stripped, wherever it appears, not just
        // a unit suffix.
        uploadView.setText(NetworkUtil.formatSpeed(item.getUploadValue()).replace("b", ""));
        downloadView.setText(NetworkUtil.formatSpeed(item.getDownloadValue()).replace("b", ""));


        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext must be an Activity here, so the row has to be inflated with an
                // Activity context or this cast throws.
                ActivityNavigator.openDetail((Activity) getContext(),item);
            }
        });
    }


}
