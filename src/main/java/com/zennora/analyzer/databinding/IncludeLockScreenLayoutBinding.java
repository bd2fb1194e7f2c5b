package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

/**
 * Binding for include_lock_screen_layout, the lock screen's device card: the network name, the
 * scan button with its rotating and pulsing icons, and the total, marked and unmarked counts.
 */
public class IncludeLockScreenLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the seven ids take slots 1 to 7 in the order the constructor
        // reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_scan, 1);
        sViewsWithIds.put(R.id.tv_network_name, 2);
        sViewsWithIds.put(R.id.iv_rotate, 3);
        sViewsWithIds.put(R.id.iv_pulse, 4);
        sViewsWithIds.put(R.id.tv_device_count, 5);
        sViewsWithIds.put(R.id.tv_marked_count, 6);
        sViewsWithIds.put(R.id.tv_unmarked_count, 7);
    }
    @NonNull
    public final View btnScan;
    @NonNull
    public final TextView tvNetworkName;
    @NonNull
    public final ImageView ivRotate;
    @NonNull
    public final ImageView ivPulse;
    @NonNull
    public final TextView tvDeviceCount;
    @NonNull
    public final TextView tvMarkedCount;
    @NonNull
    public final TextView tvUnmarkedCount;

    public IncludeLockScreenLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 8 is the root plus seven ids, one above the highest slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private IncludeLockScreenLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no variables, so the local field count is zero. ActivityLockScreenBinding
        // holds this binding as deviceCard and runs it as a child.
        super(bindingComponent, root, 0);
        this.btnScan = (View) bindings[1];
        this.tvNetworkName = (TextView) bindings[2];
        this.ivRotate = (ImageView) bindings[3];
        this.ivPulse = (ImageView) bindings[4];
        this.tvDeviceCount = (TextView) bindings[5];
        this.tvMarkedCount = (TextView) bindings[6];
        this.tvUnmarkedCount = (TextView) bindings[7];
        // The layout tag is cleared before setRootTag attaches this binding to the root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
