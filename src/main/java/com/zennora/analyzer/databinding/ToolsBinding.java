/*
 * Binds the tools screen, which has a ScrollView root and nine views found by id in ten slots. The
 * constructor casts each slot to the type the base class expects, clears the root's marker tag,
 * attaches itself to the root and schedules a pass. Because the layout declares no variables, that
 * pass only clears the dirty flag.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zennora.analyzer.booster.mvp.widget.MoreToolsView;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class ToolsBinding extends ToolsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ScrollView rootLayout;

    private long mDirtyFlags = -1L;

    public ToolsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are used: the root at 0, then ids 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ToolsBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // For example, tv_more_tools maps to slot 8 and is passed third, as moreToolsText.
        super(bindingComponent, rootView, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (MoreToolsView) bindings[9]
        );
        // The root is kept as a ScrollView; the cast fails if the layout's root is another type.
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than binding synchronously.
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
            // The flag is read and reset atomically with respect to the other synchronized blocks.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    static {
        sViewsWithIds.put(R.id.lv_line_one, 1);
        sViewsWithIds.put(R.id.tv_wifi_list, 2);
        sViewsWithIds.put(R.id.tv_router_manager, 3);
        sViewsWithIds.put(R.id.tv_ping, 4);
        sViewsWithIds.put(R.id.lv_line_two, 5);
        sViewsWithIds.put(R.id.tv_wake_on_lan, 6);
        sViewsWithIds.put(R.id.tv_whois, 7);
        sViewsWithIds.put(R.id.tv_more_tools, 8);
        sViewsWithIds.put(R.id.view_tools, 9);
    }

}
