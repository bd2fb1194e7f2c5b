/*
 * Stand-in for Google Play Billing, which can't be had here: a purchase answers unpaid unless a
 * test's own call has set that product paid.
 */
package com.melnovio.test.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class PlayBilling {

    public interface PurchaseCallback {
        void onPurchaseResult(boolean paid);
    }

    private static final Set<String> PAID = new HashSet<>();

    /** For tests only. */
    public static synchronized void setPaid(String productId) {
        PAID.add(productId);
    }

    private static synchronized boolean isPaid(String productId) {
        return PAID.contains(productId);
    }

    /** Answers on the main thread, as the purchase flow does when it ends. */
    public static void launchPurchase(Activity activity, final String productId, final PurchaseCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPurchaseResult(isPaid(productId));
            }
        });
    }
}
