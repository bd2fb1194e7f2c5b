/*
 * Turns the scan result layout into a ScanResultBinding. mapBindings fills 14 slots, using the
 * include table for the title and the id table for the rest, and the constructor casts the slots
 * and passes them on. The invalidate, pending and execute methods keep a local flag word and also
 * forward to titleBinding. Because the title is registered as a contained binding, its work runs
 * inside this binding's pass through executeBindingsOn().
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

/**
 * Concrete binding for the scan result layout. It has no variables of its own, so it only drives
 * the included title.
 */
public class ScanResultBindingImpl extends ScanResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // 14 slots: root 0, title 1, ids 2 to 13. The include sits on the root view at index 0 and
        // writes its binding into slot 1.
        includedLayouts =  new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(0
            , new String[] {"view_title"}
            , new int[] {1}
            , new int[] {R.layout.view_title});
        viewIds = new SparseIntArray();
        // E.g. R.id.tv_wifi_name maps to slot 2, which the constructor passes last, as
        // wifiNameText.
        viewIds.put(R.id.tv_wifi_name, 2);
        viewIds.put(R.id.lv_total_device, 3);
        viewIds.put(R.id.tv_online_count, 4);
        viewIds.put(R.id.tv_offline_count, 5);
        viewIds.put(R.id.lv_know_device, 6);
        viewIds.put(R.id.tv_known_device, 7);
        viewIds.put(R.id.tv_stranger_device, 8);
        viewIds.put(R.id.cv_ad_container, 9);
        viewIds.put(R.id.fl_ad_container, 10);
        viewIds.put(R.id.lv_device_detail, 11);
        viewIds.put(R.id.tv_connected_count, 12);
        viewIds.put(R.id.cv_device_detail, 13);
    }

    private long dirtyFlags = -1L;

    public ScanResultBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIds));
    }
    private ScanResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1. The casts check each view type, so a type changed in the layout
        // fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (CardView) bindings[9]
            , (CardView) bindings[13]
            , (FrameLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (ViewTitleBinding) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag; the binding itself is recorded afterward through
        // setRootTag().
        this.rootLayout.setTag(null);
        // Tags the root with this binding; invalidateAll() runs last, after every field has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // After a pass, this binding's own flags are 0, so the title's pending state decides the
        // result.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 replaces the starting -1 and keeps hasPendingBindings() true until the next pass.
            dirtyFlags = 2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reset under the lock, so an invalidation that arrives mid-pass is kept for the next
            // pass.
            this.dirtyFlags = 0;
        }
        // no expressions of its own; only the included title is run
        executeBindingsOn(titleBinding);
    }
}
