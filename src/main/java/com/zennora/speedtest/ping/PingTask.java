package com.zennora.speedtest.ping;

import com.zennora.speedtest.SpeedTestEngine;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

/**
 * Pings the speed-test server: the round-trip time of opening a TCP connection to it, over a few
 * probes, on a worker thread.
 */
public class PingTask {

    private static final int COUNT = 5;
    private static final int TIMEOUT_MILLIS = 2000;
    private static final int INTERVAL_MILLIS = 100;

    private final String server = SpeedTestEngine.getServer();
    private PingListener listener;

    public void setPingListener(PingListener listener) {
        this.listener = listener;
    }

    /** Returns at once; the listener hears from the worker thread. */
    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onPingStart();
                for (int i = 0; i < COUNT; i++) {
                    listener.onPingResult(new PingResult(probe()));
                    try {
                        Thread.sleep(INTERVAL_MILLIS);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                listener.onPingFinished();
            }
        }, "ping").start();
    }

    private float probe() {
        try (Socket socket = new Socket()) {
            URL url = new URL(server);
            InetSocketAddress address = new InetSocketAddress(url.getHost(),
                    url.getPort() < 0 ? url.getDefaultPort() : url.getPort());
            long start = System.nanoTime();
            socket.connect(address, TIMEOUT_MILLIS);
            return (System.nanoTime() - start) / 1e6f;
        } catch (IOException e) {
            return 0;
        }
    }
}
