package com.melnovio.test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.elradex.ads.ContextHolder;
import com.sun.net.httpserver.HttpServer;
import com.zennora.adsdk.AdsManager;
import com.zennora.speedtest.SpeedTestEngine;
import com.zennora.speedtest.stub.SpeedTestServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: the app context, a Wi-Fi connection, the local speed-test server, the looper.
 */
final class SpeedRig {

    /** The app's state at start: the context holder and the result screen's ad placement. */
    static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        // The holder is initialised before the ad manager, and both are initialised again on each
        // call, so every test starts from this state.
        ContextHolder.getInstance().init(app);
        AdsManager.PlacementConfig placement = new AdsManager.PlacementConfig();
        placement.setPlacementId("speed_result");
        placement.addNetworkId("YOUR_FB_NATIVE_ID_1");
        // Empty second argument, and a single placement with a single network id.
        AdsManager.getInstance().initialize(app, "", Collections.singletonList(placement));
        return app;
    }

    /** Connected to Wi-Fi "ssid" with a loopback address. */
    static void wifi(Application app, String ssid) throws Exception {
        // A connected Wi-Fi network as the active one; the WifiInfo below supplies the name,
        // address and MAC the screens show.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.5"));
        shadowOf(info).setMacAddress("02:11:22:33:44:55");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    /** A local server moving downloads and uploads at the given bytes per second, set as the speed-test server. */
    static SpeedTestServer serve(Application app, int downloadRate, int uploadRate) throws Exception {
        SpeedTestServer server = new SpeedTestServer(downloadRate, uploadRate);
        // commit writes synchronously, so the server URL is stored before the caller goes on;
        // apply would not guarantee that.
        app.getSharedPreferences("default", 0).edit().putString(SpeedTestEngine.SERVER_KEY, server.getUrl()).commit();
        return server;
    }

    /**
     * A server whose download is one short body and whose upload takes one body, then fails, so
     * that the speed test ends at once; set as the speed-test server.
     */
    static HttpServer quick(Application app) throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the stored URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicInteger uploads = new AtomicInteger();
        server.createContext("/", exchange -> {
            boolean download = exchange.getRequestURI().getPath().equals("/download");
            // The request body is drained before replying, so an upload finishes sending before
            // the response.
            exchange.getRequestBody().readAllBytes();
            // Downloads always get 200 and a 65536-byte body. The first upload gets 200 and every
            // later one 500. A length of -1 means no response body.
            exchange.sendResponseHeaders(download || uploads.getAndIncrement() == 0 ? 200 : 500, download ? 65536 : -1);
            exchange.getResponseBody().write(new byte[download ? 65536 : 0]);
            exchange.close();
        });
        server.start();
        app.getSharedPreferences("default", 0).edit().putString(SpeedTestEngine.SERVER_KEY,
                "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        return server;
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Thirty seconds of wall time, not looper time, since the work runs partly on other
        // threads.
        long deadline = System.currentTimeMillis() + 30000;
        boolean met;
        while (!(met = done.getAsBoolean()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Each round advances the looper 50 ms and sleeps 10 ms so background threads can
            // progress. The last check is asserted, so a condition met on the final round still
            // passes.
            Thread.sleep(10);
        }
        assertTrue(met);
    }
}
