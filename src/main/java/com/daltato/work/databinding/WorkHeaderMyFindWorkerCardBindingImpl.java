/*
 * Binds the find-worker header card. It shows the title, detail and top-info text of the
 * FindWorkerInfo held in the view model's LiveData, and routes nine clicks to the card's action
 * handler. Setting the view model or the handler sets a dirty bit and requests a rebind.
 * executeBindings then copies and clears the bits under the object lock. It re-reads the LiveData
 * chain when the info, view model or full-rebind bit is set, and attaches the fixed click
 * listeners only on a full rebind. Value changes in the LiveData come back through onFieldChange,
 * which sets the info bit.
 */
package com.daltato.work.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daltato.work.BR;
import com.daltato.work.R;
import com.daltato.work.findworker.fragment.FindWorkerHomeFragmentWithTopMyNewJobController;
import com.daltato.work.findworker.viewmodel.FindWorkerHomeWithTopMyNewJobViewModel;
import com.daltato.work.generated.callback.ViewClickListener;
import com.daltato.work.model.entity.FindWorkerInfo;
import com.daltato.work.model.entity.TopEntity;

/**
 * Implements ViewClickListener.ClickHandler so that each ViewClickListener built here reports back
 * into onItemClick with its own fixed id.
 */
public class WorkHeaderMyFindWorkerCardBindingImpl extends WorkHeaderMyFindWorkerCardBinding implements ViewClickListener.ClickHandler {

    /**
     * No included layouts are bound, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id-only views to slots 13 to 22. Slots 0 to 12 are the views the layout binds directly,
     * which is why mapBindings is asked for 23 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llEmpty, 13);
        sViewsWithIds.put(R.id.glRightContainer, 14);
        sViewsWithIds.put(R.id.tvMyWorker, 15);
        sViewsWithIds.put(R.id.tvManageMyInfo, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.glRight, 18);
        sViewsWithIds.put(R.id.ivState, 19);
        sViewsWithIds.put(R.id.flow, 20);
        sViewsWithIds.put(R.id.tvNotice, 21);
        sViewsWithIds.put(R.id.rlProcess, 22);
    }
    // click listeners, named after the callback id they report
    @Nullable
    private final View.OnClickListener callback1;
    @Nullable
    private final View.OnClickListener callback2;
    @Nullable
    private final View.OnClickListener callback3;
    @Nullable
    private final View.OnClickListener callback4;
    @Nullable
    private final View.OnClickListener callback5;
    @Nullable
    private final View.OnClickListener callback6;
    @Nullable
    private final View.OnClickListener callback7;
    @Nullable
    private final View.OnClickListener callback8;
    @Nullable
    private final View.OnClickListener callback9;

    public WorkHeaderMyFindWorkerCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by slot, which the
        // private constructor casts into the typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private WorkHeaderMyFindWorkerCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the findWorkerInfo LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[0]
            , (Flow) bindings[20]
            , (Guideline) bindings[18]
            , (Guideline) bindings[14]
            , (ImageView) bindings[19]
            , (ImageView) bindings[6]
            , (View) bindings[17]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[22]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[21]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            );
        // Clears the lookup tags that the directly bound views carried. setRootTag then associates
        // root with this binding.
        this.clContent.setTag(null);
        this.flRoot.setTag(null);
        this.ivJobManager.setTag(null);
        this.rlPublish.setTag(null);
        this.tvDetail.setTag(null);
        this.tvButton4.setTag(null);
        this.tvButton5.setTag(null);
        this.tvButton1.setTag(null);
        this.tvWorkerList.setTag(null);
        this.tvButton3.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTopInfo.setTag(null);
        this.tvButton2.setTag(null);
        setRootTag(root);
        // Each listener carries the id that onItemClick switches on. They are created once and
        // never replaced, so the full-rebind pass can attach them without tracking any change.
        this.callback7 = new ViewClickListener(this, 7);
        this.callback5 = new ViewClickListener(this, 5);
        this.callback3 = new ViewClickListener(this, 3);
        this.callback8 = new ViewClickListener(this, 8);
        this.callback6 = new ViewClickListener(this, 6);
        this.callback4 = new ViewClickListener(this, 4);
        this.callback2 = new ViewClickListener(this, 2);
        this.callback1 = new ViewClickListener(this, 1);
        this.callback9 = new ViewClickListener(this, 9);
        // Runs after the callbacks exist, so the first pass, with the full-rebind bit set, both
        // attaches them and reads the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x8 alone is enough, since both the text
                // block (mask 0xb) and the listener block (mask 0x8) test it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending until the next pass clears it. This includes the
            // handler bit 0x4, which executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel and BR.handler are accepted; returning false tells the caller the id
        // is not a variable of this layout. The value is cast, so an object of another type throws
        // ClassCastException, while null passes and clears the variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FindWorkerHomeWithTopMyNewJobViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setClickHandler((FindWorkerHomeFragmentWithTopMyNewJobController.CardActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable FindWorkerHomeFragmentWithTopMyNewJobController.CardActionHandler Handler) {
        this.clickHandler = Handler;
        // Bit 0x4 only records the change. It matches neither the 0xb nor the 0x8 mask, so no view
        // is rebound, and the new handler is read at click time in onItemClick instead.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FindWorkerHomeWithTopMyNewJobViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x2 falls inside the 0xb mask. The next pass therefore re-reads
        // findWorkerInfoLiveData from the new view model and moves the LiveData registration to
        // it.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; a change reported for any other slot is ignored.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelFindWorkerInfoLiveData((MutableLiveData<FindWorkerInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFindWorkerInfoLiveData(MutableLiveData<FindWorkerInfo> ViewModelFindWorkerInfoLiveData, int fieldId) {
        // Only a whole-object change (BR.all) sets the info bit. Returning true tells the base
        // class the change needs a rebind.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a change made while this pass
        // runs sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelFindWorkerInfoLiveDataTopDataUiFmtStrViewModelFindWorkerInfoLiveData = null;
        LiveData<FindWorkerInfo> viewModelFindWorkerInfoLiveData = null;
        String viewModelFindWorkerInfoLiveDataDetail = null;
        String viewModelFindWorkerInfoLiveDataTitle = null;
        FindWorkerInfo viewModelFindWorkerInfoLiveDataValue = null;
        TopEntity viewModelFindWorkerInfoLiveDataTopData = null;
        FindWorkerHomeWithTopMyNewJobViewModel viewModel = this.viewModel;

        // Mask 0xb covers info, view model and full rebind. Example: after setViewModel the flags
        // are 0x2, and 0x2 & 0xb = 2, so this block runs, while 0x2 & 0x8 = 0 skips the listener
        // block.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.findWorkerInfoLiveData
                viewModelFindWorkerInfoLiveData = viewModel.getFindWorkerInfoLiveData();
            }
            // Registering null drops the observer on any earlier LiveData, so switching or
            // clearing the view model stops updates from the old one.
            updateLiveDataRegistration(0, viewModelFindWorkerInfoLiveData);


            // Each step of the chain is null-checked; a missing view model, LiveData, value or
            // topData leaves the matching strings null.
            if (viewModelFindWorkerInfoLiveData != null) {
                // read viewModel.findWorkerInfoLiveData.getValue()
                viewModelFindWorkerInfoLiveDataValue = viewModelFindWorkerInfoLiveData.getValue();
            }


            if (viewModelFindWorkerInfoLiveDataValue != null) {
                // read viewModel.findWorkerInfoLiveData.getValue().detail
                viewModelFindWorkerInfoLiveDataDetail = viewModelFindWorkerInfoLiveDataValue.getDetail();
                // read viewModel.findWorkerInfoLiveData.getValue().title
                viewModelFindWorkerInfoLiveDataTitle = viewModelFindWorkerInfoLiveDataValue.getTitle();
                // read viewModel.findWorkerInfoLiveData.getValue().topData
                viewModelFindWorkerInfoLiveDataTopData = viewModelFindWorkerInfoLiveDataValue.getTopData();
            }


            if (viewModelFindWorkerInfoLiveDataTopData != null) {
                // read viewModel.findWorkerInfoLiveData.getValue().topData.uiFmtStr()
                viewModelFindWorkerInfoLiveDataTopDataUiFmtStrViewModelFindWorkerInfoLiveData = viewModelFindWorkerInfoLiveDataTopData.uiFmtStr();
            }
        }
        // The listeners never change, so they are attached only when invalidateAll has set the
        // full-rebind bit.
        if ((dirtyFlags & 0x8L) != 0) {
            this.clContent.setOnClickListener(this.callback2);
            this.ivJobManager.setOnClickListener(this.callback4);
            this.rlPublish.setOnClickListener(this.callback3);
            this.tvButton4.setOnClickListener(this.callback8);
            this.tvButton5.setOnClickListener(this.callback9);
            this.tvButton1.setOnClickListener(this.callback5);
            this.tvWorkerList.setOnClickListener(this.callback1);
            this.tvButton3.setOnClickListener(this.callback7);
            this.tvButton2.setOnClickListener(this.callback6);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null string from a missing value goes straight to TextViewBindingAdapter.setText,
            // and the view shows empty text.
            TextViewBindingAdapter.setText(this.tvDetail, viewModelFindWorkerInfoLiveDataDetail);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelFindWorkerInfoLiveDataTitle);
            TextViewBindingAdapter.setText(this.tvTopInfo, viewModelFindWorkerInfoLiveDataTopDataUiFmtStrViewModelFindWorkerInfoLiveData);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                FindWorkerHomeFragmentWithTopMyNewJobController.CardActionHandler handler = this.clickHandler;
                if (handler != null) {
                    handler.openWorkerList();
                }
                break;
            }
            // The card body passes the LiveData's current value, which may itself be null, to
            // openWorkerDetails. It does so only when both the handler and the view model are set;
            // a null LiveData skips the call.
            case 2: {
                FindWorkerHomeWithTopMyNewJobViewModel viewModel = this.viewModel;
                FindWorkerHomeFragmentWithTopMyNewJobController.CardActionHandler handler = this.clickHandler;
                if (handler != null && viewModel != null) {
                    // read viewModel.findWorkerInfoLiveData
                    LiveData<FindWorkerInfo> viewModelFindWorkerInfoLiveData = viewModel.getFindWorkerInfoLiveData();
                    if (viewModelFindWorkerInfoLiveData != null) {
                        handler.openWorkerDetails(viewModelFindWorkerInfoLiveData.getValue());
                    }
                }
                break;
            }
            case 3: {
                FindWorkerHomeFragmentWithTopMyNewJobController.CardActionHandler handler = this.clickHandler;
                if (handler != null) {
                    handler.openPublish();
                }
                break;
            }
            case 4: {
                FindWorkerHomeFragmentWithTopMyNewJobController.CardActionHandler handler = this.clickHandler;
                if (handler != null) {
                    handler.openJobManager();
                }
                break;
            }
            // Ids 5 to 9 belong to tvButton1 through tvButton5. Each calls onButtonClick with the
            // clicked view, so the handler tells the buttons apart by that view.
            case 5: {
                FindWorkerHomeFragmentWithTopMyNewJobController.CardActionHandler handler = this.clickHandler;
                if (handler != null) {
                    handler.onButtonClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                FindWorkerHomeFragmentWithTopMyNewJobController.CardActionHandler handler = this.clickHandler;
                if (handler != null) {
                    handler.onButtonClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                FindWorkerHomeFragmentWithTopMyNewJobController.CardActionHandler handler = this.clickHandler;
                if (handler != null) {
                    handler.onButtonClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                FindWorkerHomeFragmentWithTopMyNewJobController.CardActionHandler handler = this.clickHandler;
                if (handler != null) {
                    handler.onButtonClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                FindWorkerHomeFragmentWithTopMyNewJobController.CardActionHandler handler = this.clickHandler;
                if (handler != null) {
                    handler.onButtonClick(callbackArg_0);
                }
                break;
            }
            // An id outside 1 to 9 does nothing.
            default:
                break;
        }
    }
    // dirty flags: 0x1 info live data, 0x2 view model, 0x4 handler, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
