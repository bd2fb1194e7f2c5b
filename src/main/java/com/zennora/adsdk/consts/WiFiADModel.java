package com.zennora.adsdk.consts;

/**
 * The native-ad templates a placement can ask for.
 */
public final class WiFiADModel {

    /** The light, big template: headline, body, media and a call-to-action button. */
    public static final int AD_MODEL_LIGHT_BIG = 1;

    /**
     * Holds constants only and is never instantiated.
     */
    private WiFiADModel() {
    }
}
