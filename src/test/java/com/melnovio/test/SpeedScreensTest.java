package com.melnovio.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.evretor.analyzer.activity.AnalyzerMainActivity;
import com.evretor.analyzer.activity.SignalStrengthActivity;
import com.melnovio.test.history.HistoryStore;
import com.melnovio.test.mvp.activity.SpeedDetailActivity;
import com.melnovio.test.mvp.activity.SpeedHistoryActivity;
import com.melnovio.test.mvp.activity.SpeedMainActivity;
import com.melnovio.test.mvp.activity.SpeedResultActivity;
import com.melnovio.test.mvp.model.HistoryRecordItem;
import com.melnovio.test.mvp.model.SerializableHashMap;
import com.melnovio.test.utils.DateFormatUtil;
import com.facebook.ads.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

/**
 * The speed test's screens: the main screen's tabs and taps, result, detail and history.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedScreensTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = SpeedRig.app();
        SpeedRig.wifi(app, "Home");
    }

    private static HistoryRecordItem record(long time, long delay, double upload, double download) {
        HistoryRecordItem record = new HistoryRecordItem();
        record.setTestTimeStamp(time);
        record.setDelayTime(delay);
        record.setUploadValue(upload);
        record.setDownloadValue(download);
        return record;
    }

    /**
     * "suggest" is the speed the verdict is chosen from. The other values are shown as given,
     * trailing spaces included.
     */
    private SpeedResultActivity result(long speed) {
        SerializableHashMap<String, String> map = new SerializableHashMap<>();
        map.put("suggest", String.valueOf(speed));
        map.put("down", "1.50 ");
        map.put("downUnit", "M/s");
        map.put("up", "300 ");
        map.put("upUnit", "K/s");
        map.put("ping", "23");
        Intent intent = new Intent(app, SpeedResultActivity.class).putExtra("result", map)
                .putExtra("detail", record(1000, 23, 300 * 1024, 1.5 * (1 << 20)));
        return Robolectric.buildActivity(SpeedResultActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String clickAndGetStarted(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // An intent without a component is rendered as its action and data, with "null" when there
        // is no data.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void mainScreenTabsAndItsWifiTaps() throws Exception {
        SpeedMainActivity main = Robolectric.buildActivity(SpeedMainActivity.class).setup().get();
        // The Wi-Fi name view appears only after loading, so wait for it instead of a single idle.
        SpeedRig.idleUntil(() -> main.findViewById(R.id.tv_wifi_ssid) != null);
        TabLayout tabs = main.findViewById(R.id.tab_main);
        assertEquals("Speed", tabs.getTabAt(0).getText().toString());
        assertEquals("History", tabs.getTabAt(1).getText().toString());

        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new android.content.pm.ActivityInfo();
        picker.activityInfo.packageName = "android";
        picker.activityInfo.name = "WifiPicker";
        // A picker is registered so the Wi-Fi taps below have something to start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK), picker);
        Toolbar toolbar = main.findViewById(R.id.activity_sliding_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_wifi_list, 0);
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, shadowOf(main).getNextStartedActivity().getAction());
        for (int id : new int[]{R.id.tv_wifi_ssid, R.id.fl_speed_test_meter}) {
            // The name and the meter both open the picker, with no data.
            assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK + " null", clickAndGetStarted(main.findViewById(id)));
        }
        // The name's parent row opens the picker too.
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK + " null",
                clickAndGetStarted((View) main.findViewById(R.id.tv_wifi_ssid).getParent()));

        assertEquals("com.wifibestusas.speedusas.wifibester.wifibestusa.device_list null",
                clickAndGetStarted(main.findViewById(R.id.content_tv_suggest)));
        // Not installed, so the tap opens the app's store page by ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/details?id=com.wifibooster.wifisignalbooster",
                clickAndGetStarted(main.findViewById(R.id.lv_wifi_signal)));
        // installed but not launchable: its own store page
        PackageInfo analyzer = new PackageInfo();
        analyzer.packageName = "com.evretor.analyzer";
        shadowOf(app.getPackageManager()).installPackage(analyzer);
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/details?id=com.evretor.analyzer",
                clickAndGetStarted(main.findViewById(R.id.lv_wifi_analyzer)));
    }

    @Test
    public void resultShowsTheNumbersThenTheVerdictAndTheDetail() {
        // 3 << 20 = 3145728 lies between 2097152 and 10485760, so the "well" verdict applies.
        SpeedResultActivity activity = result(3 << 20);
        View root = activity.getWindow().getDecorView();
        assertEquals("1.50 M/s 300 K/s 23", text(root, R.id.tv_down_speed_after_test)
                + text(root, R.id.tv_down_speed_after_test_unit) + " "
                + text(root, R.id.tv_up_speed_after_test)
                + text(root, R.id.tv_up_speed_after_test_unit) + " " + text(root, R.id.tv_ping));
        // The ad container stays hidden until an ad loads.
        assertEquals(View.GONE, root.findViewById(R.id.cv_ad_container).getVisibility());
        assertEquals(View.INVISIBLE, activity.suggestionView.getVisibility());
        // The verdict shows after 600 ms, and the detail after a further 1000 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, activity.suggestionView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, activity.detailLayout.getVisibility());

        assertEquals(SpeedDetailActivity.class.getName(), clickAndGetStarted(activity.detailLayout));
        // The result screen's taps open the analyzer's screens directly, unlike the main screen's
        // store links.
        assertEquals(SignalStrengthActivity.class.getName(), clickAndGetStarted(root.findViewById(R.id.lv_wifi_signal)));
        assertEquals(AnalyzerMainActivity.class.getName(), clickAndGetStarted(root.findViewById(R.id.lv_wifi_analyzer)));
    }

    @Test
    public void resultAdShowsOnceOneLoads() {
        // Set before the screen is built, so the ad load it starts succeeds.
        NativeAd.fillNextLoad();
        View ad = result(3 << 20).findViewById(R.id.cv_ad_container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ad.getVisibility());
    }

    @Test
    public void verdictFollowsTheThresholds() {
        int[] verdicts = {R.string.textview_suggestion_after_test_slow,
                R.string.textview_suggestion_after_test_soso,
                R.string.textview_suggestion_after_test_well,
                R.string.textview_suggestion_after_test_fast};
        // 0.3 * 2^20 = 314572.8, so 314572 falls below the so-so step and 314573 above it. 2097152
        // = 2 << 20 and 10485760 = 10 << 20 are the exact starts of "well" and "fast".
        long[] speeds = {314572, 314573, 2097152, 10485760};
        for (int i = 0; i < speeds.length; i++) {
            assertEquals(Html.fromHtml(app.getString(verdicts[i])).toString(),
                    result(speeds[i]).suggestionView.getText().toString());
        }
    }

    @Test
    public void detailShowsTheTestAndTheDevice() {
        Calendar time = Calendar.getInstance();
        time.set(2024, Calendar.MAY, 6, 7, 8, 9);
        Intent intent = new Intent(app, SpeedDetailActivity.class)
                .putExtra("detail", record(time.getTimeInMillis(), 23, 1.5 * (1 << 20), 300 * 1024));
        View root = Robolectric.buildActivity(SpeedDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        assertEquals("Time   2024-05-06 07:08:09", text(root, R.id.tv_speed_time));
        assertEquals("Ping   23ms", text(root, R.id.tv_ping));
        assertEquals("Upload   1.50 M/s", text(root, R.id.tv_upload));
        assertEquals("Download   300 K/s", text(root, R.id.tv_download));
        assertEquals("IP address   127.0.0.5", text(root, R.id.tv_ip));
        // Only the MAC's shape is checked, not a particular value.
        assertTrue(text(root, R.id.tv_mac).matches("MAC address   \\p{XDigit}{2}(:\\p{XDigit}{2}){5}"));
    }

    @Test
    public void emptyHistoryShowsTheImage() throws Exception {
        SpeedHistoryActivity history = Robolectric.buildActivity(SpeedHistoryActivity.class).setup().get();
        View empty = history.findViewById(R.id.history_activity_empty);
        // The image becomes visible once loading finds no records, and the list then has no rows.
        SpeedRig.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.history_activity_list)).getChildCount());
    }

    @Test
    public void historyButtonListsTestsNewestFirstAndARowOpensItsDetail() throws Exception {
        HistoryStore.getInstance().addRecord(record(1000, 30, 1000, 2000));
        // Stamps of 1000 ms and 5000000 ms; the later one must come first.
        HistoryStore.getInstance().addRecord(record(5000000, 40, 1000, 2000));
        SpeedMainActivity main = Robolectric.buildActivity(SpeedMainActivity.class).setup().get();
        SpeedRig.idleUntil(() -> main.findViewById(R.id.btn_speed_history) != null);
        main.findViewById(R.id.btn_speed_history).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SpeedHistoryActivity.class.getName(), open.getComponent().getClassName());

        SpeedHistoryActivity history = Robolectric.buildActivity(SpeedHistoryActivity.class, open).setup().get();
        RecyclerView list = history.findViewById(R.id.history_activity_list);
        // Rows load asynchronously, so wait until both are present.
        SpeedRig.idleUntil(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, history.findViewById(R.id.history_activity_empty).getVisibility());
        assertEquals(DateFormatUtil.formatDate(5000000) + " " + DateFormatUtil.formatTime(5000000),
                text(list.getChildAt(0), R.id.history_activity_item_date));
        assertEquals("40ms", text(list.getChildAt(0), R.id.history_activity_item_ping));
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(5000000, ((HistoryRecordItem) detail.getSerializableExtra("detail")).getTestTimeStamp());
    }
}
