package com.zennora.analyzer.booster.common.config;

import com.zennora.adsdk.AdsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's product and ad ids, to be filled in for a release, and the native-ad placements.
 */
public final class AppConfig {

    /** The in-app product that removes the ads. */
    public static final String PRODUCT_ID = "YOUR_PRODUCT_ID";

    /**
     * The AdMob app id, to be filled in for a release like the ids above.
     */
    public static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";

    /** Where feedback e-mails go. */
    public static final String FEEDBACK_EMAIL = "YOUR_FEEDBACK_EMAIL";

    /** The developer's page in the store ("more tools"). */
    public static final String MORE_TOOLS_URL = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";

    /** The dashboard's ad card. */
    public static final String MAIN_CARD_PLACEMENT = "main_card";

    /** The whois tool's server ("host" or "host:port"), unless the "whois_server" setting names one. */
    public static final String WHOIS_SERVER = "YOUR_WHOIS_SERVER";

    /** The speed test's server (base URL), unless the "speed_test_server" setting names one. */
    public static final String SPEED_TEST_SERVER = "http://YOUR_SPEED_TEST_SERVER";

    private AppConfig() {
    }

    /** The speed result screen's ad (two Facebook native ids in turn, then the AdMob unit) and the dashboard's card. */
    public static List<AdsManager.PlacementConfig> getPlacements() {
        // The speed result placement is listed first; its Facebook ids are tried in the order they
        // are added.
        AdsManager.PlacementConfig speedResult = new AdsManager.PlacementConfig();
        speedResult.setPlacementId("speed_result");
        speedResult.addNetworkId("YOUR_FB_NATIVE_ID_1");
        speedResult.addNetworkId("YOUR_FB_NATIVE_ID_2");
        // Both placements use this same AdMob native unit.
        speedResult.setAdUnitId("YOUR_ADMOB_NATIVE_UNIT_ID");
        List<AdsManager.PlacementConfig> placements = new ArrayList<>();
        placements.add(speedResult);
        AdsManager.PlacementConfig mainCard = new AdsManager.PlacementConfig();
        // The dashboard's card is named by this shared constant, so the two ids cannot drift
        // apart.
        mainCard.setPlacementId(MAIN_CARD_PLACEMENT);
        mainCard.addNetworkId("YOUR_FB_NATIVE_ID_3");
        mainCard.setAdUnitId("YOUR_ADMOB_NATIVE_UNIT_ID");
        placements.add(mainCard);
        return placements;
    }
}
