/*
 * Declares the views of a real-name layout: top and bottom groups each made of a RelativeLayout,
 * an ImageView and a CardView, a status LinearLayout and status TextView, plus a bindable
 * RealNameAuthViewModel field.
 */
package com.daltato.usercenter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.usercenternew.viewmodel.RealNameAuthViewModel;

public abstract class UsercenternewActivityRealNameBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  /**
   * No setter for this field is declared in this class, so setting it is left to an implementing
   * class.
   */
  @Bindable
  protected RealNameAuthViewModel mViewModel;

  /**
   * Views are taken in the same order as the fields are declared and stored as given;
   * _localFieldCount goes to ViewDataBinding as the number of observed slots.
   */
  protected UsercenternewActivityRealNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout topLayout, ImageView topIcon, CardView topCard,
      RelativeLayout bottomLayout, ImageView bottomIcon, CardView bottomCard,
      LinearLayout statusLayout, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.topIcon = topIcon;
    this.topCard = topCard;
    this.bottomLayout = bottomLayout;
    this.bottomIcon = bottomIcon;
    this.bottomCard = bottomCard;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
  }
}
