/*
 * Connects the device detail layout to a binding object. The static tables tell mapBindings where
 * each view goes in a 17-slot array, and the constructor hands those slots to the base class. The
 * invalidate, pending-check and execute methods forward their work to speedViewTitle. The layout
 * has no expressions of its own, so a binding pass only clears the flags and then runs that title
 * binding. The constructor ends with invalidateAll(), so the first pass is scheduled once every
 * view field is set.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.test.binding.ToolbarBinding;
import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class DeviceDetailBinding extends DeviceDetailBaseBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seventeen slots: 0 for the root, 1 for the included title, and 2 to 16 for the id-mapped
    // views. This count must equal the one given to mapBindings in the constructor.
    includedLayouts = new ViewDataBinding.IncludedLayouts(17);
    // On the view in slot 0, the include named speed_view_title is inflated from
    // R.layout.speed_view_title, and its binding is stored in slot 1.
    includedLayouts.setIncludes(0, new String[] {"speed_view_title"},
        new int[] {1}, new int[] {R.layout.speed_view_title});
    // Maps each view id to its slot, e.g. R.id.device_ip to 11; mapBindings looks up every id it
    // meets while walking the view tree.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.base_back_content, 2);
    sViewsWithIds.put(R.id.activity_devices_detail_device_icon, 3);
    sViewsWithIds.put(R.id.activity_devices_detail_device_name, 4);
    sViewsWithIds.put(R.id.iv_edit, 5);
    sViewsWithIds.put(R.id.cv_ad_container, 6);
    sViewsWithIds.put(R.id.fl_ad_container, 7);
    sViewsWithIds.put(R.id.device_name, 8);
    sViewsWithIds.put(R.id.device_os, 9);
    sViewsWithIds.put(R.id.device_brand, 10);
    sViewsWithIds.put(R.id.device_ip, 11);
    sViewsWithIds.put(R.id.device_mac, 12);
    sViewsWithIds.put(R.id.btn_sign, 13);
    sViewsWithIds.put(R.id.go_to_route, 14);
    sViewsWithIds.put(R.id.cv_app_ad, 15);
    sViewsWithIds.put(R.id.tv_ad_content, 16);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  // -1 marks everything dirty until the first binding pass
  private long mDirtyFlags = -1L;

  public DeviceDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, sViewsWithIds));
  }
  private DeviceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and parameter order differ: bindings[11], the device_ip view, is the eighth view
    // argument. Each cast throws ClassCastException if a view's type changes in the layout, and a
    // slot no view filled is passed on as null.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (LinearLayout) bindings[2]
        , (AppCompatButton) bindings[13]
        , (CardView) bindings[6]
        , (CardView) bindings[15]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (FrameLayout) bindings[7]
        , (Button) bindings[14]
        , (ImageView) bindings[5]
        , (TextView) bindings[16]
        , (ToolbarBinding) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's plain tag. setRootTag() then records this binding on the root, so the view
    // can be mapped back to it later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and reset under the lock, so an invalidateAll() from another thread
      // during the pass sets fresh flags that survive for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(speedViewTitle);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 overwrites the starting -1, so the flags stay nonzero until the next
        // executeBindings().
        mDirtyFlags = 0x2L;
    }
    // The title is invalidated before requestRebind(), so the scheduled pass also finds its work
    // pending.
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
    // Reached only when this binding's own flags are 0; the answer then depends on the title
    // binding alone.
    if (speedViewTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  

}
