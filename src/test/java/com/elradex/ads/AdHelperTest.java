package com.elradex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The interstitial gate that the quick scan and the speed test's buttons put before their action.
 * The ad managers are instrumented so that their clock reads the test's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.elradex.ads")
public class AdHelperTest {

    /**
     * Every answer of the gate, in order.
     */
    private final List<Boolean> results = new ArrayList<>();

    private final ResultListener listener = new ResultListener() {
        @Override
        public void onResult(boolean result) {
            results.add(result);
        }
    };

    @Before
    public void setUp() {
        idle(); // the first interstitial load, made at app start, ends in no fill
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void answersFalseAtOnceThenTrueAfterTheLoadedFacebookAdIsDismissed() {
        InterstitialAd.fillNextLoad();
        AdHelper.getInstance().show(listener);
        // No ad is ready, so the gate answers false at once.
        assertEquals(Arrays.asList(false), results);

        idle();
        AdHelper.getInstance().show(listener);
        // The ad is showing now, so no answer comes until it is dismissed.
        assertEquals(Arrays.asList(false), results);
        idle();
        // The dismissal comes on this idle and answers true.
        assertEquals(Arrays.asList(false, true), results);
    }

    @Test
    public void showsTheAdMobAdWhenFacebookFailed() {
        // Only AdMob fills, so Facebook has failed by the second show.
        com.google.android.gms.ads.InterstitialAd.fillNextLoad();
        AdHelper.getInstance().show(listener);
        idle();

        AdHelper.getInstance().show(listener);
        idle();
        // The second show is answered true only after the AdMob ad closes.
        assertEquals(Arrays.asList(false, true), results);
    }

    @Test
    public void aFacebookAdOlderThanThreeHoursIsReplacedByAFreshOneOnTheNextLoad() {
        InterstitialAd.fillNextLoad();
        FbInterstitialManager.getInstance().load();
        InterstitialAd.fillNextLoad();
        FbInterstitialManager2.getInstance().load();
        idle();

        // Past three hours, both Facebook ads count as stale.
        ShadowSystemClock.advanceBy(Duration.ofHours(3).plusMinutes(1));
        InterstitialAd.fillNextLoad();
        FbInterstitialManager.getInstance().load();
        idle();
        InterstitialAd.fillNextLoad();
        FbInterstitialManager2.getInstance().load();
        idle();
        // The second manager holds an ad loaded after the clock moved.
        assertTrue(FbInterstitialManager2.getInstance().isLoaded());

        AdHelper.getInstance().show(listener);
        idle();
        // A single true, with no false before it, shows that a fresh ad was shown.
        assertEquals(Arrays.asList(true), results);
    }
}
