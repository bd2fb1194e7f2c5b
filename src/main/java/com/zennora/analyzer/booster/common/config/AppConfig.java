package com.zennora.analyzer.booster.common.config;

/**
 * The app's product and ad ids, to be filled in for a release.
 */
public final class AppConfig {

    /** The in-app product that removes the ads. */
    public static final String PRODUCT_ID = "YOUR_PRODUCT_ID";

    public static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";

    private AppConfig() {
    }
}
