/*
 * Declares a binding with one field, a support Toolbar, that a subclass passes in already
 * resolved; the constructor hands the base arguments to ViewDataBinding and keeps the view.
 */
package com.melnovio.test.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    protected ToolbarLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
