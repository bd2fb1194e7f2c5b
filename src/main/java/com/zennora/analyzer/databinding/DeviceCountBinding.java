package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Base of the device count card (wifi_device_count_layout) that the device list includes: the
 * Wi-Fi name and the online and total device counts.
 */
public abstract class DeviceCountBinding extends ViewDataBinding {
    @NonNull
    public final TextView onlineCountText;
    @NonNull
    public final TextView totalCountText;
    @NonNull
    public final TextView wifiNameText;

    /**
     * All three views are TextViews, so an out-of-order call still compiles but shows one count in
     * another's place. Subclasses must keep this parameter order.
     */
    protected DeviceCountBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView onlineCountText, TextView totalCountText, TextView wifiNameText) {
        super(bindingComponent, root, localFieldCount);
        this.onlineCountText = onlineCountText;
        this.totalCountText = totalCountText;
        this.wifiNameText = wifiNameText;
    }
}
