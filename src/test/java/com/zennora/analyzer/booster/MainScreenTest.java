package com.zennora.analyzer.booster;

import static com.zennora.analyzer.booster.BoosterRig.click;
import static com.zennora.analyzer.booster.BoosterRig.idle;
import static com.zennora.analyzer.booster.BoosterRig.main;
import static com.zennora.analyzer.booster.BoosterRig.next;
import static com.zennora.analyzer.booster.BoosterRig.target;
import static com.zennora.analyzer.booster.BoosterRig.text;
import static com.zennora.analyzer.booster.BoosterRig.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.evretor.analyzer.activity.SignalInfoActivity;
import com.evretor.analyzer.activity.SignalStrengthActivity;
import com.evretor.analyzer.fragment.AnalyzerFragment;
import com.evretor.analyzer.signalchannel.WiFiSignalInfo;
import com.facebook.ads.NativeAd;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.melnovio.test.mvp.activity.SpeedMainActivity;
import com.melnovio.test.mvp.fragment.SpeedTestFragment;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.common.config.AppConfig;
import com.zennora.analyzer.booster.common.util.Navigator;
import com.zennora.analyzer.booster.mvp.activity.AppGuideActivity;
import com.zennora.analyzer.booster.mvp.activity.MainActivity;
import com.zennora.analyzer.booster.mvp.activity.NetworkInfoActivity;
import com.zennora.analyzer.booster.mvp.activity.PageActivity;
import com.zennora.analyzer.booster.mvp.activity.PingActivity;
import com.zennora.analyzer.booster.mvp.activity.QuickScanActivity;
import com.zennora.analyzer.booster.mvp.activity.ScanActivity;
import com.zennora.analyzer.booster.mvp.activity.SettingActivity;
import com.zennora.analyzer.booster.mvp.activity.SignalActivity;
import com.zennora.analyzer.booster.mvp.activity.WakeOnLanActivity;
import com.zennora.analyzer.booster.mvp.activity.WhoisActivity;
import com.zennora.analyzer.booster.mvp.fragment.DeviceListFragment;
import com.zennora.analyzer.booster.mvp.fragment.MainFragment;
import com.zennora.analyzer.booster.mvp.fragment.RouterFragment;
import com.zennora.analyzer.booster.mvp.fragment.ToolsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;

import devlight.io.library.ArcProgressStackView;

/**
 * The home screen as the launcher opens it (tabs, drawer, toolbar menu, guide, rating, location
 * permission and the quick scan after it), the dashboard, the tools tab and the screens Navigator
 * opens, on a Wi-Fi connection "Home" as 127.0.0.5/30 on channel 6 at -60 dBm, which the platform
 * rates 50%.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's own preferences file: tests seed guide_times and user_use_times here and read back
     * what the screens wrote.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("default", 0);

    @Before
    public void setUp() throws Exception {
        BoosterRig.wifi("255.255.255.252");
        // Fixes the level at 50%, so the dashboard, the signal chart and the signal screen all
        // expect 50 and the "fair" tip.
        ShadowWifiManager.setSignalLevelInPercent(0.5f);
    }

    @Test
    public void showsTheThreeTabs() {
        MainActivity main = main();
        // Fragment order follows the tab order; the tools tab test reaches its fragment as index
        // 2.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof MainFragment);
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof SpeedTestFragment);
        assertTrue(main.getSupportFragmentManager().getFragments().get(2) instanceof ToolsFragment);
        assertEquals("Tools", ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).getText());
    }

    private static DrawerLayout drawerLayout(MainActivity main) {
        // Relies on the DrawerLayout being the root of the activity layout; the toolbar lookup
        // below relies on the same tree.
        return (DrawerLayout) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Picks a drawer item: nothing starts until the drawer has closed. */
    private Intent drawer(MainActivity main, int item) {
        DrawerLayout drawer = drawerLayout(main);
        // Opened without animation, so the drawer is open as soon as the looper idles.
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        ((NavigationView) main.findViewById(R.id.main_navigationview)).getMenu().performIdentifierAction(item, 0);
        idle();
        // While the drawer is still open, the chosen item must not have started anything.
        assertNull(shadowOf(main).peekNextStartedActivity());
        // the end of the closing slide, which Robolectric does not draw
        drawer.closeDrawer(GravityCompat.START, false);
        idle();
        // Taking the intent also removes it, so the next call starts with an empty queue and the
        // check above stays meaningful.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void drawerItemsActOnceTheDrawerHasClosed() {
        MainActivity main = main();
        // These are the seven items checked below; a new item needs its own line here.
        assertEquals(7, ((NavigationView) main.findViewById(R.id.main_navigationview)).getMenu().size());
        assertEquals(SettingActivity.class.getName(), drawer(main, R.id.menu_setting).getComponent().getClassName());
        assertEquals(R.layout.activity_about, drawer(main, R.id.menu_about_us).getIntExtra("layout", 0));
        assertEquals(R.layout.activity_privacy, drawer(main, R.id.menu_privacy_policy).getIntExtra("layout", 0));
        assertEquals(AppConfig.MORE_TOOLS_URL, drawer(main, R.id.menu_more_tools).getDataString());
        assertTrue(drawer(main, R.id.menu_rate_us).getDataString().endsWith("details?id=" + app.getPackageName()));
        assertEquals(Intent.ACTION_CHOOSER, drawer(main, R.id.menu_share).getAction());
        // Upgrade starts no screen; a toast reports the failed purchase instead.
        assertNull(drawer(main, R.id.menu_upgrade));
        assertEquals("The purchase did not go through.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolbarMenuOpensWifiListPurchaseAndQuickScanBehindTheAdGate() {
        MainActivity main = main();
        // The toolbar is the first child of the drawer's first child.
        Toolbar toolbar = (Toolbar) ((ViewGroup) drawerLayout(main).getChildAt(0)).getChildAt(0);
        toolbar.getMenu().performIdentifierAction(R.id.menu_wifi_list, 0);
        idle();
        assertEquals("No Wi-Fi list found on this device", ShadowToast.getTextOfLatestToast());
        toolbar.getMenu().performIdentifierAction(R.id.menu_no_ad, 0);
        idle();
        assertEquals("The purchase did not go through.", ShadowToast.getTextOfLatestToast());
        toolbar.getMenu().performIdentifierAction(R.id.menu_quick_scan, 0);
        // The quick scan starts 100 ms after the tap: nothing at 99 ms, the screen at 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertNull(shadowOf(main).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(QuickScanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void asksForLocationThenOpensTheQuickScan600msLater() {
        MainActivity main = main();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Without a grant nothing opens, even well past the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(main).peekNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The result is delivered by hand; the quick scan follows 600 ms later, pinned by the 599
        // ms and 1 ms steps.
        main.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(599));
        assertNull(shadowOf(main).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(QuickScanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideOnFirstRunStartsMainAndIsNotShownAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // No guide_times is stored, so this launch counts as the first run and opens the guide.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        AppGuideActivity guide = next(first.get(), AppGuideActivity.class);
        click(guide, R.id.btn_guide_start);
        // Starting from the guide records it once, which keeps it from showing on later launches.
        assertEquals(1, prefs.getInt("guide_times", 0));
        assertTrue(first.get().isFinishing());
        assertTrue(guide.isFinishing());
        MainActivity second = next(guide, MainActivity.class);
        assertNull(shadowOf(second).getNextStartedActivity());
        // the closed home screen goes after the new one has come
        first.destroy();
        // Destroying the old instance must leave the new one running.
        assertFalse(second.isFinishing());
    }

    @Test
    public void deviceListExtraOpensTheDeviceList() {
        // Marks the guide as seen, so the device_list extra is the only thing acting on launch.
        prefs.edit().putInt("guide_times", 1).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent launch = new Intent(app, MainActivity.class).putExtra("device_list", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(DeviceListFragment.class.getName(), target(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void ratingDialogOnTheThirdUseOnly() {
        // Two earlier uses are stored, so this launch is the third.
        prefs.edit().putInt("user_use_times", 2).commit();
        MainActivity main = main();
        // On the third use, back shows the rating dialog instead of finishing.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
        assertTrue(main.isFinishing());

        // On the fourth use, back finishes at once and no rating dialog is showing.
        MainActivity again = main();
        again.onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(again.isFinishing());
    }

    private static float lastPoint(MainActivity main, int chart) {
        // The first data set's last entry is the newest sample.
        LineDataSet points = ((LineChart) main.findViewById(chart)).getData().getDataSetByIndex(0);
        return points.getEntryForIndex(points.getEntryCount() - 1).getY();
    }

    private static String title(PageActivity page) {
        return page.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void dashboardRefreshesSignalAndTrafficEverySecondWhileShown() {
        // Baseline for the first traffic sample.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ActivityController<MainActivity> controller = BoosterRig.mainController();
        MainActivity main = controller.get();
        assertEquals("Home 50%", texts(main, R.id.tv_wifi_name, R.id.tv_signal));
        assertEquals(50f, lastPoint(main, R.id.signal_chart), 0);
        // 3000 - 1000 = 2000 bytes in one second, drawn as 2000 and shown as 2.0 kB/s (1000 bytes
        // to the kB).
        ShadowTrafficStats.setTotalRxBytes(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2000f, lastPoint(main, R.id.traffic_chart), 0);
        assertEquals("2.0 kB/s", text(main, R.id.tv_traffic_speed));

        // If the refresh kept running, the jump to 9000 would change the shown speed; while paused
        // it keeps the last value.
        controller.pause();
        ShadowTrafficStats.setTotalRxBytes(9000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("2.0 kB/s", text(main, R.id.tv_traffic_speed));
    }

    @Test
    public void dashboardCardsOpenTheirScreensAndTheAdCardShowsALoadedAd() {
        MainActivity main = main();
        // No ad has loaded, so the ad card stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.cv_main_ad).getVisibility());
        // The cards and screens arrays are paired by index and must keep the same length and
        // order.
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
        // The security card passes the connected network, Home, as a serialized extra.
        assertEquals("Home", ((WiFiSignalInfo) security.getSerializableExtra(SignalInfoActivity.EXTRA_SIGNAL_INFO)).SSID);

        click(main, R.id.cv_wifi_signal);
        SignalActivity signal = next(main, SignalActivity.class);
        // 2437 MHz is channel 6: 2412 + 5 × (6 − 1).
        assertEquals("Home 50 -60 dBm 72 Mbps 127.0.0.5 aa:00:00:00:00:01 2437 MHz 6 " + app.getString(R.string.app_signal_tip_fair), texts(signal,
                R.id.tv_wifi_ssid, R.id.tv_signal_percent, R.id.tv_signal, R.id.tv_speed, R.id.tv_ip, R.id.tv_mac, R.id.tv_frequency, R.id.tv_channel, R.id.tv_signal_tip));
        assertEquals(50f, ((ArcProgressStackView) signal.findViewById(R.id.av_progress_signal)).getModels().get(0).getProgress(), 0);

        // The next ad load succeeds, so a newly opened home screen shows the ad card.
        NativeAd.fillNextLoad();
        MainActivity withAd = main();
        assertEquals(View.VISIBLE, withAd.findViewById(R.id.cv_main_ad).getVisibility());
    }

    @Test
    public void toolsTabOpensItsTools() {
        MainActivity main = main();
        // Index 2 is the tools tab.
        View tab = main.getSupportFragmentManager().getFragments().get(2).getView();
        tab.findViewById(R.id.tv_wifi_list).performClick();
        assertEquals("No Wi-Fi list found on this device", ShadowToast.getTextOfLatestToast());
        int[] tools = {R.id.tv_router_manager, R.id.tv_ping, R.id.tv_wake_on_lan, R.id.tv_whois};
        Class<?>[] screens = {RouterFragment.class, PingActivity.class, WakeOnLanActivity.class, WhoisActivity.class};
        for (int i = 0; i < tools.length; i++) {
            tab.findViewById(tools[i]).performClick();
            assertEquals(screens[i].getName(), target(shadowOf(main).getNextStartedActivity()));
        }
        // The label and the card both open the more-tools link.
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
        assertEquals("127.0.0.5 " + BoosterRig.OWN_MAC + " 127.0.0.4 127.0.0.1 255.255.255.252 127.0.0.2 127.0.0.3 127.0.0.7 aa:00:00:00:00:01 2437 MHz 6",
                texts(info, R.id.tv_device_ip, R.id.tv_device_mac, R.id.tv_net_ip, R.id.tv_wifi_gateway, R.id.tv_wifi_netmask, R.id.tv_wifi_dns1,
                        R.id.tv_wifi_dns2, R.id.tv_wifi_broadcast_address, R.id.tv_wifi_mac, R.id.tv_wifi_frequency, R.id.tv_wifi_channel));
    }

    @Test
    public void settingsKeepTheSwitchesAndOpenTheirRows() {
        MainActivity main = main();
        Navigator.openSettings(main);
        SettingActivity settings = next(main, SettingActivity.class);
        SwitchCompat lock = settings.findViewById(R.id.setting_switch_open_lock_screen);
        // Notifications are on and the lock-screen option is off by default.
        assertTrue(((SwitchCompat) settings.findViewById(R.id.setting_switch_notification)).isChecked());
        assertFalse(lock.isChecked());
        lock.performClick();
        // Toggling the switch writes the setting at once.
        assertTrue(app.getSharedPreferences("default", 0).getBoolean(SettingActivity.KEY_LOCK_SCREEN, false));

        click(settings, R.id.rl_setting_feedback);
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + AppConfig.FEEDBACK_EMAIL, mail.getDataString());
        // Makes starting an intent that no activity handles fail, so feedback falls back to the
        // no-mail-app toast.
        shadowOf(app).checkActivities(true);
        click(settings, R.id.rl_setting_feedback);
        assertEquals(app.getString(R.string.app_no_mail_app), ShadowToast.getTextOfLatestToast());
        // Reset so the about row below starts normally.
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
