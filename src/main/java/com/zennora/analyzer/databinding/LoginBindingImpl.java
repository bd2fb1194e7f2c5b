/*
 * Builds the login binding. The static id table makes mapBindings fill a four-slot array, and the
 * constructor passes slots 3, 2 and 1 to the base as the password, user name and tip views. The
 * layout has no included binding and no expressions, so the flag methods track a single bit and a
 * pass only clears it.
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
import android.widget.TextView;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class LoginBindingImpl extends LoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Null because the layout includes no other layout; mapBindings relies on the id table
        // alone.
        includedLayouts =  null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_http_tip, 1);
        viewIds.put(R.id.edit_user_name, 2);
        viewIds.put(R.id.edit_pwd, 3);
    }

    private long dirtyFlags = -1L;

    public LoginBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. The slots go in reverse order: edit_pwd in slot 3 becomes
        // passwordEdit, the first view argument, and tv_http_tip in slot 1 becomes the last.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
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

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 replaces the starting -1. hasPendingBindings() then stays true until
            // executeBindings() resets the flags to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // nothing to bind; the dirty flags are only cleared
    }
}
