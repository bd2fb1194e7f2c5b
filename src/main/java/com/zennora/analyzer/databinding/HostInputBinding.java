/*
 * Binds the host input form, which has a root LinearLayout and three id-mapped edit texts in four
 * slots. The form declares no variables or includes, so a rebind only clears the dirty flag. The
 * constructor maps the views and fixes their fields, then schedules one pass.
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

public class HostInputBinding extends HostInputBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public HostInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used: 0 is the root and 1 through 3 are the edit texts taken from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HostInputBinding(DataBindingComponent bindingComponent, View rootView,
                             Object[] bindings) {
        // Because edit_host_address maps to slot 2 and edit_mac_address to slot 1, the first
        // argument is bindings[2].
        super(bindingComponent, rootView, 0
                , (EditText) bindings[2]
                , (EditText) bindings[1]
                , (EditText) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that identified the root, and setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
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
            // Swapping the flag to zero under the lock makes hasPendingBindings report false until
            // the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        sViewsWithIds.put(R.id.edit_mac_address, 1);
        sViewsWithIds.put(R.id.edit_host_address, 2);
        sViewsWithIds.put(R.id.edit_port, 3);
    }

}
