package com.melnovio.test.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovio.test.R;

/**
 * Binding for the speed info layout. Array slot 0 is the root, slot 1 the included title, and
 * slots 2 to 13 are the views with ids.
 */
public class SpeedInfoBindingImpl extends SpeedInfoBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts as -1L, which has every bit set, so hasPendingBindings() reports pending work until executeBindings() has run once.
     */
    private long pendingFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        // The 14 here must equal the slot count passed in the constructor. Slot 0 includes the title
        // layout into slot 1.
        includedLayouts = new IncludedLayouts(14);
        includedLayouts.setIncludes(0
            , new String[]{"speed_view_title"}
            , new int[]{1}
            , new int[]{R.layout.speed_view_title});
        // Each value is the array slot the view lands in. The constructor below reads the same
        // slots, so a renumbering must change both places.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cv_app_ad, 2);
        viewsWithIds.put(R.id.tv_ad_content, 3);
        viewsWithIds.put(R.id.cv_wifi_info, 4);
        viewsWithIds.put(R.id.tv_upload, 5);
        viewsWithIds.put(R.id.tv_download, 6);
        viewsWithIds.put(R.id.tv_ping, 7);
        viewsWithIds.put(R.id.tv_host, 8);
        viewsWithIds.put(R.id.tv_ip, 9);
        viewsWithIds.put(R.id.tv_mac, 10);
        viewsWithIds.put(R.id.tv_speed_time, 11);
        viewsWithIds.put(R.id.cv_ad_container, 12);
        viewsWithIds.put(R.id.lv_ad_container, 13);
    }

    public SpeedInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover the root at 0, the title at 1, and the ids at 2 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    private SpeedInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.v7.widget.CardView) bindings[12]
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.support.v7.widget.CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (com.melnovio.test.binding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
        );
        // Slot 0 is cast to LinearLayout, so the layout root must stay a LinearLayout or this cast
        // throws.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks all bindings, including the included title, as dirty
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2L is a single nonzero bit, so hasPendingBindings() returns true until executeBindings() clears it.
                pendingFlags = 2L;
        }
        speedViewTitle.invalidateAll();
        requestRebind();
    }

    // true while this binding or the included title is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // The local flags are checked first, under the lock. The title is asked outside the lock,
        // so its check never holds this object's monitor.
        if (speedViewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a invalidateAll() from another thread either
        // lands before the clear or stays pending afterward.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        executeBindingsOn(speedViewTitle);
    }
}
