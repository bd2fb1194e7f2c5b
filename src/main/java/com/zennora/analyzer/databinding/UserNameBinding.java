package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

/**
 * Binding that holds a single user name edit field, set once at construction.
 */
public abstract class UserNameBinding extends ViewDataBinding {


    // views
    @NonNull
    public final EditText userNameEdit;

    /**
     * The single view is passed straight through; there are no includes and no child bindings.
     */
    protected UserNameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText userNameEdit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.userNameEdit = userNameEdit;
    }
}
