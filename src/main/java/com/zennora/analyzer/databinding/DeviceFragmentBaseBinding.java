/*
 * Abstract holder for the device list screen's views plus the binding of an included device-count
 * layout. Its constructor stores each reference once and registers countLayout as a contained
 * binding, after the parent has been set up by ViewDataBinding. Subclasses rely on countLayout
 * being non-null, because they forward invalidation and execution to it.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zennora.analyzer.booster.mvp.widget.RecyclerViewHeader;

public abstract class DeviceFragmentBaseBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fabDevice;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerViewHeader header;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView deviceRecycler;
    @NonNull
    public final View titleShadow;
    @NonNull
    public final DeviceCountBinding countLayout;

    /**
     * Parameters are taken in this fixed order, and a subclass must cast its mapped slots to
     * match.
     */
    protected DeviceFragmentBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        FloatingActionButton fabDevice, CoordinatorLayout coordinatorLayout,
                                        LinearLayout contentLayout, RecyclerViewHeader header, ProgressBar progressBar,
                                        RecyclerView deviceRecycler, View titleShadow, DeviceCountBinding countLayout) {
        super(bindingComponent, root, localFieldCount);
        this.fabDevice = fabDevice;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.header = header;
        this.progressBar = progressBar;
        this.deviceRecycler = deviceRecycler;
        this.titleShadow = titleShadow;
        this.countLayout = countLayout;
        // Registering the child links it to this binding as its container, so the child rebinds
        // together with its parent.
        setContainedBinding(this.countLayout);
    }

}
