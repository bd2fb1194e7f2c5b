/*
 * Builds the device screen binding from eight mapped slots. The root CoordinatorLayout and the
 * content LinearLayout are located by marker tags, and the LinearLayout contains the included
 * count layout. The other five views are found by id. Every invalidate, pending check and execute
 * step is forwarded to the included count binding as well as applied to this binding's own flag.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zennora.analyzer.booster.mvp.widget.RecyclerViewHeader;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class DeviceFragmentBinding extends DeviceFragmentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    public DeviceFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are used: 0 is the root, 1 the content layout, 2 the included count binding
        // and 3 through 7 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DeviceFragmentBinding(DataBindingComponent bindingComponent, View rootView,
                                  Object[] bindings) {
        // The root slot 0 is stored as coordinatorLayout itself, so this class keeps no separate
        // root field.
        super(bindingComponent, rootView, 1
                , (FloatingActionButton) bindings[7]
                , (CoordinatorLayout) bindings[0]
                , (LinearLayout) bindings[1]
                , (RecyclerViewHeader) bindings[4]
                , (ProgressBar) bindings[5]
                , (RecyclerView) bindings[3]
                , (View) bindings[6]
                , (DeviceCountBinding) bindings[2]
        );
        // Slots 0 and 1 are absent from the id table and are found through their marker tags, so
        // both tags are cleared here.
        this.coordinatorLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This class passes one local field to super and uses bit 0x2, matching the other
            // binding in this set that wraps an include.
            mDirtyFlags = 0x2L;
        }
        this.countLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still counts as pending while the included count layout has unbound changes.
        if (this.countLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(countLayout);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The view at slot 1 includes wifi_device_count_layout, and its binding is placed in slot
        // 2.
        sIncludes.setIncludes(1, new String[]{"wifi_device_count_layout"}, new int[]{2}, new int[]{com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.wifi_device_count_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.id.recyclerview_device, 3);
        sViewsWithIds.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.id.lv_header, 4);
        sViewsWithIds.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.id.progress_bar_device_fragment, 5);
        sViewsWithIds.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.id.title_shadow, 6);
        sViewsWithIds.put(com.wifibestusas.speedusas.wifibester.wifibestusa.R.id.fab_device, 7);
    }

}
