package com.zennora.speedtest.ping;

/**
 * One probe's round-trip time in milliseconds; 0 when no answer came.
 */
public class PingResult {

    private final float delay;

    public PingResult(float delay) {
        this.delay = delay;
    }

    public float getDelay() {
        return delay;
    }
}
