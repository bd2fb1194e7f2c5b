package com.zennora.speedtest;

import com.zennora.analyzer.booster.common.config.AppConfig;
import com.zennora.analyzer.booster.common.util.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The speed test: a download from and an upload to the speed-test server over HTTP, each phase
 * bounded in time and bytes, reporting the speed so far in bytes per second.
 */
public class SpeedTestEngine {

    /** The server setting: a value in the "default" preferences; the product's server by default. */
    public static final String SERVER_KEY = "speed_test_server";

    /**
     * Each phase ends at 5 s or 10 MiB (10 << 20 = 10,485,760 bytes), whichever comes first.
     */
    static final long PHASE_MILLIS = 5000;
    static final long PHASE_BYTES = 10 << 20;
    /**
     * Progress is reported at most once per 250 ms.
     */
    static final long PROGRESS_MILLIS = 250;
    /**
     * Both the connect and the read timeout of every request.
     */
    static final int TIMEOUT_MILLIS = 5000;

    public interface SpeedTestListener {
        void onStart();

        /** The speed so far, regularly from the worker thread and once at the end. */
        void onProgress(SpeedResult speedResult);

        /** The result, or null when the server could not be reached. */
        void onFinish(SpeedResult speedResult);
    }

    /** Download and upload speeds in bytes per second. */
    public static class SpeedResult {
        public long downloadSpeed;
        public long uploadSpeed;

        SpeedResult(long downloadSpeed, long uploadSpeed) {
            this.downloadSpeed = downloadSpeed;
            this.uploadSpeed = uploadSpeed;
        }
    }

    private final String server;

    public SpeedTestEngine(String server) {
        this.server = server;
    }

    /** The speed-test server's base URL from the settings. */
    public static String getServer() {
        return PreferenceManager.getInstance().getString(SERVER_KEY, AppConfig.SPEED_TEST_SERVER);
    }

    /** Runs the download, then the upload, on the calling thread. */
    public void run(SpeedTestListener listener) {
        listener.onStart();
        // The download speed sits here so that upload progress can report it alongside.
        SpeedResult result = new SpeedResult(0, 0);
        try {
            result.downloadSpeed = transfer(false, result, listener);
            // An IOException here means the download could not start or the first upload body
            // failed; later errors only end their phase.
            result.uploadSpeed = transfer(true, result, listener);
        } catch (IOException e) {
            listener.onFinish(null);
            return;
        }
        // One last progress with both speeds, before onFinish.
        listener.onProgress(new SpeedResult(result.downloadSpeed, result.uploadSpeed));
        listener.onFinish(result);
    }

    /**
     * One phase; the connection failing before any data moved fails the test. The upload is a run
     * of bodies, each counted once the server has read it all and answered.
     */
    private long transfer(boolean upload, SpeedResult result, SpeedTestListener listener) throws IOException {
        // The download is a single request for PHASE_BYTES; the upload opens a new connection per
        // body in post.
        HttpURLConnection connection = upload ? null : open("/download?bytes=" + PHASE_BYTES);
        byte[] buffer = new byte[64 * 1024];
        long bytes = 0, speed = 0;
        try {
            InputStream in = upload ? null : connection.getInputStream();
            long start = System.currentTimeMillis(), reported = start;
            try {
                for (long now = start; bytes < PHASE_BYTES && now - start < PHASE_MILLIS; ) {
                    // An upload body always counts as a full buffer, 65,536 bytes.
                    int n = buffer.length;
                    if (upload) {
                        post(buffer);
                    } else if ((n = in.read(buffer)) < 0) {
                        break;
                    }
                    bytes += n;
                    now = System.currentTimeMillis();
                    // Bytes per second; the max guards a 0 ms interval: 65,536 bytes after 0 ms
                    // count as 65,536,000.
                    speed = bytes * 1000 / Math.max(1, now - start);
                    if (now - reported >= PROGRESS_MILLIS) {
                        reported = now;
                        listener.onProgress(upload ? new SpeedResult(result.downloadSpeed, speed)
                                : new SpeedResult(speed, 0));
                    }
                }
            } catch (IOException e) {
                // Past the start (on upload, the first answered body) the phase keeps what it measured.
                if (upload && bytes == 0) {
                    throw e;
                }
            }
            // The last speed computed, 0 if nothing moved; a download cut short keeps what it
            // measured.
            return speed;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Sends one upload body and reads the server's answer. */
    private void post(byte[] body) throws IOException {
        HttpURLConnection connection = open("/upload");
        connection.setDoOutput(true);
        // A fixed length lets the body stream without buffering and sends a Content-Length.
        connection.setFixedLengthStreamingMode(body.length);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        // Reading the answer completes the round trip that times each body; an error status throws
        // here.
        connection.getInputStream().close();
    }

    private HttpURLConnection open(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        return connection;
    }
}
