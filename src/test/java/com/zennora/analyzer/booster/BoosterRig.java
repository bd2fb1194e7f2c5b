package com.zennora.analyzer.booster;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zennora.analyzer.booster.mvp.activity.FragmentContainerActivity;
import com.zennora.analyzer.booster.mvp.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: a Wi-Fi connection on a loopback subnet, the home screen past its guide, the
 * screen an activity started, the looper.
 */
public final class BoosterRig {

    /**
     * The device's own MAC. Tests mark it in preferences to make it a known device.
     */
    public static final String OWN_MAC = "3c:5a:b4:00:00:05";

    /** The platform's int form of a dotted address. */
    public static int addr(String ip) throws Exception {
        return ByteBuffer.wrap(InetAddress.getByName(ip).getAddress()).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    /** Connected to "Home" as 127.0.0.5 in the subnet of the given netmask, on channel 6. */
    public static void wifi(String netmask) throws Exception {
        WifiManager manager = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("aa:00:00:00:00:01");
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.5"));
        shadowOf(info).setMacAddress(OWN_MAC);
        shadowOf(info).setRssi(-60);
        // 2437 MHz is 2.4 GHz channel 6.
        shadowOf(info).setFrequency(2437);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(manager).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = addr("127.0.0.5");
        dhcp.netmask = addr(netmask);
        dhcp.gateway = addr("127.0.0.1");
        dhcp.dns1 = addr("127.0.0.2");
        dhcp.dns2 = addr("127.0.0.3");
        shadowOf(manager).setDhcpInfo(dhcp);
    }

    /** The home screen as the launcher opens it, its guide already done, its permission request dropped. */
    public static ActivityController<MainActivity> mainController() {
        // Committed before the activity is built, so the guide is already seen when onCreate reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("default", 0).edit().putInt("guide_times", 1).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Drop the starts made during setup, such as the permission request, so next() sees only
        // later ones.
        shadowOf(controller.get()).clearNextStartedActivities();
        return controller;
    }

    public static MainActivity main() {
        return mainController().get();
    }

    /** Starts the screen that from started last, with its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertTrue(intent.toString(), screen.getName().equals(intent.getComponent().getClassName()));
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** What an intent opens: the fragment it asks the fragment host for, else its screen. */
    public static String target(Intent intent) {
        String fragment = intent.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT);
        return fragment != null ? fragment : intent.getComponent().getClassName();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the views, a space between each two. */
    public static String texts(Activity activity, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(' ').append(text(activity, id));
        }
        // Drops the leading space. At least one id is needed, since "".substring(1) throws.
        return texts.substring(1);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // A 30 s wall-clock limit. Each round advances the looper 50 ms and sleeps 10 ms so
        // background threads can progress.
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Checked once more so a timeout fails the test.
        assertTrue(done.getAsBoolean());
    }
}
