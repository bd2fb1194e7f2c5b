/*
 * Binds a history layout that has no variables and no included layouts. The public constructor
 * maps the root and five views found by id into a six-slot array. The private constructor casts
 * each slot to the base class fields. The rebind methods only track one dirty bit, because there
 * is nothing to bind.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class HistoryBinding extends HistoryBaseBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    includedLayouts = null;
    // Id-to-slot table read by mapBindings, with slot 0 being the root. Each view with one of
    // these ids lands at the given index; for example, R.id.iv_delete_all goes to slot 2 and
    // becomes deleteAllIcon.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.iv_delete_all, 2);
    sViewsWithIds.put(R.id.history_rlistview, 3);
    sViewsWithIds.put(R.id.ll_empty_bg, 4);
    sViewsWithIds.put(R.id.title_shadow, 5);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  // -1 marks everything dirty until the first binding pass
  private long mDirtyFlags = -1L;

  public HistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
  }
  private HistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields. Slot order differs from argument order: for example, slot 3 is the list
    // and is passed first, while slot 1, the toolbar, is passed fourth.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[4]
        , (Toolbar) bindings[1]
        , (View) bindings[5]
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
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  

}
