package com.zennora.analyzer.booster;

import static com.zennora.analyzer.booster.BoosterRig.click;
import static com.zennora.analyzer.booster.BoosterRig.idle;
import static com.zennora.analyzer.booster.BoosterRig.main;
import static com.zennora.analyzer.booster.BoosterRig.next;
import static com.zennora.analyzer.booster.BoosterRig.target;
import static com.zennora.analyzer.booster.BoosterRig.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.evretor.analyzer.activity.SignalInfoActivity;
import com.evretor.analyzer.activity.SignalStrengthActivity;
import com.evretor.analyzer.fragment.AnalyzerFragment;
import com.evretor.analyzer.signalchannel.WiFiSignalInfo;
import com.facebook.ads.NativeAd;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.melnovio.test.mvp.activity.SpeedMainActivity;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.common.config.AppConfig;
import com.zennora.analyzer.booster.common.util.Navigator;
import com.zennora.analyzer.booster.mvp.activity.MainActivity;
import com.zennora.analyzer.booster.mvp.activity.NetworkInfoActivity;
import com.zennora.analyzer.booster.mvp.activity.PingActivity;
import com.zennora.analyzer.booster.mvp.activity.PageActivity;
import com.zennora.analyzer.booster.mvp.activity.ScanActivity;
import com.zennora.analyzer.booster.mvp.activity.SettingActivity;
import com.zennora.analyzer.booster.mvp.activity.SignalActivity;
import com.zennora.analyzer.booster.mvp.activity.WakeOnLanActivity;
import com.zennora.analyzer.booster.mvp.activity.WhoisActivity;
import com.zennora.analyzer.booster.mvp.fragment.DeviceListFragment;
import com.zennora.analyzer.booster.mvp.fragment.RouterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;

import devlight.io.library.ArcProgressStackView;

/**
 * The dashboard, the tools tab and the screens Navigator opens, on a Wi-Fi connection "Home" as
 * 127.0.0.5/30 on channel 6 at -60 dBm, which the platform rates 50%.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BoosterRig.wifi("255.255.255.252");
        ShadowWifiManager.setSignalLevelInPercent(0.5f);
    }

    private static float lastPoint(MainActivity main, int chart) {
        LineDataSet points = ((LineChart) main.findViewById(chart)).getData().getDataSetByIndex(0);
        return points.getEntryForIndex(points.getEntryCount() - 1).getY();
    }

    private static String title(android.app.Activity activity) {
        return ((android.support.v7.app.AppCompatActivity) activity).getSupportActionBar().getTitle().toString();
    }

    @Test
    public void dashboardRefreshesSignalAndTrafficEverySecondWhileShown() {
        ShadowTrafficStats.setTotalRxBytes(1000);
        ActivityController<MainActivity> controller = BoosterRig.mainController();
        MainActivity main = controller.get();
        assertEquals("Home", text(main, R.id.tv_wifi_name));
        assertEquals("50%", text(main, R.id.tv_signal));
        assertEquals(50f, lastPoint(main, R.id.signal_chart), 0);
        ShadowTrafficStats.setTotalRxBytes(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2000f, lastPoint(main, R.id.traffic_chart), 0);
        assertEquals("2.0 kB/s", text(main, R.id.tv_traffic_speed));

        controller.pause();
        ShadowTrafficStats.setTotalRxBytes(9000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("2.0 kB/s", text(main, R.id.tv_traffic_speed));
    }

    @Test
    public void dashboardCardsOpenTheirScreensAndTheAdCardShowsALoadedAd() {
        MainActivity main = main();
        assertEquals(View.GONE, main.findViewById(R.id.cv_main_ad).getVisibility());
        int[] cards = {R.id.cv_signal_strength, R.id.cv_analyze_wifi, R.id.cv_speed_test, R.id.cv_wifi_info, R.id.cv_wifi_who,
                R.id.fab_device, R.id.cv_router_setting, R.id.cv_router_pwd};
        Class<?>[] screens = {SignalStrengthActivity.class, AnalyzerFragment.class, SpeedMainActivity.class, NetworkInfoActivity.class,
                DeviceListFragment.class, ScanActivity.class, RouterFragment.class, RouterFragment.class};
        for (int i = 0; i < cards.length; i++) {
            click(main, cards[i]);
            assertEquals(screens[i].getName(), target(shadowOf(main).getNextStartedActivity()));
        }
        click(main, R.id.cv_wifi_security);
        Intent security = shadowOf(main).getNextStartedActivity();
        assertEquals(SignalInfoActivity.class.getName(), security.getComponent().getClassName());
        assertEquals("Home", ((WiFiSignalInfo) security.getSerializableExtra(SignalInfoActivity.EXTRA_SIGNAL_INFO)).SSID);

        click(main, R.id.cv_wifi_signal);
        SignalActivity signal = next(main, SignalActivity.class);
        assertEquals("Home", text(signal, R.id.tv_wifi_ssid));
        assertEquals("50", text(signal, R.id.tv_signal_percent));
        assertEquals(50f, ((ArcProgressStackView) signal.findViewById(R.id.av_progress_signal)).getModels().get(0).getProgress(), 0);
        assertEquals("-60 dBm", text(signal, R.id.tv_signal));
        assertEquals("72 Mbps", text(signal, R.id.tv_speed));
        assertEquals("127.0.0.5", text(signal, R.id.tv_ip));
        assertEquals("6", text(signal, R.id.tv_channel));
        assertEquals(app.getString(R.string.app_signal_tip_fair), text(signal, R.id.tv_signal_tip));

        NativeAd.fillNextLoad();
        MainActivity withAd = main();
        assertEquals(View.VISIBLE, withAd.findViewById(R.id.cv_main_ad).getVisibility());
    }

    @Test
    public void toolsTabOpensItsTools() {
        MainActivity main = main();
        View tab = main.getSupportFragmentManager().getFragments().get(2).getView();
        tab.findViewById(R.id.tv_wifi_list).performClick();
        assertEquals("No Wi-Fi list found on this device", ShadowToast.getTextOfLatestToast());
        int[] tools = {R.id.tv_router_manager, R.id.tv_ping, R.id.tv_wake_on_lan, R.id.tv_whois};
        Class<?>[] screens = {RouterFragment.class, PingActivity.class, WakeOnLanActivity.class, WhoisActivity.class};
        for (int i = 0; i < tools.length; i++) {
            tab.findViewById(tools[i]).performClick();
            assertEquals(screens[i].getName(), target(shadowOf(main).getNextStartedActivity()));
        }
        for (int id : new int[]{R.id.tv_more_tools, R.id.view_tools}) {
            tab.findViewById(id).performClick();
            assertEquals(AppConfig.MORE_TOOLS_URL, shadowOf(main).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void networkInfoShowsTheDeviceAndTheNetwork() {
        MainActivity main = main();
        Navigator.openNetworkInfo(main);
        NetworkInfoActivity info = next(main, NetworkInfoActivity.class);
        assertEquals("127.0.0.5", text(info, R.id.tv_device_ip));
        assertEquals(BoosterRig.OWN_MAC, text(info, R.id.tv_device_mac));
        assertEquals("127.0.0.4", text(info, R.id.tv_net_ip));
        assertEquals("127.0.0.1", text(info, R.id.tv_wifi_gateway));
        assertEquals("255.255.255.252", text(info, R.id.tv_wifi_netmask));
        assertEquals("127.0.0.2", text(info, R.id.tv_wifi_dns1));
        assertEquals("127.0.0.3", text(info, R.id.tv_wifi_dns2));
        assertEquals("127.0.0.7", text(info, R.id.tv_wifi_broadcast_address));
        assertEquals("aa:00:00:00:00:01", text(info, R.id.tv_wifi_mac));
        assertEquals("2437 MHz", text(info, R.id.tv_wifi_frequency));
        assertEquals("6", text(info, R.id.tv_wifi_channel));
    }

    @Test
    public void settingsKeepTheSwitchesAndOpenTheirRows() {
        MainActivity main = main();
        Navigator.openSettings(main);
        SettingActivity settings = next(main, SettingActivity.class);
        SwitchCompat lock = settings.findViewById(R.id.setting_switch_open_lock_screen);
        assertTrue(((SwitchCompat) settings.findViewById(R.id.setting_switch_notification)).isChecked());
        assertFalse(lock.isChecked());
        lock.performClick();
        assertTrue(app.getSharedPreferences("default", 0).getBoolean(SettingActivity.KEY_LOCK_SCREEN, false));

        click(settings, R.id.rl_setting_feedback);
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + AppConfig.FEEDBACK_EMAIL, mail.getDataString());
        shadowOf(app).checkActivities(true);
        click(settings, R.id.rl_setting_feedback);
        assertEquals(app.getString(R.string.app_no_mail_app), ShadowToast.getTextOfLatestToast());
        shadowOf(app).checkActivities(false);

        click(settings, R.id.rl_setting_about);
        PageActivity about = next(settings, PageActivity.class);
        assertEquals("About us", title(about));
        assertEquals("Version 1.0", text(about, R.id.tv_version));
    }

    @Test
    public void privacyPolicyAndHelpShowTheirText() {
        MainActivity main = main();
        Navigator.openPrivacyPolicy(main);
        PageActivity privacy = next(main, PageActivity.class);
        assertEquals("Privacy policy", title(privacy));
        assertEquals(app.getString(R.string.booster_privacy_policy_text), text(privacy, R.id.tv_privacy));
        Navigator.openHelp(main);
        assertEquals("Help", title(next(main, PageActivity.class)));
    }
}
