package com.elradex.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Same lifecycle as FbInterstitialManager but for a separate placement with its own flags. Its
 * errors also fall back to the shared AdMob manager.
 */
public class FbInterstitialManager2 {

    public interface DismissListener {
        void onDismissed();
    }

    private static final String PLACEMENT_ID = "YOUR_FB_PLACEMENT_ID_3";

    private static FbInterstitialManager2 instance;

    /**
     * Needs ContextHolder initialised before the first getInstance().
     */
    private InterstitialAd interstitialAd =
            new InterstitialAd(ContextHolder.getInstance().getContext(), PLACEMENT_ID);

    private DismissListener listener;

    private boolean loading = false;
    private boolean loaded = false;

    private long loadedTime = 0;

    private FbInterstitialManager2() {
        setupListener();
    }

    public static FbInterstitialManager2 getInstance() {
        if (instance == null) {
            instance = new FbInterstitialManager2();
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
     * Shows only a loaded ad, and clears loaded first so a repeated call is ignored.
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
     * Expired ads are dropped before the loaded check, so a stale ad triggers a new request.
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
        // The limit is three hours, 10,800,000 ms.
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
