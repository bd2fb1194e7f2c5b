/*
 * Binds a main layout whose root is a DrawerLayout (slot 0) holding a LinearLayout (slot 1) with
 * an included toolbar (slot 2). A tab strip, a pager and a navigation view are found by id in
 * slots 3 to 5. The public constructor maps six slots, and the private one casts them into the
 * base class fields. There are no variables; rebind, invalidate and pending checks cover only the
 * dirty flags and the toolbar binding.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melnovio.test.binding.ToolbarBinding;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class MainBinding extends MainBaseBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    // The include is declared under slot 1, the inner LinearLayout, not under the root, and its
    // binding lands in slot 2.
    includedLayouts.setIncludes(1, new String[] {"speed_view_title"},
        new int[] {2}, new int[] {R.layout.speed_view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_main, 3);
    sViewsWithIds.put(R.id.vp_main, 4);
    sViewsWithIds.put(R.id.main_navigationview, 5);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  // -1 marks everything dirty until the first binding pass
  private long mDirtyFlags = -1L;

  public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
  }
  private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (DrawerLayout) bindings[0]
        , (NavigationView) bindings[5]
        , (TabLayout) bindings[3]
        , (ToolbarBinding) bindings[2]
        , (ViewPager) bindings[4]
        );
    // Both slot 0 (the drawer, reached through the inherited field) and slot 1 have their tags
    // cleared before setRootTag tags the root.
    this.drawerLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[1];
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
        mDirtyFlags = 0x2L;
    }
    // Invalidating the toolbar as well makes a full refresh reach the included layout; otherwise
    // only this binding's own bit would be set.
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
