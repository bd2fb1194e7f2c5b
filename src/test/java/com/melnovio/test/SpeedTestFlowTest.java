package com.melnovio.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melnovio.test.history.HistoryStore;
import com.melnovio.test.mvp.activity.SpeedMainActivity;
import com.melnovio.test.mvp.activity.SpeedResultActivity;
import com.melnovio.test.mvp.model.HistoryRecordItem;
import com.melnovio.test.mvp.model.SerializableHashMap;
import com.sun.net.httpserver.HttpServer;
import com.zennora.speedtest.stub.SpeedTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The speed tab's Start: ping and throughput against the local server, the result screen, history.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestFlowTest {

    private Application app;
    private SpeedTestServer server;
    private SpeedMainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = SpeedRig.app();
        SpeedRig.wifi(app, "Home");
        activity = Robolectric.buildActivity(SpeedMainActivity.class).setup().get();
        SpeedRig.idleUntil(() -> activity.findViewById(R.id.speed_test_button) != null);
    }

    @After
    public void tearDown() {
        // The server stays null when a test never started one, as with the test that uses its own
        // quick server.
        if (server != null) {
            server.stop();
        }
    }

    /** Taps Start with downloads paced at rate, uploads at uploadRate, and returns the result screen's Intent. */
    private Intent runAt(int rate, int uploadRate) throws Exception {
        // Stop the previous server first, because one test runs at two rates in turn.
        if (server != null) {
            server.stop();
        }
        server = SpeedRig.serve(app, rate, uploadRate);
        return run();
    }

    /** Taps Start against the speed-test server set, and returns the result screen's Intent. */
    private Intent run() throws Exception {
        View start = activity.findViewById(R.id.speed_test_button);
        start.performClick();
        // Start hides itself while a test runs. It shows again only at the end, and the wait below
        // relies on that.
        assertEquals(View.GONE, start.getVisibility());
        // A one-slot array, since the lambda can only capture effectively final locals. The
        // condition stores the intent it polls for.
        Intent[] started = new Intent[1];
        SpeedRig.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // Waiting for Start to return means the test has fully ended before the next run or
        // assertion.
        SpeedRig.idleUntil(() -> start.getVisibility() == View.VISIBLE);
        assertEquals(SpeedResultActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    @SuppressWarnings("unchecked")
    private static SerializableHashMap<String, String> result(Intent intent) {
        return (SerializableHashMap<String, String>) intent.getSerializableExtra("result");
    }

    @Test
    public void startMeasuresOpensTheResultAndSavesTheTest() throws Exception {
        assertEquals("Home", ((TextView) activity.findViewById(R.id.tv_wifi_ssid)).getText().toString());
        Intent intent = runAt(200 * 1024, 0);

        SerializableHashMap<String, String> result = result(intent);
        HistoryRecordItem record = (HistoryRecordItem) intent.getSerializableExtra("detail");
        long download = Long.parseLong(result.get("suggest"));
        // The server paces downloads at 200 KiB/s, and the measured rate may be off by up to 30
        // KiB/s either way: 174080 to 235520 bytes/s.
        assertTrue(String.valueOf(download), download > 170 * 1024 && download < 230 * 1024);
        assertEquals("K/s", result.get("downUnit"));
        // "down" is the whole KiB with a trailing space, e.g. 204800 gives "200 ".
        assertEquals(download / 1024 + " ", result.get("down"));
        assertEquals(download, (long) record.getDownloadValue());
        assertTrue(record.getUploadValue() > 0);
        assertEquals(result.get("down"),
                ((TextView) activity.findViewById(R.id.tv_down_speed_before_test)).getText().toString());
        assertNotEquals(-30f, activity.findViewById(R.id.speed_test_meter_arrow).getRotation(), 0.1f);

        RecyclerView history = activity.findViewById(R.id.history_activity_list);
        // History is filled after the result opens, so wait for its one row.
        SpeedRig.idleUntil(() -> history.getAdapter().getItemCount() == 1);
        assertEquals(record.getTestTimeStamp(), HistoryStore.getInstance().getRecords().get(0).getTestTimeStamp());
    }

    @Test
    public void speedsStepFromBytesToMegabytes() throws Exception {
        // 600 bytes/s is under 1 KiB/s, so the unit stays bytes.
        assertEquals("B/s", result(runAt(600, 0)).get("downUnit"));
        SerializableHashMap<String, String> fast = result(runAt(3 << 20, 0));
        assertEquals("M/s", fast.get("downUnit"));
        long download = Long.parseLong(fast.get("suggest"));
        // Whole MiB, then the leftover KiB in hundredths of a MiB, truncated: 3200000 B/s is 3125
        // KiB, so 3 MiB and 53 KiB, and 5300/1024 = 5, which gives "3.05 ".
        assertEquals(String.format("%d.%02d ", download >> 20, (download >> 10) % 1024 * 100 / 1024), fast.get("down"));
    }

    @Test
    public void aSlowUploadEndsAndReadsTheRateTheServerReceived() throws Exception {
        double upload = ((HistoryRecordItem) runAt(0, 128 * 1024).getSerializableExtra("detail")).getUploadValue();
        // Uploads paced at 128 KiB/s may read anywhere from half to one and a half times that.
        assertTrue(String.valueOf(upload), upload > 64 * 1024 && upload < 192 * 1024);
    }

    @Test
    public void aSpeedTestEndingBeforeItsPingOpensAndSavesTheResultOnceThePingIsIn() throws Exception {
        HttpServer quick = SpeedRig.quick(app);
        try {
            // The throughput finishes first, yet the result still carries a ping and is saved.
            assertNotNull(result(run()).get("ping"));
            RecyclerView history = activity.findViewById(R.id.history_activity_list);
            SpeedRig.idleUntil(() -> history.getAdapter().getItemCount() == 1);
        } finally {
            // A delay of 0 stops the server without waiting for open exchanges.
            quick.stop(0);
        }
    }

    @Test
    public void aServerThatIsDownEndsTheTestWithoutAResult() throws Exception {
        // Serving and then stopping at once gives the app a configured server that refuses
        // connections.
        server = SpeedRig.serve(app, 0, 0);
        server.stop();
        View start = activity.findViewById(R.id.speed_test_button);
        start.performClick();
        SpeedRig.idleUntil(() -> start.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With nothing saved the store returns null, not an empty list.
        assertNull(HistoryStore.getInstance().getRecords());
    }
}
