/*
 * Abstract binding base for a device detail layout. It keeps final references to the device icon
 * and the name, brand, IP, MAC and OS text views, plus the edit icon, the two buttons, two ad
 * cards with their ad frame and text, and the included toolbar binding. A concrete subclass
 * resolves these views from the inflated layout and passes them in through the constructor. The
 * constructor only stores them and links the toolbar as a contained binding.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.test.binding.ToolbarBinding;

public abstract class DeviceDetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView deviceIcon;

  @NonNull
  public final AppCompatTextView detailDeviceName;

  @NonNull
  public final LinearLayout baseBackContent;

  @NonNull
  public final AppCompatButton signButton;

  @NonNull
  public final CardView adContainerCard;

  @NonNull
  public final CardView appAdCard;

  @NonNull
  public final TextView deviceBrand;

  @NonNull
  public final TextView deviceIp;

  @NonNull
  public final TextView deviceMac;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceOs;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button goToRouteButton;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView adContentText;

  @NonNull
  public final ToolbarBinding speedViewTitle;

  /**
   * Arguments are assigned as given, with no null checks. A subclass must pass every view already
   * cast to its declared type; a wrong cast throws in the caller before this body runs.
   */
  protected DeviceDetailBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView deviceIcon, AppCompatTextView detailDeviceName,
      LinearLayout baseBackContent, AppCompatButton signButton, CardView adContainerCard,
      CardView appAdCard, TextView deviceBrand, TextView deviceIp, TextView deviceMac,
      TextView deviceName, TextView deviceOs, FrameLayout adContainer, Button goToRouteButton,
      ImageView editIcon, TextView adContentText, ToolbarBinding speedViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIcon = deviceIcon;
    this.detailDeviceName = detailDeviceName;
    this.baseBackContent = baseBackContent;
    this.signButton = signButton;
    this.adContainerCard = adContainerCard;
    this.appAdCard = appAdCard;
    this.deviceBrand = deviceBrand;
    this.deviceIp = deviceIp;
    this.deviceMac = deviceMac;
    this.deviceName = deviceName;
    this.deviceOs = deviceOs;
    this.adContainer = adContainer;
    this.goToRouteButton = goToRouteButton;
    this.editIcon = editIcon;
    this.adContentText = adContentText;
    this.speedViewTitle = speedViewTitle;
    // Registering the toolbar as a contained binding attaches it to this parent binding. The call
    // comes after the field is set, so it receives the stored instance.
    setContainedBinding(this.speedViewTitle);
  }
}
