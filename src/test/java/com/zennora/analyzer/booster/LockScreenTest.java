package com.zennora.analyzer.booster;

import static com.zennora.analyzer.booster.BoosterRig.OWN_MAC;
import static com.zennora.analyzer.booster.BoosterRig.click;
import static com.zennora.analyzer.booster.BoosterRig.idle;
import static com.zennora.analyzer.booster.BoosterRig.idleUntil;
import static com.zennora.analyzer.booster.BoosterRig.text;
import static com.zennora.analyzer.booster.BoosterRig.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.common.util.DeviceCache;
import com.zennora.analyzer.booster.common.util.SystemHelper;
import com.zennora.analyzer.booster.mvp.activity.LockScreenActivity;
import com.zennora.analyzer.booster.mvp.activity.MainActivity;
import com.zennora.analyzer.booster.mvp.activity.ScanActivity;
import com.zennora.analyzer.booster.mvp.activity.SettingActivity;
import com.zennora.analyzer.booster.mvp.fragment.DeviceListFragment;
import com.zennora.netdiscovery.data.HostInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The lock-screen card as the screen turning on opens it, its scan over 127.0.0.x with a small
 * netmask, and the new-device notice. The card is instrumented so that its clock reads the
 * test's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zennora.analyzer.booster.mvp.activity.LockScreenActivity")
public class LockScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The card's scan writes this file. Its existence and modification time show a scan has saved.
     */
    private final File hosts = new File(app.getFilesDir(), "hosts");

    /** Taps a switch of the settings screen. */
    private static void toggle(int id) {
        // A fresh settings screen for each tap. Each tap flips the stored switch.
        click(Robolectric.buildActivity(SettingActivity.class).setup().get(), id);
    }

    /** The screen turns on; the card it opens, if any. */
    private LockScreenActivity screenOn() {
        // A receiver opens the card on screen-on. With the switch off, nothing is started and this
        // returns null.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        if (open == null) {
            return null;
        }
        assertEquals(LockScreenActivity.class.getName(), open.getComponent().getClassName());
        LockScreenActivity card = Robolectric.buildActivity(LockScreenActivity.class, open).setup().windowFocusChanged(true).get();
        idle();
        return card;
    }

    @Test
    public void screenOnOpensTheCardOnlyWhileItsSwitchIsOn() {
        // The card's switch starts off.
        assertNull(screenOn());
        toggle(R.id.setting_switch_open_lock_screen);
        assertNotNull(screenOn());
        toggle(R.id.setting_switch_open_lock_screen);
        assertNull(screenOn());
    }

    @Test
    public void scanCountsMarkedDevicesAsMineSavesThemAndNoticesOnlyTheNewOnes() throws Exception {
        BoosterRig.wifi("255.255.255.248");
        HostInfo own = new HostInfo();
        own.hardwareAddress = OWN_MAC;
        // Caching the own device keeps it from counting as new. Marking it counts it as mine.
        DeviceCache.save(app, Collections.singletonList(own));
        app.getSharedPreferences("device_marked", 0).edit().putBoolean(OWN_MAC, true).commit();
        toggle(R.id.setting_switch_open_lock_screen);
        LockScreenActivity card = screenOn();
        idleUntil(() -> DeviceCache.load(app).size() == 6);
        // The counts reach the views after the save, so idle once more.
        idle();
        assertEquals("6 1 5 Home", texts(card, R.id.tv_device_count, R.id.tv_marked_count, R.id.tv_unmarked_count, R.id.tv_network_name));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        // Five new: the six found minus the cached own device.
        assertEquals("5 new devices joined your Wi-Fi", shadowOf(notice).getContentTitle());
        assertEquals("New devices", manager.getNotificationChannel(notice.getChannelId()).getName());
        notice.contentIntent.send();
        // The guide must be done before the notice opens the home screen.
        app.getSharedPreferences("default", 0).edit().putInt("guide_times", 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        shadowOf(main).getNextStartedActivity(); // the location permission request
        assertEquals(DeviceListFragment.class.getName(), BoosterRig.target(shadowOf(main).getNextStartedActivity()));

        // the same hosts again: nothing new
        manager.cancelAll();
        // Zeroing the modification time lets the wait below see the next save.
        hosts.setLastModified(0);
        screenOn();
        idleUntil(() -> hosts.lastModified() != 0);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        // new hosts while the notification switch is off
        toggle(R.id.setting_switch_notification);
        // With the file gone, every host is new again. Only the switch keeps the notice away.
        hosts.delete();
        screenOn();
        idleUntil(() -> DeviceCache.load(app).size() == 6);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void scanFindingNothingLeavesTheCountsAtNothing() throws Exception {
        toggle(R.id.setting_switch_open_lock_screen);
        LockScreenActivity card = screenOn();
        // Without Wi-Fi the scan finds nothing, yet it still writes the file.
        idleUntil(hosts::exists);
        idle();
        assertEquals("0 0 0", texts(card, R.id.tv_device_count, R.id.tv_marked_count, R.id.tv_unmarked_count));
        assertTrue(DeviceCache.load(app).isEmpty());
    }

    @Test
    public void batteryBroadcastFillsTheTextAndTheBar() {
        // Level 9 of scale 20 is 45%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 9).putExtra("scale", 20));
        toggle(R.id.setting_switch_open_lock_screen);
        LockScreenActivity card = screenOn();
        assertEquals("45%", text(card, R.id.tv_battery_text));
        assertEquals(SystemHelper.dpToPx(app, 41), card.findViewById(R.id.tv_battery_bg).getLayoutParams().width);
    }

    @Test
    public void clockTicksAndTheDateShowsItsMonthAndDaySuffix() throws Exception {
        toggle(R.id.setting_switch_open_lock_screen);
        String[] dates = {"January 1st", "February 2nd", "March 3rd", "April 4th", "May 11th", "June 12th",
                "July 13th", "August 20th", "September 21st", "October 22nd", "November 23rd", "December 31st"};
        for (int month = 0; month < 12; month++) {
            Calendar at = Calendar.getInstance();
            at.clear();
            at.set(2030, month, Integer.parseInt(dates[month].replaceAll("\\D", "")), 8, 59, 30);
            // The card reads the simulated clock, so advancing by the gap from uptime lands on the
            // chosen moment. The dates rise through the year, so each gap is positive.
            ShadowSystemClock.advanceBy(Duration.ofMillis(at.getTimeInMillis() - SystemClock.uptimeMillis()));
            LockScreenActivity card = screenOn();
            assertEquals(dates[month], texts(card, R.id.tv_month, R.id.tv_day));
            if (month == 0) {
                assertEquals("08:59", text(card, R.id.tv_local_time));
                // 08:59:30 plus 30 s is 09:00.
                ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
                idleUntil(() -> text(card, R.id.tv_local_time).equals("09:00"));
            }
        }
    }

    @Test
    public void buttonsSwipeAndCallsCloseTheCardAndBackDoesNot() throws Exception {
        toggle(R.id.setting_switch_open_lock_screen);
        LockScreenActivity card = screenOn();
        card.onBackPressed();
        assertFalse(card.isFinishing());
        // The call listener needs READ_PHONE_STATE. A ringing call closes the card.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(card.isFinishing());

        int[] buttons = {R.id.iv_setting, R.id.btn_scan};
        Class<?>[] opened = {SettingActivity.class, ScanActivity.class};
        for (int i = 0; i < 2; i++) {
            LockScreenActivity next = screenOn();
            click(next, buttons[i]);
            assertEquals(opened[i].getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
            assertTrue(next.isFinishing());
        }

        LockScreenActivity swiped = screenOn();
        View layout = swiped.findViewById(R.id.sfl);
        // A leftward swipe near the bottom edge, from 80% to 20% of the width.
        float y = layout.getHeight() - 5;
        long down = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, layout.getWidth() * 0.8f, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, layout.getWidth() * 0.5f, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, layout.getWidth() * 0.2f, y, 0));
        assertTrue(swiped.isFinishing());
    }

    @Test
    public void closingTheCardEndsItsClockAndItsCallListener() throws Exception {
        toggle(R.id.setting_switch_open_lock_screen);
        // Threads taken before the card opens are excluded, so only the card's clock is counted.
        Set<Thread> clocks = clockThreads();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        ActivityController<LockScreenActivity> card = Robolectric.buildActivity(LockScreenActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().windowFocusChanged(true);
        Set<Thread> started = clockThreads();
        started.removeAll(clocks);
        assertEquals(1, started.size());

        // Destroying the card must end its clock thread within 3 s and drop its call listener, so
        // a later ringing call does not finish it.
        card.pause().stop().destroy();
        Thread clock = started.iterator().next();
        clock.join(3000);
        assertFalse(clock.isAlive());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(card.get().isFinishing());
    }

    private static Set<Thread> clockThreads() {
        Set<Thread> clocks = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Clock threads are matched by their nested class's name.
            if (thread.isAlive() && thread.getClass().getName().endsWith("LockScreenActivity$ClockThread")) {
                clocks.add(thread);
            }
        }
        return clocks;
    }
}
