package com.zennora.analyzer.booster.mvp.activity;

import static com.zennora.analyzer.booster.BoosterRig.idle;
import static com.zennora.analyzer.booster.BoosterRig.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.analyzer.booster.mvp.data.support.PwdInputBridge;
import com.zennora.analyzer.booster.mvp.fragment.RouterFragment;
import com.zennora.analyzer.booster.stub.WhoisServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Arrays;

/** The tools, each started as the tools tab starts it: the router page, ping, wake-on-LAN and whois. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Holds the whois records file and is deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    // ---- the router page

    /** Connected with gateway 127.0.0.2 (DhcpInfo keeps the first byte lowest), or without Wi-Fi. */
    private FragmentContainerActivity openRouterPage(boolean wifi) {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = wifi ? 0x0200007F : 0;
        shadowOf(app.getSystemService(WifiManager.class)).setDhcpInfo(dhcp);
        // The page is built from the intent that start() recorded, so it sees exactly the extras
        // start() wrote.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentContainerActivity.start(caller, RouterFragment.class, R.string.tools_router_title);
        FragmentContainerActivity page = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        idle();
        return page;
    }

    @Test
    public void routerPageLoadsTheGatewayWithTheBridgeAndLoadingViewUntilLoaded() {
        FragmentContainerActivity page = openRouterPage(true);
        assertEquals(app.getString(R.string.tools_router_title), page.getSupportActionBar().getTitle());
        WebView web = (WebView) page.findViewById(R.id.webview_router);
        // The gateway address alone, with no path or port.
        assertEquals("http://127.0.0.2", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("pwdBridge") instanceof PwdInputBridge);
        View loading = page.findViewById(R.id.rl_loading_page);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The loading view stays until the page reports it has finished.
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.2");
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void routerPageShowsTheFailurePageOnErrorAndTheNoticeWithoutWifi() {
        WebView web = (WebView) openRouterPage(true).findViewById(R.id.webview_router);
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", "http://127.0.0.2");
        // The failure page sits beside the web view in the same parent.
        assertEquals(View.VISIBLE, ((View) web.getParent()).findViewById(R.id.sv_web_fail_page).getVisibility());

        FragmentContainerActivity offline = openRouterPage(false);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.cv_router_notice).getVisibility());
        // Without a gateway nothing is loaded, and a notice shows instead.
        assertNull(shadowOf((WebView) offline.findViewById(R.id.webview_router)).getLastLoadedUrl());
    }

    @Test
    public void httpLoginProceedsWithWhatWasTyped() {
        WebView web = (WebView) openRouterPage(true).findViewById(R.id.webview_router);
        final String[] login = new String[2];
        // Records what the login dialog passes on.
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                login[0] = username;
                login[1] = password;
            }
        };
        shadowOf(web).getWebViewClient().onReceivedHttpAuthRequest(web, handler, "127.0.0.2", "router");
        idle();
        AlertDialog dialog = latestDialog();
        type(dialog.findViewById(R.id.edit_user_name), "admin");
        type(dialog.findViewById(R.id.edit_pwd), "s3cret");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertArrayEquals(new String[] {"admin", "s3cret"}, login);
    }

    // ---- ping

    @Test
    public void pingRunsAgainstLoopbackWithTheDialogsSettings() throws Exception {
        PingActivity ping = Robolectric.buildActivity(PingActivity.class, new Intent(app, PingActivity.class)).setup().get();
        ping.findViewById(R.id.btn_ping_settings).performClick();
        idle();
        AlertDialog settings = latestDialog();
        // Three pings, 20 apart; the empty timeout field must not be stored.
        type(settings.findViewById(R.id.edit_ping_count), "3");
        type(settings.findViewById(R.id.edit_pings_interval), "20");
        type(settings.findViewById(R.id.edit_port_timeout), "");
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        type(ping.findViewById(R.id.et_ping_host), "127.0.0.1");
        ping.findViewById(R.id.btn_ping).performClick();
        final TextView summary = (TextView) ping.findViewById(R.id.tv_ping_summary);
        // The pings run off the main thread; wait until the summary appears.
        idleUntil(() -> summary.getText().toString().contains("sent"));
        assertTrue(summary.getText().toString(), summary.getText().toString().startsWith("3 sent, 3 received, 0% loss"));
        RecyclerView rows = (RecyclerView) ping.findViewById(R.id.rv_ping);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Position 2 is the third reply, numbered 3, because sequence numbers start at 1.
        View row = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("3", text(row, R.id.tv_ping_seq));
        assertEquals("127.0.0.1", text(row, R.id.tv_ping_address));
        assertTrue(text(row, R.id.tv_ping_time).endsWith(" ms"));
        // the empty timeout field kept its setting (the default)
        assertFalse(app.getSharedPreferences("default", 0).contains("ping_timeout"));
    }

    // ---- wake-on-LAN

    private ActivityController<WakeOnLanActivity> openWakeOnLan() {
        ActivityController<WakeOnLanActivity> controller = Robolectric.buildActivity(WakeOnLanActivity.class,
                new Intent(app, WakeOnLanActivity.class)).setup();
        idle();
        return controller;
    }

    private static byte[] receive(DatagramSocket socket) throws Exception {
        DatagramPacket packet = new DatagramPacket(new byte[256], 256);
        socket.receive(packet);
        return Arrays.copyOf(packet.getData(), packet.getLength());
    }

    @Test
    public void wakeOnLanSendsTheMagicPacketSavesItAcrossARestartAndWakesAgainOnTap() throws Exception {
        // Port 0 takes a free port on loopback; the 5 s timeout fails the test instead of hanging
        // when no packet arrives.
        try (DatagramSocket device = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            device.setSoTimeout(5000);
            ActivityController<WakeOnLanActivity> controller = openWakeOnLan();
            controller.get().findViewById(R.id.btn_wol_add).performClick();
            idle();
            AlertDialog dialog = latestDialog();
            // Mixed case in the MAC is accepted.
            type(dialog.findViewById(R.id.edit_mac_address), "00:11:22:aa:BB:cc");
            type(dialog.findViewById(R.id.edit_host_address), "127.0.0.1");
            type(dialog.findViewById(R.id.edit_port), String.valueOf(device.getLocalPort()));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            // Six 0xFF bytes, then the MAC 16 times: 6 + 16 × 6 = 102. From i = 6 on, i % 6 walks
            // the MAC from its first byte.
            byte[] magic = new byte[102];
            byte[] mac = {0x00, 0x11, 0x22, (byte) 0xAA, (byte) 0xBB, (byte) 0xCC};
            for (int i = 0; i < 102; i++) {
                magic[i] = i < 6 ? (byte) 0xFF : mac[i % 6];
            }
            assertArrayEquals(magic, receive(device));
            assertFalse(dialog.isShowing());
            // Torn down fully, so the next screen reads the history from storage.
            controller.pause().stop().destroy();

            // the saved entry has an empty name, the last field of the stored string
            WakeOnLanActivity again = openWakeOnLan().get();
            RecyclerView list = (RecyclerView) again.findViewById(R.id.rv_wake_history);
            assertEquals(1, list.getAdapter().getItemCount());
            // The empty-list tip is hidden once history exists.
            assertEquals(View.GONE, again.findViewById(R.id.tv_content_tip).getVisibility());
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            // Tapping the saved row sends the same packet again.
            assertArrayEquals(magic, receive(device));
        }
    }

    @Test
    public void wakeOnLanRefusesABadMacAndRemovesOnLongPress() {
        // Two entries of three fields, each field ended by #&#: MAC, host:port, name. The second
        // entry has an empty name.
        app.getSharedPreferences("default", 0).edit().putString("wol_history",
                "00:11:22:33:44:55#&#127.0.0.1:9#&#nas#&#66:77:88:99:AA:BB#&#127.0.0.1:9#&#").commit();
        WakeOnLanActivity wol = openWakeOnLan().get();
        wol.findViewById(R.id.btn_wol_add).performClick();
        idle();
        AlertDialog dialog = latestDialog();
        // Only five bytes: the dialog stays open and the list keeps its two entries.
        type(dialog.findViewById(R.id.edit_mac_address), "00:11:22:33:44");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(dialog.isShowing());
        RecyclerView list = (RecyclerView) wol.findViewById(R.id.rv_wake_history);
        assertEquals(2, list.getAdapter().getItemCount());
        // Closed so that the next latest dialog is the removal confirmation.
        dialog.dismiss();

        // A long press asks first; confirming removes the first entry.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // Only the second entry is left in storage, in the same format.
        assertEquals("66:77:88:99:AA:BB#&#127.0.0.1:9#&#",
                app.getSharedPreferences("default", 0).getString("wol_history", null));
    }

    // ---- whois

    @Test
    public void whoisShowsTheServersAnswerThenAnErrorWhenItIsGone() throws Exception {
        File records = folder.newFile("records.txt");
        Files.write(records.toPath(), "example.com\nDomain Name: EXAMPLE.COM\nRegistrar: Stand-in\n".getBytes("UTF-8"));
        // Port 0 lets the stub take a free port.
        WhoisServer server = new WhoisServer(records, 0);
        // The screen queries the server stored under this key, so the lookup reaches the stub.
        app.getSharedPreferences("default", 0).edit().putString(WhoisActivity.SERVER_KEY, server.getAddress()).commit();
        WhoisActivity whois = Robolectric.buildActivity(WhoisActivity.class, new Intent(app, WhoisActivity.class)).setup().get();
        final View progress = whois.findViewById(R.id.pb_whois);
        type(whois.findViewById(R.id.et_whois_address), "example.com");
        whois.findViewById(R.id.btn_whois).performClick();
        // The progress bar shows as soon as the lookup starts.
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The lookup runs off the main thread; wait until the progress bar hides.
        idleUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals("Domain Name: EXAMPLE.COM\nRegistrar: Stand-in\n", text(whois.getWindow().getDecorView(), R.id.tv_whois_second));

        // With the server closed, the next lookup fails.
        server.close();
        whois.findViewById(R.id.btn_whois).performClick();
        idleUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals(app.getString(R.string.tools_whois_failed, server.getAddress()),
                text(whois.getWindow().getDecorView(), R.id.tv_whois_first));
        // The earlier answer is cleared on failure.
        assertEquals("", text(whois.getWindow().getDecorView(), R.id.tv_whois_second));
    }

    // ---- helpers

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
