package com.zennora.adsdk.listener;

/**
 * Hears how one native-ad request ends: loaded, failed, or its ad closed.
 */
public interface AdListener {

    /**
     * onAdClosed comes only after onAdLoaded. A failed request gets only onAdFailed.
     */
    void onAdLoaded();

    void onAdFailed();

    void onAdClosed();
}
