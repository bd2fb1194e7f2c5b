/*
 * Binds a lock screen layout whose outer view, at slot 0, is a SildingFinishLayout. It wraps a
 * LinearLayout at slot 1, which includes a second layout whose binding fills slot 2. The twelve
 * remaining views, slots 3 to 14, are found by id. The public constructor maps fifteen slots, and
 * the private one casts them in the order the ActivityLockScreenBinding constructor takes.
 * Rebinding has no variables of its own; it only forwards execution, invalidation and pending
 * checks to the inherited deviceCard binding.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennora.analyzer.booster.mvp.widget.SildingFinishLayout;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class LockScreenBinding extends ActivityLockScreenBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(15);
    // The include sits inside slot 1, the LinearLayout, not inside the root. Its binding fills
    // slot 2.
    includedLayouts.setIncludes(1, new String[] {"include_lock_screen_layout"},
        new int[] {2}, new int[] {R.layout.include_lock_screen_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_time, 3);
    sViewsWithIds.put(R.id.iv_block_wifi_thief_logo, 4);
    sViewsWithIds.put(R.id.tv_app_title, 5);
    sViewsWithIds.put(R.id.iv_setting, 6);
    sViewsWithIds.put(R.id.tv_local_time, 7);
    sViewsWithIds.put(R.id.rl_battery, 8);
    sViewsWithIds.put(R.id.tv_battery_bg, 9);
    sViewsWithIds.put(R.id.tv_battery_text, 10);
    sViewsWithIds.put(R.id.tv_month, 11);
    sViewsWithIds.put(R.id.tv_day, 12);
    sViewsWithIds.put(R.id.tv_title_info, 13);
    sViewsWithIds.put(R.id.tv_unlock, 14);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  // -1 marks everything dirty until the first binding pass
  private long mDirtyFlags = -1L;

  public LockScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, sViewsWithIds));
  }
  private LockScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order does not follow slot order. For example, slot 0, the SildingFinishLayout, is
    // passed sixth, and slot 8 comes before slot 3.
    super(bindingComponent, root, 1
        , (IncludeLockScreenLayoutBinding) bindings[2]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[8]
        , (RelativeLayout) bindings[3]
        , (SildingFinishLayout) bindings[0]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[12]
        , (TextView) bindings[7]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        );
    // Slot 1 is the inner LinearLayout. The root view itself is slot 0 and reaches the base class
    // only as a constructor argument.
    this.rootLayout = (LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Also clears the tag on the inherited timeLayout view, in addition to the root layout's.
    this.timeLayout.setTag(null);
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
    executeBindingsOn(deviceCard);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    deviceCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (deviceCard.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  

}
