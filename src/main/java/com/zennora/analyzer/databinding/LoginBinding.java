/*
 * Holds the password field, user name field and tip text of the login layout as public final
 * views. The constructor assigns them once from arguments that a subclass supplies; no data is
 * bound and no included binding is linked.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class LoginBinding extends ViewDataBinding {


    // views
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final EditText userNameEdit;
    @NonNull
    public final TextView httpTipText;

    protected LoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText passwordEdit, EditText userNameEdit, TextView httpTipText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.passwordEdit = passwordEdit;
        this.userNameEdit = userNameEdit;
        this.httpTipText = httpTipText;
    }
}
