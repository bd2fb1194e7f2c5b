package com.elradex.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.listener.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The native-ad waterfall as the result screen starts it: AdManager.loadAd through AdsManager,
 * with the placements the app sets up at start.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final List<String> events = new ArrayList<>();

    private Activity activity;

    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private void load(String placementId) {
        AdManager.getInstance().loadAd(activity, container, placementId,
                WiFiADModel.AD_MODEL_LIGHT_BIG, false, new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        events.add("loaded");
                    }

                    @Override
                    public void onAdFailed() {
                        events.add("failed");
                    }

                    @Override
                    public void onAdClosed() {
                        events.add("closed");
                    }
                });
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }

    @Test
    public void firstNetworkFailsAndTheNextFills() {
        // "speed_result" is one of the placements the app sets up at start.
        load("speed_result");
        // The first network's load has started without a fill; the next load fills.
        NativeAd.fillNextLoad();
        idle();

        assertEquals(Arrays.asList("loaded"), events);
        // The second Facebook id in the headline shows that the fill went to the next network, not
        // the first.
        assertEquals("YOUR_FB_NATIVE_ID_2", text(R.id.tv_content_headline));

        // Taking the ad's view away is reported as closed.
        container.removeAllViews();
        assertEquals(Arrays.asList("loaded", "closed"), events);
    }

    @Test
    public void allNetworksFailAndTheFallbackFillsAndIsReportedLoaded() {
        // Only the AdMob loader fills, so every network fails before the fallback.
        AdLoader.fillNextLoad();
        load("speed_result");
        idle();

        // A single "loaded", with no "failed" for the networks that came before it.
        assertEquals(Arrays.asList("loaded"), events);
        assertEquals("YOUR_ADMOB_NATIVE_UNIT_ID", text(R.id.ad_headline));
    }

    @Test
    public void everyNetworkAndTheFallbackFailingIsReportedFailed() {
        load("speed_result");
        idle();

        assertEquals(Arrays.asList("failed"), events);
        // Nothing is left in the container after a failure.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void unknownPlacementIsDroppedWithoutCallback() {
        NativeAd.fillNextLoad();
        load("unknown");
        idle();

        // An unknown placement gets neither a load nor a failure.
        assertEquals(Collections.emptyList(), events);
        assertEquals(0, container.getChildCount());

        // No load was started: the fill is still there for the first network of a known placement.
        load("speed_result");
        idle();
        // The first network took the fill that the unknown placement left unused.
        assertEquals("YOUR_FB_NATIVE_ID_1", text(R.id.tv_content_headline));
    }
}
