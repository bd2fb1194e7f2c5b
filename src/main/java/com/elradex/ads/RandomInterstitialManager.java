package com.elradex.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.zennora.adsdk.log.AdLog;

/**
 * Singleton whose placement is chosen once, at construction, and kept for the life of the process.
 */
public class RandomInterstitialManager {

    private static RandomInterstitialManager instance;

    private InterstitialAd interstitialAd;
    private boolean loading = false;
    private boolean loaded = false;

    private DuplicateAdListener listener;

    private RandomInterstitialManager() {
        String placeId;

        // Picks one of two placements at random
        int random = (int) (Math.random() * 10);

        if (random % 2 == 1) {
            placeId = "YOUR_FB_PLACEMENT_ID_1";
        } else {
            placeId = "YOUR_FB_PLACEMENT_ID_2";
        }

        interstitialAd =
                new InterstitialAd(ContextHolder.getInstance().getContext(), placeId);

        setupListener();
    }

    public static RandomInterstitialManager getInstance() {
        if (instance == null) {
            instance = new RandomInterstitialManager();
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
                AdLog.d("InterstitialDuplicateAdManager load onError : " + adError.getErrorMessage());

                loading = false;
                loaded = false;

                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AdLog.d("InterstitialDuplicateAdManager onAdLoaded success");

                loading = false;
                loaded = true;

                if (listener != null) {
                    listener.onLoaded();
                }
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
     * There is no loaded check, so callers should wait for onLoaded or isLoaded().
     */
    public void show() {
        interstitialAd.show();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The listener is replaced only when a new request starts. Calls made while loading keep the
     * earlier listener.
     */
    public void load(DuplicateAdListener listener) {
        if (!loading) {
            loading = true;

            this.listener = listener;

            try {
                // The test-device call runs on every load, before the request.
                AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
                interstitialAd.loadAd();
            } catch (Exception ex) {
                loading = false;
                loaded = false;

                // A null listener throws here.
                this.listener.onError();

                AdLog.e(Log.getStackTraceString(ex));
            }
        }
    }

    public interface DuplicateAdListener {
        void onLoaded();
        void onDismissed();
        void onError();
    }
}
