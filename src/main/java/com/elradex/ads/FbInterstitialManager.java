package com.elradex.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Lazily created singleton around one Facebook interstitial placement. It keeps the loading and
 * loaded flags so that at most one request is in flight.
 */
public class FbInterstitialManager {

    public interface DismissListener {
        void onDismissed();
    }

    private static final String PLACEMENT_ID = "YOUR_FB_PLACEMENT_ID_1";

    private static FbInterstitialManager instance;

    /**
     * Created when the singleton is first built, so ContextHolder must already hold a context by
     * then.
     */
    private InterstitialAd interstitialAd =
            new InterstitialAd(ContextHolder.getInstance().getContext(), PLACEMENT_ID);

    private DismissListener listener;

    private boolean loading = false;
    private boolean loaded = false;

    private long loadedTime = 0;

    private FbInterstitialManager() {
        setupListener();
    }

    /**
     * There is no synchronization, so this must only be called from one thread.
     */
    public static FbInterstitialManager getInstance() {
        if (instance == null) {
            instance = new FbInterstitialManager();
        }

        return instance;
    }

    private void setupListener() {
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Cleared on dismissal so the next load() requests a fresh ad.
                loaded = false;
                if (listener != null) {
                    listener.onDismissed();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                loading = false;
                loaded = false;
                // Fall back to AdMob when the Facebook ad fails
                AdMobInterstitialManager.getInstance().load();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loading = false;
                loaded = true;
                loadedTime = System.currentTimeMillis();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

        });
    }

    /**
     * Does nothing unless an ad is loaded. The flag is cleared before show(), so a second call
     * cannot show the same ad twice.
     */
    public void show(DismissListener listener) {
        if (!loaded) return;
        this.listener = listener;
        loaded = false;
        interstitialAd.show();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * A stale ad is discarded first, so an expired ad is reloaded rather than reported as loaded.
     */
    public void load() {
        checkExpiry();

        if (loaded) {
            return;
        }

        if (!loading) {
            loading = true;
            try {
                interstitialAd.loadAd();
            } catch (Exception ex) {
                loading = false;
                loaded = false;

                AdMobInterstitialManager.getInstance().load();
            }
        }
    }

    // Discards a loaded ad that is older than three hours
    private void checkExpiry() {
        if (!loaded) {
            return;
        }
        // The limit is 3 * 3600 * 1000 = 10,800,000 ms, which fits in an int.
        if ((System.currentTimeMillis() - loadedTime) > 3 * 3600 * 1000) {
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            // A destroyed ad can't load again, so the next request goes through a new one.
            interstitialAd = new InterstitialAd(ContextHolder.getInstance().getContext(), PLACEMENT_ID);
            setupListener();

            loaded = false;
        }
    }
}
