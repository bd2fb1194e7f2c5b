/*
 * Binds a one-field prompt, whose root LinearLayout sits at slot 0 and whose edit text is found by
 * id at slot 1. The single edit text is passed to the base constructor, and the root's marker tag
 * is cleared. A dirty flag then tracks a pass that has no variables to apply.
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

public class PromptEditBinding extends PromptEditBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PromptEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: the root and prompt_edit_text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PromptEditBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
                , (EditText) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is used because no local fields were passed to super.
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
            // The flag is cleared so hasPendingBindings returns false until the next invalidation.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    static {
        sViewsWithIds.put(R.id.prompt_edit_text, 1);
    }

}
