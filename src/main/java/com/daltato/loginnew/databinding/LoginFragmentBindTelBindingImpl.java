/*
 * Binds the phone-binding layout to a BindTelViewModel and a BindTelClickProxy. executeBindings
 * pushes the phone and authCode LiveData into the two EditTexts, and phoneWatcher and codeWatcher
 * write edits back. Changes are recorded as dirty bits (0x1 authCode LiveData, 0x2 phone LiveData,
 * 0x4 view model, 0x8 click proxy, 0x10 full invalidation), and each pass acts only on the bits it
 * finds. sendCodeView calls sendAuthCode and submitView calls the proxy's submit, through listener
 * ids 2 and 1.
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
 * Receives the clicks of both listeners through _internalCallbackOnViewClick.
 */
public class LoginFragmentBindTelBindingImpl extends LoginFragmentBindTelBinding implements com.daltato.loginnew.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views with ids but no expressions, tvBack among them, go into slots 5 to 10; slots 0 to
     * 4 are the root and the views this class binds.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.view7, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.textView8, 8);
        sViewsWithIds.put(R.id.view6, 9);
        sViewsWithIds.put(R.id.tvBack, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback2 is attached to sendCodeView and mCallback1 to submitView, both only on a full
     * invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener phoneWatcher = new androidx.databinding.InverseBindingListener() {
        // Writes authCodeEdit's text into the view model's authCode LiveData, and does nothing
        // when either is null.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(authCodeEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.authCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAuthCode = null;
            // viewModel
            com.daltato.loginnew.viewmodel.BindTelViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAuthCode = viewModel.getAuthCode();

                viewModelJavaLangObjectNull = (viewModelAuthCode) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The slot-0 observer reports this write as bit 0x1, so authCodeEdit is set
                    // again from the stored value.
                    viewModelAuthCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener codeWatcher = new androidx.databinding.InverseBindingListener() {
        // Writes phoneEdit's text into the view model's phone LiveData, reading mViewModel at the
        // moment of the change.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel
            com.daltato.loginnew.viewmodel.base.LoginCommonViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The write returns through slot 1 as bit 0x2, refreshing phoneEdit only.
                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The array has 11 slots: the root, the four views found by tag, and the six id-only views in
     * slots 5 to 10.
     */
    public LoginFragmentBindTelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindTelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers LiveData slots 0 and 1. bindings[10] is passed as one of the
        // TextViews, so argument order must track the base constructor.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[6]
            );
        // Clears the tags of the views mapBindings located by tag.
        this.authCodeEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendCodeView.setTag(null);
        this.submitView.setTag(null);
        // Links root back to this binding for later lookup from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.daltato.loginnew.generated.callback.ViewClickListener(this, 2);
        // Ids 1 and 2 match the cases that call submit and sendAuthCode in
        // _internalCallbackOnViewClick.
        mCallback1 = new com.daltato.loginnew.generated.callback.ViewClickListener(this, 1);
        // The first pass sets both texts and attaches every watcher and listener.
        invalidateAll();
    }

    /**
     * Every mask in executeBindings contains 0x10, so this value alone makes the next pass do
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, 0x8 included, even though no binding step reads that bit.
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
     * The click proxy is matched against BR.proxyClick, not BindingIds.click, so callers setting
     * it generically must use that id. Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingIds.vm == variableId) {
                setViewModel((com.daltato.loginnew.viewmodel.BindTelViewModel) variable);
        }
        else if (com.daltato.loginnew.BR.proxyClick == variableId) {
            setClickHandler((com.daltato.loginnew.BindTelActivity.BindTelClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Notifies BR.proxyClick, the same id setVariable accepts. Bit 0x8 triggers no view update;
     * the handler is read when a click arrives.
     */
    public void setClickHandler(@Nullable com.daltato.loginnew.BindTelActivity.BindTelClickProxy ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.daltato.loginnew.BR.proxyClick);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches 0x15 and 0x16, so authCode and phone are both re-fetched from the new view
     * model. With null, both observers are removed and both fields set to null.
     */
    public void setViewModel(@Nullable com.daltato.loginnew.viewmodel.BindTelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    /**
     * Slot 0 holds the authCode LiveData and slot 1 the phone LiveData, as registered in
     * executeBindings.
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
     * Slot 0 drives authCodeEdit. Bit 0x1 matches only 0x17 and 0x15.
     */
    private boolean onPhoneInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PhoneInput, int fieldId) {
        // Anything other than a BindingIds.all change returns false and marks nothing.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 drives phoneEdit. Bit 0x2 matches only 0x17 and 0x16.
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
     * For example, an authCode change gives 0x1. 0x1 & 0x15 is non-zero, so authCodeEdit is
     * updated, while 0x1 & 0x16 and 0x1 & 0x10 are zero, leaving phoneEdit and the listeners
     * untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means bits set by a concurrent setter are kept
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneValue = null;
        java.lang.String viewModelAuthCodeValue = null;
        com.daltato.loginnew.viewmodel.BindTelViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAuthCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;

        // Only 0x8 set means nothing here runs.
        if ((dirtyFlags & 0x17L) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {

                    if ((viewModel) != (null)) {
                        viewModelAuthCode = viewModel.getAuthCode();
                    }
                    // Null is registered too, which releases the observer from any earlier view
                    // model.
                    updateLiveDataRegistration(0, viewModelAuthCode);


                    if (viewModelAuthCode != null) {
                        // read viewModel.authCode.value
                        viewModelAuthCodeValue = viewModelAuthCode.getValue();
                    }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                    if ((viewModel) != (null)) {
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Slot 1 is routed by onFieldChange to onCodeInputChanged.
                    updateLiveDataRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.value
                        viewModelPhoneValue = viewModelPhone.getValue();
                    }
                }
        }
        // Matches the read's mask, so the text is the fresh value or null.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authCodeEdit, viewModelAuthCodeValue);
        }
        // The watchers and listeners look up the view model and proxy when they fire, so they are
        // attached once per full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authCodeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeWatcher);
            this.sendCodeView.setOnClickListener(mCallback2);
            this.submitView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.daltato.loginnew.BindTelActivity.BindTelClickProxy clickHandler = mClickHandler;
        // viewModel
        com.daltato.loginnew.viewmodel.base.LoginCommonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 1 comes from submitView and calls the proxy's submit; source 2 comes from
        // sendCodeView and calls sendAuthCode. A null target skips the call.
        switch(sourceId) {
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.submit();
                }




                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.sendAuthCode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
