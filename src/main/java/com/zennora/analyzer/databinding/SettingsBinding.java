/*
 * Gives access to the settings screen's four rows, two switches and included title binding as
 * public final fields, filled once by the constructor. The title is registered with
 * setContainedBinding() as soon as it is stored, so its rebinding runs from this binding's pass.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.melnovio.test.binding.ToolbarBinding;

public abstract class SettingsBinding extends ViewDataBinding {


    // views
    @NonNull
    public final RelativeLayout aboutRow;
    @NonNull
    public final RelativeLayout feedbackRow;
    @NonNull
    public final RelativeLayout rateUsRow;
    @NonNull
    public final RelativeLayout shareRow;
    @NonNull
    public final SwitchCompat notificationSwitch;
    @NonNull
    public final SwitchCompat openLockScreenSwitch;
    @NonNull
    public final ToolbarBinding titleBinding;

    /**
     * The subclass supplies the rows, switches and title in exactly this parameter order.
     */
    protected SettingsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout aboutRow, RelativeLayout feedbackRow, RelativeLayout rateUsRow, RelativeLayout shareRow, SwitchCompat notificationSwitch, SwitchCompat openLockScreenSwitch, ToolbarBinding titleBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.aboutRow = aboutRow;
        this.feedbackRow = feedbackRow;
        this.rateUsRow = rateUsRow;
        this.shareRow = shareRow;
        this.notificationSwitch = notificationSwitch;
        this.openLockScreenSwitch = openLockScreenSwitch;
        this.titleBinding = titleBinding;
        // Uses the field assigned just above; moved above that assignment, it would register null.
        setContainedBinding(this.titleBinding);
    }
}
