package com.elradex.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zennora.adsdk.log.AdLog;

/**
 * Singleton AdMob interstitial that reports loaded, dismissed and error events to a
 * caller-supplied listener.
 */
public class AdMobBlockManager {

    public interface AdMobBlockListener {
        void onLoaded();

        void onDismissed();

        void onError();
    }

    private static AdMobBlockManager instance;

    private InterstitialAd interstitialAd;

    private AdMobBlockListener listener;

    private boolean loading = false;
    private boolean loaded = false;

    private AdMobBlockManager() {
        interstitialAd = new InterstitialAd(ContextHolder.getInstance().getContext());
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

        setupListener();
    }

    public static AdMobBlockManager getInstance() {
        if (instance == null) {
            instance = new AdMobBlockManager();
        }

        return instance;
    }

    private void setupListener() {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AdLog.d("InterstitialBlockAdManager onAdLoaded success");

                loading = false;
                loaded = true;

                if (listener != null) {
                    listener.onLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdLog.d("InterstitialBlockAdManager load onError : " + errorCode);

                loading = false;
                loaded = false;

                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                loaded = false;
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
    }

    /**
     * Ignored while a request is in flight, and the earlier listener is kept. The listener must be
     * non-null, because the catch path calls it without a check.
     */
    public void load(AdMobBlockListener listener) {
        if (!loading) {
            loading = true;

            this.listener = listener;

            try {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            } catch (Exception ex) {
                loading = false;
                loaded = false;

                this.listener.onError();

                AdLog.e(Log.getStackTraceString(ex));
            }
        }
    }

    /**
     * Shows without checking loaded, so call it only after onLoaded.
     */
    public void show() {
        interstitialAd.show();
    }
}
