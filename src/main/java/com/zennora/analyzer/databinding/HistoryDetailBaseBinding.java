/*
 * Abstract binding base that stores a RecyclerView and an included toolbar binding. It registers
 * the toolbar as a contained child right after storing it, so a subclass can forward rebinds and
 * pending checks to it.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melnovio.test.binding.ToolbarBinding;

public abstract class HistoryDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final ToolbarBinding speedViewTitle;

  protected HistoryDetailBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView detailList, ToolbarBinding speedViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailList = detailList;
    this.speedViewTitle = speedViewTitle;
    setContainedBinding(this.speedViewTitle);
  }
}
