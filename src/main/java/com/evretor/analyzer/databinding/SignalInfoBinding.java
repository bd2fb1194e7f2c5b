/*
 * Builds the signal info binding from an inflated root. mapBindings collects the root and the
 * eight views with ids into an array, and the private constructor casts each slot and passes it to
 * the parent. The layout has no bound expressions, so the dirty flags only record whether a rebind
 * was requested.
 */
package com.evretor.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class SignalInfoBinding extends com.evretor.analyzer.databinding.AbstractSignalInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are slot numbers in the bindings array. Slot 0 is the root, so eight ids plus the
        // root give the size 9 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evretor.analyzer.R.id.tv_ssid, 1);
        sViewsWithIds.put(com.evretor.analyzer.R.id.cv_ad_container, 2);
        sViewsWithIds.put(com.evretor.analyzer.R.id.fl_ad_container, 3);
        sViewsWithIds.put(com.evretor.analyzer.R.id.tv_mac, 4);
        sViewsWithIds.put(com.evretor.analyzer.R.id.tv_security, 5);
        sViewsWithIds.put(com.evretor.analyzer.R.id.tv_signal_strength, 6);
        sViewsWithIds.put(com.evretor.analyzer.R.id.tv_channel, 7);
        sViewsWithIds.put(com.evretor.analyzer.R.id.tv_frequency, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SignalInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SignalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot map; for example, tv_ssid is slot 1 and becomes tvSsid.
        // Changing the map without changing the casts would put the wrong view in a field or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x1, so a new
     * binding reports pending bindings until executeBindings runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
