package com.zennora.speedtest.ping;

/**
 * One probe's round-trip time in milliseconds; 0 when no answer came. A host's probe also names
 * the address it went to.
 */
public class PingResult {

    private final float delay;
    private final String address;

    /**
     * A server probe carries no address.
     */
    public PingResult(float delay) {
        this(delay, null);
    }

    /**
     * The resolved IP, or the host as given when it could not be resolved.
     */
    public PingResult(float delay, String address) {
        this.delay = delay;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public float getDelay() {
        return delay;
    }
}
