/*
 * Maps the signal screen layout onto SignalBinding. mapBindings fills 16 slots: the include table
 * puts the title binding in slot 1, and the id table covers slots 2 to 15. The constructor casts
 * each slot to its view type, including an ArcProgressStackView, before passing it to the base.
 * The binding has no expressions, so its flag word only records that a pass is due. Every pass,
 * pending check and invalidation is also forwarded to titleBinding.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.test.binding.ToolbarBinding;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

import devlight.io.library.ArcProgressStackView;

public class SignalBindingImpl extends SignalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // 16 slots: root 0, title 1, ids 2 to 15; this must match the count passed to mapBindings.
        includedLayouts =  new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(0
            , new String[] {"speed_view_title"}
            , new int[] {1}
            , new int[] {R.layout.speed_view_title});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cl_container, 2);
        viewIds.put(R.id.tv_wifi_ssid, 3);
        viewIds.put(R.id.av_progress_signal, 4);
        viewIds.put(R.id.tv_signal_percent, 5);
        // The id textView3 is used as it stands; slot 6 is passed as the fourth view argument.
        viewIds.put(R.id.textView3, 6);
        viewIds.put(R.id.tv_percent, 7);
        viewIds.put(R.id.lv_info, 8);
        viewIds.put(R.id.tv_signal, 9);
        viewIds.put(R.id.tv_speed, 10);
        viewIds.put(R.id.tv_ip, 11);
        viewIds.put(R.id.tv_mac, 12);
        viewIds.put(R.id.tv_frequency, 13);
        viewIds.put(R.id.tv_channel, 14);
        viewIds.put(R.id.tv_signal_tip, 15);
    }

    /**
     * The initial value of -1 makes hasPendingBindings() true until the first execution.
     */
    private long dirtyFlags = -1L;

    public SignalBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIds));
    }
    private SignalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1. The base parameters follow their own order, e.g. bindings[3], the
        // tv_wifi_ssid view, is the last view before the title binding.
        super(bindingComponent, root, 1
            , (ArcProgressStackView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag() below keeps the binding reachable from the
        // root.
        this.rootLayout.setTag(null);
        // Sets this binding on the root, then marks everything dirty through invalidateAll().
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
        // With this binding's own flags clear, the result is whatever titleBinding reports.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 takes over from the starting -1 already inside the constructor.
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
            // Swapped under the lock, so an invalidateAll() on another thread is not wiped out by
            // this pass.
            this.dirtyFlags = 0;
        }
        // no expressions of its own; only the included title is run
        executeBindingsOn(titleBinding);
    }
}
