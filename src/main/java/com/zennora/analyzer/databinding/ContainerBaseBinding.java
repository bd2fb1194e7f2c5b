/*
 * Abstract binding base that holds the toolbar binding from an included layout and registers it as
 * a contained child binding, so subclasses only have to map views and drive rebinds.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.melnovio.test.binding.ToolbarBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding speedViewTitle;

  protected ContainerBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding speedViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speedViewTitle = speedViewTitle;
    setContainedBinding(this.speedViewTitle);
  }
}
