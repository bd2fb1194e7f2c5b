/*
 * Builds the history layout binding from a root view: the public constructor has mapBindings fill
 * a three-slot array, with slot 0 the root LinearLayout and slots 1 and 2 the views whose ids the
 * static table lists, and the private constructor casts each slot into place. The layout binds no
 * expressions, so the only changing state is pendingFlags, which invalidateAll() sets,
 * hasPendingBindings() tests and executeBindings() clears, all under the same instance lock.
 */
package com.melnovio.test.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovio.test.R;

public class HistoryBindingImpl extends HistoryBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * -1L is nonzero, so hasPendingBindings() is true before the first executeBindings() run.
     */
    private long pendingFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        includedLayouts = null;
        // Values are slot indices, not ids: the empty image goes to slot 1 and the list to slot 2,
        // matching the casts in the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.history_activity_empty, 1);
        viewsWithIds.put(R.id.history_activity_list, 2);
    }

    public HistoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private HistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set; it turns the initial -1L into 1L and asks for the
        // first rebind.
        invalidateAll();
    }

    // marks all bindings as dirty
    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset share one lock, so a later invalidateAll() is never wiped out.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
    }
}
