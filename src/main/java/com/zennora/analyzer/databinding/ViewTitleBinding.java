package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Base of the view_title binding: a title bar whose root is the Toolbar.
 */
public abstract class ViewTitleBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    /**
     * toolbar is the layout's root, so this field and the binding's root are the same view.
     */
    protected ViewTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
