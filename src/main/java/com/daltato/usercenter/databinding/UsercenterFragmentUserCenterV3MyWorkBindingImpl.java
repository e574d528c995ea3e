/*
 * Connects a fragment layout of six clickable views and two count labels to three LiveData sources
 * and a MyWorkHandler. Setters and LiveData change callbacks only OR bits into mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the lock and updates just
 * the views whose bits are set. The integer LiveData drives imageFifth, the count LiveData drives
 * imageSixth, and the message LiveData drives the text and visibility of textFirst and textSecond.
 * Clicks on all six views go through one onItemClick, which forwards to whichever handler is held
 * at click time.
 */
package com.daltato.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltato.usercenter.BindingVariables;
import com.daltato.usercenter.R;

/**
 * Implements the item-click callback itself, so each PositionClickListener built in the
 * constructor reports back here with its fixed position number.
 */
public class UsercenterFragmentUserCenterV3MyWorkBindingImpl extends UsercenterFragmentUserCenterV3MyWorkBinding implements com.daltato.usercenter.listener.PositionClickListener.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that the binding steps below never touch are located by id; mapBindings puts each
        // one at the given index of the bindings array, so slots 9 to 12 hold these four images.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivMyFindWorker, 9);
        sViewsWithIds.put(R.id.ivMyFindWorkerCheck, 10);
        sViewsWithIds.put(R.id.ivMyFindJob, 11);
        sViewsWithIds.put(R.id.ivMyFindJobCheck, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public UsercenterFragmentUserCenterV3MyWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 13 slots with the root LinearLayout at index 0. The private
        // constructor casts each slot to its view type, so an index changed here must change there
        // too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UsercenterFragmentUserCenterV3MyWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots this binding observes, ids 0 to 2, matching the
        // cases in onFieldChange. The casts must stay in the order of the superclass parameters,
        // which is not index order.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.base.widget.font.FontTextView) bindings[8]
            , (com.base.widget.font.FontTextView) bindings[5]
            );
        // Clears the tags mapBindings used to find the bound views; setRootTag then ties the root
        // view to this binding.
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        this.layoutFourth.setTag(null);
        this.imageFifth.setTag(null);
        this.imageSixth.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.daltato.usercenter.listener.PositionClickListener(this, 6);
        mCallback4 = new com.daltato.usercenter.listener.PositionClickListener(this, 4);
        mCallback2 = new com.daltato.usercenter.listener.PositionClickListener(this, 2);
        mCallback5 = new com.daltato.usercenter.listener.PositionClickListener(this, 5);
        mCallback3 = new com.daltato.usercenter.listener.PositionClickListener(this, 3);
        mCallback1 = new com.daltato.usercenter.listener.PositionClickListener(this, 1);
        // Makes the first executeBindings run every block, including the one that attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the invalidateAll bit 0x10. Every mask tested in
                // executeBindings (0x11, 0x12, 0x14, 0x10) includes it, so one pass after this
                // refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this also reports pending work right after setViewModel sets
            // 0x8, although no view update depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell the variable does not belong to
        // this layout. The LiveData casts cannot check the element type, so a LiveData of the
        // wrong element type is not caught here.
        boolean variableSet = true;
        if (BindingVariables.integerLiveData == variableId) {
            setIntegerLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
        }
        else if (BindingVariables.messageLiveData == variableId) {
            setMessageLiveData((androidx.lifecycle.LiveData<com.daltato.common.entity.OriginalMessage>) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.daltato.usercenternew.MyWorkHandler) variable);
        }
        else if (BindingVariables.countLiveData == variableId) {
            setCountLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntegerLiveData(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> IntegerLiveData) {
        // Registers an observer in slot 0 and drops any observer on the LiveData held there
        // before; later changes arrive through onFieldChange case 0 and set the same 0x1 bit.
        updateLiveDataRegistration(0, IntegerLiveData);
        this.integerLiveData = IntegerLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.integerLiveData);
        super.requestRebind();
    }
    @Override
    public void setMessageLiveData(@Nullable androidx.lifecycle.LiveData<com.daltato.common.entity.OriginalMessage> MessageLiveData) {
        updateLiveDataRegistration(1, MessageLiveData);
        this.messageLiveData = MessageLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.messageLiveData);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.daltato.usercenternew.MyWorkHandler ViewModel) {
        // No LiveData registration is needed: the handler is only read when a click arrives, so a
        // replacement takes effect on the next click without any view update.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setCountLiveData(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> CountLiveData) {
        updateLiveDataRegistration(2, CountLiveData);
        this.countLiveData = CountLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.countLiveData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 integerLiveData,
        // 1 messageLiveData, 2 countLiveData. Returning true tells the base class the binding is
        // dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onWorkerCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onMessageChanged((androidx.lifecycle.LiveData<com.daltato.common.entity.OriginalMessage>) object, fieldId);
            case 2 :
                return onJobCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, which holds integerLiveData, and sets its bit 0x1; a field id other than
     * BindingVariables.all returns false and leaves the views as they are.
     */
    private boolean onWorkerCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> WorkerCount, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, messageLiveData; its bit 0x2 reruns both label updates in executeBindings.
     */
    private boolean onMessageChanged(androidx.lifecycle.LiveData<com.daltato.common.entity.OriginalMessage> Message, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, which holds countLiveData, and sets bit 0x4, the bit that drives imageSixth.
     */
    private boolean onJobCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> JobCount, int fieldId) {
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
            // Takes and clears the bits in one locked step, so a change arriving while views are
            // being updated sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> integerLiveData = this.integerLiveData;
        androidx.lifecycle.LiveData<com.daltato.common.entity.OriginalMessage> messageLiveData = this.messageLiveData;
        androidx.lifecycle.LiveData<java.lang.Integer> countLiveData = this.countLiveData;
        int workerCountInt = 0;
        int jobCountInt = 0;
        java.lang.String messageJobString = null;
        boolean messageJobVisable = false;
        java.lang.String messageResumeString = null;
        boolean messageResumeVisable = false;

        // Each mask pairs one source bit with the invalidateAll bit 0x10. Example: after
        // setCountLiveData alone the flags are 0x4, so 0x11 and 0x12 test zero and only the 0x14
        // blocks re-read countLiveData and update imageSixth. safeUnbox turns a null LiveData
        // value into 0.
        if ((dirtyFlags & 0x11L) != 0) {
                    // read integerLiveData.getValue()
                    workerCountInt = androidx.databinding.ViewDataBinding.safeUnbox((integerLiveData) != null ? integerLiveData.getValue() : null);
        }
        // A null LiveData or null message gives counts of 0 and null strings, which hides both
        // labels. A label shows only for a count above 0; e.g. a resume count of 3 shows textFirst
        // with getUserCenterFormatCount(3).
        if ((dirtyFlags & 0x12L) != 0) {
                    // read messageLiveData.getValue()
                    com.daltato.common.entity.OriginalMessage message = (messageLiveData) != null ? messageLiveData.getValue() : null;
                    // read messageLiveData.getValue().getResume_view_count()
                    int messageResumeCount = (message) != null ? message.getResume_view_count() : 0;
                    // read messageLiveData.getValue().getJob_view_count()
                    int messageJobCount = (message) != null ? message.getJob_view_count() : 0;
                    // read messageLiveData.getValue().getUserCenterFormatCount(messageResumeCount)
                    messageResumeString = (message) != null ? message.getUserCenterFormatCount(messageResumeCount) : null;
                    // read messageLiveData.getValue().getUserCenterFormatCount(messageJobCount)
                    messageJobString = (message) != null ? message.getUserCenterFormatCount(messageJobCount) : null;
                    // read messageLiveData.getValue().getResume_view_count() > 0
                    messageResumeVisable = (messageResumeCount)>(0);
                    // read messageLiveData.getValue().getJob_view_count() > 0
                    messageJobVisable = (messageJobCount)>(0);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                    // read countLiveData.getValue()
                    jobCountInt = androidx.databinding.ViewDataBinding.safeUnbox((countLiveData) != null ? countLiveData.getValue() : null);
        }
        // The six listener objects are final and never replaced, so attaching them on an
        // invalidateAll pass is enough.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutFirst.setOnClickListener(mCallback5);
            this.layoutSecond.setOnClickListener(mCallback6);
            this.layoutThird.setOnClickListener(mCallback3);
            this.layoutFourth.setOnClickListener(mCallback4);
            this.imageFifth.setOnClickListener(mCallback1);
            this.imageSixth.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.daltato.widget.bindingadpter.ImageViewBindingAdapterKt.setImageRes(this.imageFifth, workerCountInt);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.daltato.widget.bindingadpter.ImageViewBindingAdapterKt.setImageRes(this.imageSixth, jobCountInt);
        }
        // Visibility and text of each label come from the same message snapshot read above, so
        // they always agree within one pass.
        if ((dirtyFlags & 0x12L) != 0) {
            com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.textFirst, messageResumeVisable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, messageResumeString);
            com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.textSecond, messageJobVisable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, messageJobString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View view) {
            // Each position number matches one listener from the constructor. A null handler makes
            // the click do nothing, and any other position falls to default and is ignored.
            switch(position) {
                case 1: {
                    com.daltato.usercenternew.MyWorkHandler viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.onFifthClick();
                    }
                    break;
                }
                case 2: {
                    com.daltato.usercenternew.MyWorkHandler viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.onSixthClick();
                    }
                    break;
                }
                case 3: {
                    com.daltato.usercenternew.MyWorkHandler viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.onThirdClick();
                    }
                    break;
                }
                case 4: {
                    com.daltato.usercenternew.MyWorkHandler viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.onFourthClick();
                    }
                    break;
                }
                case 5: {
                    com.daltato.usercenternew.MyWorkHandler viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.onFirstClick();
                    }
                    break;
                }
                case 6: {
                    com.daltato.usercenternew.MyWorkHandler viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.onSecondClick();
                    }
                    break;
                }
                default:
                    break;
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): integerLiveData
        flag 1 (0x2L): messageLiveData
        flag 2 (0x4L): countLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
