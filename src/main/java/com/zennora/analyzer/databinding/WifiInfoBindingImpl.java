/*
 * Maps the Wi-Fi info layout onto WifiInfoBinding. mapBindings fills 16 slots, using the include
 * table for the title in slot 1 and the id table for slots 2 to 15. The constructor casts the
 * slots and passes them in the base class's parameter order. The state methods keep a local flag
 * word and forward every invalidation, pending check and pass to titleBinding. With no
 * expressions, a pass only clears the flags and runs the title.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.test.binding.ToolbarBinding;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class WifiInfoBindingImpl extends WifiInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // 16 slots: root 0, title 1, ids 2 to 15; this must equal the count passed to mapBindings.
        includedLayouts =  new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(0
            , new String[] {"speed_view_title"}
            , new int[] {1}
            , new int[] {R.layout.speed_view_title});
        viewIds = new SparseIntArray();
        // E.g. R.id.tv_net_ip maps to slot 3, which the base receives as the seventh argument
        // after the local field count.
        viewIds.put(R.id.cv_wifi_info, 2);
        viewIds.put(R.id.tv_net_ip, 3);
        viewIds.put(R.id.tv_wifi_gateway, 4);
        viewIds.put(R.id.tv_wifi_netmask, 5);
        viewIds.put(R.id.tv_wifi_mac, 6);
        viewIds.put(R.id.tv_wifi_dns1, 7);
        viewIds.put(R.id.tv_wifi_dns2, 8);
        viewIds.put(R.id.tv_wifi_broadcast_address, 9);
        viewIds.put(R.id.tv_wifi_frequency, 10);
        viewIds.put(R.id.tv_wifi_channel, 11);
        viewIds.put(R.id.cv_ad_container, 12);
        viewIds.put(R.id.fl_ad_container, 13);
        viewIds.put(R.id.tv_device_ip, 14);
        viewIds.put(R.id.tv_device_mac, 15);
    }

    private long dirtyFlags = -1L;

    public WifiInfoBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIds));
    }
    private WifiInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title binding is the fourth argument here, between the frame from slot 13 and the
        // text views, so the base order must be checked before adding a view.
        super(bindingComponent, root, 1
            , (CardView) bindings[12]
            , (CardView) bindings[2]
            , (FrameLayout) bindings[13]
            , (ToolbarBinding) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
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
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 replaces -1 in the constructor, and the title is invalidated before
            // requestRebind() runs.
            dirtyFlags = 2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Swapped under the lock, so a concurrent invalidateAll() is not lost.
            this.dirtyFlags = 0;
        }
        // no expressions of its own; only the included title is run
        executeBindingsOn(titleBinding);
    }
}
