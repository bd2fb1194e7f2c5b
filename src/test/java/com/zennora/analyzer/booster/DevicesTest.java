package com.zennora.analyzer.booster;

import static com.zennora.analyzer.booster.BoosterRig.OWN_MAC;
import static com.zennora.analyzer.booster.BoosterRig.click;
import static com.zennora.analyzer.booster.BoosterRig.idle;
import static com.zennora.analyzer.booster.BoosterRig.idleUntil;
import static com.zennora.analyzer.booster.BoosterRig.main;
import static com.zennora.analyzer.booster.BoosterRig.next;
import static com.zennora.analyzer.booster.BoosterRig.text;
import static com.zennora.analyzer.booster.BoosterRig.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.common.util.DeviceCache;
import com.zennora.analyzer.booster.common.util.Navigator;
import com.zennora.analyzer.booster.mvp.activity.DeviceDetailActivity;
import com.zennora.analyzer.booster.mvp.activity.FragmentContainerActivity;
import com.zennora.analyzer.booster.mvp.activity.MainActivity;
import com.zennora.analyzer.booster.mvp.activity.QuickScanActivity;
import com.zennora.analyzer.booster.mvp.activity.ScanActivity;
import com.zennora.analyzer.booster.mvp.fragment.DeviceListFragment;
import com.zennora.analyzer.booster.mvp.fragment.RouterFragment;
import com.zennora.netdiscovery.data.HostInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * Device scans over 127.0.0.x with a small netmask: the quick scan's counts, the scan screen's
 * hand-over, the device list's rows and the device detail's marking and renaming.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static HostInfo host(String ip, String mac) {
        HostInfo host = new HostInfo();
        host.ipAddress = ip;
        host.hardwareAddress = mac;
        return host;
    }

    @Test
    public void quickScanCountsNewStrangerAndKnownDevicesAndItsDetailOpensTheList() throws Exception {
        BoosterRig.wifi("255.255.255.248");
        app.getSharedPreferences("device_marked", 0).edit().putBoolean(OWN_MAC, true).commit();
        MainActivity main = main();
        // On the first pass all six hosts are new. The second finds the same six already cached,
        // so none are.
        for (int fresh : new int[]{6, 0}) {
            Navigator.openQuickScan(main, true);
            QuickScanActivity scan = next(main, QuickScanActivity.class);
            idleUntil(() -> scan.findViewById(R.id.card_widget_result).getVisibility() == View.VISIBLE);
            assertEquals(fresh + " 5 1", texts(scan, R.id.tv_new_devices, R.id.tv_stranger_devices, R.id.tv_known_devices));
            assertEquals(6, RouterApplication.getInstance().getScannedHosts().size());
            if (fresh == 0) {
                click(scan, R.id.ll_widget_go_detail);
                assertEquals(DeviceListFragment.class.getName(), BoosterRig.target(shadowOf(scan).getNextStartedActivity()));
                // Opening the list from the card also finishes the quick scan.
                assertTrue(scan.isFinishing());
            }
        }
        for (HostInfo host : DeviceCache.load(app)) {
            // Only the own device gets a vendor. The others have none.
            assertEquals(host.ipAddress.equals("127.0.0.5") ? "Google" : null, host.vendor);
        }
    }

    @Test
    public void deviceScanHandsItsHostsToTheListAndNarrowsAWideSubnetTo254Hosts() throws Exception {
        // A /16 would hold 65534 hosts, and the scan is expected to cover 254 of them.
        BoosterRig.wifi("255.255.0.0");
        MainActivity main = main();
        Navigator.startScan(main, false);
        ScanActivity scan = next(main, ScanActivity.class);
        idleUntil(scan::isFinishing);
        assertEquals("254 devices found", text(scan, R.id.tv_scan_count));
        assertEquals(100, ((ProgressBar) scan.findViewById(R.id.pb_scan)).getProgress());
        assertEquals(254, RouterApplication.getInstance().getScannedHosts().size());
        assertEquals(DeviceListFragment.class.getName(), BoosterRig.target(shadowOf(scan).getNextStartedActivity()));
    }

    /** The device list, opened by its action as the speed test sends it. */
    private ActivityController<FragmentContainerActivity> list() {
        // The default category is the one startActivity adds to implicit intents, so resolution
        // matches a real send.
        Intent action = new Intent(Navigator.ACTION_DEVICE_LIST).addCategory(Intent.CATEGORY_DEFAULT);
        assertEquals(FragmentContainerActivity.class.getName(), app.getPackageManager().resolveActivity(action, 0).activityInfo.name);
        ActivityController<FragmentContainerActivity> host = Robolectric.buildActivity(FragmentContainerActivity.class, action).setup();
        idle();
        assertEquals("Devices", host.get().getSupportActionBar().getTitle());
        return host;
    }

    private static View row(RecyclerView rows, int position) {
        // Scroll first, because findViewHolderForAdapterPosition returns null for rows not laid
        // out. Idle runs the layout pass.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String row(RecyclerView rows, int position, int id) {
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void listShowsOnlineThenSavedOfflineDevicesAndTheDetailMarksAndRenames() throws Exception {
        BoosterRig.wifi("255.255.255.252");
        HostInfo offline = host("127.0.0.9", "00:11:32:00:00:09");
        offline.vendor = "Synology";
        DeviceCache.save(app, Arrays.asList(host("127.0.0.5", OWN_MAC), offline));
        ActivityController<FragmentContainerActivity> listController = list();
        FragmentContainerActivity list = listController.get();
        RecyclerView rows = list.findViewById(R.id.recyclerview_device);
        idleUntil(() -> list.findViewById(R.id.progress_bar_device_fragment).getVisibility() == View.GONE);
        assertEquals("Home 2 3", texts(list, R.id.tv_wifi_name, R.id.tv_online_count, R.id.tv_total_count));
        // Two headers, two online rows and one offline row.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("Online devices", row(rows, 0, R.id.tv_item_device_tittle));
        assertEquals("127.0.0.5", row(rows, 1, R.id.tv_item_ip));
        assertEquals("127.0.0.6", row(rows, 2, R.id.tv_item_ip));
        assertEquals("Offline devices", row(rows, 3, R.id.tv_item_device_tittle));
        assertEquals("Synology", row(rows, 4, R.id.tv_item_device_name));

        // The Rescan snackbar appears only after the list has loaded.
        idleUntil(() -> list.findViewById(android.support.design.R.id.snackbar_action) != null);
        TextView rescan = list.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals("Rescan", rescan.getText().toString());
        rescan.performClick();
        Intent scan = shadowOf(list).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra(ScanActivity.EXTRA_RETURN_TO_LIST, false));
        // Widened to /29 before the rescan, so it finds 6 hosts, plus the offline .9 for 7.
        BoosterRig.wifi("255.255.255.248");
        ScanActivity scanning = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        idleUntil(scanning::isFinishing);
        // The list takes up the rescan's hosts on resume, which clears the hand-over.
        listController.pause().resume();
        assertEquals("6 7", texts(list, R.id.tv_online_count, R.id.tv_total_count));
        assertNull(RouterApplication.getInstance().getScannedHosts());

        // With 6 online rows after header 0 and the offline header at 7, row 8 is offline .9.
        // Tapping it only asks for a rescan.
        row(rows, 8).performClick();
        assertEquals(app.getString(R.string.rescan_toast), ShadowToast.getTextOfLatestToast());

        row(rows, 5).performClick();
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        ActivityController<DeviceDetailActivity> controller = Robolectric.buildActivity(DeviceDetailActivity.class, open).setup();
        DeviceDetailActivity detail = controller.get();
        assertEquals(Build.MODEL + " Google Android 127.0.0.5 " + OWN_MAC,
                texts(detail, R.id.device_name, R.id.device_brand, R.id.device_os, R.id.device_ip, R.id.device_mac));
        click(detail, R.id.btn_sign);
        assertEquals("Not mine", text(detail, R.id.btn_sign));
        click(detail, R.id.iv_edit);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        find(rename.getWindow().getDecorView(), EditText.class).setText("My phone");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("My phone", text(detail, R.id.activity_devices_detail_device_name));
        // Marking or renaming sets result code 2, which the list acts on below.
        assertEquals(2, shadowOf(detail).getResultCode());
        click(detail, R.id.go_to_route);
        assertEquals(RouterFragment.class.getName(), BoosterRig.target(shadowOf(detail).getNextStartedActivity()));

        // Robolectric does not deliver results itself, so the detail's result is handed to the
        // list.
        shadowOf(list).receiveResult(open, 2, null);
        idle();
        assertEquals("My phone", row(rows, 5, R.id.tv_item_device_name));
        assertEquals(View.VISIBLE, row(rows, 5).findViewById(R.id.iv_item_marked).getVisibility());
        assertEquals(View.GONE, row(rows, 5).findViewById(R.id.btn_sign).getVisibility());
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first. The loop never runs when root already matches or is not a group.
        for (int i = 0; !type.isInstance(root) && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(root) ? type.cast(root) : null;
    }
}
