/*
 * Holds a typed reference to the title layout's toolbar, set once by the constructor from the view
 * the subclass passes in.
 */
package com.evretor.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class AbstractToolbarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    protected AbstractToolbarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

}
