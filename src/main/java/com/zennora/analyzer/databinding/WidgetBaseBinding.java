/*
 * Abstract binding base for a scan widget layout. It holds a scanning panel with radar, magnifier
 * and ripple views, and a result card with new, stranger and known device rows and their text
 * views. It also holds a detail link and an ad card with its frame. There are no included
 * bindings, so the constructor just stores the fifteen views a subclass hands to it.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class WidgetBaseBinding extends ViewDataBinding {
  /**
   * Card that holds the device rows, distinct from adContainerCard.
   */
  @NonNull
  public final CardView resultCard;

  @NonNull
  public final CardView adContainerCard;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView goDetailIcon;

  @NonNull
  public final LinearLayout knownDevicesLayout;

  @NonNull
  public final LinearLayout newDevicesLayout;

  @NonNull
  public final LinearLayout strangerDevicesLayout;

  @NonNull
  public final LinearLayout goDetailLayout;

  @NonNull
  public final RelativeLayout scanningLayout;

  @NonNull
  public final TextView knownDevicesText;

  @NonNull
  public final TextView newDevicesText;

  @NonNull
  public final TextView strangerDevicesText;

  @NonNull
  public final ImageView radarIcon;

  @NonNull
  public final ImageView readingGlassIcon;

  @NonNull
  public final FrameLayout rippleView;

  /**
   * Parameters are grouped by widget type rather than by position in the layout. A subclass must
   * cast each mapped slot to the matching type in exactly this order; the two FrameLayouts and
   * three ImageViews are not adjacent, so they are easy to swap.
   */
  protected WidgetBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView resultCard, CardView adContainerCard, FrameLayout adContainer,
      ImageView goDetailIcon, LinearLayout knownDevicesLayout, LinearLayout newDevicesLayout,
      LinearLayout strangerDevicesLayout, LinearLayout goDetailLayout,
      RelativeLayout scanningLayout, TextView knownDevicesText, TextView newDevicesText,
      TextView strangerDevicesText, ImageView radarIcon, ImageView readingGlassIcon,
      FrameLayout rippleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultCard = resultCard;
    this.adContainerCard = adContainerCard;
    this.adContainer = adContainer;
    this.goDetailIcon = goDetailIcon;
    this.knownDevicesLayout = knownDevicesLayout;
    this.newDevicesLayout = newDevicesLayout;
    this.strangerDevicesLayout = strangerDevicesLayout;
    this.goDetailLayout = goDetailLayout;
    this.scanningLayout = scanningLayout;
    this.knownDevicesText = knownDevicesText;
    this.newDevicesText = newDevicesText;
    this.strangerDevicesText = strangerDevicesText;
    this.radarIcon = radarIcon;
    this.readingGlassIcon = readingGlassIcon;
    this.rippleView = rippleView;
  }
}
