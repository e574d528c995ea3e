/*
 * Holds the seven view references of a dialog layout as public final fields. A concrete subclass
 * supplies them once, through the constructor, after finding them in the inflated view tree. It
 * declares no variables or bindings of its own.
 */
package com.daltato.work.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WorknewDialogShareMyResumeKeywordsChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llChosenWord;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View vBg;

  protected WorknewDialogShareMyResumeKeywordsChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, LinearLayout llChosenWord, LinearLayout llContent,
      RecyclerView rv, TextView tvConfirm, TextView tvTips, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llChosenWord = llChosenWord;
    this.llContent = llContent;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.vBg = vBg;
  }
}
