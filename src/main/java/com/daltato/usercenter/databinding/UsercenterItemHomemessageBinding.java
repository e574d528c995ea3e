/*
 * Declares the views and the bindable HomeMessageEntity for one home message list item, leaving
 * setHomeMessage to the implementing class, which stores the entity and fills the icon and three
 * text views from it.
 */
package com.daltato.usercenter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.usercenternew.entity.HomeMessageEntity;

public abstract class UsercenterItemHomemessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView unRedNumberView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descView;

  @Bindable
  protected HomeMessageEntity mHomeMessage;

  /**
   * Parameters arrive as icon, descView, titleView, unRedNumberView, which differs from the field
   * order; an implementing constructor must pass its casts in this parameter order.
   */
  protected UsercenterItemHomemessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView descView, TextView titleView, TextView unRedNumberView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.unRedNumberView = unRedNumberView;
    this.titleView = titleView;
    this.descView = descView;
  }

  public abstract void setHomeMessage(@Nullable HomeMessageEntity homeMessage);
}
