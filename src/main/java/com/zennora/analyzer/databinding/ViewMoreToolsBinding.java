package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for view_more_tools: it binds only the root, the content MoreToolsView shows.
 */
public class ViewMoreToolsBinding extends ViewDataBinding {

    /**
     * The local field count is zero because the layout has no variables. The overrides below never
     * report or run any work.
     */
    public ViewMoreToolsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout tag is removed before the binding is stored as the root tag.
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
