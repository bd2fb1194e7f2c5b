/*
 * Maps the dashboard layout's root and nineteen id-tagged views into twenty slots, then hands them
 * to the base class in its parameter order. No layouts are included and no variables are declared,
 * so a rebind only clears the dirty flag. The static id table must be filled before mapBindings
 * reads it; class initialization guarantees this ordering.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class DashboardBinding extends DashboardBaseBinding {

    /**
     * Null because this layout contains no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The field initializer creates the table and the static block below fills it, since static
     * initializers run in textual order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots are used: slot 0 is the root and slots 1 through 19 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private DashboardBinding(DataBindingComponent bindingComponent, View rootView,
                             Object[] bindings) {
        // The casts follow the base parameter order. For example, analyzeWifiCard comes first, but
        // cv_analyze_wifi maps to slot 14, so bindings[14] is passed first.
        super(bindingComponent, rootView, 0
                , (CardView) bindings[14]
                , (CardView) bindings[10]
                , (CardView) bindings[17]
                , (CardView) bindings[16]
                , (CardView) bindings[6]
                , (CardView) bindings[9]
                , (CardView) bindings[3]
                , (CardView) bindings[18]
                , (CardView) bindings[13]
                , (CardView) bindings[15]
                , (CardView) bindings[12]
                , (FloatingActionButton) bindings[19]
                , (LinearLayout) bindings[2]
                , (LineChart) bindings[8]
                , (LineChart) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Schedules the first pass so hasPendingBindings reports true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags under the lock keeps an invalidation racing with this
            // pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        sViewsWithIds.put(R.id.tv_wifi_name, 1);
        sViewsWithIds.put(R.id.lv_signal_speed, 2);
        sViewsWithIds.put(R.id.cv_traffic, 3);
        sViewsWithIds.put(R.id.tv_traffic_speed, 4);
        sViewsWithIds.put(R.id.traffic_chart, 5);
        sViewsWithIds.put(R.id.cv_signal_strength, 6);
        sViewsWithIds.put(R.id.tv_signal, 7);
        sViewsWithIds.put(R.id.signal_chart, 8);
        sViewsWithIds.put(R.id.cv_speed_test, 9);
        sViewsWithIds.put(R.id.cv_main_ad, 10);
        sViewsWithIds.put(R.id.tv_ad_name, 11);
        sViewsWithIds.put(R.id.cv_wifi_who, 12);
        sViewsWithIds.put(R.id.cv_wifi_security, 13);
        sViewsWithIds.put(R.id.cv_analyze_wifi, 14);
        sViewsWithIds.put(R.id.cv_wifi_signal, 15);
        sViewsWithIds.put(R.id.cv_router_setting, 16);
        sViewsWithIds.put(R.id.cv_router_pwd, 17);
        sViewsWithIds.put(R.id.cv_wifi_info, 18);
        sViewsWithIds.put(R.id.fab_device, 19);
    }

}
