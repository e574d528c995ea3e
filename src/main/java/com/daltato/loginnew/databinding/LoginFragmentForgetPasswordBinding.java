/*
 * Declares the views and bindable variables of the forgot-password layout for a concrete binding
 * to fill. The constructor receives each view already found, stores it in a public final field,
 * and hands the root and local field count to ViewDataBinding. mViewModel and mClickHandler are
 * protected and not assigned here; getViewModel reads the view model back.
 */
package com.daltato.loginnew.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Being abstract, it is instantiated through a subclass that provides executeBindings and the
 * other ViewDataBinding abstract methods.
 */
public abstract class LoginFragmentForgetPasswordBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.EditText phoneEdit;
    @NonNull
    public final android.widget.EditText codeEdit;
    @NonNull
    public final android.widget.EditText passwordEdit;
    @NonNull
    public final android.widget.ImageView clearPhoneView;
    @NonNull
    public final android.widget.ImageView clearCodeView;
    @NonNull
    public final android.widget.ImageView togglePasswordView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backView;
    @NonNull
    public final android.widget.TextView sendCodeView;
    @NonNull
    public final android.widget.TextView submitView;
    @NonNull
    public final android.widget.TextView agreementView;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.view.View bottomDivider;
    // variables
    @Bindable
    protected com.daltato.loginnew.viewmodel.ForgotPasswordViewModel mViewModel;
    @Bindable
    protected com.daltato.loginnew.ForgotPasswordActivity.ForGotCLickProxy mClickHandler;

    /**
     * Each view is stored as received, so subclasses must pass them in this parameter order.
     */
    protected LoginFragmentForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText phoneEdit
        , android.widget.EditText codeEdit
        , android.widget.EditText passwordEdit
        , android.widget.ImageView clearPhoneView
        , android.widget.ImageView clearCodeView
        , android.widget.ImageView togglePasswordView
        , androidx.appcompat.widget.AppCompatImageView backView
        , android.widget.TextView sendCodeView
        , android.widget.TextView submitView
        , android.widget.TextView agreementView
        , android.view.View topDivider
        , android.view.View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.passwordEdit = passwordEdit;
        this.clearPhoneView = clearPhoneView;
        this.clearCodeView = clearCodeView;
        this.togglePasswordView = togglePasswordView;
        this.backView = backView;
        this.sendCodeView = sendCodeView;
        this.submitView = submitView;
        this.agreementView = agreementView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Returns the field as it stands, which is null when no view model has been assigned.
     */
    @androidx.annotation.Nullable
    public com.daltato.loginnew.viewmodel.ForgotPasswordViewModel getViewModel() {
        return mViewModel;
    }
}
