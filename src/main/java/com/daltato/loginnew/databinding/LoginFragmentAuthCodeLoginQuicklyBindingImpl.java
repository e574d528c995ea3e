/*
 * Binds a LinearLayout-rooted auth-code login layout to a LoginViewModel and a click proxy. Phone
 * and code text move both ways: executeBindings pushes LiveData values into the two EditTexts, and
 * phoneWatcher and codeWatcher push edits back. Dirty bits record each change (0x1 auth-code
 * LiveData, 0x2 phone LiveData, 0x4 view model, 0x8 click handler, 0x10 full invalidation), so a
 * pass refreshes only the views whose masks they match. Here sendCodeView carries listener id 1
 * and loginView id 2, the reverse numbering of the constructor's field names.
 */
package com.daltato.loginnew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltato.loginnew.BindingIds;
import com.daltato.loginnew.R;

/**
 * The binding is the click handler for both listeners, which land in _internalCallbackOnViewClick.
 */
public class LoginFragmentAuthCodeLoginQuicklyBindingImpl extends LoginFragmentAuthCodeLoginQuicklyBinding implements com.daltato.loginnew.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places four views that have ids but no expressions into slots 5 to 8; slots 0 to 4 hold the
     * root and the views that get text or listeners.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView2, 5);
        sViewsWithIds.put(R.id.view6, 6);
        sViewsWithIds.put(R.id.imageView3, 7);
        sViewsWithIds.put(R.id.view7, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Built in the constructor; executeBindings puts mCallback1 on sendCodeView and mCallback2 on
     * loginView.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener phoneWatcher = new androidx.databinding.InverseBindingListener() {
        // Copies authCodeEdit's text into authCodeLive when it changes. It stops quietly if the
        // view model or that LiveData is null.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(authCodeEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.daltato.loginnew.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel.authCodeLive
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAuthCodeLive = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAuthCodeLive = viewModel.getAuthCodeLive();

                viewModelJavaLangObjectNull = (viewModelAuthCodeLive) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The observer in slot 0 turns this write into bit 0x1, which re-sets
                    // authCodeEdit on the next pass.
                    viewModelAuthCodeLive.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener codeWatcher = new androidx.databinding.InverseBindingListener() {
        // Copies phoneEdit's text into the view model's phone LiveData. The view model is read
        // when the text changes, not when the watcher is attached.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.daltato.loginnew.viewmodel.base.LoginCommonViewModel viewModel = mViewModel;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Comes back through slot 1 as bit 0x2, which refreshes phoneEdit alone.
                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The 9-slot array holds the root, the views found by tag in slots 1 to 4, and the id-only
     * views in slots 5 to 8.
     */
    public LoginFragmentAuthCodeLoginQuicklyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginFragmentAuthCodeLoginQuicklyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two EditTexts are passed as bindings[2] then bindings[1], so which slot feeds which
        // field is fixed by the base constructor's parameter order. The 2 matches LiveData slots 0
        // and 1.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Clears the tags mapBindings relied on for the views it found by tag.
        this.authCodeEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendCodeView.setTag(null);
        this.loginView.setTag(null);
        // Registers this binding on root so it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.daltato.loginnew.generated.callback.ViewClickListener(this, 2);
        // Id 1 reaches sendAuthCode and id 2 reaches onLoginClick in _internalCallbackOnViewClick.
        mCallback1 = new com.daltato.loginnew.generated.callback.ViewClickListener(this, 1);
        // The initial full pass fills both texts and attaches the watchers and listeners.
        invalidateAll();
    }

    /**
     * 0x10 is part of every mask executeBindings tests, so this single bit reruns all its steps.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a pass is owed, including 0x8, which no binding step consumes.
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
     * Dispatches on the variable id. It returns false for ids other than vm and click, and throws
     * ClassCastException for a value of the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingIds.vm == variableId) {
                setViewModel((com.daltato.loginnew.viewmodel.LoginViewModel) variable);
        }
        else if (BindingIds.click == variableId) {
            setClickHandler((com.daltato.loginnew.AuthCodeLoginFragment.AuthCodeLoginClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The stored handler is read at click time, which is why bit 0x8 needs no matching step in
     * executeBindings.
     */
    public void setClickHandler(@Nullable com.daltato.loginnew.AuthCodeLoginFragment.AuthCodeLoginClickProxy ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.click);
        super.requestRebind();
    }
    /**
     * A new view model sets 0x4, which matches 0x15 and 0x16, so both LiveData are re-fetched and
     * re-observed. With null, both observers are dropped and both fields get null.
     */
    public void setViewModel(@Nullable com.daltato.loginnew.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    /**
     * Slots 0 and 1 are the auth-code and phone LiveData registered in executeBindings. Returning
     * true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPhoneInputChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onCodeInputChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 feeds authCodeEdit. Bit 0x1 matches only 0x17 and 0x15, so phoneEdit is left alone.
     */
    private boolean onPhoneInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PhoneInput, int fieldId) {
        // Changes reported under any field id other than BindingIds.all are ignored.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 feeds phoneEdit. Bit 0x2 matches only 0x17 and 0x16.
     */
    private boolean onCodeInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> CodeInput, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * For example, a phone LiveData change gives flags 0x2. 0x2 & 0x16 is non-zero and 0x2 & 0x15
     * is zero, so only phoneEdit is re-read and set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the lock, so bits set during the update wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneValue = null;
        java.lang.String viewModelAuthCodeLiveValue = null;
        com.daltato.loginnew.viewmodel.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAuthCodeLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;

        // Fails when only 0x8 is set, skipping every LiveData read.
        if ((dirtyFlags & 0x17L) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {

                    if ((viewModel) != (null)) {
                        viewModelAuthCodeLive = viewModel.getAuthCodeLive();
                    }
                    // A null LiveData still goes through registration, which removes the old
                    // observer.
                    updateLiveDataRegistration(0, viewModelAuthCodeLive);


                    if (viewModelAuthCodeLive != null) {
                        // read viewModel.authCodeLive.value
                        viewModelAuthCodeLiveValue = viewModelAuthCodeLive.getValue();
                    }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                    if ((viewModel) != (null)) {
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Registers the phone LiveData in slot 1, which onFieldChange sends to
                    // onCodeInputChanged.
                    updateLiveDataRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.value
                        viewModelPhoneValue = viewModelPhone.getValue();
                    }
                }
        }
        // Same mask as the read, so null is written when there was nothing to read.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authCodeEdit, viewModelAuthCodeLiveValue);
        }
        // The watchers and listeners read the view model and handler when they fire, so one
        // attachment per full invalidation suffices.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authCodeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeWatcher);
            // The id-1 listener goes on sendCodeView and the id-2 listener on loginView.
            this.sendCodeView.setOnClickListener(mCallback1);
            this.loginView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.daltato.loginnew.viewmodel.base.LoginCommonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.daltato.loginnew.AuthCodeLoginFragment.AuthCodeLoginClickProxy clickHandler = mClickHandler;



        // Source 1 sends the auth code through the view model, and source 2 calls the proxy's
        // onLoginClick. Either is a no-op when its target is null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.sendAuthCode();
                }
                break;
            }
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onLoginClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
