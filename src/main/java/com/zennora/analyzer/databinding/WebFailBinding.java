/*
 * Binds the router web page layout, which has a RelativeLayout root and six id-mapped views in
 * seven slots. The web view, the loading layout and the fallback layouts are passed to the base
 * constructor in its parameter order, and then the root tag is reset. There are no variables or
 * includes, so executeBindings only clears the flag that invalidateAll sets.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class WebFailBinding extends WebFailBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public WebFailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are used: 0 is the root, 1 through 6 are from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WebFailBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The first argument is the notice card at slot 5, and the last is the web view at slot 1.
        super(bindingComponent, rootView, 0
                , (CardView) bindings[5]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[2]
                , (ScrollView) bindings[3]
                , (TextView) bindings[6]
                , (WebView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the marker tag used to find the root; setRootTag then ties this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is used because no local fields were passed to super.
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
            dirtyFlags = mDirtyFlags;
            // After this reset, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        sViewsWithIds.put(R.id.webview_router, 1);
        sViewsWithIds.put(R.id.rl_loading_page, 2);
        sViewsWithIds.put(R.id.sv_web_fail_page, 3);
        sViewsWithIds.put(R.id.ll_web_fail_page, 4);
        sViewsWithIds.put(R.id.cv_router_notice, 5);
        sViewsWithIds.put(R.id.tv_router_notice, 6);
    }

}
