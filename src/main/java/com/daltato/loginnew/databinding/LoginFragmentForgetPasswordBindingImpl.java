/*
 * Two-way binds the forgot-password layout to a ForgotPasswordViewModel. Text typed in the phone,
 * code and password boxes is pushed into the view model's LiveData, and LiveData changes are
 * written back into the boxes. Setters and LiveData observers only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes those bits and refreshes just the views they
 * cover. Four click callbacks, built once in the constructor, route taps through
 * _internalCallbackOnViewClick to the click proxy or view model current at tap time. Text watchers
 * and click listeners are attached only on a pass that carries the invalidateAll bit.
 */
package com.daltato.loginnew.databinding;
import com.daltato.loginnew.R;
import com.daltato.loginnew.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * The suppression covers the unchecked MutableLiveData casts in onFieldChange.
 */
@SuppressWarnings("unchecked")
public class LoginFragmentForgetPasswordBindingImpl extends LoginFragmentForgetPasswordBinding implements com.daltato.loginnew.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no expressions to slots 8 to 12 of the bindings array,
     * after slots 0 to 7 for the root and the bound views. mapBindings fills those slots, and the
     * constructor reads them back by the same numbers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgClearPhone, 8);
        sViewsWithIds.put(R.id.imgClearCode, 9);
        sViewsWithIds.put(R.id.tvBackLogin, 10);
        sViewsWithIds.put(R.id.viewTopLine, 11);
        sViewsWithIds.put(R.id.viewBottomLine, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // The view model is copied to a local so that the null check and the call see the same
            // object. With no view model, or no phone LiveData, the typed text is dropped.
            com.daltato.loginnew.viewmodel.ForgotPasswordViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            if ((viewModel) != (null)) {
                viewModelPhone = viewModel.getPhone();
                if ((viewModelPhone) != (null)) {
                    // Setting the LiveData makes the observer registered in executeBindings call
                    // onChangeViewModelPhone, which queues a rebind that writes the same text
                    // back. TextViewBindingAdapter.setText leaves the view alone when the text
                    // already matches, so the round trip stops there.
                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener codeEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authCode.getValue()
            //         is viewModel.authCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            com.daltato.loginnew.viewmodel.ForgotPasswordViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAuthCode = null;
            if ((viewModel) != (null)) {
                viewModelAuthCode = viewModel.getAuthCode();
                if ((viewModelAuthCode) != (null)) {
                    // Same path as the phone box, through local field 1 and bit 0x2.
                    viewModelAuthCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            com.daltato.loginnew.viewmodel.ForgotPasswordViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            if ((viewModel) != (null)) {
                viewModelPassword = viewModel.getPassword();
                if ((viewModelPassword) != (null)) {
                    // Same path as the phone box, through local field 2 and bit 0x4.
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * 13 is the size of the bindings array, one past the highest slot used, which is 12.
     */
    public LoginFragmentForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LoginFragmentForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields. Their local ids are 0 for phone, 1 for
        // authCode and 2 for password, the same ids used by updateLiveDataRegistration and
        // onFieldChange. The casts hand the views over in the parent constructor's parameter
        // order.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        // mapBindings has already placed these views, so their binding tags are cleared.
        this.phoneEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.togglePasswordView.setTag(null);
        this.backView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendCodeView.setTag(null);
        this.submitView.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback1 = new com.daltato.loginnew.generated.callback.ViewClickListener(this, 1);
        // The second argument is the sourceId handed back to _internalCallbackOnViewClick. The
        // numbers 1 to 4 match its cases and the views each listener is set on in executeBindings.
        mCallback2 = new com.daltato.loginnew.generated.callback.ViewClickListener(this, 2);
        mCallback3 = new com.daltato.loginnew.generated.callback.ViewClickListener(this, 3);
        mCallback4 = new com.daltato.loginnew.generated.callback.ViewClickListener(this, 4);
        // Replaces the all-ones starting value of mDirtyFlags with only 0x20, which every mask in
        // executeBindings includes. The first pass therefore binds all three texts and attaches
        // the watchers and listeners.
        invalidateAll();
    }

    /**
     * This is an assignment, not an OR: any pending bits are dropped, because 0x20 alone already
     * covers every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; executeBindings clears them all when it starts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter and returns false for any other id. A value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.daltato.loginnew.viewmodel.ForgotPasswordViewModel) variable);
        }
        else if (BR.proxyClick == variableId) {
            setClickHandler((com.daltato.loginnew.ForgotPasswordActivity.ForGotCLickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in all three text masks. A new view model therefore refetches the phone, authCode
     * and password LiveData, moves the observers onto them and rewrites the three boxes.
     */
    public void setViewModel(@Nullable com.daltato.loginnew.viewmodel.ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in no mask of executeBindings. The click callbacks read mClickHandler when
     * tapped, so storing the new handler is enough for the next tap.
     */
    public void setClickHandler(@Nullable com.daltato.loginnew.ForgotPasswordActivity.ForGotCLickProxy ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.proxyClick);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 phone, 1 authCode, 2
     * password. Returning true makes ViewDataBinding request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAuthCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // LiveData reports its changes as BR._all. Any other fieldId is ignored and returns false,
        // so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAuthCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are updating sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelAuthCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAuthCode = null;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        // With a null view model every value stays null, so each box that is rebound gets null
        // text and shows empty.
        com.daltato.loginnew.viewmodel.ForgotPasswordViewModel viewModel = mViewModel;

        // 0x2f holds bits 0x1, 0x2, 0x4, 0x8 and 0x20, every bit that can change a LiveData value.
        // A pass caused only by setClickHandler (0x10) skips all fetches.
        if ((dirtyFlags & 0x2fL) != 0) {
            // 0x29 is 0x20 | 0x8 | 0x1: a full invalidate, a new view model or a phone change. For
            // example, an authCode change alone gives 0x2, and 0x2 & 0x29 is 0, so the phone box
            // is left untouched.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Moves local field 0's observer onto the current phone LiveData and drops the
                    // old one; null only removes it. This runs before getValue so that later
                    // changes reach onChangeViewModelPhone.
                    updateLiveDataRegistration(0, viewModelPhone);
                    if (viewModelPhone != null) {
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
            // 0x2a is 0x20 | 0x8 | 0x2, so an authCode change, a new view model or a full
            // invalidate refreshes the code box.
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                        viewModelAuthCode = viewModel.getAuthCode();
                    }
                    updateLiveDataRegistration(1, viewModelAuthCode);
                    if (viewModelAuthCode != null) {
                        viewModelAuthCodeGetValue = viewModelAuthCode.getValue();
                    }
            }
            // 0x2c is 0x20 | 0x8 | 0x4, so a password change, a new view model or a full
            // invalidate refreshes the password box.
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewModel != null) {
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(2, viewModelPassword);
                    if (viewModelPassword != null) {
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelAuthCodeGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGetValue);
        }
        // Runs only on a pass carrying 0x20, that is after invalidateAll. Watchers and click
        // listeners are not redone when the view model or handler changes, because they read
        // mViewModel and mClickHandler when they fire.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditandroidTextAttrChanged);
            this.backView.setOnClickListener(mCallback1);
            this.togglePasswordView.setOnClickListener(mCallback2);
            this.sendCodeView.setOnClickListener(mCallback3);
            this.submitView.setOnClickListener(mCallback4);
        }
    }

    // callback impls
    public final void _internalCallbackOnViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.daltato.loginnew.ForgotPasswordActivity.ForGotCLickProxy clickHandler = mClickHandler;
        // Both fields are copied to locals so that each case checks and calls the same object.
        // sourceId is the number given to each ViewClickListener: 1 backView, 2
        // togglePasswordView, 3 sendCodeView, 4 submitView. A null handler or view model makes the
        // tap do nothing.
        com.daltato.loginnew.viewmodel.ForgotPasswordViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                if ((clickHandler) != (null)) {
                    clickHandler.close();
                }
                break;
            }
            case 2: {
                if ((clickHandler) != (null)) {
                    clickHandler.sendCode();
                }
                break;
            }
            case 3: {
                // This case calls the view model instead of the click proxy, so it works even when
                // no click handler is set.
                if ((viewModel) != (null)) {
                    viewModel.isPhoneExit();
                }
                break;
            }
            case 4: {
                if ((clickHandler) != (null)) {
                    clickHandler.requestPhonePermission();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.authCode
        flag 2 (0x3L): viewModel.password
        flag 3 (0x4L): viewModel
        flag 4 (0x5L): clickHandler
        flag 5 (0x6L): null
    flag mapping end*/
    //end
}
