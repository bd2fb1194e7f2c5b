package com.zennora.adsdk.loader;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import com.ads.res.Resources;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zennora.adsdk.AdRequest;
import com.zennora.adsdk.listener.AdListener;
import com.zennora.adsdk.log.AdLog;

/**
 * Loads a placement's fallback: one AdMob native ad for the ad unit id, shown in the request's
 * container.
 */
public class FallbackAdLoader extends AdNetworkLoader {

    @Override
    public void load(final String adUnitId, final AdRequest request, final AdListener listener) {
        // Same contract as the base: one ad shown through show(), and onAdFailed on a load error.
        new AdLoader.Builder(request.getActivity(), adUnitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater
                                .from(request.getActivity()).inflate(
                                        Resources.LayoutIds.view_admob_ad_unified_big,
                                        request.getContainer(), false);
                        TextView headline = adView.findViewById(Resources.ViewIds.ad_headline);
                        headline.setText(nativeAd.getHeadline());
                        // Each asset view is registered on the ad view so that AdMob tracks its
                        // clicks.
                        adView.setHeadlineView(headline);
                        TextView body = adView.findViewById(Resources.ViewIds.ad_body);
                        body.setText(nativeAd.getBody());
                        adView.setBodyView(body);
                        Button action = adView.findViewById(Resources.ViewIds.ad_call_to_action);
                        action.setText(nativeAd.getCallToAction());
                        adView.setCallToActionView(action);
                        // Set after the asset views so they are registered with this ad.
                        adView.setNativeAd(nativeAd);
                        show(request, adView, listener);
                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // errorCode is AdMob's load error code, logged as it is.
                        AdLog.d("FallbackAdLoader " + adUnitId + " onAdFailedToLoad : " + errorCode);
                        listener.onAdFailed();
                    }
                })
                .build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}
