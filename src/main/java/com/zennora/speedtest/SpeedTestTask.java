package com.zennora.speedtest;

/**
 * Runs a speed test against the server from the settings on a worker thread.
 */
public class SpeedTestTask {

    private SpeedTestEngine.SpeedTestListener listener;

    public void setSpeedTestListener(SpeedTestEngine.SpeedTestListener listener) {
        this.listener = listener;
    }

    /** Returns at once; the listener hears from the worker thread. */
    public void startTest() {
        final SpeedTestEngine engine = new SpeedTestEngine(SpeedTestEngine.getServer());
        new Thread(new Runnable() {
            @Override
            public void run() {
                engine.run(listener);
            }
        }, "speed-test").start();
    }
}
