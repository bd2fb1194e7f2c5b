/*
 * Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): a native-ad loader.
 * Every load ends, posted to the main looper, in onAdFailedToLoad with no fill, unless a test
 * has called fillNextLoad(); a filled ad's headline is its ad unit id.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    private static boolean fillNextLoad;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final String adUnitId;

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;

    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        loadedListener = builder.loadedListener;
        adListener = builder.adListener;
    }

    /** For tests: the next load of any native-ad loader succeeds. */
    public static void fillNextLoad() {
        fillNextLoad = true;
    }

    public void loadAd(AdRequest request) {
        final boolean fill = fillNextLoad;
        fillNextLoad = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    loadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(adUnitId));
                } else if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public static class Builder {

        private final String adUnitId;

        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;

        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
