/*
 * Connects a find-worker screen's view model, list adapter and finish handler to a LinearLayout
 * root that holds a WorkSkeletonView and an XRecyclerView. The setters and the LiveData change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits and clears them, then fetches and re-registers each affected LiveData
 * from the view model and pushes the values into the two views. Bits 0–14 track the fifteen
 * observed LiveData slots, bits 15–17 the three variables, and bit 18 the full-invalidation pass.
 * Every read and write of the flags happens while holding this binding's monitor.
 */
package com.daltato.work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltato.common.locarea.AreaHaveZone;
import com.daltato.work.BR;
import com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt;
import com.daltato.widget.work.ListPickData;
import com.daltato.widget.xrecyclerview.XRecyclerView;
import com.daltato.worknew.findworker.entity.FindWorkerListEntity;
import com.daltato.worknew.widget.WorkSkeletonBindings;

import java.util.List;

/**
 * Each view update is guarded by a bit mask over mDirtyFlags, so a single change re-runs only the
 * blocks whose mask contains its bit.
 */
public class WorknewActivityFindworkBindingImpl extends WorknewActivityFindworkBinding  {

    /**
     * Both lookup tables stay null, so mapBindings only collects the three tagged views and no
     * include or ID-only views.
     */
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
    @NonNull
    private final com.daltato.worknew.widget.WorkSkeletonView mboundView1;
    @NonNull
    private final XRecyclerView mboundView2;
    // variables
    private com.daltato.work.databinding.WorknewActivityFindworkBindingImpl.ModifyClickAction mHandlerJavaLangObjectNullCastDaltatoWorkNewFindWorkerActivityFinishHandler;

    /**
     * mapBindings walks the root and returns the three tagged views at indices 0–2, in the order
     * the private constructor casts them.
     */
    public WorknewActivityFindworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WorknewActivityFindworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the count of observable slots, which matches localFieldId 0–14 in
        // onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 15);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The data binding tags used to find the views are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.daltato.worknew.widget.WorkSkeletonView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (XRecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This schedules the first full pass, so every view is populated even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 18 alone is enough for a full rebind, because every mask tested in
                // executeBindings (0x4FFFF, 0x48xxx, 0x4A000, 0x4C000, 0x50000, 0x60000) includes
                // 0x40000.
                mDirtyFlags = 0x40000L;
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
        // It returns false for any id other than viewModel, adapter or handler, which lets the
        // caller know the variable is not part of this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.daltato.worknew.findworker.vm.FindWorkerViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.daltato.worknew.findworker.adapter.FindWorkerAdapter) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.daltato.worknew.findworker.FindWorkerActivity.FinishHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.daltato.worknew.findworker.vm.FindWorkerViewModel ViewModel) {
        // Bit 15 (0x8000) is part of every LiveData mask, so a new view model causes every
        // LiveData to be fetched again and re-registered, and the old model's observers are
        // dropped.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.daltato.worknew.findworker.adapter.FindWorkerAdapter Adapter) {
        // Bit 16 only reaches the 0x50000 block, so changing the adapter calls setAdapter on the
        // list and nothing else.
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.daltato.worknew.findworker.FindWorkerActivity.FinishHandler Handler) {
        // The handler is stored in clickHandler, and bit 17 feeds only the 0x60000 click-wrapper
        // block.
        this.clickHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n; for example, slot 10 (worker list) sets 0x400. Returning true asks the base class to
        // schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onPickDataListChanged((LiveData<List<ListPickData>>) object, fieldId);
            case 1 :
                return onCreateModifyChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onPickListChanged((LiveData<List<ListPickData>>) object, fieldId);
            case 3 :
                return onAreaChanged((LiveData<AreaHaveZone>) object, fieldId);
            case 4 :
                return onLoadStatusChanged((LiveData<Integer>) object, fieldId);
            case 5 :
                return onBubblesStatusWorkChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onSecondPickListChanged((LiveData<List<ListPickData>>) object, fieldId);
            case 7 :
                return onSourceTextChanged((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onIsScrollChanged((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onBubblesStatusJobChanged((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onFindWorkerListChanged((LiveData<List<FindWorkerListEntity>>) object, fieldId);
            case 11 :
                return onSinglePickChanged((LiveData<ListPickData>) object, fieldId);
            case 12 :
                return onNewDataChanged((LiveData<List<FindWorkerListEntity>>) object, fieldId);
            case 13 :
                return onScrollHideBubblesChanged((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onTitleTextChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onPickDataListChanged(LiveData<List<ListPickData>> PickDataList, int fieldId) {
        // Only a whole-value notification (BR._all) marks the slot dirty; any other fieldId
        // returns false and starts no rebind. The same pattern holds for every handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is fed by getWorkBubbleShow and ends in bindsetBubbleShow.
     */
    private boolean onCreateModifyChanged(LiveData<Boolean> CreateModify, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPickListChanged(LiveData<List<ListPickData>> PickList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is fed by getSelectedArea and drives bindDefaultSelectItem.
     */
    private boolean onAreaChanged(LiveData<AreaHaveZone> Area, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is fed by getPageCountLive, and its value becomes the list's load status.
     */
    private boolean onLoadStatusChanged(LiveData<Integer> LoadStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onBubblesStatusWorkChanged(MutableLiveData<Boolean> BubblesStatusWork, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondPickListChanged(LiveData<List<ListPickData>> SecondPickList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onSourceTextChanged(MutableLiveData<String> SourceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsScrollChanged(MutableLiveData<Boolean> IsScroll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onBubblesStatusJobChanged(MutableLiveData<Boolean> BubblesStatusJob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is fed by getWorkerListLive and appended to the list through addData.
     */
    private boolean onFindWorkerListChanged(LiveData<List<FindWorkerListEntity>> FindWorkerList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onSinglePickChanged(LiveData<ListPickData> SinglePick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is fed by getFilteredListLive and replaces the list data through setNewData.
     */
    private boolean onNewDataChanged(LiveData<List<FindWorkerListEntity>> NewData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is fed by getShowTopButton and drives setIsScrollHideBubbles.
     */
    private boolean onScrollHideBubblesChanged(MutableLiveData<Boolean> ScrollHideBubbles, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is fed by getWorkTitle and is passed to bindBubbles.
     */
    private boolean onTitleTextChanged(LiveData<String> TitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside one lock. A change that arrives while the views
        // are being bound sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so a setter running mid-pass cannot mix two view
        // models within one rebind.
        com.daltato.worknew.findworker.vm.FindWorkerViewModel viewModel = this.viewModel;
        com.daltato.worknew.findworker.adapter.FindWorkerAdapter adapter = this.adapter;
        com.daltato.worknew.findworker.FindWorkerActivity.FinishHandler handler = this.clickHandler;
        // These defaults (null or false) are what reach the views when the view model or a
        // LiveData is null.
        List<ListPickData> pickDataListGetValue = null;
        List<ListPickData> pickListGetValue = null;
        kotlin.jvm.functions.Function2<ListPickData, ListPickData, kotlin.Unit> viewModelLocationInfo = null;
        kotlin.jvm.functions.Function1 viewModelRefreshLive = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelTopInfo = null;
        kotlin.jvm.functions.Function1<AreaHaveZone, kotlin.Unit> viewModelPopRelease = null;
        RecyclerView.OnScrollListener viewModelOnScrollListener = null;
        boolean createModifyGetValue = false;
        AreaHaveZone areaGetValue = null;
        Integer loadStatusGetValue = null;
        Boolean bubblesStatusWorkGetValue = null;
        List<ListPickData> secondPickListGetValue = null;
        ListPickData singlePickGetValue = null;
        String sourceTextGetValue = null;
        boolean isScrollGetValue = false;
        Boolean bubblesStatusJobGetValue = null;
        List<FindWorkerListEntity> findWorkerListGetValue = null;
        List<FindWorkerListEntity> newDataGetValue = null;
        boolean scrollHideBubblesGetValue = false;
        String titleTextGetValue = null;

        // 0x4FFFF covers bits 0–15 plus 18, so a pass caused only by the adapter or the handler
        // skips every view-model read.
        if ((dirtyFlags & 0x4FFFFL) != 0) {
            // 0x48005 is bits 0, 2, 15 and 18. The two lists are fetched together because both
            // feed bindClassTypeSubmitData.
            if ((dirtyFlags & 0x48005L) != 0) {
                LiveData<List<ListPickData>> pickDataList = null;
                LiveData<List<ListPickData>> pickList = null;
                if (viewModel != null) {
                    pickDataList = viewModel.getWorkTypeLiveData();
                    pickList = viewModel.getSelectedList();
                }
                // When there is no view model, a null is registered, which detaches whatever
                // observer the slot had before.
                updateLiveDataRegistration(0, pickDataList);
                updateLiveDataRegistration(2, pickList);
                if (pickDataList != null) {
                    pickDataListGetValue = pickDataList.getValue();
                }
                if (pickList != null) {
                    pickListGetValue = pickList.getValue();
                }
            }
            // The callbacks are plain getters rather than LiveData, so they are refreshed only
            // when the view model changes or on a full invalidation (0x48000).
            if ((dirtyFlags & 0x48000L) != 0 && viewModel != null) {
                viewModelLocationInfo = viewModel.getOnFirstLevelSelected();
                viewModelRefreshLive = viewModel.getOnListChanged();
                viewModelTopInfo = viewModel.getRefreshWorkTypeList();
                viewModelPopRelease = viewModel.getOnAreaSelected();
                viewModelOnScrollListener = viewModel.getWorkScrollListener();
            }
            if ((dirtyFlags & 0x48002L) != 0) {
                LiveData<Boolean> createModify = null;
                if (viewModel != null) {
                    createModify = viewModel.getWorkBubbleShow();
                }
                updateLiveDataRegistration(1, createModify);
                // safeUnbox maps a missing or null Boolean to false.
                createModifyGetValue = ViewDataBinding.safeUnbox(createModify != null ? createModify.getValue() : null);
            }
            if ((dirtyFlags & 0x48008L) != 0) {
                LiveData<AreaHaveZone> area = null;
                if (viewModel != null) {
                    area = viewModel.getSelectedArea();
                }
                updateLiveDataRegistration(3, area);
                if (area != null) {
                    areaGetValue = area.getValue();
                }
            }
            if ((dirtyFlags & 0x48010L) != 0) {
                LiveData<Integer> loadStatus = null;
                if (viewModel != null) {
                    loadStatus = viewModel.getPageCountLive();
                }
                updateLiveDataRegistration(4, loadStatus);
                if (loadStatus != null) {
                    loadStatusGetValue = loadStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x48020L) != 0) {
                LiveData<Boolean> bubblesStatusWork = null;
                if (viewModel != null) {
                    bubblesStatusWork = viewModel.getWorkBubbleVisible();
                }
                updateLiveDataRegistration(5, bubblesStatusWork);
                if (bubblesStatusWork != null) {
                    bubblesStatusWorkGetValue = bubblesStatusWork.getValue();
                }
            }
            // 0x48840 joins bits 6 and 11 because the second-level list and the selected first
            // level are sent together to bindSubmitData.
            if ((dirtyFlags & 0x48840L) != 0) {
                LiveData<List<ListPickData>> secondPickList = null;
                LiveData<ListPickData> singlePick = null;
                if (viewModel != null) {
                    secondPickList = viewModel.getJosListTypes();
                    singlePick = viewModel.getSelectedFirstLevel();
                }
                updateLiveDataRegistration(6, secondPickList);
                updateLiveDataRegistration(11, singlePick);
                if (secondPickList != null) {
                    secondPickListGetValue = secondPickList.getValue();
                }
                if (singlePick != null) {
                    singlePickGetValue = singlePick.getValue();
                }
            }
            if ((dirtyFlags & 0x48080L) != 0) {
                LiveData<String> sourceText = null;
                if (viewModel != null) {
                    sourceText = viewModel.getSearchText();
                }
                updateLiveDataRegistration(7, sourceText);
                if (sourceText != null) {
                    sourceTextGetValue = sourceText.getValue();
                }
            }
            if ((dirtyFlags & 0x48100L) != 0) {
                LiveData<Boolean> isScroll = null;
                if (viewModel != null) {
                    isScroll = viewModel.isScrolling();
                }
                updateLiveDataRegistration(8, isScroll);
                // A null value from isScrolling becomes false before it reaches setIsScroll.
                isScrollGetValue = ViewDataBinding.safeUnbox(isScroll != null ? isScroll.getValue() : null);
            }
            if ((dirtyFlags & 0x48200L) != 0) {
                LiveData<Boolean> bubblesStatusJob = null;
                if (viewModel != null) {
                    bubblesStatusJob = viewModel.getJobBubbleVisible();
                }
                updateLiveDataRegistration(9, bubblesStatusJob);
                if (bubblesStatusJob != null) {
                    bubblesStatusJobGetValue = bubblesStatusJob.getValue();
                }
            }
            if ((dirtyFlags & 0x48400L) != 0) {
                LiveData<List<FindWorkerListEntity>> findWorkerList = null;
                if (viewModel != null) {
                    findWorkerList = viewModel.getWorkerListLive();
                }
                updateLiveDataRegistration(10, findWorkerList);
                if (findWorkerList != null) {
                    findWorkerListGetValue = findWorkerList.getValue();
                }
            }
            // 0x49000 is bit 12 plus the view-model and full bits, so filtered-list changes are
            // kept separate from the appended worker list in bit 10.
            if ((dirtyFlags & 0x49000L) != 0) {
                LiveData<List<FindWorkerListEntity>> newData = null;
                if (viewModel != null) {
                    newData = viewModel.getFilteredListLive();
                }
                updateLiveDataRegistration(12, newData);
                if (newData != null) {
                    newDataGetValue = newData.getValue();
                }
            }
            if ((dirtyFlags & 0x4A000L) != 0) {
                LiveData<Boolean> scrollHideBubbles = null;
                if (viewModel != null) {
                    scrollHideBubbles = viewModel.getShowTopButton();
                }
                updateLiveDataRegistration(13, scrollHideBubbles);
                scrollHideBubblesGetValue = ViewDataBinding.safeUnbox(scrollHideBubbles != null ? scrollHideBubbles.getValue() : null);
            }
            if ((dirtyFlags & 0x4C000L) != 0) {
                LiveData<String> titleText = null;
                if (viewModel != null) {
                    titleText = viewModel.getWorkTitle();
                }
                updateLiveDataRegistration(14, titleText);
                if (titleText != null) {
                    titleTextGetValue = titleText.getValue();
                }
            }
        }
        ModifyClickAction handlerAction = null;
        // 0x60000 is bit 17 or 18. When the handler is null, handlerAction stays null and the
        // search click listener is cleared below.
        if ((dirtyFlags & 0x60000L) != 0 && handler != null) {
            // reuse the cached click action, creating it on first use
            if (mHandlerJavaLangObjectNullCastDaltatoWorkNewFindWorkerActivityFinishHandler == null) {
                mHandlerJavaLangObjectNullCastDaltatoWorkNewFindWorkerActivityFinishHandler = new ModifyClickAction();
            }
            // setValue returns the wrapper itself here, because handler has already been checked
            // as non-null.
            handlerAction = mHandlerJavaLangObjectNullCastDaltatoWorkNewFindWorkerActivityFinishHandler.setValue(handler);
        }
        // These fixed settings and the item decoration are applied only in a pass that carries bit
        // 18, not when variables or LiveData change.
        if ((dirtyFlags & 0x40000L) != 0) {
            WorkSkeletonBindings.bindAlwaysGoneDel(mboundView1, true);
            WorkSkeletonBindings.bindShowBack(mboundView1, true);
            WorkSkeletonBindings.bindType(mboundView1, 3);
            WorkSkeletonBindings.bindBtnModifyType(mboundView1, 1001);
            XRecyclerViewBindingAdapterKt.addItemDecoration(mboundView2, Float.valueOf(8.0f), null);
        }
        // The area shares its mask with the view-model and full bits, so the default selection is
        // pushed again whenever the model is replaced.
        if ((dirtyFlags & 0x48008L) != 0) {
            WorkSkeletonBindings.bindDefaultSelectItem(mboundView1, areaGetValue);
        }
        if ((dirtyFlags & 0x60000L) != 0) {
            mboundView1.setLlSearchOnClick(handlerAction);
        }
        // When viewModel is null, these setters receive nulls, which unhooks the callbacks from
        // the skeleton view and the list.
        if ((dirtyFlags & 0x48000L) != 0) {
            mboundView1.setOnClassTypeConfirm(viewModelRefreshLive);
            mboundView1.setOnPicked(viewModelLocationInfo);
            mboundView1.setOnSelect(viewModelPopRelease);
            mboundView1.setOnModifyClick(viewModelTopInfo);
            XRecyclerViewBindingAdapterKt.setOnScrollListener(mboundView2, viewModelOnScrollListener);
            // The view model object itself is given as both the load-more and the refresh
            // listener.
            XRecyclerViewBindingAdapterKt.setOnLoadMoreListener(mboundView2, viewModel);
            XRecyclerViewBindingAdapterKt.setOnRefreshListener(mboundView2, viewModel);
        }
        if ((dirtyFlags & 0x4A000L) != 0) {
            mboundView1.setIsScrollHideBubbles(scrollHideBubblesGetValue);
        }
        if ((dirtyFlags & 0x48020L) != 0) {
            mboundView1.setBubblesStatusWork(bubblesStatusWorkGetValue);
        }
        if ((dirtyFlags & 0x48200L) != 0) {
            mboundView1.setBubblesStatusJob(bubblesStatusJobGetValue);
        }
        if ((dirtyFlags & 0x48100L) != 0) {
            mboundView1.setIsScroll(isScrollGetValue);
        }
        if ((dirtyFlags & 0x48080L) != 0) {
            WorkSkeletonBindings.bindSearchKeywords(mboundView1, sourceTextGetValue);
        }
        if ((dirtyFlags & 0x48002L) != 0) {
            WorkSkeletonBindings.bindsetBubbleShow(mboundView1, createModifyGetValue);
        }
        if ((dirtyFlags & 0x4C000L) != 0) {
            WorkSkeletonBindings.bindBubbles(mboundView1, titleTextGetValue);
        }
        // Both lists are sent on each pass because the method takes them as a pair, even if only
        // one of them changed.
        if ((dirtyFlags & 0x48005L) != 0) {
            WorkSkeletonBindings.bindClassTypeSubmitData(mboundView1, pickDataListGetValue, pickListGetValue);
        }
        if ((dirtyFlags & 0x48840L) != 0) {
            WorkSkeletonBindings.bindSubmitData(mboundView1, secondPickListGetValue, singlePickGetValue);
        }
        // The current worker list is appended through addData, while the filtered list goes
        // through setNewData below; each runs only when its own bit is set.
        if ((dirtyFlags & 0x48400L) != 0) {
            XRecyclerViewBindingAdapterKt.addData(mboundView2, findWorkerListGetValue);
        }
        if ((dirtyFlags & 0x48010L) != 0) {
            XRecyclerViewBindingAdapterKt.setLoadStatus(mboundView2, loadStatusGetValue);
        }
        if ((dirtyFlags & 0x49000L) != 0) {
            XRecyclerViewBindingAdapterKt.setNewData(mboundView2, newDataGetValue);
        }
        // The adapter is attached with 0 and three nulls on each adapter change or full
        // invalidation.
        if ((dirtyFlags & 0x50000L) != 0) {
            XRecyclerViewBindingAdapterKt.setAdapter(mboundView2, adapter, 0, null, null, null);
        }
    }
    // callback impls
    public static class ModifyClickAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * This is the handler that invoke forwards to. It is replaced in place each time the
         * handler block runs.
         */
        private com.daltato.worknew.findworker.FindWorkerActivity.FinishHandler value;
        public ModifyClickAction setValue(com.daltato.worknew.findworker.FindWorkerActivity.FinishHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass no listener at all instead of
            // a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.finish(); return null; 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pickDataList
        flag 1 (0x2L): createModify
        flag 2 (0x4L): pickList
        flag 3 (0x8L): area
        flag 4 (0x10L): loadStatus
        flag 5 (0x20L): bubblesStatusWork
        flag 6 (0x40L): secondPickList
        flag 7 (0x80L): sourceText
        flag 8 (0x100L): isScroll
        flag 9 (0x200L): bubblesStatusJob
        flag 10 (0x400L): findWorkerList
        flag 11 (0x800L): singlePick
        flag 12 (0x1000L): newData
        flag 13 (0x2000L): scrollHideBubbles
        flag 14 (0x4000L): titleText
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): adapter
        flag 17 (0x20000L): handler
        flag 18 (0x40000L): null
    flag mapping end*/
}
