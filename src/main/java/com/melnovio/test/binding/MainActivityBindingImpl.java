/*
 * Builds the main screen binding from an inflated root: mapBindings fills a fifteen-slot array,
 * slot 0 being the root ScrollView, and the private constructor casts each slot into the matching
 * superclass field. No expressions are bound, so apart from the views the only changing state is
 * pendingFlags, guarded by the instance lock and taken from nonzero to zero by executeBindings().
 */
package com.melnovio.test.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovio.test.R;

public class MainActivityBindingImpl extends MainActivityBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * -1L keeps hasPendingBindings() true until executeBindings() first clears it.
     */
    private long pendingFlags = -1L;
    @NonNull
    private final android.widget.ScrollView rootScroll;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Values are slot indices; slot 1 has no entry here, so mapBindings must fill it from the
        // view's tag instead of its id, and the constructor later clears that tag on adFrame.
        viewsWithIds.put(R.id.main_content_layout, 2);
        viewsWithIds.put(R.id.tv_wifi_ssid, 3);
        viewsWithIds.put(R.id.fl_speed_test_meter, 4);
        viewsWithIds.put(R.id.speed_test_meter_arrow, 5);
        viewsWithIds.put(R.id.content_tv_suggest, 6);
        viewsWithIds.put(R.id.speed_test_button, 7);
        viewsWithIds.put(R.id.btn_speed_history, 8);
        viewsWithIds.put(R.id.cv_ad_container, 9);
        viewsWithIds.put(R.id.lv_ad_container, 10);
        viewsWithIds.put(R.id.lv_wifi_signal, 11);
        viewsWithIds.put(R.id.btn_signal_test, 12);
        viewsWithIds.put(R.id.lv_wifi_analyzer, 13);
        viewsWithIds.put(R.id.btn_speed_test, 14);
    }

    public MainActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers slot 0 for the root, slot 1 for the ad frame and slots 2 to 14 from the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    private MainActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast ties a slot to a field by position; for example slot 8, filled from
        // btn_speed_history, becomes historyButton, while slot 7, from speed_test_button, becomes
        // startButton.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[12]
            , (android.support.v7.widget.AppCompatButton) bindings[8]
            , (android.support.v7.widget.AppCompatButton) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.CardView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.melnovio.test.mvp.view.MainContentlayout) bindings[2]
            , (android.support.v7.widget.AppCompatButton) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
        );
        this.adFrame.setTag(null);
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        // Called once every field is assigned; it replaces the initial -1L with 1L and asks for
        // the first rebind.
        invalidateAll();
    }

    // marks all bindings as dirty
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1L: a single nonzero bit, enough to make hasPendingBindings() true.
                pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            // Clearing to 0 is what lets hasPendingBindings() return false until the next
            // invalidateAll().
            pendingFlags = 0;
        }
    }
}
