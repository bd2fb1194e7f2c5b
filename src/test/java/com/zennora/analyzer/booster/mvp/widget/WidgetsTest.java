package com.zennora.analyzer.booster.mvp.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The lock screen's swipe-to-finish layout and the device list's header, in the layouts the app
 * shows them in.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Each finished swipe appends its side, so one string checks both which listeners fired and
     * how often.
     */
    private final StringBuilder finished = new StringBuilder();

    @Test
    public void swipeFinishesPastHalfTheWidthOnEnabledSidesOnly() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(R.layout.activity_lock_screen);
        // Runs the pending layout pass, so the widths, heights and window positions read below are
        // not zero.
        shadowOf(Looper.getMainLooper()).idle();
        SildingFinishLayout layout = (SildingFinishLayout) activity.findViewById(R.id.sfl);
        // as LockScreenActivity sets it: left on, right off
        layout.setEnableLeftSildeEvent(true);
        layout.setEnableRightSildeEvent(false);
        layout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onLeftSlideFinish() {
                finished.append("left ");
            }

            @Override
            public void onRightSlideFinish() {
                finished.append("right ");
            }
        });
        int width = layout.getWidth();
        View scan = activity.findViewById(R.id.btn_scan);
        int[] at = new int[2];
        int[] origin = new int[2];
        scan.getLocationInWindow(at);
        layout.getLocationInWindow(origin);
        // Centre of the scan button in the layout's own coordinates. With the button top at 400 in
        // the window, the layout top at 100 and a height of 60, this gives 330.
        float buttonY = at[1] - origin[1] + scan.getHeight() / 2f;
        float emptyY = layout.getHeight() - 5;

        drag(layout, width * 0.8f, width * 0.2f, buttonY);   // left, past half, from the scan button
        assertEquals("left ", finished.toString());
        drag(layout, width * 0.8f, width * 0.2f, emptyY);    // the same from a spot no child takes
        drag(layout, width * 0.8f, width * 0.5f, buttonY);   // left, short of half
        // A 30% drag falls short of half, so the content is back at scroll 0.
        assertEquals(0, layout.getScrollX());
        drag(layout, width * 0.15f, width * 0.85f, buttonY); // right, while disabled
        // Only the two leftward swipes past half counted; the right drag did nothing while that
        // side was disabled.
        assertEquals("left left ", finished.toString());

        layout.setEnableRightSildeEvent(true);
        drag(layout, width * 0.15f, width * 0.55f, emptyY);  // right, short of half
        drag(layout, width * 0.15f, width * 0.85f, buttonY);
        assertEquals("left left right ", finished.toString());
    }

    /**
     * Down at fromX, four evenly spaced moves 10 ms apart, then up at toX after 50 ms, all at
     * height y. With width 480 and a drag from 0.8 to 0.2, down is at 384 and the moves go to 312,
     * 240, 168 and 96.
     */
    private static void drag(View view, float fromX, float toX, float y) {
        view.scrollTo(0, 0); // a finished swipe leaves the content off screen
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int step = 1; step <= 4; step++) {
            float x = fromX + (toX - fromX) * step / 4;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void headerSitsOverTheListTopAndScrollsAwayWithIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_device_list, null);
        activity.setContentView(root);
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recyclerview_device);
        RecyclerViewHeader header = (RecyclerViewHeader) root.findViewById(R.id.lv_header);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Forty 100 px rows leave room to scroll more than height + 370.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 40;
            }
        });
        header.attachTo(list);
        shadowOf(Looper.getMainLooper()).idle();

        int height = header.getHeight();
        assertEquals(true, height > 0);
        // The first row starts below the header, not under it.
        assertEquals(height, list.getChildAt(0).getTop());

        list.scrollBy(0, 70);
        assertEquals(-70f, header.getTranslationY(), 0f);
        list.scrollBy(0, height + 300);
        // The translation tracks the total scroll: 70 + height + 300.
        assertEquals(-(height + 370f), header.getTranslationY(), 0f);
        list.scrollBy(0, -(height + 370));
        assertEquals(0f, header.getTranslationY(), 0f);
        assertEquals(height, list.getChildAt(0).getTop());
    }
}
