/*
 * Loads an ad for a placement by trying its configured networks one at a time and, when all fail
 * or none are set, its single fallback ad unit. initialize stores the placement list that every
 * lookup reads, so it must run before any load. Loads, fallback failures and network closes reach
 * the request's own listener through the notify methods.
 */
package com.zennora.adsdk;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.zennora.adsdk.listener.AdListener;
import com.zennora.adsdk.loader.AdNetworkLoader;
import com.zennora.adsdk.loader.FallbackAdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Ads Manager
 */

public class AdsManager {

    /**
     * Assigned only in the static block, so getInstance never returns null.
     */
    private static AdsManager instance;

    /**
     * Stored as passed by initialize and scanned by findPlacement.
     */
    private List<PlacementConfig> placements;


    static {
        instance = new AdsManager();
    }

    private AdsManager() {
    }

    public static AdsManager getInstance() {
        return instance;
    }


    /**
     * AdMob setup is skipped for a null or empty app id; the placements are still stored.
     */
    public void initialize(Context context, String admobAppId, List<PlacementConfig> placements) {
        this.placements = placements;
        AudienceNetworkAds.initialize(context);
        AudienceNetworkAds.isInAdsProcess(context);
        if (!TextUtils.isEmpty(admobAppId)) {
            MobileAds.initialize(context, admobAppId);
        }
    }


    /**
     * A null request, an empty placement id or an unknown placement returns without any listener
     * call.
     */
    public void loadAds(AdRequest adRequest) {
        if (adRequest == null || TextUtils.isEmpty(adRequest.getPlacementId())) {
            return;
        }

        PlacementConfig placement = findPlacement(adRequest.getPlacementId());
        if (placement == null) {
            return;
        }

        loadPlacement(placement, adRequest);
    }


    /**
     * A null or empty network list goes straight to the fallback ad unit.
     */
    private void loadPlacement(PlacementConfig placement, AdRequest adRequest) {
        if (placement.getNetworkIds() == null || placement.getNetworkIds().size() <= 0) {
            loadFallback(adRequest);
            return;
        }

        loadNetwork(adRequest, placement.getNetworkIds(), 0);
    }


    // Tries the networks in order; a failure moves on to the next one, then to the fallback.
    private void loadNetwork(final AdRequest adRequest, final List<String> networkIds, final int index) {
        // Example with ids [a, b]: a fails, so b loads at index 1; b fails, next is 2, which
        // equals the size, so loadFallback runs.
        new AdRequestBuilder(networkIds.get(index)).setRequest(adRequest).setListener(new NoOpAdListener() {

            // Network failures are not reported; only the fallback can reach notifyFailed.
            @Override
            public void onAdFailed() {
                int next = index + 1;
                if (next >= networkIds.size()) {
                    loadFallback(adRequest);
                } else {
                    loadNetwork(adRequest, networkIds, next);
                }
            }


            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                notifyLoaded(adRequest);
            }


            // Only network ads forward closes; the fallback listener has no onAdClosed override.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                notifyClosed(adRequest);
            }

        }).load(AdNetworkLoader.class);
    }


    /**
     * Each notify method is a no-op when the request has no listener.
     */
    final void notifyLoaded(AdRequest adRequest) {
        if (adRequest.getAdListener() != null) {
            adRequest.getAdListener().onAdLoaded();
        }
    }


    final void notifyFailed(AdRequest adRequest) {
        if (adRequest.getAdListener() != null) {
            adRequest.getAdListener().onAdFailed();
        }
    }


    final void notifyClosed(AdRequest adRequest) {
        if (adRequest.getAdListener() != null) {
            adRequest.getAdListener().onAdClosed();
        }
    }


    /**
     * Repeats the request checks because it is public. An empty fallback ad unit id loads nothing
     * and calls no listener.
     */
    public void loadFallback(final AdRequest adRequest) {
        if (adRequest == null || TextUtils.isEmpty(adRequest.getPlacementId())) {
            return;
        }

        PlacementConfig placement = findPlacement(adRequest.getPlacementId());
        if (placement == null) {
            return;
        }

        if (!TextUtils.isEmpty(placement.getAdUnitId())) {
            new AdRequestBuilder(placement.getAdUnitId()).setRequest(adRequest).setListener(new NoOpAdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    notifyLoaded(adRequest);
                }


                @Override
                public void onAdFailed() {
                    super.onAdFailed();
                    notifyFailed(adRequest);
                }

            }).load(FallbackAdLoader.class);
        }

    }


    /**
     * Exact equals match; the first of duplicate ids wins, and no match gives null.
     */
    private PlacementConfig findPlacement(String placementId) {
        for (PlacementConfig placement : placements) {
            if (placement.getPlacementId().equals(placementId)) {
                return placement;
            }
        }

        return null;
    }


    public static class PlacementConfig {

        private String placementId;

        private List<String> networkIds;

        private String adUnitId;


        public String getPlacementId() {
            return placementId;
        }


        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }


        public List<String> getNetworkIds() {
            return networkIds;
        }


        /**
         * The list is created on first add, so getNetworkIds returns null before that; duplicates
         * are kept and tried again.
         */
        public void addNetworkId(String networkId) {
            if (networkIds == null) {
                networkIds = new ArrayList<>();
            }

            networkIds.add(networkId);
        }


        public String getAdUnitId() {
            return adUnitId;
        }


        public void setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
        }

    }


    /**
     * Base for the anonymous listeners, which override only the callbacks they forward.
     */
    class NoOpAdListener implements AdListener {


        @Override
        public void onAdLoaded() {
        }


        @Override
        public void onAdFailed() {
        }


        @Override
        public void onAdClosed() {
        }

    }

}
