/*
 * Connects a three-slot layout: the root, the included title and the lv_whois frame. The
 * constructor hands slots 2 and 1 to the base. The state methods track a local flag word and pass
 * every invalidation, pending check and pass on to titleBinding.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melnovio.test.binding.ToolbarBinding;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class WhoisContainerBindingImpl extends WhoisContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // 3 slots, matching the count given to mapBindings in the constructor.
        includedLayouts =  new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0
            , new String[] {"speed_view_title"}
            , new int[] {1}
            , new int[] {R.layout.speed_view_title});
        viewIds = new SparseIntArray();
        // The only id-mapped view; slot 2 becomes whoisContainer.
        viewIds.put(R.id.lv_whois, 2);
    }

    private long dirtyFlags = -1L;

    public WhoisContainerBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    private WhoisContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Reached only with this binding's own flags at 0.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 replaces -1 and stays until executeBindings() clears it.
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
            // Cleared under the lock, so an invalidation during the pass is kept.
            this.dirtyFlags = 0;
        }
        // no expressions of its own; only the included title is run
        executeBindingsOn(titleBinding);
    }
}
