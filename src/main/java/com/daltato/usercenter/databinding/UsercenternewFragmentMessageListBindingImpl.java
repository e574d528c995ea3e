/*
 * Binds the message list fragment. A MessageListViewModel supplies padding, load status and the
 * latest list data as LiveData, and a HomeMessageAdapter is installed on the XRecyclerView.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears the bits under the lock, reads the matching LiveData values
 * and pushes them to the list and to its padded container. The view model itself is also passed to
 * the list as its refresh listener.
 */
package com.daltato.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltato.usercenter.BR;

public class UsercenternewFragmentMessageListBindingImpl extends UsercenternewFragmentMessageListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id-only slot, so the three binding slots hold just the root and the two
        // bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.daltato.widget.xrecyclerview.XRecyclerView mboundView2;

    public UsercenternewFragmentMessageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UsercenternewFragmentMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local field slots, one for each observed LiveData: padding,
        // newData and loadStatus.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.daltato.widget.xrecyclerview.XRecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 alone matches every mask tested in executeBindings (0x31, 0x34, 0x32,
                // 0x30, 0x28), so the first pass binds everything.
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
        // Accepts the adapter and viewModel ids; any other id returns false.
        if (BR.adapter == variableId) {
            setAdapter((com.daltato.usercenternew.adapter.HomeMessageAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.daltato.usercenternew.viewmodel.MessageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.daltato.usercenternew.adapter.HomeMessageAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 3 (0x8) is tested only by the setAdapter step, so a new adapter causes no
            // LiveData to be re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.daltato.usercenternew.viewmodel.MessageListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 (0x10) is in every LiveData mask and in 0x30, so a new view model re-reads all
            // three values and is passed again as the refresh listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateLiveDataRegistration calls: 0 is padding, 1 is newData and 2
        // is loadStatus. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPadding((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelNewData((androidx.lifecycle.LiveData<java.util.List<com.daltato.usercenternew.entity.HomeMessageEntity>>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadStatus((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPadding(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelPadding, int fieldId) {
        // Only whole-value changes (BR._all) set the bit; returning true asks the base class to
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewData(androidx.lifecycle.LiveData<java.util.List<com.daltato.usercenternew.entity.HomeMessageEntity>> ViewModelNewData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadStatus(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLoadStatus, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding queues a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daltato.usercenternew.adapter.HomeMessageAdapter adapter = mAdapter;
        java.util.List<com.daltato.usercenternew.entity.HomeMessageEntity> viewModelNewDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLoadStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelPadding = null;
        java.lang.Float viewModelPaddingGetValue = null;
        com.daltato.usercenternew.viewmodel.MessageListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.daltato.usercenternew.entity.HomeMessageEntity>> viewModelNewData = null;
        java.lang.Integer viewModelLoadStatusGetValue = null;

        // 0x37 leaves out the adapter bit (0x8), so when only the adapter changed, no LiveData is
        // read or re-registered.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.padding
                    viewModelPadding = null;
                if (viewModel != null) {
                    // read viewModel.getPadding()
                    viewModelPadding = viewModel.getPadding();
                }
                // Registering null when there is no view model releases the padding LiveData that
                // was observed before.
                updateLiveDataRegistration(0, viewModelPadding);


                if (viewModelPadding != null) {
                    // read viewModel.padding.getValue()
                    viewModelPaddingGetValue = viewModelPadding.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.newData
                    viewModelNewData = null;
                if (viewModel != null) {
                    // read viewModel.getNewData()
                    viewModelNewData = viewModel.getNewData();
                }
                updateLiveDataRegistration(1, viewModelNewData);


                if (viewModelNewData != null) {
                    // read viewModel.newData.getValue()
                    viewModelNewDataGetValue = viewModelNewData.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.loadStatus
                    viewModelLoadStatus = null;
                if (viewModel != null) {
                    // read viewModel.getLoadStatus()
                    viewModelLoadStatus = viewModel.getLoadStatus();
                }
                updateLiveDataRegistration(2, viewModelLoadStatus);


                if (viewModelLoadStatus != null) {
                    // read viewModel.loadStatus.getValue()
                    viewModelLoadStatusGetValue = viewModelLoadStatus.getValue();
                }
            }
        }
        // The padding reaches setPa as a nullable Float and stays null when there is no view model
        // or no value.
        if ((dirtyFlags & 0x31L) != 0) {

            com.daltato.widget.bindingadpter.ViewBindingAdapterKt.setPa(this.mboundView1, null, viewModelPaddingGetValue, null, 13.0F);
        }
        // On a full rebind, these blocks apply the load status first, then the new data, and call
        // setAdapter last.
        if ((dirtyFlags & 0x34L) != 0) {

            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setLoadStatus(this.mboundView2, viewModelLoadStatusGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setNewData(this.mboundView2, viewModelNewDataGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The view model object itself, possibly null, is handed over as the refresh listener
            // whenever it is replaced or everything is invalidated.
            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setOnRefreshListener(this.mboundView2, viewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setAdapter(this.mboundView2, adapter, 0, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.padding
        flag 1 (0x2L): viewModel.newData
        flag 2 (0x4L): viewModel.loadStatus
        flag 3 (0x8L): adapter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
