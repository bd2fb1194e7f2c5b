package com.zennora.analyzer.booster;

import static com.zennora.analyzer.booster.BoosterRig.click;
import static com.zennora.analyzer.booster.BoosterRig.idle;
import static com.zennora.analyzer.booster.BoosterRig.main;
import static com.zennora.analyzer.booster.BoosterRig.next;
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
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.melnovio.test.mvp.fragment.SpeedTestFragment;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.common.config.AppConfig;
import com.zennora.analyzer.booster.mvp.activity.AppGuideActivity;
import com.zennora.analyzer.booster.mvp.activity.FragmentContainerActivity;
import com.zennora.analyzer.booster.mvp.activity.MainActivity;
import com.zennora.analyzer.booster.mvp.activity.PageActivity;
import com.zennora.analyzer.booster.mvp.activity.QuickScanActivity;
import com.zennora.analyzer.booster.mvp.activity.SettingActivity;
import com.zennora.analyzer.booster.mvp.fragment.DeviceListFragment;
import com.zennora.analyzer.booster.mvp.fragment.MainFragment;
import com.zennora.analyzer.booster.mvp.fragment.ToolsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The home screen as the launcher opens it: tabs, drawer, toolbar menu, guide, rating, location
 * permission and the quick scan after it, and the guide's Start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("default", 0);

    @Test
    public void showsTheThreeTabs() {
        MainActivity main = main();
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof MainFragment);
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof SpeedTestFragment);
        assertTrue(main.getSupportFragmentManager().getFragments().get(2) instanceof ToolsFragment);
        assertEquals("Tools", ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).getText());
    }

    private static DrawerLayout drawerLayout(MainActivity main) {
        return (DrawerLayout) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Picks a drawer item: nothing starts until the drawer has closed. */
    private Intent drawer(MainActivity main, int item) {
        DrawerLayout drawer = drawerLayout(main);
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        ((NavigationView) main.findViewById(R.id.main_navigationview)).getMenu().performIdentifierAction(item, 0);
        idle();
        assertNull(shadowOf(main).peekNextStartedActivity());
        // the end of the closing slide, which Robolectric does not draw
        drawer.closeDrawer(GravityCompat.START, false);
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void drawerItemsActOnceTheDrawerHasClosed() {
        MainActivity main = main();
        assertEquals(7, ((NavigationView) main.findViewById(R.id.main_navigationview)).getMenu().size());
        assertEquals(SettingActivity.class.getName(), drawer(main, R.id.menu_setting).getComponent().getClassName());
        assertEquals(R.layout.activity_about, drawer(main, R.id.menu_about_us).getIntExtra("layout", 0));
        assertEquals(R.layout.activity_privacy, drawer(main, R.id.menu_privacy_policy).getIntExtra("layout", 0));
        assertEquals(AppConfig.MORE_TOOLS_URL, drawer(main, R.id.menu_more_tools).getDataString());
        assertTrue(drawer(main, R.id.menu_rate_us).getDataString().endsWith("details?id=" + app.getPackageName()));
        assertEquals(Intent.ACTION_CHOOSER, drawer(main, R.id.menu_share).getAction());
        assertNull(drawer(main, R.id.menu_upgrade));
        assertEquals("The purchase did not go through.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolbarMenuOpensWifiListPurchaseAndQuickScanBehindTheAdGate() {
        MainActivity main = main();
        Toolbar toolbar = (Toolbar) ((ViewGroup) drawerLayout(main).getChildAt(0)).getChildAt(0);
        toolbar.getMenu().performIdentifierAction(R.id.menu_wifi_list, 0);
        idle();
        assertEquals("No Wi-Fi list found on this device", ShadowToast.getTextOfLatestToast());
        toolbar.getMenu().performIdentifierAction(R.id.menu_no_ad, 0);
        idle();
        assertEquals("The purchase did not go through.", ShadowToast.getTextOfLatestToast());
        toolbar.getMenu().performIdentifierAction(R.id.menu_quick_scan, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertNull(shadowOf(main).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(QuickScanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void asksForLocationThenOpensTheQuickScan600msLater() throws Exception {
        BoosterRig.wifi("255.255.255.252");
        MainActivity main = main();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(main).peekNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(599));
        assertNull(shadowOf(main).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(QuickScanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideOnFirstRunStartsMainAndIsNotShownAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppGuideActivity guide = next(first, AppGuideActivity.class);
        click(guide, R.id.btn_guide_start);
        assertEquals(1, prefs.getInt("guide_times", 0));
        assertTrue(first.isFinishing());
        assertTrue(guide.isFinishing());
        MainActivity second = next(guide, MainActivity.class);
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void deviceListExtraOpensTheDeviceList() {
        prefs.edit().putInt("guide_times", 1).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent launch = new Intent(app, MainActivity.class).putExtra("device_list", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceListFragment.class.getName(), list.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT));
        assertEquals(R.string.app_devices, list.getIntExtra(FragmentContainerActivity.EXTRA_TITLE, 0));
    }

    @Test
    public void ratingDialogOnTheThirdUseOnly() {
        prefs.edit().putInt("user_use_times", 2).commit();
        MainActivity main = main();
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
        assertTrue(main.isFinishing());

        MainActivity again = main();
        again.onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(again.isFinishing());
    }
}
