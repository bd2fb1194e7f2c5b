package com.zennora.speedtest.ping;

/**
 * Hears a ping run: its start, each probe's result, its end.
 */
public interface PingListener {
    void onPingStart();

    /**
     * Once per probe, up to count times; a delay of 0 means no answer.
     */
    void onPingResult(PingResult result);

    /**
     * Heard after the last probe, and also after stop.
     */
    void onPingFinished();
}
