/*
 * Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): SDK settings.
 */
package com.facebook.ads;

public class AdSettings {

    private AdSettings() {
    }

    /**
     * Does nothing, whereas the SDK records the hash as a test device.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
