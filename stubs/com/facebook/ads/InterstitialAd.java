/*
 * Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): an interstitial.
 * Every load ends, posted to the main looper, in onError with no fill, unless a test has called
 * fillNextLoad(); show() displays nothing and reports the ad displayed, then dismissed. A destroyed
 * ad reports nothing more to its listener.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private static boolean fillNextLoad;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private InterstitialAdListener listener;

    private boolean loaded;

    /**
     * The context and placement id are ignored.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    /** For tests: the next load of any interstitial succeeds. */
    public static void fillNextLoad() {
        fillNextLoad = true;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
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
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDisplayed(InterstitialAd.this);
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
