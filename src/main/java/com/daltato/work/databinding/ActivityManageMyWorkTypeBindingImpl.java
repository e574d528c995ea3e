/*
 * Connects the manage-my-work-type layout to its variables: setVariable stores each value and
 * schedules a rebind, and executeBindings then pushes everything into the views in one pass. Only
 * one dirty bit exists, so a setter call, like an observed change, redraws every view. The seven
 * LiveData sources are registered again on each pass. Both bottom pickers receive their previous
 * and current show type.
 */
package com.daltato.work.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltato.widget.bindingadpter.BottomPickViewBindingAdapterKt;
import com.daltato.widget.bindingadpter.recyclerview.RecyclerViewBindingAdapterKt;
import com.daltato.widget.work.BottomPickWorkView;
import com.daltato.widget.work.BottomSinglePickAreaView;
import com.daltato.widget.work.ListPickData;
import com.daltato.work.BR;
import com.daltato.work.R;
import com.daltato.work.work_type_manger.WorkTypeAdapter;
import com.daltato.work.work_type_manger.push.ManageMyWorkTypeActivity;
import com.daltato.work.work_type_manger.push.ManageMyWorkTypeViewModel;
import com.daltato.work.work_type_manger.push.PushWorkTypeAdapter;

import java.util.List;

/**
 * Binding for the manage-my-work-type screen: the hint, my work types, the pushed work types, the
 * push area and the two bottom pickers. Any observed live data change rebinds the whole screen.
 */
public class ActivityManageMyWorkTypeBindingImpl extends ActivityManageMyWorkTypeBinding {

    /**
     * No included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions, mapped to their slot in the bindings array: 7 is
        // workPicker and 8 is areaPicker.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.workPicker, 7);
        sViewsWithIds.put(R.id.areaPicker, 8);
    }
    /**
     * Slots 1 to 6 are the push area text, my work type list, add button, pushed work type list,
     * selected area text that also serves as the delete button, and the submit button.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RecyclerView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    @Nullable
    private ManageMyWorkTypeActivity mActivity;
    @Nullable
    private ManageMyWorkTypeActivity.PushActions mAction;
    @Nullable
    private BottomPickWorkView.OnPickViewClickListener mMultiPickListener;
    @Nullable
    private BottomSinglePickAreaView.OnPickViewClickListener mSinglePickListener;
    /**
     * Show types arrive as LiveData and are observed on slots 0 and 1.
     */
    @Nullable
    private LiveData<Integer> mShowType;
    @Nullable
    private LiveData<Integer> mSecondaryShowType;
    /**
     * A plain list, so changing its contents without calling setVariable again does not rebind.
     */
    @Nullable
    private List mWorkerTypes;
    @Nullable
    private LiveData<? extends List> mWorkerTypeList;
    @Nullable
    private List mCachedAddresses;
    @Nullable
    private List<String> mProvince;
    @Nullable
    private LiveData<? extends List> mPickedArea;
    /**
     * The show types last applied to the pickers, passed back as the old value on the next pass;
     * null before the first pass.
     */
    @Nullable
    private Integer mOldShowType;
    @Nullable
    private Integer mOldSecondaryShowType;

    public ActivityManageMyWorkTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root container at 0, the six bound views, then the two pickers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityManageMyWorkTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, which matches registrations 0 to 6 in
        // executeBindings.
        super(bindingComponent, root, 7
            , (FrameLayout) bindings[0]
            , (BottomSinglePickAreaView) bindings[8]
            , (BottomPickWorkView) bindings[7]
            );
        // Each view's tag is cleared once the view is held in a field.
        this.container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every invalidation collapses the flags to bit 1, replacing the field's initial
                // all-bits value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays pending until executeBindings clears the flags; the field starts with every
            // bit set, so a new binding reports pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The casts are unchecked, so a value of the wrong type throws ClassCastException; an unknown
     * id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            this.viewModel = (ManageMyWorkTypeViewModel) variable;
        } else if (BR.activity == variableId) {
            mActivity = (ManageMyWorkTypeActivity) variable;
        } else if (BR.workTypeAdapter == variableId) {
            this.workTypeAdapter = (WorkTypeAdapter) variable;
        } else if (BR.pushWorkTypeAdapter == variableId) {
            this.pushWorkTypeAdapter = (PushWorkTypeAdapter) variable;
        } else if (BR.action == variableId) {
            mAction = (ManageMyWorkTypeActivity.PushActions) variable;
        } else if (BR.multiPickListener == variableId) {
            // Goes through the setter so the base field and the local copy stay equal.
            setOnWorkConfirmListener((BottomPickWorkView.OnPickViewClickListener) variable);
        } else if (BR.singlePickListener == variableId) {
            setOnAreaConfirmListener((BottomSinglePickAreaView.OnPickViewClickListener) variable);
        } else if (BR.showType == variableId) {
            mShowType = (LiveData<Integer>) variable;
        } else if (BR.secondaryShowType == variableId) {
            mSecondaryShowType = (LiveData<Integer>) variable;
        } else if (BR.workerTypes == variableId) {
            mWorkerTypes = (List) variable;
        } else if (BR.workerTypeList == variableId) {
            mWorkerTypeList = (LiveData<? extends List>) variable;
        } else if (BR.cachedAddresses == variableId) {
            mCachedAddresses = (List) variable;
        } else if (BR.province == variableId) {
            mProvince = (List<String>) variable;
        } else if (BR.pickedArea == variableId) {
            mPickedArea = (LiveData<? extends List>) variable;
        } else {
            return false;
        }
        // Every accepted variable forces a full rebind, even when the same value is set again.
        invalidateAll();
        return true;
    }

    public void setOnWorkConfirmListener(@Nullable BottomPickWorkView.OnPickViewClickListener OnWorkConfirmListener) {
        // workConfirmListener belongs to the base binding; executeBindings reads
        // mMultiPickListener.
        this.workConfirmListener = OnWorkConfirmListener;
        mMultiPickListener = OnWorkConfirmListener;
        invalidateAll();
    }
    public void setOnAreaConfirmListener(@Nullable BottomSinglePickAreaView.OnPickViewClickListener OnAreaConfirmListener) {
        this.areaConfirmListener = OnAreaConfirmListener;
        mSinglePickListener = OnAreaConfirmListener;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the base class to schedule a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change that arrives during binding sets the bit again and gets
            // another pass.
            mDirtyFlags = 0;
        }
        final ManageMyWorkTypeViewModel vm = this.viewModel;
        // Registered again on every pass: a replaced LiveData moves the observer to the new
        // object, and null drops it.
        updateLiveDataRegistration(0, mShowType);
        updateLiveDataRegistration(1, mSecondaryShowType);
        updateLiveDataRegistration(2, mWorkerTypeList);
        updateLiveDataRegistration(3, mPickedArea);
        // A null view model drops slots 4 to 6 and makes every value below that depends on it
        // null.
        updateLiveDataRegistration(4, vm == null ? null : vm.getPushAreaName());
        updateLiveDataRegistration(5, vm == null ? null : vm.getSelectedWorkerTypes());
        updateLiveDataRegistration(6, vm == null ? null : vm.getSelectedAreaNames());

        TextViewBindingAdapter.setText(mboundView1, vm == null ? null : vm.getPushAreaName().getValue());
        // The adapter is set only when it differs from the current one, so a rebind does not reset
        // the list; a null adapter leaves the old one in place.
        if (this.workTypeAdapter != null && mboundView2.getAdapter() != this.workTypeAdapter) {
            RecyclerViewBindingAdapterKt.setAdapter(mboundView2, this.workTypeAdapter, null, null, 3, false, null, null);
        }
        // A missing LiveData passes null as the new data.
        RecyclerViewBindingAdapterKt.setNewData(mboundView2, mWorkerTypeList == null ? null : mWorkerTypeList.getValue());
        if (this.pushWorkTypeAdapter != null && mboundView4.getAdapter() != this.pushWorkTypeAdapter) {
            RecyclerViewBindingAdapterKt.setAdapter(mboundView4, this.pushWorkTypeAdapter, null, null, 3, false, null, null);
        }
        RecyclerViewBindingAdapterKt.setNewData(mboundView4, vm == null ? null : vm.getSelectedWorkerTypes().getValue());
        TextViewBindingAdapter.setText(mboundView5, vm == null ? null : vm.getSelectedAreaNames().getValue());

        final ManageMyWorkTypeActivity.PushActions action = mAction;
        // Listeners are created again on every pass; a null action or view model clears them.
        mboundView3.setOnClickListener(action == null ? null : v -> action.onAddClick());
        mboundView5.setOnClickListener(action == null ? null : v -> action.onDeleteClick());
        // Submit always passes true.
        mboundView6.setOnClickListener(vm == null ? null : v -> vm.submitPushConfig(true));

        this.workPicker.setOnClick(mMultiPickListener);
        // The picker gets the plain source list and the observed selection; the unchecked casts
        // assume both hold ListPickData.
        BottomPickViewBindingAdapterKt.submitDataBinding(this.workPicker, (List<ListPickData>) mWorkerTypes,
                mWorkerTypeList == null ? null : (List<ListPickData>) mWorkerTypeList.getValue());
        // controlVisible receives the previous and current value before the current one is stored;
        // e.g. a change from 0 to 1 arrives as old 0, new 1, and the next pass with no change sees
        // 1, 1.
        Integer showType = mShowType == null ? null : mShowType.getValue();
        BottomPickViewBindingAdapterKt.controlVisible(this.workPicker, mOldShowType, showType);
        mOldShowType = showType;

        this.areaPicker.setOnClick(mSinglePickListener);
        this.areaPicker.setMunicipalities(mProvince);
        BottomPickViewBindingAdapterKt.submitDataBinding(this.areaPicker, (List<ListPickData>) mCachedAddresses,
                mPickedArea == null ? null : (List<ListPickData>) mPickedArea.getValue());
        // Same old-and-new handling for the area picker's visibility.
        Integer secondaryShowType = mSecondaryShowType == null ? null : mSecondaryShowType.getValue();
        BottomPickViewBindingAdapterKt.controlVisible(this.areaPicker, mOldSecondaryShowType, secondaryShowType);
        mOldSecondaryShowType = secondaryShowType;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
