package com.zennora.speedtest;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a speed test against the server from the settings on a worker thread. The end is handed to
 * the main thread, after the progress posted there before it.
 */
public class SpeedTestTask {

    /**
     * Read by the worker thread at each event, so it has to be set before startTest.
     */
    private SpeedTestEngine.SpeedTestListener listener;

    public void setSpeedTestListener(SpeedTestEngine.SpeedTestListener listener) {
        this.listener = listener;
    }

    /** Returns at once. */
    public void startTest() {
        // The server is read at each start, so a changed setting applies from the next test.
        final SpeedTestEngine engine = new SpeedTestEngine(SpeedTestEngine.getServer());
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                engine.run(new SpeedTestEngine.SpeedTestListener() {
                    @Override
                    public void onStart() {
                        // onStart and onProgress reach the listener on the "speed-test" thread;
                        // only onFinish is posted.
                        listener.onStart();
                    }

                    @Override
                    public void onProgress(SpeedTestEngine.SpeedResult speedResult) {
                        listener.onProgress(speedResult);
                    }

                    @Override
                    public void onFinish(final SpeedTestEngine.SpeedResult speedResult) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFinish(speedResult);
                            }
                        });
                    }
                });
            }
        }, "speed-test").start();
    }
}
