package com.melnovio.test.billing;

import android.app.Activity;
import android.widget.Toast;

import com.melnovio.test.R;

/**
 * The in-app purchase (upgrade, no ads) through Google Play Billing; tells the user how it went.
 */
public class PurchaseHelper {

    /**
     * The callback keeps the activity for the toast until billing answers.
     */
    public static void purchase(final Activity activity, String productId) {
        PlayBilling.launchPurchase(activity, productId, new PlayBilling.PurchaseCallback() {
            @Override
            public void onPurchaseResult(boolean paid) {
                // Any result that is not paid shows the failure text.
                Toast.makeText(activity, paid ? R.string.purchase_done
                        : R.string.purchase_failed, Toast.LENGTH_LONG).show();
            }
        });
    }
}
