/*
 * Holds the splash layout's logo, two containers, progress view and two texts as public final
 * fields, each stored once by the constructor. It registers no contained binding, so a pass on it
 * runs no other binding.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elradex.material.views.WYProgressView;

public abstract class SplashBinding extends ViewDataBinding {


    // views
    @NonNull
    public final LinearLayout bottomContentLayout;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final WYProgressView progressWheel;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final TextView appTipText;

    /**
     * The parameter order starts with logoImage, and the subclass must pass its slots in this
     * order.
     */
    protected SplashBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView logoImage, LinearLayout bottomContentLayout, FrameLayout containerLayout,
        WYProgressView progressWheel, TextView appNameText, TextView appTipText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.bottomContentLayout = bottomContentLayout;
        this.containerLayout = containerLayout;
        this.progressWheel = progressWheel;
        this.appNameText = appNameText;
        this.appTipText = appTipText;
    }
}
