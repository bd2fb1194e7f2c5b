package com.melnovio.test.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovio.test.R;

/**
 * Binding for the speed test panel layout. It has two unnamed layouts in slots 0 and 1, the
 * included title in slot 2, and views with ids in slots 3 to 9.
 */
public class SpeedTestPanelBindingImpl extends SpeedTestPanelBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * -1L sets every bit, so the binding counts as pending until the first executeBindings() call.
     */
    private long pendingFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout outerLayout;
    @NonNull
    private final android.widget.LinearLayout innerLayout;

    static {
        // 10 slots: 0 and 1 are the nested LinearLayouts, 2 is the title, and 3 to 9 come from
        // viewsWithIds. The title is included under slot 0.
        includedLayouts = new IncludedLayouts(10);
        includedLayouts.setIncludes(0
            , new String[]{"speed_view_title"}
            , new int[]{2}
            , new int[]{R.layout.speed_view_title});
        // These slot numbers are the indexes read by the private constructor and must stay in step
        // with it.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.content_tv_suggest, 3);
        viewsWithIds.put(R.id.cv_ad_container, 4);
        viewsWithIds.put(R.id.fl_ad_container, 5);
        viewsWithIds.put(R.id.lv_wifi_signal, 6);
        viewsWithIds.put(R.id.btn_signal_test, 7);
        viewsWithIds.put(R.id.lv_wifi_analyzer, 8);
        viewsWithIds.put(R.id.btn_speed_test, 9);
    }

    public SpeedTestPanelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    private SpeedTestPanelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatButton) bindings[7]
            , (android.support.v7.widget.AppCompatButton) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.melnovio.test.binding.ToolbarBinding) bindings[2]
        );
        // Both slots 0 and 1 are cast to LinearLayout, so each of those layout nodes must remain
        // that type.
        this.outerLayout = (android.widget.LinearLayout) bindings[0];
        this.outerLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks all bindings, including the included title, as dirty
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2L is nonzero, which keeps hasPendingBindings() true until executeBindings() resets it to 0.
                pendingFlags = 2L;
        }
        speedViewTitle.invalidateAll();
        requestRebind();
    }

    // true while this binding or the included title is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // This is reached only when the local flags are zero, and it defers to the included
        // title's own state.
        if (speedViewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so a concurrent invalidateAll() is never lost
        // between the read and the write.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        executeBindingsOn(speedViewTitle);
    }
}
