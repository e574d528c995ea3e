/*
 * Binds the real-name authentication screen to a RealNameAuthViewModel. Four LiveData values from
 * the view model drive two image loads, one visibility toggle and one icon resource, and a click
 * on statusText calls authRealName. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * lock and updates only the views whose bits are set. Each updateLiveDataRegistration call ties a
 * LiveData to local field slot 0 to 3, so that LiveData's changes come back through onFieldChange
 * to the matching bit.
 */
package com.daltato.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltato.usercenter.BR;
import com.daltato.usercenter.R;

public class UsercenternewActivityRealNameBindingImpl extends UsercenternewActivityRealNameBinding implements com.daltato.usercenter.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 5 to 8 of the bindings array,
        // after the root and the four bound views in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topMsgLayout, 5);
        sViewsWithIds.put(R.id.CompanyBgLayout, 6);
        sViewsWithIds.put(R.id.idCardLayout, 7);
        sViewsWithIds.put(R.id.idCardBgLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This listener is built once in the constructor and never replaced, so executeBindings
     * attaches it to statusText only when the invalidateAll bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public UsercenternewActivityRealNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root (0), the tagged views (1 to 4) and the id-only views listed in
        // sViewsWithIds (5 to 8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UsercenternewActivityRealNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local field slots, one per observed LiveData, matching the four
        // cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.bottomIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        this.topIcon.setTag(null);
        this.topLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.daltato.usercenter.listener.PositionClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with the invalidateAll bit and
        // schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR because bit 5 alone already matches
                // every mask tested in executeBindings (0x31, 0x32, 0x34, 0x38, 0x20), so every
                // view is refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the check uses the same lock
            // as the setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, so the caller can
        // tell it was not handled here.
        if (BR.viewModel == variableId) {
            setViewModel((com.daltato.usercenternew.viewmodel.RealNameAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is allowed: executeBindings then registers null in every LiveData slot,
     * which drops the old observers, and binds default values.
     */
    public void setViewModel(@Nullable com.daltato.usercenternew.viewmodel.RealNameAuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 is part of every LiveData mask in executeBindings, so replacing the view model
            // re-reads and re-registers all four values; for example, 0x10 & 0x31 is nonzero, so
            // idCardImg is read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is idCardImg, 1 is
        // uploadFailIcon, 2 is hasBusiness and 3 is businessImg. Any other slot returns false, and
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIdCardUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIdCardRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCompanyVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCompanyImageUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIdCardUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelIdCardUrl, int fieldId) {
        // Only whole-value changes reported as BR._all set the bit; returning true tells the base
        // class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdCardRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelIdCardRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompanyVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCompanyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) drives only the topIcon image load.
     */
    private boolean onChangeViewModelCompanyImageUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelCompanyImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so any change that arrives during
        // binding sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIdCardUrlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIdCardRes = null;
        int viewModelIdCardResGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCompanyImageUrl = null;
        com.daltato.usercenternew.viewmodel.RealNameAuthViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelIdCardUrl = null;
        java.lang.Integer viewModelIdCardResGetValue = null;
        java.lang.String viewModelCompanyImageUrlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCompanyVisible1 = null;
        java.lang.Boolean viewModelCompanyVisibleGetValue = null;

        // 0x3f covers all six bits. Each inner mask pairs one LiveData bit with the view-model bit
        // (0x10) and the invalidate bit (0x20).
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.idCardImg
                    viewModelIdCardUrl = null;
                if (viewModel != null) {
                    // read viewModel.getIdCardImg()
                    viewModelIdCardUrl = viewModel.getIdCardImg();
                }
                // Registration happens even when the LiveData is null, which moves slot 0 off any
                // previous LiveData so a replaced view model no longer drives this view.
                updateLiveDataRegistration(0, viewModelIdCardUrl);


                if (viewModelIdCardUrl != null) {
                    // read viewModel.idCardImg.getValue()
                    viewModelIdCardUrlGetValue = viewModelIdCardUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.uploadFailIcon
                    viewModelIdCardRes = null;
                if (viewModel != null) {
                    // read viewModel.getUploadFailIcon()
                    viewModelIdCardRes = viewModel.getUploadFailIcon();
                }
                updateLiveDataRegistration(1, viewModelIdCardRes);


                if (viewModelIdCardRes != null) {
                    // read viewModel.uploadFailIcon.getValue()
                    viewModelIdCardResGetValue = viewModelIdCardRes.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.uploadFailIcon.getValue())
                viewModelIdCardResGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIdCardResGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.hasBusiness
                    viewModelCompanyVisible1 = null;
                if (viewModel != null) {
                    // read viewModel.getHasBusiness()
                    viewModelCompanyVisible1 = viewModel.getHasBusiness();
                }
                updateLiveDataRegistration(2, viewModelCompanyVisible1);


                if (viewModelCompanyVisible1 != null) {
                    // read viewModel.hasBusiness.getValue()
                    viewModelCompanyVisibleGetValue = viewModelCompanyVisible1.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.businessImg
                    viewModelCompanyImageUrl = null;
                if (viewModel != null) {
                    // read viewModel.getBusinessImg()
                    viewModelCompanyImageUrl = viewModel.getBusinessImg();
                }
                updateLiveDataRegistration(3, viewModelCompanyImageUrl);


                if (viewModelCompanyImageUrl != null) {
                    // read viewModel.businessImg.getValue()
                    viewModelCompanyImageUrlGetValue = viewModelCompanyImageUrl.getValue();
                }
            }
        }
        // Values read above stay null when the view model or its LiveData is null, and in that
        // case null is what the adapters receive.
        if ((dirtyFlags & 0x38L) != 0) {

            // The same un_img_upload_company drawable is passed for both drawable arguments, and
            // both are looked up again on every pass through this block.
            com.daltato.widget.bindingadpter.ImageViewBindingAdapterKt.loadUrl(this.topIcon, viewModelCompanyImageUrlGetValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.topIcon.getContext(), R.drawable.un_img_upload_company), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.topIcon.getContext(), R.drawable.un_img_upload_company), null, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null Boolean from hasBusiness is passed unchanged to visible().
            com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.topLayout, viewModelCompanyVisibleGetValue);
        }
        // On a full rebind setImageRes runs before the idCardImg loadUrl below, so both act on
        // bottomIcon in that order.
        if ((dirtyFlags & 0x32L) != 0) {

            com.daltato.widget.bindingadpter.ImageViewBindingAdapterKt.setImageRes(this.bottomIcon, viewModelIdCardResGetValueInt);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.daltato.widget.bindingadpter.ImageViewBindingAdapterKt.loadUrl(this.bottomIcon, viewModelIdCardUrlGetValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bottomIcon.getContext(), R.drawable.un_img_upload_idcard), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bottomIcon.getContext(), R.drawable.un_img_upload_idcard), null, null);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.statusText.setOnClickListener(mCallback);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int index, android.view.View view) {
        // viewModel
        com.daltato.usercenternew.viewmodel.RealNameAuthViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so the null check and the call use the same
        // reference. index and view are not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.authRealName();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.idCardImg
        flag 1 (0x2L): viewModel.uploadFailIcon
        flag 2 (0x4L): viewModel.hasBusiness
        flag 3 (0x8L): viewModel.businessImg
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
