package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennora.analyzer.booster.mvp.widget.SildingFinishLayout;

/**
 * Base of the lock screen's binding (LockScreenBinding): the swipe-to-finish root, the clock,
 * date and battery views, and the included device card (include_lock_screen_layout).
 */
public abstract class ActivityLockScreenBinding extends ViewDataBinding {
    @NonNull
    public final IncludeLockScreenLayoutBinding deviceCard;
    @NonNull
    public final ImageView logoIcon;
    @NonNull
    public final ImageView btnSettings;
    @NonNull
    public final RelativeLayout batteryLayout;
    @NonNull
    public final RelativeLayout timeLayout;
    @NonNull
    public final SildingFinishLayout slidingLayout;
    @NonNull
    public final TextView appTitleText;
    @NonNull
    public final TextView batteryLevel;
    @NonNull
    public final TextView tvBattery;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView titleInfoText;
    @NonNull
    public final TextView unlockText;

    protected ActivityLockScreenBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            IncludeLockScreenLayoutBinding deviceCard, ImageView logoIcon, ImageView btnSettings,
            RelativeLayout batteryLayout, RelativeLayout timeLayout, SildingFinishLayout slidingLayout,
            TextView appTitleText, TextView batteryLevel, TextView tvBattery, TextView tvDay, TextView tvTime,
            TextView tvMonth, TextView titleInfoText, TextView unlockText) {
        // localFieldCount is the number of observable slots the subclass reserves.
        super(bindingComponent, root, localFieldCount);
        this.deviceCard = deviceCard;
        // This registers the device card as a child binding, so executing this binding also runs
        // the card's pending bindings. It must come after the assignment above, because it reads
        // the field.
        setContainedBinding(this.deviceCard);
        this.logoIcon = logoIcon;
        this.btnSettings = btnSettings;
        this.batteryLayout = batteryLayout;
        this.timeLayout = timeLayout;
        this.slidingLayout = slidingLayout;
        this.appTitleText = appTitleText;
        this.batteryLevel = batteryLevel;
        this.tvBattery = tvBattery;
        this.tvDay = tvDay;
        this.tvTime = tvTime;
        this.tvMonth = tvMonth;
        this.titleInfoText = titleInfoText;
        this.unlockText = unlockText;
    }
}
