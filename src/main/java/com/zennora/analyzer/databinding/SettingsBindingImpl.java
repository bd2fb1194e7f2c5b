/*
 * Wires the settings layout to SettingsBinding. An 8-slot map holds the root, the included title
 * in slot 1 and six id-mapped views. The state methods keep one flag word and pass every
 * invalidation, pending check and execution on to titleBinding.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melnovio.test.binding.ToolbarBinding;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class SettingsBindingImpl extends SettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // 8 must equal the slot count given to mapBindings; the largest index used is 7.
        includedLayouts =  new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0
            , new String[] {"speed_view_title"}
            , new int[] {1}
            , new int[] {R.layout.speed_view_title});
        viewIds = new SparseIntArray();
        // Slots 2 to 7 are found by id. E.g. R.id.rl_setting_about lands in slot 7 and becomes
        // aboutRow, the first view argument.
        viewIds.put(R.id.setting_switch_notification, 2);
        viewIds.put(R.id.setting_switch_open_lock_screen, 3);
        viewIds.put(R.id.rl_setting_rate_us, 4);
        viewIds.put(R.id.rl_setting_share, 5);
        viewIds.put(R.id.rl_setting_feedback, 6);
        viewIds.put(R.id.rl_setting_about, 7);
    }

    private long dirtyFlags = -1L;

    public SettingsBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1. A slot no view filled reaches the base as null, even though the
        // fields are marked @NonNull.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (SwitchCompat) bindings[2]
            , (SwitchCompat) bindings[3]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding before invalidateAll() requests the first rebind.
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
        // Checked only once this binding's own flags are 0.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 overwrites -1. The title is invalidated next, so both report pending work before
            // requestRebind() schedules the pass.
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
            // Cleared under the lock, so invalidations during the pass set new flags instead of
            // being lost.
            this.dirtyFlags = 0;
        }
        // no expressions of its own; only the included title is run
        executeBindingsOn(titleBinding);
    }
}
