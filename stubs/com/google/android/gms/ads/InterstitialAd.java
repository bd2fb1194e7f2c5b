/*
 * Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): an interstitial.
 * Every load ends, posted to the main looper, in onAdFailedToLoad with no fill, unless a test
 * has called fillNextLoad(); show() displays nothing and reports the ad opened, then closed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static boolean fillNextLoad;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private AdListener listener;

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** For tests: the next load of any interstitial succeeds. */
    public static void fillNextLoad() {
        fillNextLoad = true;
    }

    /**
     * Ignores the id, unlike the Mobile Ads SDK, whose loadAd throws when no ad unit id was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean fill = fillNextLoad;
        fillNextLoad = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdOpened();
                    listener.onAdClosed();
                }
            }
        });
    }
}
