package com.zennora.netdiscovery;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.zennora.netdiscovery.callback.ScanListener;
import com.zennora.netdiscovery.data.HostInfo;
import com.zennora.resource.ResourceIds;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Finds the live hosts of the subnet that the Wi-Fi connection reports (its address and netmask;
 * a subnet wider than /24 is narrowed to the /24 around this device, so at most 254 hosts): each
 * address is probed, a live host gets its MAC from the ARP table, its vendor from the OUI table
 * (raw resource "vendor") and then its name by reverse lookup.
 */
public class NetDiscoveryManager {

    /**
     * Milliseconds each reachability probe may wait; with 32 probes in flight, a /24 of silent
     * hosts takes about 254 / 32 × 1 s ≈ 8 s.
     */
    private static final int TIMEOUT = 1000;

    /**
     * One instance per process, so the vendor table is read once and shared by every scan.
     */
    private static NetDiscoveryManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Map<String, String> vendors;

    public static synchronized NetDiscoveryManager getInstance() {
        if (instance == null) {
            instance = new NetDiscoveryManager();
        }
        return instance;
    }

    public void startScan(Context context, final ScanListener listener) {
        final Context app = context.getApplicationContext();
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        final WifiInfo info = wifiManager.getConnectionInfo();
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        // the platform keeps addresses in network byte order inside a little-endian int
        final int ip = Integer.reverseBytes(dhcp != null && dhcp.ipAddress != 0 ? dhcp.ipAddress : info == null ? 0 : info.getIpAddress());
        // Without DHCP info the mask is 0, which the next check turns into /24.
        int mask = Integer.reverseBytes(dhcp == null ? 0 : dhcp.netmask);
        // Fewer than 24 mask bits, including none, is narrowed to the /24 around this device, so a
        // scan never probes more than 254 addresses.
        if (Integer.bitCount(mask) < 24) {
            mask = 0xffffff00;
        }
        final int network = ip & mask;
        // Host count without the network and broadcast addresses: /24 gives ~0xffffff00 - 1 = 254,
        // /30 gives 2, and /31 and /32 give 0 and -1. No address of its own means nothing to scan.
        final int total = ip == 0 ? 0 : ~mask - 1;
        // Up to 32 blocking probes run at once; the rest wait in the pool's queue.
        final ExecutorService pool = Executors.newFixedThreadPool(32);
        final AtomicInteger done = new AtomicInteger();
        // Even with nothing to probe, the listener still hears onScanFinished.
        if (total <= 0) {
            finish(pool, listener);
            return;
        }
        // Loaded before the first task is queued, so every probe sees the finished table.
        loadVendors(app);
        for (int i = 1; i <= total; i++) {
            final int address = network + i;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    // Only this device's address gets its WifiInfo, which skips the probe and
                    // supplies the MAC.
                    probe(address, address == ip ? info : null, listener);
                    int count = done.incrementAndGet();
                    // read on the main thread, in the order posted, so the progress only moves forward
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(done.get() * 100 / total);
                        }
                    });
                    // incrementAndGet hands each task a distinct count, so exactly one task sees
                    // total and finish runs once.
                    if (count == total) {
                        finish(pool, listener);
                    }
                }
            });
        }
    }

    /** The end reaches the listener on a worker thread after every host already posted to the main thread. */
    private void finish(final ExecutorService pool, final ScanListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Queued on the pool so the end reaches the listener on a worker thread; shutdown
                // after it still lets this task run, while a task queued after shutdown would be
                // rejected.
                pool.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onScanFinished();
                    }
                });
                pool.shutdown();
            }
        });
    }

    /**
     * Every failure drops the host silently; nothing is thrown, so the caller's count always
     * advances.
     */
    private void probe(int address, WifiInfo own, final ScanListener listener) {
        try {
            // Most significant byte first: 0xC0A80105 gives 192.168.1.5.
            InetAddress inet = InetAddress.getByAddress(new byte[]{(byte) (address >> 24), (byte) (address >> 16), (byte) (address >> 8), (byte) address});
            // This device's own address is listed without a probe; every other address must answer
            // within TIMEOUT.
            if (own == null && !inet.isReachable(TIMEOUT)) {
                return;
            }
            final HostInfo host = new HostInfo();
            host.ipAddress = inet.getHostAddress();
            // This device's MAC comes from WifiInfo, any other from the ARP table, filled by the
            // probe just made.
            host.hardwareAddress = own != null ? own.getMacAddress() : readArp(host.ipAddress);
            // The first 8 characters, "AA:BB:CC", are the OUI key; upper-casing matches the
            // table's form.
            if (host.hardwareAddress != null && host.hardwareAddress.length() >= 8) {
                host.vendor = vendors.get(host.hardwareAddress.substring(0, 8).toUpperCase(Locale.US));
            }
            if (own != null) {
                host.hostname = Build.MODEL;
                host.os = "Android";
            }
            // Posted before the reverse lookup so the host appears without waiting for its name.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onHostFound(host);
                }
            });
            final String name = inet.getCanonicalHostName();
            // getCanonicalHostName gives back the address text when no name is found, which is no
            // change to report.
            if (host.hostname == null && !name.equals(host.ipAddress)) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Set on the main thread, where the listener reads the host.
                        host.hostname = name;
                        listener.onHostChanged(host);
                    }
                });
            }
        } catch (Exception ignore) {
        }
    }

    /** The MAC the ARP table holds for ip, or null. */
    private static String readArp(String ip) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.trim().split("\\s+");
                // Columns are IP, type, flags, MAC, ...; the pattern skips the header line, and
                // the all-zero MAC marks an unresolved entry.
                if (fields.length >= 4 && fields[0].equals(ip) && fields[3].matches("..(:..){5}") && !fields[3].equals("00:00:00:00:00:00")) {
                    return fields[3];
                }
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /** The OUI table: one "AA:BB:CC vendor" a line. */
    private synchronized void loadVendors(Context context) {
        // The table is set before reading, so a failed read leaves it partial or empty for the
        // life of the process and is never retried.
        if (vendors != null) {
            return;
        }
        vendors = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(ResourceIds.VendorIds.vendor), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // The key, a separator at index 8 and at least one more character: "AA:BB:CC Name"
                // maps "AA:BB:CC" to "Name".
                if (line.length() > 9) {
                    vendors.put(line.substring(0, 8), line.substring(9).trim());
                }
            }
        } catch (Exception ignore) {
        }
    }
}
