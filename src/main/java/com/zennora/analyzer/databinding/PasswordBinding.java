/*
 * Binds a layout made of a LinearLayout root, an included toolbar and a FrameLayout found by id,
 * with no variables. Three slots are mapped: 0 the root, 1 the toolbar binding and 2 the
 * container. The constructor clears the root's tag, tags the root with this binding and calls
 * invalidateAll, which marks the binding dirty and schedules the first pass.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melnovio.test.binding.ToolbarBinding;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class PasswordBinding extends PasswordBaseBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    includedLayouts.setIncludes(0, new String[] {"speed_view_title"},
        new int[] {1}, new int[] {R.layout.speed_view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_password, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  // -1 marks everything dirty until the first binding pass
  private long mDirtyFlags = -1L;

  public PasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
  }
  private PasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is passed before slot 1 to match the base constructor's parameter order, container
    // first and then toolbar.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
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
    // Reading and clearing the flags under the same lock that invalidateAll and hasPendingBindings
    // use means a concurrent invalidation cannot be lost between the read and the reset.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(speedViewTitle);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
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
