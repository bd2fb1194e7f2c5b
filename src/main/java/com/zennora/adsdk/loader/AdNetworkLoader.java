package com.zennora.adsdk.loader;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ads.res.Resources;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.zennora.adsdk.AdRequest;
import com.zennora.adsdk.listener.AdListener;
import com.zennora.adsdk.log.AdLog;

import java.util.Collections;

/**
 * Loads one Facebook native ad for a network id and shows it in the request's container.
 */
public class AdNetworkLoader {

    public void load(final String networkId, final AdRequest request, final AdListener listener) {
        // The ad is tied to the request's activity, and the same activity inflates the ad view.
        final NativeAd nativeAd = new NativeAd(request.getActivity(), networkId);
        // Only onError and onAdLoaded reach the listener. Media downloads, clicks and impressions
        // are ignored.
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                AdLog.d("AdNetworkLoader " + networkId + " onError : " + adError.getErrorMessage());
                listener.onAdFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Inflated with the container for its layout params but not attached; show() adds
                // it.
                View adView = LayoutInflater.from(request.getActivity()).inflate(
                        Resources.LayoutIds.view_fb_ad_light_big, request.getContainer(), false);
                ((TextView) adView.findViewById(Resources.ViewIds.tv_content_headline))
                        .setText(nativeAd.getAdvertiserName());
                ((TextView) adView.findViewById(Resources.ViewIds.tv_content_body))
                        .setText(nativeAd.getAdBodyText());
                ((TextView) adView.findViewById(Resources.ViewIds.tv_ad_sponsored_label))
                        .setText(nativeAd.getSponsoredTranslation());
                Button action = adView.findViewById(Resources.ViewIds.btn_content_action);
                action.setText(nativeAd.getAdCallToAction());
                // Only the action button is registered as clickable. im_content_ad is passed as
                // the ad's media view.
                nativeAd.registerViewForInteraction(adView,
                        adView.findViewById(Resources.ViewIds.im_content_ad),
                        Collections.<View>singletonList(action));
                show(request, adView, listener);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Returns at once. The outcome arrives later through the callbacks above.
        nativeAd.loadAd();
    }

    /**
     * Puts a loaded ad's view into the request's container in place of any earlier one and
     * reports it loaded; once the view leaves the window, the ad is reported closed.
     */
    protected void show(AdRequest request, View adView, final AdListener listener) {
        FrameLayout container = request.getContainer();
        // A new ad replaces the container's old view instead of stacking on it. If the old ad view
        // was attached, removing it reports that ad closed to its own listener.
        container.removeAllViews();
        container.addView(adView);
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // The listener removes itself first, so a view that is re-attached and detached
                // again does not report closed twice.
                view.removeOnAttachStateChangeListener(this);
                listener.onAdClosed();
            }
        });
        // "Loaded" is reported only after the view is in the container.
        listener.onAdLoaded();
    }
}
