/*
 * Binds a widget layout with a RelativeLayout root and fifteen views found by id, with no
 * variables and no includes. The public constructor maps sixteen slots, with slot 0 being the
 * root. The private constructor casts the slots into the base fields by type. The rebind methods
 * only move one dirty bit, since no expression updates any view.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class WidgetBinding extends WidgetBaseBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    includedLayouts = null;
    // Each id maps to a fixed slot. For example, R.id.widget_leidabo lands in slot 3 and is passed
    // on as radarIcon, and R.id.fl_ad_container in slot 15 becomes adContainer.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_widget_scanning, 1);
    sViewsWithIds.put(R.id.widget_ripple, 2);
    sViewsWithIds.put(R.id.widget_leidabo, 3);
    sViewsWithIds.put(R.id.widget_reading_glass, 4);
    sViewsWithIds.put(R.id.card_widget_result, 5);
    sViewsWithIds.put(R.id.ll_widget_go_detail, 6);
    sViewsWithIds.put(R.id.ll_newdevices, 7);
    sViewsWithIds.put(R.id.tv_new_devices, 8);
    sViewsWithIds.put(R.id.ll_stranger_devices, 9);
    sViewsWithIds.put(R.id.tv_stranger_devices, 10);
    sViewsWithIds.put(R.id.ll_known_devices, 11);
    sViewsWithIds.put(R.id.tv_known_devices, 12);
    sViewsWithIds.put(R.id.iv_go_detail, 13);
    sViewsWithIds.put(R.id.cv_ad_container, 14);
    sViewsWithIds.put(R.id.fl_ad_container, 15);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  // -1 marks everything dirty until the first binding pass
  private long mDirtyFlags = -1L;

  public WidgetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Sixteen covers slot 0, the root, plus slots 1 to 15 from the id table.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, sViewsWithIds));
  }
  private WidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because nothing in this layout is observed. Arguments follow the base
    // constructor's order; for example, slot 5, the result card, is passed first.
    super(bindingComponent, root, 0
        , (CardView) bindings[5]
        , (CardView) bindings[14]
        , (FrameLayout) bindings[15]
        , (ImageView) bindings[13]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[6]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[12]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (FrameLayout) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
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
        // Only bit 0x1L exists here. Any nonzero value keeps hasPendingBindings true until
        // executeBindings resets it to zero.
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
