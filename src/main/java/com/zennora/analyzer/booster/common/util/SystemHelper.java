package com.zennora.analyzer.booster.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evretor.analyzer.utils.Navigator;
import com.melnovio.test.navigation.MarketLauncher;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

/**
 * Small system actions of the booster: the app's store page, sharing the app, the system Wi-Fi
 * list, and dp to pixels.
 */
public final class SystemHelper {

    private SystemHelper() {
    }

    /** Opens the app's page in the store. */
    public static void rateApp(Activity activity) {
        // The package name serves as the app's id in the store.
        MarketLauncher.openMarket(activity, activity.getPackageName());
    }

    /** Shares a line about the app with its store link through the system chooser. */
    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The share text's format string takes the store link as its argument.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.booster_share_text,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        // createChooser always shows the chooser, even when one app is the default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.booster_share)));
    }

    /** The system Wi-Fi list. */
    public static void openWifiSettings(Activity activity) {
        // This is the Navigator of com.evretor.analyzer.utils, not the booster's Navigator.
        Navigator.openWifiList(activity);
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel. Example: 16 dp at density 2.625 is 42 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
