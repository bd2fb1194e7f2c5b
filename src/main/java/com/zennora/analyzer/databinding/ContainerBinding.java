/*
 * Binds a layout whose LinearLayout root holds a single included toolbar layout and declares no
 * variables. The public constructor walks the root view into a two-slot array, with slot 0 the
 * root and slot 1 the included toolbar binding, and hands that array to the private constructor.
 * Each rebind pass clears this binding's dirty flags and then runs the toolbar binding's own pass.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melnovio.test.binding.ToolbarBinding;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class ContainerBinding extends ContainerBaseBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are two binding slots: the include tagged speed_view_title inside slot 0 becomes slot
    // 1, inflated from R.layout.speed_view_title.
    includedLayouts = new ViewDataBinding.IncludedLayouts(2);
    includedLayouts.setIncludes(0, new String[] {"speed_view_title"},
        new int[] {1}, new int[] {R.layout.speed_view_title});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  // -1 marks everything dirty until the first binding pass
  private long mDirtyFlags = -1L;

  public ContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
  }
  private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ToolbarBinding) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(speedViewTitle);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is the only dirty bit this binding sets; any nonzero value makes hasPendingBindings
        // report true until executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    speedViewTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (speedViewTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  

}
