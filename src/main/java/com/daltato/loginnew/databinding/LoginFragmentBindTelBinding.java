/*
 * Holds the views of the bind-phone layout, including the tvBack text and the submit text, with a
 * BindTelViewModel and a BindTelActivity click proxy as bindable variables. The views come in once
 * through the protected constructor and stay final. The subclass implements setViewModel and
 * setClickHandler. The getters return the protected fields, which stay null until they are
 * assigned.
 */
package com.daltato.loginnew.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import java.lang.Object;

public abstract class LoginFragmentBindTelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText authCodeEdit;

  @NonNull
  public final android.widget.EditText phoneEdit;

  @NonNull
  public final android.widget.ImageView imageView2;

  @NonNull
  public final android.widget.ImageView imageView3;

  @NonNull
  public final android.widget.TextView textView8;

  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final android.widget.TextView sendCodeView;

  @NonNull
  public final android.widget.TextView submitView;

  @NonNull
  public final android.view.View view6;

  @NonNull
  public final android.view.View view7;

  /**
   * Protected so that the subclass's setViewModel can store the value getViewModel returns.
   */
  @Bindable
  protected com.daltato.loginnew.viewmodel.BindTelViewModel mViewModel;

  @Bindable
  protected com.daltato.loginnew.BindTelActivity.BindTelClickProxy mClickHandler;

  /**
   * _localFieldCount passes straight to ViewDataBinding, which sizes its tracking of observable
   * fields by it. The ten views are stored in argument order without checks.
   */
  protected LoginFragmentBindTelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText authCodeEdit, android.widget.EditText phoneEdit, android.widget.ImageView imageView2, android.widget.ImageView imageView3, android.widget.TextView textView8, android.widget.TextView tvBack, android.widget.TextView sendCodeView, android.widget.TextView submitView, android.view.View view6, android.view.View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authCodeEdit = authCodeEdit;
    this.phoneEdit = phoneEdit;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView8 = textView8;
    this.tvBack = tvBack;
    this.sendCodeView = sendCodeView;
    this.submitView = submitView;
    this.view6 = view6;
    this.view7 = view7;
  }

  public abstract void setViewModel(@Nullable com.daltato.loginnew.viewmodel.BindTelViewModel viewModel);

  @Nullable
  public com.daltato.loginnew.viewmodel.BindTelViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable com.daltato.loginnew.BindTelActivity.BindTelClickProxy clickHandler);

  @Nullable
  public com.daltato.loginnew.BindTelActivity.BindTelClickProxy getClickHandler() {
    return mClickHandler;
  }
}
