/*
 * Declares the binding for a dialog layout with an icon and a message view. It has no bindable
 * variables, so only the two views are exposed.
 */
package com.daltato.work.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WorkernewDialogHintOpenNotifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  protected WorkernewDialogHintOpenNotifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.messageView = messageView;
  }
}
