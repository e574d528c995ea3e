/*
 * Binds a FindJobViewModel, a FindJobAdapter and a FindJobActivity.FinishHandler to a root
 * LinearLayout holding a WorkSkeletonView and an XRecyclerView. Setters and LiveData change
 * callbacks each OR one bit into mDirtyFlags under a lock and request a rebind. executeBindings
 * then snapshots and clears those bits and re-reads only the view-model values whose mask overlaps
 * them. Bits 0x1 to 0x10000 stand for the 17 observed LiveData slots by local id, and 0x20000,
 * 0x40000 and 0x80000 for the view model, adapter and click handler. Bit 0x100000 marks a full
 * invalidation and is part of every mask checked.
 */
package com.daltato.work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltato.common.locarea.AreaHaveZone;
import com.daltato.work.BR;
import com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt;
import com.daltato.widget.work.ListPickData;
import com.daltato.worknew.findjob.FindJobActivity;
import com.daltato.worknew.findjob.adapter.FindJobAdapter;
import com.daltato.worknew.findjob.entity.FindJobListEntityV2;
import com.daltato.worknew.findjob.vm.FindJobViewModel;
import com.daltato.worknew.widget.WorkSkeletonBindings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class WorknewActivityFindjobBindingImpl extends WorknewActivityFindjobBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id lookups. The
     * bindings array then holds just the three tagged views at indices 0 to 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.daltato.worknew.widget.WorkSkeletonView mboundView1;
    @NonNull
    private final com.daltato.widget.xrecyclerview.XRecyclerView mboundView2;
    // variables
    private ModifyClickAction mClickHandlerOnModifyBtnShowAlertAndKt;

    public WorknewActivityFindjobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The argument 3 tells mapBindings how many tagged views to collect, and the private
        // constructor casts them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WorknewActivityFindjobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 17 sizes the observed-field slots, matching ids 0 to 16 in onFieldChange and
        // in every updateLiveDataRegistration call.
        super(bindingComponent, root, 17
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's layout tag is only needed to locate it, so it is cleared once the reference
        // is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.daltato.worknew.widget.WorkSkeletonView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.daltato.widget.xrecyclerview.XRecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with just the full-invalidation bit. The first
        // executeBindings therefore runs every block, including the one-time setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped. Nothing is lost,
                // because every mask tested in executeBindings includes 0x100000.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and change handlers write under, so a bit set on
        // another thread is seen. Any set bit means a pass is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setters. An unknown id returns false so the caller knows
     * this layout has no such variable; a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.daltato.worknew.findjob.vm.FindJobViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.daltato.worknew.findjob.adapter.FindJobAdapter) variable);
        }
        else if (BR.handler == variableId) {
            setClickHandler((com.daltato.worknew.findjob.FindJobActivity.FinishHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20000 is part of every view-model mask, so a new view model makes the next pass
     * re-read all 17 LiveData values and all callbacks. It also moves every slot registration to
     * the new model's LiveData.
     */
    public void setViewModel(@Nullable com.daltato.worknew.findjob.vm.FindJobViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 only reaches adapterDirtyFlags (mask 0x140000), so the view-model values are not
     * re-read.
     */
    public void setAdapter(@Nullable com.daltato.worknew.findjob.adapter.FindJobAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 only reaches clickHandlerDirtyFlags (mask 0x180000), which rebinds the search
     * click action.
     */
    public void setClickHandler(@Nullable com.daltato.worknew.findjob.FindJobActivity.FinishHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSKeyword((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelJobData((androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.findjob.entity.FindJobListEntityV2>>) object, fieldId);
            case 2 :
                return onChangeViewModelWorkTypeList((androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>>) object, fieldId);
            case 3 :
                return onChangeViewModelPickList((androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>>) object, fieldId);
            case 4 :
                return onChangeViewModelZone((androidx.lifecycle.LiveData<com.daltato.common.locarea.AreaHaveZone>) object, fieldId);
            case 5 :
                return onChangeViewModelBusy((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPageLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelWorkList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelSViewModel((androidx.lifecycle.LiveData<com.daltato.widget.work.ListPickData>) object, fieldId);
            case 9 :
                return onChangeViewModelSearchKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelScrollFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelNewViewModel((androidx.lifecycle.LiveData<com.daltato.widget.work.ListPickData>) object, fieldId);
            case 12 :
                return onChangeViewModelBubblesStatusJob((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelClassTypeSourceData((androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>>) object, fieldId);
            case 14 :
                return onChangeViewModelZoneList((androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>>) object, fieldId);
            case 15 :
                return onChangeViewModelIsScrollHideBubbles((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelLoadMoreList((androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.findjob.entity.FindJobListEntityV2>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSKeyword(androidx.lifecycle.LiveData<java.lang.String> ViewModelSKeyword, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty. Any other field id returns
        // false, so the base class requests no rebind for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJobData(androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.findjob.entity.FindJobListEntityV2>> ViewModelJobData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 shares the 0x120804 mask with slot 11, so a change to either re-reads both values for
     * bindSubmitData2.
     */
    private boolean onChangeViewModelWorkTypeList(androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>> ViewModelWorkTypeList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 shares the 0x122008 mask with slot 13; both values feed bindClassTypeSubmitData.
     */
    private boolean onChangeViewModelPickList(androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>> ViewModelPickList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZone(androidx.lifecycle.LiveData<com.daltato.common.locarea.AreaHaveZone> ViewModelZone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusy(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBusy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPageLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWorkList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 shares the 0x124100 mask with slot 14; both values feed bindSubmitData.
     */
    private boolean onChangeViewModelSViewModel(androidx.lifecycle.LiveData<com.daltato.widget.work.ListPickData> ViewModelSViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchKeyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelScrollFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewViewModel(androidx.lifecycle.LiveData<com.daltato.widget.work.ListPickData> ViewModelNewViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBubblesStatusJob(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBubblesStatusJob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClassTypeSourceData(androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>> ViewModelClassTypeSourceData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZoneList(androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>> ViewModelZoneList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsScrollHideBubbles(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsScrollHideBubbles, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadMoreList(androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.findjob.entity.FindJobListEntityV2>> ViewModelLoadMoreList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared in one locked step. A change arriving during this
        // pass sets a fresh bit and triggers another pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the three variables to locals keeps one object per pass even if a setter runs on
        // another thread mid-pass.
        FindJobViewModel viewModel = this.viewModel;
        FindJobAdapter adapter = this.adapter;
        FindJobActivity.FinishHandler clickHandler = this.clickHandler;
        // These defaults (null or false) are what the views receive when the view model or a
        // LiveData is null.
        String viewModelKeywordValue = null;
        RecyclerView.OnScrollListener viewModelOnScrollListener = null;
        Function2<ListPickData, ListPickData, Unit> viewModelOnPicked2 = null;
        Function2<ListPickData, ListPickData, Unit> viewModelOnPicked = null;
        Function1 viewModelOnClassTypeConfirm = null;
        Function0<Unit> viewModelOnModifyClick = null;
        Function1<AreaHaveZone, Unit> viewModelOnSelect = null;
        List<FindJobListEntityV2> viewModelJobDataValue = null;
        List<ListPickData> viewModelWorkTypeListValue = null;
        ListPickData viewModelSelectedWorkTypeValue = null;
        List<ListPickData> viewModelPickListValue = null;
        List<ListPickData> viewModelClassTypeSourceDataValue = null;
        AreaHaveZone viewModelZoneValue = null;
        boolean viewModelBubbleShowValue = false;
        Integer viewModelLoadStatusValue = null;
        Boolean viewModelBubblesStatusWorkValue = null;
        ListPickData viewModelSelectedZoneValue = null;
        List<ListPickData> viewModelZoneListValue = null;
        String viewModelSearchKeywordValue = null;
        boolean viewModelIsScrollValue = false;
        Boolean viewModelBubblesStatusJobValue = null;
        boolean viewModelIsScrollHideBubblesValue = false;
        List<FindJobListEntityV2> viewModelLoadMoreListValue = null;

        // Mask 0x120001 combines full invalidation, a new view model and slot 0. For example,
        // setViewModel leaves 0x20000, and 0x20000 & 0x120001 = 0x20000, which is nonzero, so the
        // title is re-read.
        if ((dirtyFlags & 0x120001L) != 0) {
            LiveData<String> viewModelKeyword = null;
            if (viewModel != null) {
                viewModelKeyword = viewModel.getJobTitle();
            }
            // Runs even when the LiveData is null, so slot 0 always tracks the current view
            // model's object and later changes reach onFieldChange case 0.
            updateLiveDataRegistration(0, viewModelKeyword);
            if (viewModelKeyword != null) {
                viewModelKeywordValue = viewModelKeyword.getValue();
            }
        }
        // Callbacks and the scroll listener are plain getters, not LiveData. They are re-read only
        // on full invalidation or when a new view model is set, never because of a LiveData
        // change.
        if ((dirtyFlags & 0x120000L) != 0) {
            if (viewModel != null) {
                viewModelOnScrollListener = viewModel.getJobScrollListener();
                viewModelOnPicked2 = viewModel.getOnThirdLevelSelected();
                viewModelOnPicked = viewModel.getOnSecondLevelSelected();
                viewModelOnClassTypeConfirm = viewModel.getOnListChanged();
                viewModelOnModifyClick = viewModel.getOnManageWorkType();
                viewModelOnSelect = viewModel.getOnAreaSelected();
            }
        }
        if ((dirtyFlags & 0x120002L) != 0) {
            LiveData<List<FindJobListEntityV2>> viewModelJobData = null;
            if (viewModel != null) {
                viewModelJobData = viewModel.getRefreshList();
            }
            updateLiveDataRegistration(1, viewModelJobData);
            if (viewModelJobData != null) {
                viewModelJobDataValue = viewModelJobData.getValue();
            }
        }
        // Slots 2 and 11 share this block, so a change to either one re-registers and re-reads
        // both before they are passed together.
        if ((dirtyFlags & 0x120804L) != 0) {
            LiveData<List<ListPickData>> viewModelWorkTypeList = null;
            LiveData<ListPickData> viewModelSelectedWorkType = null;
            if (viewModel != null) {
                viewModelWorkTypeList = viewModel.getResumeGroupList();
                viewModelSelectedWorkType = viewModel.getSelectedThirdLevel();
            }
            updateLiveDataRegistration(2, viewModelWorkTypeList);
            updateLiveDataRegistration(11, viewModelSelectedWorkType);
            if (viewModelWorkTypeList != null) {
                viewModelWorkTypeListValue = viewModelWorkTypeList.getValue();
            }
            if (viewModelSelectedWorkType != null) {
                viewModelSelectedWorkTypeValue = viewModelSelectedWorkType.getValue();
            }
        }
        // Slots 3 and 13 (0x8 and 0x2000) are read together for the same reason.
        if ((dirtyFlags & 0x122008L) != 0) {
            LiveData<List<ListPickData>> viewModelPickList = null;
            LiveData<List<ListPickData>> viewModelClassTypeSourceData = null;
            if (viewModel != null) {
                viewModelPickList = viewModel.getSelectedList();
                viewModelClassTypeSourceData = viewModel.getWorkTypeList();
            }
            updateLiveDataRegistration(3, viewModelPickList);
            updateLiveDataRegistration(13, viewModelClassTypeSourceData);
            if (viewModelPickList != null) {
                viewModelPickListValue = viewModelPickList.getValue();
            }
            if (viewModelClassTypeSourceData != null) {
                viewModelClassTypeSourceDataValue = viewModelClassTypeSourceData.getValue();
            }
        }
        if ((dirtyFlags & 0x120010L) != 0) {
            LiveData<AreaHaveZone> viewModelZone = null;
            if (viewModel != null) {
                viewModelZone = viewModel.getSelectedArea();
            }
            updateLiveDataRegistration(4, viewModelZone);
            if (viewModelZone != null) {
                viewModelZoneValue = viewModelZone.getValue();
            }
        }
        if ((dirtyFlags & 0x120020L) != 0) {
            LiveData<Boolean> viewModelBubbleShow = null;
            if (viewModel != null) {
                viewModelBubbleShow = viewModel.getJobBubbleShow();
            }
            updateLiveDataRegistration(5, viewModelBubbleShow);
            // safeUnbox turns a null Boolean into false, so a missing value, LiveData or view
            // model hides the bubble rather than throwing.
            viewModelBubbleShowValue = ViewDataBinding.safeUnbox(viewModelBubbleShow != null ? viewModelBubbleShow.getValue() : null);
        }
        if ((dirtyFlags & 0x120040L) != 0) {
            LiveData<Integer> viewModelLoadStatus = null;
            if (viewModel != null) {
                viewModelLoadStatus = viewModel.getRefreshState();
            }
            updateLiveDataRegistration(6, viewModelLoadStatus);
            if (viewModelLoadStatus != null) {
                viewModelLoadStatusValue = viewModelLoadStatus.getValue();
            }
        }
        if ((dirtyFlags & 0x120080L) != 0) {
            LiveData<Boolean> viewModelBubblesStatusWork = null;
            if (viewModel != null) {
                viewModelBubblesStatusWork = viewModel.getWorkBubbleVisible();
            }
            updateLiveDataRegistration(7, viewModelBubblesStatusWork);
            if (viewModelBubblesStatusWork != null) {
                viewModelBubblesStatusWorkValue = viewModelBubblesStatusWork.getValue();
            }
        }
        // Slots 8 and 14 (0x100 and 0x4000) are read together because bindSubmitData needs both.
        if ((dirtyFlags & 0x124100L) != 0) {
            LiveData<ListPickData> viewModelSelectedZone = null;
            LiveData<List<ListPickData>> viewModelZoneList = null;
            if (viewModel != null) {
                viewModelSelectedZone = viewModel.getSelectedSecondLevel();
                viewModelZoneList = viewModel.getResumeListTypes();
            }
            updateLiveDataRegistration(8, viewModelSelectedZone);
            updateLiveDataRegistration(14, viewModelZoneList);
            if (viewModelSelectedZone != null) {
                viewModelSelectedZoneValue = viewModelSelectedZone.getValue();
            }
            if (viewModelZoneList != null) {
                viewModelZoneListValue = viewModelZoneList.getValue();
            }
        }
        if ((dirtyFlags & 0x120200L) != 0) {
            LiveData<String> viewModelSearchKeyword = null;
            if (viewModel != null) {
                viewModelSearchKeyword = viewModel.getKey();
            }
            updateLiveDataRegistration(9, viewModelSearchKeyword);
            if (viewModelSearchKeyword != null) {
                viewModelSearchKeywordValue = viewModelSearchKeyword.getValue();
            }
        }
        if ((dirtyFlags & 0x120400L) != 0) {
            LiveData<Boolean> viewModelIsScroll = null;
            if (viewModel != null) {
                viewModelIsScroll = viewModel.isScrolling();
            }
            updateLiveDataRegistration(10, viewModelIsScroll);
            // As above, a null scrolling value becomes false.
            viewModelIsScrollValue = ViewDataBinding.safeUnbox(viewModelIsScroll != null ? viewModelIsScroll.getValue() : null);
        }
        if ((dirtyFlags & 0x121000L) != 0) {
            LiveData<Boolean> viewModelBubblesStatusJob = null;
            if (viewModel != null) {
                viewModelBubblesStatusJob = viewModel.getJobBubbleVisible();
            }
            updateLiveDataRegistration(12, viewModelBubblesStatusJob);
            if (viewModelBubblesStatusJob != null) {
                viewModelBubblesStatusJobValue = viewModelBubblesStatusJob.getValue();
            }
        }
        if ((dirtyFlags & 0x128000L) != 0) {
            LiveData<Boolean> viewModelIsScrollHideBubbles = null;
            if (viewModel != null) {
                viewModelIsScrollHideBubbles = viewModel.getShowTopButton();
            }
            updateLiveDataRegistration(15, viewModelIsScrollHideBubbles);
            // Also unboxed, so setIsScrollHideBubbles always receives a primitive.
            viewModelIsScrollHideBubblesValue = ViewDataBinding.safeUnbox(viewModelIsScrollHideBubbles != null ? viewModelIsScrollHideBubbles.getValue() : null);
        }
        if ((dirtyFlags & 0x130000L) != 0) {
            LiveData<List<FindJobListEntityV2>> viewModelLoadMoreList = null;
            if (viewModel != null) {
                viewModelLoadMoreList = viewModel.getLoadMoreList();
            }
            updateLiveDataRegistration(16, viewModelLoadMoreList);
            if (viewModelLoadMoreList != null) {
                viewModelLoadMoreListValue = viewModelLoadMoreList.getValue();
            }
        }

        // The adapter is re-applied only on full invalidation or after setAdapter; view-model
        // changes alone leave it untouched.
        long adapterDirtyFlags = dirtyFlags & 0x140000L;
        // The click action is rebuilt only on full invalidation or after setClickHandler.
        long clickHandlerDirtyFlags = dirtyFlags & 0x180000L;
        ModifyClickAction clickHandlerModifyClickAction = null;

        // With a null handler the action stays null, and the search click below is set to null.
        if ((clickHandlerDirtyFlags != 0) && (clickHandler != null)) {
            // The cached instance is created once. bind stores the new handler and returns the
            // same object, so no new listener is allocated per pass.
            clickHandlerModifyClickAction = ((mClickHandlerOnModifyBtnShowAlertAndKt == null) ? (mClickHandlerOnModifyBtnShowAlertAndKt = new ModifyClickAction()) : mClickHandlerOnModifyBtnShowAlertAndKt).bind(clickHandler);
        }

        // Runs only when 0x100000 is set, which after construction means the first pass or a later
        // invalidateAll. These fixed settings (2, 2, 1000, true flags and the 10f decoration) are
        // not tied to any variable.
        if ((dirtyFlags & 0x100000L) != 0) {
                WorkSkeletonBindings.bindAlwaysGoneDel(this.mboundView1, true);
                WorkSkeletonBindings.bindAreaShowLevel(this.mboundView1, ((int) 2));
                WorkSkeletonBindings.bindShowBack(this.mboundView1, true);
                WorkSkeletonBindings.bindType(this.mboundView1, ((int) 2));
                WorkSkeletonBindings.bindBtnModifyType(this.mboundView1, ((int) 1000));

                XRecyclerViewBindingAdapterKt.addItemDecoration(this.mboundView2, ((float) 10), null);
        }
        // The selected area is pushed to the skeleton as its default selection each time slot 4
        // changes.
        if ((dirtyFlags & 0x120010L) != 0) {
            WorkSkeletonBindings.bindDefaultSelectItem(this.mboundView1, viewModelZoneValue);
        }
        if (clickHandlerDirtyFlags != 0) {
            this.mboundView1.setLlSearchOnClick(clickHandlerModifyClickAction);
        }
        // The view model is passed both as the load-more listener and as the refresh listener.
        // Replacing the view model therefore rewires both along with the skeleton callbacks.
        if ((dirtyFlags & 0x120000L) != 0) {
            this.mboundView1.setOnClassTypeConfirm(viewModelOnClassTypeConfirm);
            this.mboundView1.setOnPicked(viewModelOnPicked);
            this.mboundView1.setOnPicked2(viewModelOnPicked2);
            this.mboundView1.setOnSelect(viewModelOnSelect);
            this.mboundView1.setOnModifyClick(viewModelOnModifyClick);
            XRecyclerViewBindingAdapterKt.setOnScrollListener(this.mboundView2, viewModelOnScrollListener);
            XRecyclerViewBindingAdapterKt.setOnLoadMoreListener(this.mboundView2, viewModel);
            XRecyclerViewBindingAdapterKt.setOnRefreshListener(this.mboundView2, viewModel);
        }
        if ((dirtyFlags & 0x128000L) != 0) {
            this.mboundView1.setIsScrollHideBubbles(viewModelIsScrollHideBubblesValue);
        }
        if ((dirtyFlags & 0x120080L) != 0) {
            this.mboundView1.setBubblesStatusWork(viewModelBubblesStatusWorkValue);
        }
        if ((dirtyFlags & 0x121000L) != 0) {
            this.mboundView1.setBubblesStatusJob(viewModelBubblesStatusJobValue);
        }
        if ((dirtyFlags & 0x120400L) != 0) {
            this.mboundView1.setIsScroll(viewModelIsScrollValue);
        }
        if ((dirtyFlags & 0x120200L) != 0) {
            WorkSkeletonBindings.bindSearchKeywords(this.mboundView1, viewModelSearchKeywordValue);
        }
        if ((dirtyFlags & 0x120020L) != 0) {
            WorkSkeletonBindings.bindsetBubbleShow(this.mboundView1, viewModelBubbleShowValue);
        }
        if ((dirtyFlags & 0x120001L) != 0) {
            WorkSkeletonBindings.bindBubbles(this.mboundView1, viewModelKeywordValue);
        }
        if ((dirtyFlags & 0x122008L) != 0) {
            WorkSkeletonBindings.bindClassTypeSubmitData(this.mboundView1, viewModelClassTypeSourceDataValue, viewModelPickListValue);
        }
        if ((dirtyFlags & 0x124100L) != 0) {
            WorkSkeletonBindings.bindSubmitData(this.mboundView1, viewModelZoneListValue, viewModelSelectedZoneValue);
        }
        if ((dirtyFlags & 0x120804L) != 0) {
            WorkSkeletonBindings.bindSubmitData2(this.mboundView1, viewModelWorkTypeListValue, viewModelSelectedWorkTypeValue);
        }
        // Slot 16 values go through addData, while slot 1 values go through setNewData below. Each
        // list is driven only by its own bit.
        if ((dirtyFlags & 0x130000L) != 0) {
            XRecyclerViewBindingAdapterKt.addData(this.mboundView2, viewModelLoadMoreListValue);
        }
        if ((dirtyFlags & 0x120040L) != 0) {
            XRecyclerViewBindingAdapterKt.setLoadStatus(this.mboundView2, viewModelLoadStatusValue);
        }
        if ((dirtyFlags & 0x120002L) != 0) {
            XRecyclerViewBindingAdapterKt.setNewData(this.mboundView2, viewModelJobDataValue);
        }
        // Applied with 0 and three nulls whenever the adapter bit or the full-invalidation bit is
        // set.
        if (adapterDirtyFlags != 0) {
            XRecyclerViewBindingAdapterKt.setAdapter(this.mboundView2, adapter, ((int) 0), null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    // Wraps the click handler as a Kotlin function for the skeleton view's search click
    public static class ModifyClickAction implements Function0<Unit> {
        /**
         * Holds the handler last passed to bind; invoke relies on it being non-null.
         */
        private FindJobActivity.FinishHandler value;
        /**
         * Calls finishActivity on the bound handler and returns null as the Unit result.
         */
        @Override
        public Unit invoke() {
            value.finishActivity();
            return null;
        }
        /**
         * Returns null for a null handler so the caller gets no listener; otherwise it returns
         * this instance now bound to the new handler.
         */
        public ModifyClickAction bind(FindJobActivity.FinishHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
}
