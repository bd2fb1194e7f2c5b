package com.elradex.ads;

/**
 * Callback carrying a single boolean outcome.
 */
public interface ResultListener {
    void onResult(boolean result);
}
