/*
 * Binds the about screen's view tree: the public constructor walks the root once with mapBindings
 * into three slots, and the private constructor casts those slots into the base class's fields.
 * Slot 1 holds the binding of the included title layout, so invalidation, pending checks and
 * execution are each forwarded to it. A dirty-flag word, guarded by the instance lock, records
 * whether a rebind is due.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.test.binding.ToolbarBinding;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class AboutBinding extends TitleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with the
     * single bit used here.
     */
    private long mDirtyFlags = -1L;

    public AboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are 0 for the root LinearLayout, 1 for the included title binding and 2 for
        // the version TextView; class initialization fills both static tables before any instance
        // can exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 1
                , (ToolbarBinding) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate the root, after which setRootTag
        // stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This class passes one local field to super and uses 0x2, whereas the bindings
            // passing zero use 0x1.
            mDirtyFlags = 0x2L;
        }
        // The included title binding is invalidated too, so its views are rebound in the same
        // pass.
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending while the child has unbound changes, even after this binding's own
        // flags are cleared.
        if (this.titleBinding.hasPendingBindings()) {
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
        // Clearing the flags under the lock lets a concurrent invalidateAll set them again for a
        // later pass; the included binding then runs its bindings right away.
        executeBindingsOn(titleBinding);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root view at slot 0 includes speed_view_title, whose binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"speed_view_title"}, new int[]{1}
                , new int[]{com.wifibestusas.speedusas.wifibester.wifibestusa.R.layout.speed_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version, 2);
    }

}
