/*
 * Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): a native ad.
 * Every load ends, posted to the main looper, in onError with no fill, unless a test has called
 * fillNextLoad(); a filled ad's advertiser name is its placement id, its other texts are fixed.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {

    private static boolean fillNextLoad;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final String placementId;

    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** For tests: the next load of any native ad succeeds. */
    public static void fillNextLoad() {
        fillNextLoad = true;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fill = fillNextLoad;
        fillNextLoad = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdLoaded(NativeAd.this);
                } else {
                    listener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return placementId;
    }

    public String getAdBodyText() {
        return "Test ad";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** A click on any of the clickable views is reported to the listener as an ad click. */
    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
        // View and mediaView are ignored, and onLoggingImpression is never called; the SDK logs
        // impressions once the ad shows.
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(NativeAd.this);
                    }
                }
            });
        }
    }
}
