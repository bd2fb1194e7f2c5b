/*
 * Keeps the container frame and the included toolbar binding as public final fields. The
 * constructor stores both and registers the toolbar as contained, so its updates run in this
 * binding's pass.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.melnovio.test.binding.ToolbarBinding;

public abstract class WhoisContainerBinding extends ViewDataBinding {


    // views
    @NonNull
    public final FrameLayout whoisContainer;
    @NonNull
    public final ToolbarBinding titleBinding;

    protected WhoisContainerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout whoisContainer, ToolbarBinding titleBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.whoisContainer = whoisContainer;
        this.titleBinding = titleBinding;
        setContainedBinding(this.titleBinding);
    }
}
