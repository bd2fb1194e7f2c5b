/*
 * Builds the wake history binding. mapBindings fills four slots: root, included title, tip text
 * and list. The constructor passes them on with the root cast to RelativeLayout. The flag methods
 * keep a local dirty word and forward each invalidation, pending check and pass to titleBinding.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovio.test.binding.ToolbarBinding;
import com.zennora.analyzer.booster.mvp.widget.CustomRecyclerView;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class WakeHistoryBindingImpl extends WakeHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // 4 slots: root 0, title 1, R.id.tv_content_tip 2, R.id.rv_wake_history 3.
        includedLayouts =  new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0
            , new String[] {"speed_view_title"}
            , new int[] {1}
            , new int[] {R.layout.speed_view_title});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_content_tip, 2);
        viewIds.put(R.id.rv_wake_history, 3);
    }

    private long dirtyFlags = -1L;

    public WakeHistoryBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private WakeHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 comes first, as wakeHistoryList; the CustomRecyclerView cast fails if the list's
        // type changes in the layout.
        super(bindingComponent, root, 1
            , (CustomRecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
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
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 overwrites -1. The title is marked too, before requestRebind() schedules a single
            // pass.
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
            // Reset under the lock, so a concurrent invalidation survives into the next pass.
            this.dirtyFlags = 0;
        }
        // no expressions of its own; only the included title is run
        executeBindingsOn(titleBinding);
    }
}
