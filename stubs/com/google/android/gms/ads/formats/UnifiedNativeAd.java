/*
 * Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): a loaded native ad; its
 * headline is its ad unit id, its other texts are fixed.
 */
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    private final String headline;

    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return "Test ad";
    }

    public String getCallToAction() {
        return "Learn more";
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
