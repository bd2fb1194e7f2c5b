package com.elradex.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.zennora.adsdk.log.AdLog;

/**
 * Singleton whose ad is shown as soon as it finishes loading, with no separate show step.
 */
public class BlockInterstitialManager {

    private static BlockInterstitialManager instance;

    private InterstitialAd interstitialAd =
            new InterstitialAd(ContextHolder.getInstance().getContext(), "YOUR_FB_PLACEMENT_ID_2");

    private boolean loading = false;

    private BlockAdListener listener;

    private BlockInterstitialManager() {
        setupListener();
    }

    public static BlockInterstitialManager getInstance() {
        if (instance == null) {
            instance = new BlockInterstitialManager();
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
                if (listener != null) {
                    listener.onDismissed();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Failures are reported to the listener after loading is reset, so the listener
                // may call load() again.
                AdLog.d("InterstitialBlockAdManager load onError : " + adError.getErrorMessage());

                loading = false;
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AdLog.d("InterstitialBlockAdManager onAdLoaded success");

                loading = false;
                // Shown as soon as it has loaded
                interstitialAd.show();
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
     * While a request is in flight, further calls are ignored, including their listener.
     */
    public void load(BlockAdListener listener) {
        if (!loading) {
            loading = true;
            this.listener = listener;

            try {
                interstitialAd.loadAd();
            } catch (Exception ex) {
                loading = false;
                // This listener is dereferenced without a null check, so a null listener throws
                // here.
                this.listener.onError();

                AdLog.e(Log.getStackTraceString(ex));
            }
        }
    }


    public interface BlockAdListener {
        void onDismissed();

        void onError();
    }
}
