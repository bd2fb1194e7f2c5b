/*
 * Binds a layout with a LinearLayout root, an included toolbar and a RecyclerView found by id,
 * with no variables of its own. Construction maps the root into three slots (0 the root, 1 the
 * toolbar binding, 2 the list), clears the root's tag and marks everything dirty. Each rebind
 * clears this binding's flags and then runs the toolbar's pending bindings.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melnovio.test.binding.ToolbarBinding;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class HistoryDetailBinding extends HistoryDetailBaseBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots in all; the speed_view_title include inside the root (slot 0) fills slot 1.
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    includedLayouts.setIncludes(0, new String[] {"speed_view_title"},
        new int[] {1}, new int[] {R.layout.speed_view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlv_history_detail, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  // -1 marks everything dirty until the first binding pass
  private long mDirtyFlags = -1L;

  public HistoryDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
  }
  private HistoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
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
    // Runs the included toolbar's bindings in the same pass, so its pending changes are applied
    // whenever this parent executes.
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
    // A pending change in the toolbar alone still counts, even when this binding's own flags are
    // zero.
    if (speedViewTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  

}
