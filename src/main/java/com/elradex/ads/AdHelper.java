package com.elradex.ads;

/**
 * The interstitial gate put before an action: shows a loaded Facebook ad, else a loaded AdMob ad,
 * and answers true once it is dismissed; with nothing loaded it answers false at once and starts a
 * load, so the action always goes on.
 */
public final class AdHelper {

    private static AdHelper instance;

    private AdHelper() {
    }

    public static AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper();
        }

        return instance;
    }

    public void show(final ResultListener listener) {
        FbInterstitialManager fbManager = FbInterstitialManager.getInstance();
        // Facebook is tried first, so it is shown whenever both ads are loaded.
        if (fbManager.isLoaded()) {
            fbManager.show(new FbInterstitialManager.DismissListener() {
                @Override
                public void onDismissed() {
                    listener.onResult(true);
                }
            });
            return;
        }

        AdMobInterstitialManager adMobManager = AdMobInterstitialManager.getInstance();
        if (adMobManager.isLoaded()) {
            adMobManager.show(new AdMobInterstitialManager.AdMobDismissListener() {
                @Override
                public void onDismissed() {
                    listener.onResult(true);
                }
            });
            return;
        }

        // False comes before the load starts, so the action never waits on a load.
        listener.onResult(false);
        // Only the Facebook ad is reloaded here; AdMob is not asked to load.
        fbManager.load();
    }
}
