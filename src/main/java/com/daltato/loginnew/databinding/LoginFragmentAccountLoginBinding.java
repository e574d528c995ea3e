/*
 * Abstract binding for the account-login layout. It holds final references to the two input
 * fields, the show-password icon and the two text views, plus two bindable variables, the
 * LoginViewModel and the click proxy. The setters are abstract so the implementation can mark the
 * matching values dirty and rebind. The getters return whatever was last set, or null until then.
 */
package com.daltato.loginnew.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.daltato.loginnew.AccountLoginFragment;
import com.daltato.loginnew.viewmodel.LoginViewModel;
import java.lang.Object;

public abstract class LoginFragmentAccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final AppCompatImageView imgShowPassword;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @Bindable
  protected LoginViewModel mVm;

  @Bindable
  protected AccountLoginFragment.AccountLoginClickProxy mClick;

  /**
   * _localFieldCount is the number of observable fields the implementation watches, passed
   * straight to ViewDataBinding.
   */
  protected LoginFragmentAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPassword, EditText etPhone, AppCompatImageView imgShowPassword, TextView tvForgetPassword,
      TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.imgShowPassword = imgShowPassword;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable AccountLoginFragment.AccountLoginClickProxy click);

  @Nullable
  public AccountLoginFragment.AccountLoginClickProxy getClick() {
    return mClick;
  }
}
