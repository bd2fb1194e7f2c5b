/*
 * Binds the ping settings form, which has a root LinearLayout and five edit texts found by id.
 * Both construction steps read the id table, which the static block creates and fills before use.
 * With no variables or includes, executeBindings only clears the pending flag.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class PingSettingsBinding extends PingSettingsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Left unassigned at its declaration and created in the static block instead, so it is final
     * yet assigned exactly once.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PingSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are used: the root at 0 plus ids 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PingSettingsBinding(DataBindingComponent bindingComponent, View rootView,
                                Object[] bindings) {
        // Slots are reordered to fit the base parameters: for example, packetSize comes first but
        // edit_packet_size maps to slot 3.
        super(bindingComponent, rootView, 0
                , (EditText) bindings[3]
                , (EditText) bindings[1]
                , (EditText) bindings[5]
                , (EditText) bindings[2]
                , (EditText) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Sets the flag and requests a rebind so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag inside the lock keeps it consistent with concurrent invalidateAll
            // and hasPendingBindings calls.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_ping_count, 1);
        sViewsWithIds.put(R.id.edit_port_timeout, 2);
        sViewsWithIds.put(R.id.edit_packet_size, 3);
        sViewsWithIds.put(R.id.edit_time_to_live, 4);
        sViewsWithIds.put(R.id.edit_pings_interval, 5);
    }

}
