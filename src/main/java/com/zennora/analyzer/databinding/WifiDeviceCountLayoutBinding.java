package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

/**
 * Binding for wifi_device_count_layout: slot 0 is the root, slots 1 to 3 the online count, the
 * total count and the Wi-Fi name.
 */
public class WifiDeviceCountLayoutBinding extends DeviceCountBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array that mapBindings fills; the root always takes slot 0, so
        // the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_online_count, 1);
        sViewsWithIds.put(R.id.tv_total_count, 2);
        sViewsWithIds.put(R.id.tv_wifi_name, 3);
    }

    public WifiDeviceCountLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, the root plus the three mapped ids; a view added to the map needs
        // it raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WifiDeviceCountLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // The layout's own tag is cleared before setRootTag stores the binding on the root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // The layout has no variables or expressions, so there is never anything to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
