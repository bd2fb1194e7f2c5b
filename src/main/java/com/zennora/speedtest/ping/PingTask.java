package com.zennora.speedtest.ping;

import com.zennora.speedtest.SpeedTestEngine;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

/**
 * Pings the speed-test server: the round-trip time of opening a TCP connection to it, over a few
 * probes, on a worker thread. Given a host and settings instead, it probes that host count times
 * at that interval with the device's ping (one echo of that packet size, time to live and
 * timeout), or, where there is none, with the JDK's reachability check (an ICMP echo where the
 * process may send one, else a connection to its echo port) with that time to live and timeout.
 */
public class PingTask {

    private static final int COUNT = 5;
    private static final int TIMEOUT_MILLIS = 2000;
    private static final int INTERVAL_MILLIS = 100;
    private static final String SYSTEM_PING = "/system/bin/ping";

    private final String server;
    private final String host;
    private final int count;
    private final int timeoutMillis;
    private final int packetSize;
    private final int timeToLive;
    private final int intervalMillis;
    private PingListener listener;
    /**
     * Volatile so the worker sees stop clearing it on the next round.
     */
    private volatile Thread thread;

    public PingTask() {
        // Packet size and time to live are unused by the TCP probe.
        this(SpeedTestEngine.getServer(), null, COUNT, TIMEOUT_MILLIS, 0, 0, INTERVAL_MILLIS);
    }

    public PingTask(String host, int count, int timeoutMillis, int packetSize, int timeToLive, int intervalMillis) {
        this(null, host, count, timeoutMillis, packetSize, timeToLive, intervalMillis);
    }

    private PingTask(String server, String host, int count, int timeoutMillis, int packetSize, int timeToLive,
                     int intervalMillis) {
        this.server = server;
        this.host = host;
        this.count = count;
        this.timeoutMillis = timeoutMillis;
        this.packetSize = packetSize;
        this.timeToLive = timeToLive;
        this.intervalMillis = intervalMillis;
    }

    public void setPingListener(PingListener listener) {
        this.listener = listener;
    }

    /** Returns at once; the listener hears from the worker thread. */
    public void start() {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onPingStart();
                // Re-read each round, so stop ends the run after the probe under way.
                for (int i = 0; i < count && thread != null; i++) {
                    listener.onPingResult(host == null ? new PingResult(probe()) : probeHost());
                    try {
                        // Also waits after the last probe; an interrupt from stop cuts the wait
                        // short.
                        Thread.sleep(intervalMillis);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                // Always heard, even after stop.
                listener.onPingFinished();
            }
        }, "ping");
        thread.start();
    }

    /** Ends the run after the probe under way; the listener still hears its end. */
    public void stop() {
        Thread running = thread;
        thread = null;
        if (running != null) {
            running.interrupt();
        }
    }

    private PingResult probeHost() {
        try {
            InetAddress address = InetAddress.getByName(host);
            // The device's ping is preferred whenever it is executable.
            if (new File(SYSTEM_PING).canExecute()) {
                return new PingResult(systemPing(address.getHostAddress()), address.getHostAddress());
            }
            long start = System.nanoTime();
            // A time to live of 0 asks for the default; the timeout is in milliseconds.
            boolean reached = address.isReachable(null, timeToLive, timeoutMillis);
            // Wall time around the check: 12,500,000 ns gives 12.5 ms.
            return new PingResult(reached ? (System.nanoTime() - start) / 1e6f : 0, address.getHostAddress());
        } catch (IOException e) {
            // Failing to resolve or probe gives 0 with the host as given.
            return new PingResult(0, host);
        }
    }

    /** The round-trip time the device's ping prints for one echo, or 0 without a reply. */
    private float systemPing(String address) throws IOException {
        // -W takes whole seconds: 2000 ms gives 2, and 500 ms gives 1 rather than 0.
        Process process = new ProcessBuilder(SYSTEM_PING, "-c", "1", "-s", String.valueOf(packetSize),
                "-t", String.valueOf(timeToLive), "-W", String.valueOf(Math.max(1, timeoutMillis / 1000)), address)
                .redirectErrorStream(true).start();
        // Errors are merged into this one stream, so a single reader drains both.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                int at = line.indexOf("time=");
                if (at >= 0) {
                    // "time=12.3 ms" gives 12.3.
                    return Float.parseFloat(line.substring(at + 5).split(" ")[0]);
                }
            }
            return 0;
        } finally {
            // Also ends the process if it is still running after the match.
            process.destroy();
        }
    }

    private float probe() {
        try (Socket socket = new Socket()) {
            URL url = new URL(server);
            InetSocketAddress address = new InetSocketAddress(url.getHost(),
                    url.getPort() < 0 ? url.getDefaultPort() : url.getPort());
            long start = System.nanoTime();
            // Only the TCP handshake is timed; no request is sent.
            socket.connect(address, timeoutMillis);
            return (System.nanoTime() - start) / 1e6f;
        } catch (IOException e) {
            return 0;
        }
    }
}
