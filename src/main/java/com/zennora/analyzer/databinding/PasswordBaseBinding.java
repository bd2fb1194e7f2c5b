/*
 * Abstract binding base holding a FrameLayout container and an included toolbar binding. The
 * constructor stores both and registers the toolbar as a contained child, so subclasses can drive
 * its rebinds through this parent.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.melnovio.test.binding.ToolbarBinding;

public abstract class PasswordBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout passwordContainer;

  @NonNull
  public final ToolbarBinding speedViewTitle;

  protected PasswordBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout passwordContainer, ToolbarBinding speedViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordContainer = passwordContainer;
    this.speedViewTitle = speedViewTitle;
    setContainedBinding(this.speedViewTitle);
  }
}
