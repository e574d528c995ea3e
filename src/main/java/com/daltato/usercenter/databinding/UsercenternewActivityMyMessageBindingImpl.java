/*
 * Drives a ReverseXRecyclerView from a MyMessageViewModel and a MyMessageAdapter. Setting the view
 * model makes the next executeBindings fetch its refresh, load-more and status LiveData, register
 * an observer on each in slots 0 to 2, push their values into the list through addData, setNewData
 * and setLoadStatus, and pass the view model as refresh listener. A later emission from one of
 * those LiveData sets only its own bit, so only its own step reruns. Setting the adapter alone
 * reruns only the setAdapter step.
 */
package com.daltato.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltato.usercenter.BindingVariables;

public class UsercenternewActivityMyMessageBindingImpl extends UsercenternewActivityMyMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UsercenternewActivityMyMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UsercenternewActivityMyMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves LiveData slots 0 to 2, which onFieldChange maps to the refresh list, the
        // load-more list and the load status in that order.
        super(bindingComponent, root, 3
            , (com.daltato.widget.xrecyclerview.ReverseXRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 0x20; every mask in executeBindings includes it, so one pass
                // reruns all steps.
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // The activity passes the view model under vm and the adapter under messageAdapter.
        if (BindingVariables.vm == variableId) {
            setViewModel((com.daltato.usercenternew.viewmodel.MyMessageViewModel) variable);
        }
        else if (BindingVariables.messageAdapter == variableId) {
            setAdapter((com.daltato.usercenternew.message.MyMessageAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 makes the next pass fetch fresh LiveData from this view model and move all three
     * observer registrations to them; passing null unregisters them and pushes null values to the
     * list.
     */
    public void setViewModel(@Nullable com.daltato.usercenternew.viewmodel.MyMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears only in the 0x30 mask, so a new adapter triggers setAdapter alone and
     * leaves the data steps untouched.
     */
    public void setAdapter(@Nullable com.daltato.usercenternew.message.MyMessageAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.messageAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets its slot's bit, 0x1, 0x2 or 0x4, and only for a whole-value change
        // (BindingVariables.all).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewData((androidx.lifecycle.LiveData<java.util.List<com.daltato.usercenternew.entity.MyMessageEntity>>) object, fieldId);
            case 1 :
                return onChangeViewModelMoreData((androidx.lifecycle.LiveData<java.util.List<com.daltato.usercenternew.entity.MyMessageEntity>>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadStatus((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewData(androidx.lifecycle.LiveData<java.util.List<com.daltato.usercenternew.entity.MyMessageEntity>> ViewModelNewData, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoreData(androidx.lifecycle.LiveData<java.util.List<com.daltato.usercenternew.entity.MyMessageEntity>> ViewModelMoreData, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadStatus(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLoadStatus, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.daltato.usercenternew.entity.MyMessageEntity> viewModelNewDataGetValue = null;
        com.daltato.usercenternew.viewmodel.MyMessageViewModel viewModel = mViewModel;
        java.util.List<com.daltato.usercenternew.entity.MyMessageEntity> viewModelMoreDataGetValue = null;
        com.daltato.usercenternew.message.MyMessageAdapter adapter = mAdapter;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLoadStatus = null;
        androidx.lifecycle.LiveData<java.util.List<com.daltato.usercenternew.entity.MyMessageEntity>> viewModelNewData = null;
        androidx.lifecycle.LiveData<java.util.List<com.daltato.usercenternew.entity.MyMessageEntity>> viewModelMoreData = null;
        java.lang.Integer viewModelLoadStatusGetValue = null;

        // 0x2f is every bit except the adapter bit 0x10, so an adapter-only change skips all
        // LiveData reads. Example: setViewModel alone gives 0x8, which lies inside 0x29, 0x2a and
        // 0x2c, so all three LiveData are fetched, re-registered and read.
        if ((dirtyFlags & 0x2fL) != 0) {
                if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getRefreshMessages()
                            viewModelNewData = viewModel.getRefreshMessages();
                        }
                        // Registration runs even when the LiveData is null, which releases the
                        // observer this slot held for the previous view model.
                        updateLiveDataRegistration(0, viewModelNewData);


                        if (viewModelNewData != null) {
                            // read viewModel.getRefreshMessages().getValue()
                            viewModelNewDataGetValue = viewModelNewData.getValue();
                        }
                }
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getLoadMoreMessages()
                            viewModelMoreData = viewModel.getLoadMoreMessages();
                        }
                        updateLiveDataRegistration(1, viewModelMoreData);


                        if (viewModelMoreData != null) {
                            // read viewModel.getLoadMoreMessages().getValue()
                            viewModelMoreDataGetValue = viewModelMoreData.getValue();
                        }
                }
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getMessageStatus()
                            viewModelLoadStatus = viewModel.getMessageStatus();
                        }
                        updateLiveDataRegistration(2, viewModelLoadStatus);


                        if (viewModelLoadStatus != null) {
                            // read viewModel.getMessageStatus().getValue()
                            viewModelLoadStatusGetValue = viewModelLoadStatus.getValue();
                        }
                }
        }
        // Runs before setNewData, so on a pass with both bits set, such as the first one, the
        // load-more list is handed over first and the refresh list after it.
        if ((dirtyFlags & 0x2aL) != 0) {
            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.addData(this.recyclerView, viewModelMoreDataGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setNewData(this.recyclerView, viewModelNewDataGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setLoadStatus(this.recyclerView, viewModelLoadStatusGetValue);
        }
        // 0x28 is the view-model bit plus invalidateAll, so the refresh listener is replaced only
        // when the view model object changes, not on data emissions.
        if ((dirtyFlags & 0x28L) != 0) {
            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setOnRefreshListener(this.recyclerView, viewModel);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // adapter is null here until setAdapter has been called; the remaining arguments are
            // the same fixed values on every call.
            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setAdapter(this.recyclerView, adapter, 0, null, null, java.lang.Boolean.TRUE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newData
        flag 1 (0x2L): viewModel.moreData
        flag 2 (0x4L): viewModel.loadStatus
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): adapter
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
