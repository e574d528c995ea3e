/*
 * Keeps the auth-code login layout's two text fields and two buttons in step with a LoginViewModel
 * and a click proxy. Setters and the LiveData change handlers only record what changed as bits in
 * mDirtyFlags. executeBindings later takes and clears those bits and updates just the views whose
 * masks they hit. Edited text flows back through phoneWatcher and codeWatcher into the view
 * model's LiveData, and clicks flow through two listeners whose ids route into
 * _internalCallbackOnViewClick. The bits are 0x1 for the auth-code LiveData, 0x2 for the phone
 * LiveData, 0x4 for the view model, 0x8 for the click handler and 0x10 for a full invalidation.
 */
package com.daltato.loginnew.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltato.loginnew.BindingIds;
import com.daltato.loginnew.R;
import com.daltato.loginnew.generated.callback.ViewClickListener;

/**
 * Implementing ViewClickListener.ClickHandler lets the binding itself receive the clicks of both
 * listeners, in _internalCallbackOnViewClick.
 */
public class LoginFragmentAuthCodeLoginBindingImpl extends LoginFragmentAuthCodeLoginBinding implements ViewClickListener.ClickHandler {

    /**
     * The layout has no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts views that carry an id but no binding expression into slots 5 to 9 of the bindings
     * array; slots 0 to 4 hold the root and the four views this class sets text or listeners on.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.view7, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.textView8, 8);
        sViewsWithIds.put(R.id.view6, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners are built once in the constructor and attached in executeBindings only on a
     * full invalidation: mCallback2 goes on sendCodeView and mCallback1 on loginView.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener phoneWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs when authCodeEdit's text changes and stores that text into the view model's
        // authCodeLive; a null view model or null LiveData makes it a no-op.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(authCodeEdit);
            // localize variables for thread safety
            // viewModel
            com.daltato.loginnew.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.authCodeLive
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAuthCodeLive = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAuthCodeLive = viewModel.getAuthCodeLive();

                viewModelJavaLangObjectNull = (viewModelAuthCodeLive) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Text watchers fire on the main thread, which LiveData.setValue requires.
                    // Through the observer registered in slot 0, the write comes back as bit 0x1
                    // and schedules authCodeEdit to be set from the new value.
                    viewModelAuthCodeLive.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener codeWatcher = new androidx.databinding.InverseBindingListener() {
        // Reads phoneEdit and writes the view model's phone LiveData, skipping a null view model
        // or null LiveData; the view model is read at fire time, so a later setViewModel is picked
        // up without re-attaching.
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




                    // This write returns through slot 1 as bit 0x2, which refreshes only
                    // phoneEdit.
                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root once and fills a 10-slot array, with tagged views in their tag's slot
     * and the views listed in sViewsWithIds in slots 5 to 9.
     */
    public LoginFragmentAuthCodeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginFragmentAuthCodeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two LiveData observation slots 0 and 1 used
        // in executeBindings; the view arguments must follow the base constructor's parameter
        // order.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[6]
            );
        // Tags on the views found by tag are cleared once mapBindings has used them.
        this.authCodeEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendCodeView.setTag(null);
        this.loginView.setTag(null);
        // Attaches this binding to root so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickListener(this, 2);
        // Ids 1 and 2 match the cases in _internalCallbackOnViewClick, which calls onLoginClick
        // for id 1 and sendAuthCode for id 2.
        mCallback1 = new ViewClickListener(this, 1);
        // Starts with a full pass, so the first executeBindings sets both texts and attaches the
        // watchers and listeners.
        invalidateAll();
    }

    /**
     * Setting 0x10 alone forces every step, because each mask tested in executeBindings (0x17,
     * 0x15, 0x16 and 0x10) includes that bit; replacing rather than OR-ing loses nothing, as the
     * only other bit, 0x8, is tested by no mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock the setters use. Any bit set counts as pending, 0x8 included.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id. Ids this layout does not declare return false, and a value of
     * the wrong type fails the cast with ClassCastException.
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
     * No executeBindings branch tests bit 0x8. The new handler takes effect because
     * _internalCallbackOnViewClick reads mClickHandler at click time.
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
     * Bit 0x4 passes masks 0x15 and 0x16, so the next pass re-reads and re-registers both LiveData
     * from the new view model. A null view model drops both registrations and sets both fields to
     * null.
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
     * Local field 0 is the auth-code LiveData and field 1 the phone LiveData, by the slots
     * executeBindings registers them in. A true return means the change needs a rebind.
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
     * Handles slot 0, the LiveData shown in authCodeEdit. Bit 0x1 passes only masks 0x17 and 0x15,
     * so only authCodeEdit is refreshed.
     */
    private boolean onPhoneInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PhoneInput, int fieldId) {
        // Only a change reported for BindingIds.all marks the binding dirty; any other field id
        // returns false.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, the phone LiveData. Bit 0x2 passes only masks 0x17 and 0x16, so only
     * phoneEdit is refreshed.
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
     * For example, after setViewModel alone the flags are 0x4. Both 0x4 & 0x15 and 0x4 & 0x16 are
     * non-zero, so both texts are re-read and set, while 0x4 & 0x10 is zero, so watchers and
     * listeners stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change arriving mid-update sets fresh
        // bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAuthCodeLiveValue = null;
        java.lang.String viewModelPhoneValue = null;
        com.daltato.loginnew.viewmodel.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAuthCodeLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;

        // When only 0x8 is set, this test fails and all LiveData work is skipped.
        if ((dirtyFlags & 0x17L) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {

                    if ((viewModel) != (null)) {
                        viewModelAuthCodeLive = viewModel.getAuthCodeLive();
                    }
                    // Registration runs even with null, which drops the previous observer in slot
                    // 0.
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
                    // Slot 1 is the one onFieldChange sends to onCodeInputChanged.
                    updateLiveDataRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.value
                        viewModelPhoneValue = viewModelPhone.getValue();
                    }
                }
        }
        // Uses the same mask as the read above, so the text set is the value just read, or null
        // when the view model or LiveData is null.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authCodeEdit, viewModelAuthCodeLiveValue);
        }
        // The watchers and listeners hold no view-model reference and read fields only when they
        // fire, so attaching them on a full invalidation is enough.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authCodeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeWatcher);
            this.sendCodeView.setOnClickListener(mCallback2);
            this.loginView.setOnClickListener(mCallback1);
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
        com.daltato.loginnew.AuthCodeLoginFragment.AuthCodeLoginClickProxy clickHandler = mClickHandler;
        // viewModel
        com.daltato.loginnew.viewmodel.base.LoginCommonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 1 comes from loginView and calls the click proxy; source 2 comes from
        // sendCodeView and calls the view model. A null target makes the click a no-op, and an
        // unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onLoginClick();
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
