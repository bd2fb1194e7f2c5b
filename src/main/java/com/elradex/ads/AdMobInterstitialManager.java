package com.elradex.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zennora.adsdk.log.AdLog;

/**
 * Singleton AdMob interstitial that is the fallback target of both Facebook managers. Its own
 * failures are only logged.
 */
public class AdMobInterstitialManager {

    public interface AdMobDismissListener {
        void onDismissed();
    }

    private static AdMobInterstitialManager instance;

    private InterstitialAd interstitialAd;

    private AdMobDismissListener listener;

    private boolean loading = false;
    private boolean loaded = false;

    private AdMobInterstitialManager() {
        // The ad unit id must be set before the first loadAd.
        interstitialAd = new InterstitialAd(ContextHolder.getInstance().getContext());
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

        setupListener();
    }

    public static AdMobInterstitialManager getInstance() {
        if (instance == null) {
            instance = new AdMobInterstitialManager();
        }

        return instance;
    }

    private void setupListener() {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AdLog.d("InterstitialBlockAdManager onAdLoaded success");

                loading = false;
                // onAdLoaded does not record a timestamp, so ads here never expire through this
                // class.
                loaded = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdLog.d("InterstitialBlockAdManager load onError : " + errorCode);

                loading = false;
                loaded = false;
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
     * A no-op unless loaded. It stores the listener that onAdClosed will call.
     */
    public void show(AdMobDismissListener listener) {
        if (!loaded) return;
        this.listener = listener;
        loaded = false;
        interstitialAd.show();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Returns early while an ad is ready or a request is pending, so repeated fallback calls from
     * both Facebook managers cause one request.
     */
    public void load() {
        if (loaded) {
            return;
        }
        if (!loading) {
            loading = true;

            try {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            } catch (Exception ex) {
                loading = false;
                loaded = false;

                AdLog.e(Log.getStackTraceString(ex));
            }
        }
    }
}
