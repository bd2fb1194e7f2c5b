package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for item_device_list_tittle: it binds only the root, DeviceViewHolder sets the section title by id.
 */
public class ItemDeviceListTittleBinding extends ViewDataBinding {

    /**
     * There are no variables, so the local field count is zero and the three overrides below do
     * nothing.
     */
    public ItemDeviceListTittleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root loses its layout tag before this binding is stored on it.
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
