/*
 * Creates the splash binding. mapBindings fills seven slots, the root plus six id-mapped views,
 * with no includes. The constructor casts slots 1, 6, 5, 4, 2 and 3 and passes them to the base. A
 * single flag bit tracks whether a pass is due, and executeBindings() only clears it because the
 * layout binds no values.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elradex.material.views.WYProgressView;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class SplashBindingImpl extends SplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // No includes, so mapBindings relies on the id table alone.
        includedLayouts =  null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.im_logo, 1);
        viewIds.put(R.id.tv_app_name, 2);
        viewIds.put(R.id.tv_app_tip, 3);
        viewIds.put(R.id.progress_wheel, 4);
        viewIds.put(R.id.lv_container, 5);
        viewIds.put(R.id.lv_bottom_content, 6);
    }

    /**
     * All bits are set at the start, so the first hasPendingBindings() call returns true.
     */
    private long dirtyFlags = -1L;

    public SplashBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, one more than the largest index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }
    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. The root here is cast to RelativeLayout, so a change of root type
        // in the layout fails at slot 0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[5]
            , (WYProgressView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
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

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 replaces -1 and returns to 0 only in executeBindings().
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // nothing to bind; the dirty flags are only cleared
    }
}
