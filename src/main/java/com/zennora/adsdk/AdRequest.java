package com.zennora.adsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zennora.adsdk.listener.AdListener;

/**
 * One native-ad request: the placement, the activity and container the ad shows in, and the
 * listener that hears how it ends.
 */
public class AdRequest {

    /**
     * Fields are fixed at construction. A request holds its activity and container as long as it
     * is referenced, including by a pending load's callbacks.
     */
    private final Activity activity;

    private final FrameLayout container;

    private final String placementId;

    private final AdListener adListener;

    public AdRequest(Activity activity, FrameLayout container, String placementId, AdListener adListener) {
        this.activity = activity;
        this.container = container;
        this.placementId = placementId;
        this.adListener = adListener;
    }

    public Activity getActivity() {
        return activity;
    }

    public FrameLayout getContainer() {
        return container;
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdListener getAdListener() {
        return adListener;
    }
}
