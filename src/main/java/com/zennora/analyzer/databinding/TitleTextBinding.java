/*
 * Pairs an included toolbar binding with a title text view. The constructor stores both once and
 * registers titleBinding as contained, so the parent's binding pass runs the toolbar's pending
 * work.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.melnovio.test.binding.ToolbarBinding;

public abstract class TitleTextBinding extends ViewDataBinding {


    // views
    @NonNull
    public final ToolbarBinding titleBinding;
    @NonNull
    public final TextView titleText;

    protected TitleTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ToolbarBinding titleBinding, TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBinding = titleBinding;
        setContainedBinding(this.titleBinding);
        this.titleText = titleText;
    }
}
