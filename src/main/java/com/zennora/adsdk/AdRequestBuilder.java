package com.zennora.adsdk;

import android.util.Log;

import com.zennora.adsdk.listener.AdListener;
import com.zennora.adsdk.loader.AdNetworkLoader;
import com.zennora.adsdk.log.AdLog;

/**
 * Runs one loader for one network or ad unit id of a request, reporting to the given listener.
 */
public class AdRequestBuilder {

    private final String id;

    private AdRequest request;

    private AdListener listener;

    public AdRequestBuilder(String id) {
        // One id per builder. Running several networks means one builder for each id.
        this.id = id;
    }

    public AdRequestBuilder setRequest(AdRequest request) {
        this.request = request;
        return this;
    }

    public AdRequestBuilder setListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Creates the loader and runs it for the id; a loader that cannot be created counts as failed.
     */
    public void load(Class<? extends AdNetworkLoader> loaderClass) {
        AdNetworkLoader loader;
        try {
            // Class.newInstance needs an accessible no-argument constructor; a loader without one
            // fails here. The listener must be set before load, because a failed creation calls
            // it.
            loader = loaderClass.newInstance();
        } catch (InstantiationException | IllegalAccessException ex) {
            AdLog.e(Log.getStackTraceString(ex));
            listener.onAdFailed();
            return;
        }

        // The request and listener go to the loader exactly as set.
        loader.load(id, request, listener);
    }
}
