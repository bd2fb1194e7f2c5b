package com.elradex.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zennora.adsdk.AdRequest;
import com.zennora.adsdk.AdsManager;
import com.zennora.adsdk.listener.AdListener;

/**
 * Shows native ads in a container: wraps the arguments in an AdRequest and hands it to the
 * AdsManager's waterfall for the placement.
 */
public final class AdManager {

    private static AdManager instance;

    private AdManager() {
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }

        return instance;
    }

    /**
     * The model names the ad's template (WiFiADModel); AD_MODEL_LIGHT_BIG is the only one, and the
     * loaders inflate its templates. No loader reads the flag.
     */
    public void loadAd(Activity activity, FrameLayout container, String placementId, int adModel,
                       boolean flag, AdListener listener) {
        // adModel and flag go nowhere; the request carries only activity, container, placement and
        // listener.
        AdsManager.getInstance().loadAds(new AdRequest(activity, container, placementId, listener));
    }
}
