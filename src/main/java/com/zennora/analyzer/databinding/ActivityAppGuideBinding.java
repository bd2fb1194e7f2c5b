package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for activity_app_guide: it binds only the root, the guide's start button reaches AppGuideActivity.onStartClick through android:onClick.
 */
public class ActivityAppGuideBinding extends ViewDataBinding {

    /**
     * There are no variables, so the local field count is zero and this binding never has anything
     * to observe or rebind.
     */
    public ActivityAppGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root's layout tag is cleared before setRootTag stores this binding on the same view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
