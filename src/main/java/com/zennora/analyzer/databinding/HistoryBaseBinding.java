/*
 * Abstract binding base for a history layout, holding a list view, a delete-all icon, an
 * empty-state layout, a toolbar and its shadow view. The constructor only stores the views a
 * subclass has already resolved, and no child binding is involved.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class HistoryBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView deleteAllIcon;

  @NonNull
  public final LinearLayout emptyBackground;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final View titleShadow;

  /**
   * Here the toolbar is a plain Toolbar widget, not an included binding, so nothing is registered
   * with setContainedBinding.
   */
  protected HistoryBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView historyList, ImageView deleteAllIcon, LinearLayout emptyBackground,
      Toolbar titleBar, View titleShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyList = historyList;
    this.deleteAllIcon = deleteAllIcon;
    this.emptyBackground = emptyBackground;
    this.titleBar = titleBar;
    this.titleShadow = titleShadow;
  }
}
