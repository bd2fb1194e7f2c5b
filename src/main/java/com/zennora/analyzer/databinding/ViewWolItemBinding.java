package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for view_wol_item: it binds only the root, one saved wake-on-LAN row whose views are looked up by id.
 */
public class ViewWolItemBinding extends ViewDataBinding {

    /**
     * The local field count is zero because the row binds no variables. It only records this
     * binding on its root view.
     */
    public ViewWolItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout tag is cleared before setRootTag attaches the binding to the root.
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
