/*
 * Binds the account-login layout to a LoginViewModel and a click proxy. Setting vm or click stores
 * the value, raises a dirty bit and asks for a rebind. The LiveData fields phone and passwordLive
 * are observed as local fields 0 and 1 and raise their own bits when they change. executeBindings
 * takes all the bits at once and pushes only the covered parts into the views. The inverse
 * listeners carry typed text back into the LiveData, which makes both fields two-way, and the
 * login button's click reaches the proxy's onLoginClick.
 */
package com.daltato.loginnew.databinding;
import com.daltato.loginnew.R;
import com.daltato.loginnew.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class LoginFragmentAccountLoginBindingImpl extends LoginFragmentAccountLoginBinding implements com.daltato.loginnew.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions are found by id into slots 4 and 5; the
        // bound views fill slots 0 to 3 through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgShowPassword, 4);
        sViewsWithIds.put(R.id.tvForgetPassword, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the password field's text changes and writes that text into vm.passwordLive;
        // with a null vm or LiveData the text is dropped.
        @Override
        public void onChange() {
            // Inverse of vm.passwordLive.getValue()
            //         is vm.passwordLive.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            com.daltato.loginnew.viewmodel.LoginViewModel vm = mVm;
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPasswordLive = null;
            if ((vm) != (null)) {
                vmPasswordLive = vm.getPasswordLive();
                if ((vmPasswordLive) != (null)) {
                    vmPasswordLive.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the password listener, writing the phone field's text into vm.phone.
        @Override
        public void onChange() {
            // Inverse of vm.phone.getValue()
            //         is vm.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            com.daltato.loginnew.viewmodel.LoginViewModel vm = mVm;
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPhone = null;
            if ((vm) != (null)) {
                vmPhone = vm.getPhone();
                if ((vmPhone) != (null)) {
                    vmPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public LoginFragmentAccountLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 is the root layout, 1 the phone field, 2 the password
        // field, 3 the login text, and 4 and 5 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginFragmentAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields, the phone and password LiveData, matching the ids
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were needed only by mapBindings, so they are cleared once the views are mapped.
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.daltato.loginnew.generated.callback.ViewClickListener(this, 1);
        // Starts with the 0x10 bit set, so the first executeBindings also installs the text
        // watchers and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits instead of OR-ing them in, because 0x10 alone selects every
                // branch of executeBindings; each mask there includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids, including proxyClick and _all, return false so the caller knows this
        // binding does not use the variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.daltato.loginnew.viewmodel.LoginViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daltato.loginnew.AccountLoginFragment.AccountLoginClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.daltato.loginnew.viewmodel.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 (vm) is in both the 0x15 and 0x16 masks, so a new vm makes both fields be
            // re-read and re-observed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable com.daltato.loginnew.AccountLoginFragment.AccountLoginClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 (click) is in no mask of executeBindings. The click callback reads mClick at
            // click time, so nothing needs to rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vm.phone and 1 is vm.passwordLive, as registered in executeBindings;
        // other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPasswordLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhone, int fieldId) {
        // LiveData reports its changes with BR._all. Only then is bit 0x1 set and true returned,
        // which schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPasswordLive(androidx.lifecycle.MutableLiveData<java.lang.String> VmPasswordLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A change that arrives during binding
            // therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPhoneGetValue = null;
        java.lang.String vmPasswordLiveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPasswordLive = null;
        com.daltato.loginnew.viewmodel.LoginViewModel vm = mVm;

        // 0x17 covers the phone, password, vm and first-pass bits; a click change alone (0x8)
        // skips every read.
        if ((dirtyFlags & 0x17L) != 0) {
            // Example: a phone change sets 0x1. 0x1 & 0x15 is nonzero but 0x1 & 0x16 is zero, so
            // only the phone is re-read and re-set.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (vm != null) {
                        // read vm.phone
                        vmPhone = vm.getPhone();
                    }
                    // Moves the observer to the current LiveData, or drops it when vm or phone is
                    // null, so a replaced vm no longer updates this view.
                    updateLiveDataRegistration(0, vmPhone);
                    if (vmPhone != null) {
                        // read vm.phone.getValue()
                        vmPhoneGetValue = vmPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    if (vm != null) {
                        // read vm.passwordLive
                        vmPasswordLive = vm.getPasswordLive();
                    }
                    updateLiveDataRegistration(1, vmPasswordLive);
                    if (vmPasswordLive != null) {
                        // read vm.passwordLive.getValue()
                        vmPasswordLiveGetValue = vmPasswordLive.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmPasswordLiveGetValue);
        }
        // Runs only on the first pass or after invalidateAll; the watchers and the click listener
        // stay attached between passes.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            this.tvLogin.setOnClickListener(mCallback1);
        }
        // The adapter's setText leaves the field alone when the text is unchanged, so typed text
        // that comes back through the LiveData does not disturb the field.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmPhoneGetValue);
        }
    }

    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.daltato.loginnew.AccountLoginFragment.AccountLoginClickProxy click = mClick;
        // sourceId is not checked because the login text is the only callback source. A null proxy
        // ignores the click.
        if ((click) != (null)) {
            click.onLoginClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phone
        flag 1 (0x2L): vm.passwordLive
        flag 2 (0x3L): vm
        flag 3 (0x4L): click
        flag 4 (0x5L): null
    flag mapping end*/
    //end
}
