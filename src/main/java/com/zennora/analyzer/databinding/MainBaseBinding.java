/*
 * Abstract binding base for a layout with a drawer, a navigation view, a tab strip, a view pager
 * and an included toolbar binding. The constructor stores each view a subclass passes in and
 * registers the toolbar as a contained child binding.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.melnovio.test.binding.ToolbarBinding;

public abstract class MainBaseBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarBinding speedViewTitle;

  @NonNull
  public final ViewPager viewPager;

  protected MainBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, NavigationView navigationView, TabLayout tabLayout,
      ToolbarBinding speedViewTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.tabLayout = tabLayout;
    this.speedViewTitle = speedViewTitle;
    // Only the toolbar is a binding object; the other fields are plain views and need no
    // registration.
    setContainedBinding(this.speedViewTitle);
    this.viewPager = viewPager;
  }
}
