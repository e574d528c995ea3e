/*
 * Binds a home screen layout to a HomeViewModel and several adapters, pushing into the views only
 * what has changed. Every setter and LiveData change callback sets a bit in dirtyFlags and asks
 * for a rebind, and executeBindings later takes and clears those bits. The view model's LiveData
 * objects are observed through eleven slots, 0 to 10, registered with updateLiveDataRegistration,
 * and a change in slot n returns through onFieldChange, which turns it into that slot's bit. Three
 * lists fill three recycler views, while openNotify and pushOpen decide the label and visibility
 * of textView. Clicks on rlHeader and textView reach the handler variable through onItemClick.
 */
package com.daltato.work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltato.work.BR;
import com.daltato.work.R;

public class WorknewActvityHelperHomeBindingImpl extends WorknewActvityHelperHomeBinding implements com.daltato.work.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get the fixed slots 6 and 7 in the array
     * built by mapBindings; mapBindings finds the other slots, 0 to 5, from the layout itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvAdd, 6);
        sViewsWithIds.put(R.id.imgAdd, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * recyclerView (slot 3) shows the area list through areaAdapter, and textView (slot 5) is the
     * notification tip whose label and visibility come from openNotify and pushOpen.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.TextView textView;
    /**
     * Both listeners are built once in the constructor with ids 1 and 2, and those are the values
     * onItemClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener addClickListener;
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;

    /**
     * Builds the eight-slot view array with mapBindings and hands it to the private constructor.
     */
    public WorknewActvityHelperHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WorknewActvityHelperHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of LiveData slots, which matches cases 0 to 10 in onFieldChange;
        // the views in slots 7, 4, 2, 1 and 6 become the superclass fields.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[7]
            , (com.daltato.widget.xrecyclerview.XRecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Each bound view's tag is cleared once the view has been taken from the array.
        this.recyclerViewArea.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.textView = (android.widget.TextView) bindings[5];
        this.textView.setTag(null);
        this.rlHeader.setTag(null);
        this.recyclerViewFindJob.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        addClickListener = new com.daltato.work.generated.callback.ViewClickListener(this, 1);
        confirmClickListener = new com.daltato.work.generated.callback.ViewClickListener(this, 2);
        // The listeners already exist at this point, which matters because the first
        // executeBindings attaches them under the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.workTypeAdapter == variableId) {
            setWorkTypeAdapter((com.daltato.worknew.helper.home.WorkTypeAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.daltato.worknew.helper.home.HomeViewModel) variable);
        }
        else if (BR.firstLiveData == variableId) {
            setFirstLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.secondLiveData == variableId) {
            setSecondLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.findJobAdapter == variableId) {
            setFindJobAdapter((com.daltato.worknew.helper.home.FindJobAdapter) variable);
        }
        else if (BR.areaAdapter == variableId) {
            setAreaAdapter((com.daltato.worknew.helper.home.AreaAdapter) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.daltato.worknew.helper.home.HomeActivity.HomeActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each adapter and view-model setter stores the value, sets its own bit, notifies observers of
     * this binding and schedules a rebind. Bit 0x800 belongs only to masks 0x15f3f and 0x11824, so
     * only the work-type list on recyclerViewFindJob is bound again.
     */
    public void setWorkTypeAdapter(@Nullable com.daltato.worknew.helper.home.WorkTypeAdapter WorkTypeAdapter) {
        this.workTypeAdapter = WorkTypeAdapter;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.workTypeAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is in almost every mask, so a new view model causes all of its LiveData to be
     * read and registered again. With a null view model every local stays null, the slots are
     * registered with null, and null values reach the views.
     */
    public void setViewModel(@Nullable com.daltato.worknew.helper.home.HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Only stores the reference in showEmpty: no bit is set and no rebind is requested.
     */
    public void setFirstLiveData(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> FirstLiveData) {
        this.showEmpty = FirstLiveData;
    }
    /**
     * Only stores the reference in showLoading, with no bit and no rebind.
     */
    public void setSecondLiveData(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> SecondLiveData) {
        this.showLoading = SecondLiveData;
    }
    /**
     * Bit 0x2000 lies outside the reading mask 0x15f3f, so this only runs setAdapter on
     * recyclerViewArea again, under mask 0x12000.
     */
    public void setFindJobAdapter(@Nullable com.daltato.worknew.helper.home.FindJobAdapter FindJobAdapter) {
        this.findJobAdapter = FindJobAdapter;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.findJobAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 is inside mask 0x15201, so the area list and the selected area are read again and
     * handed to recyclerView's adapter.
     */
    public void setAreaAdapter(@Nullable com.daltato.worknew.helper.home.AreaAdapter AreaAdapter) {
        this.areaAdapter = AreaAdapter;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.areaAdapter);
        super.requestRebind();
    }
    /**
     * onItemClick reads listener when a click happens, so no view depends on bit 0x8000 and the
     * requested rebind changes nothing on screen.
     */
    public void setHandler(@Nullable com.daltato.worknew.helper.home.HomeActivity.HomeActions Handler) {
        this.listener = Handler;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAreaListChange((androidx.lifecycle.LiveData<java.util.List<com.daltato.common.locarea.AreaHaveZone>>) object, fieldId);
            case 1 :
                return onNewDataChange((androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity>>) object, fieldId);
            case 2 :
                return onWorkTypesChange((androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.helper.add_work_type.entity.WorkTypeInfo>>) object, fieldId);
            case 3 :
                return onMoreDataChange((androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity>>) object, fieldId);
            case 4 :
                return onNotifyEnabledChange((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onSelectedIndexChange((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onShowTipsChange((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onShowConfirmChange((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onLoadStatusChange((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onSelectedChange((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onAutoSubscribeChange((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onShowTipsChange(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Only a change of the whole value (BR.all) sets the bit; any other fieldId is ignored and
        // returns false, and the same test appears in every handler below.
        if (fieldId == BR.all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowConfirmChange(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 holds viewModel.areaList, and its bit 0x1 appears only in masks 0x15f3f and 0x15201.
     */
    private boolean onAreaListChange(androidx.lifecycle.LiveData<java.util.List<com.daltato.common.locarea.AreaHaveZone>> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMoreDataChange(androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity>> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onNewDataChange(androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity>> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onWorkTypesChange(androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.helper.add_work_type.entity.WorkTypeInfo>> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds openNotify, and its bit 0x10 causes both the tip's label and its visibility to
     * be worked out again.
     */
    private boolean onNotifyEnabledChange(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedIndexChange(androidx.lifecycle.LiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds loadState, and its bit 0x100 leads only to setLoadStatus on recyclerViewArea.
     */
    private boolean onLoadStatusChange(androidx.lifecycle.LiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChange(androidx.lifecycle.LiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds pushOpen, and its bit 0x400 recomputes the tip's visibility under mask 0x11410
     * but not its label.
     */
    private boolean onAutoSubscribeChange(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer viewModelSelectedAreaValue = null;
        int java_lang_IntegerViewModelSelectedAreaGet0 = 0;
        java.lang.Boolean viewModelOpenNotifyValue = null;
        java.util.List<com.daltato.worknew.helper.add_work_type.entity.WorkTypeInfo> viewModelWorkTypesValue = null;
        boolean javaLangBooleanUnbox1 = false;
        java.util.List<com.daltato.common.locarea.AreaHaveZone> viewModelAreaListValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelectedArea = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelectedWorkType = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOpenNotify = null;
        java.lang.Boolean viewModelPushOpenValue = null;
        java.lang.Integer viewModelLoadStateValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity>> viewModelOtherPageItems = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLoadState = null;
        int java_lang_IntegerViewModelSelectedWorkTypeGet0 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPushOpen = null;
        java.lang.String stringValueOverdueTipTime = null;
        com.daltato.worknew.helper.home.AreaAdapter areaAdapter = this.areaAdapter;
        com.daltato.worknew.helper.home.HomeViewModel viewModel = this.viewModel;
        boolean javaLangBooleanUnboxViewModelPushOpenGet1 = false;
        java.util.List<com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity> viewModelMoreDataValue = null;
        com.daltato.worknew.helper.home.FindJobAdapter findJobAdapter = this.findJobAdapter;
        androidx.lifecycle.LiveData<java.util.List<com.daltato.common.locarea.AreaHaveZone>> viewModelAreaList = null;
        java.util.List<com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity> viewModelFirstPageItems = null;
        androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity>> viewModelFirstPageItems1 = null;
        com.daltato.worknew.helper.home.WorkTypeAdapter workTypeAdapter = this.workTypeAdapter;
        androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.helper.add_work_type.entity.WorkTypeInfo>> viewModelWorkTypes = null;
        java.lang.Integer viewModelSelectedWorkTypeValue = null;

        // 0x15f3f is the union of every input the reading phase uses. The bits for handler,
        // findJobAdapter and slots 6 and 7 are not in it, so a change to only those skips every
        // LiveData read.
        if ((dirtyFlags & 0x15f3fL) != 0) {


            if ((dirtyFlags & 0x15201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.areaList
                        viewModelAreaList = viewModel.getAreaList();
                        // read viewModel.selectedArea
                        viewModelSelectedArea = viewModel.getSelectedArea();
                    }
                // Registering slots 0 and 9 makes later changes of these LiveData objects come
                // back through onFieldChange; with no view model both are registered as null.
                updateLiveDataRegistration(0, viewModelAreaList);
                updateLiveDataRegistration(9, viewModelSelectedArea);


                if (viewModelAreaList != null) {
                    // read viewModel.areaList.value
                    viewModelAreaListValue = viewModelAreaList.getValue();
                }
                if (viewModelSelectedArea != null) {
                    // read viewModel.selectedArea.value
                    viewModelSelectedAreaValue = viewModelSelectedArea.getValue();
                }


                // safeUnbox turns a null selection into 0, so setSelect always gets an int; an
                // unset selectedArea passes 0.
                if ((dirtyFlags & 0x11200L) != 0) {

                        // read ViewModel.selectedArea.value.intValue()
                        java_lang_IntegerViewModelSelectedAreaGet0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedAreaValue);
                }
            }
            if ((dirtyFlags & 0x11002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstPageItems
                        viewModelFirstPageItems1 = viewModel.getFirstPageItems();
                    }
                updateLiveDataRegistration(1, viewModelFirstPageItems1);


                if (viewModelFirstPageItems1 != null) {
                    // read viewModel.firstPageItems.value
                    viewModelFirstPageItems = viewModelFirstPageItems1.getValue();
                }
            }
            // The mask also holds workTypeAdapter's bit 0x800, so a new adapter alone is attached
            // again with the current list and selection.
            if ((dirtyFlags & 0x11824L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.workTypes
                        viewModelWorkTypes = viewModel.getWorkTypes();
                        // read viewModel.selectedWorkType
                        viewModelSelectedWorkType = viewModel.getSelectedWorkType();
                    }
                updateLiveDataRegistration(2, viewModelWorkTypes);
                updateLiveDataRegistration(5, viewModelSelectedWorkType);


                if (viewModelWorkTypes != null) {
                    // read viewModel.workTypes.value
                    viewModelWorkTypesValue = viewModelWorkTypes.getValue();
                }
                if (viewModelSelectedWorkType != null) {
                    // read viewModel.selectedWorkType.value
                    viewModelSelectedWorkTypeValue = viewModelSelectedWorkType.getValue();
                }


                if ((dirtyFlags & 0x11020L) != 0) {

                        // read ViewModel.selectedWorkType.value.intValue()
                        java_lang_IntegerViewModelSelectedWorkTypeGet0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedWorkTypeValue);
                }
            }
            if ((dirtyFlags & 0x11008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otherPageItems
                        viewModelOtherPageItems = viewModel.getOtherPageItems();
                    }
                updateLiveDataRegistration(3, viewModelOtherPageItems);


                if (viewModelOtherPageItems != null) {
                    // read viewModel.otherPageItems.value
                    viewModelMoreDataValue = viewModelOtherPageItems.getValue();
                }
            }
            if ((dirtyFlags & 0x11010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.openNotify
                        viewModelOpenNotify = viewModel.getOpenNotify();
                    }
                updateLiveDataRegistration(4, viewModelOpenNotify);


                if (viewModelOpenNotify != null) {
                    // read viewModel.openNotify.value
                    viewModelOpenNotifyValue = viewModelOpenNotify.getValue();
                }


                // read !ViewModel.openNotify.value
                javaLangBooleanUnbox1 = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelOpenNotifyValue));
                if((dirtyFlags & 0x11010L) != 0) {
                    if(javaLangBooleanUnbox1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // The label depends only on openNotify: a null or false value gives the first
                // string and true gives the second.
                stringValueOverdueTipTime = ((javaLangBooleanUnbox1) ? ("开启APP通知") : ("开启订阅通知"));
            }
            if ((dirtyFlags & 0x11100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadState
                        viewModelLoadState = viewModel.getLoadState();
                    }
                updateLiveDataRegistration(8, viewModelLoadState);


                if (viewModelLoadState != null) {
                    // read viewModel.loadState.value
                    viewModelLoadStateValue = viewModelLoadState.getValue();
                }
            }
            if ((dirtyFlags & 0x11410L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pushOpen
                        viewModelPushOpen = viewModel.getPushOpen();
                    }
                updateLiveDataRegistration(10, viewModelPushOpen);


                if (viewModelPushOpen != null) {
                    // read viewModel.pushOpen.value
                    viewModelPushOpenValue = viewModelPushOpen.getValue();
                }


                // read !ViewModel.pushOpen.value
                javaLangBooleanUnboxViewModelPushOpenGet1 = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelPushOpenValue));
                // !pushOpen picks the branch. Push off sets 0x100000, and the tip is then shown
                // whatever openNotify holds; push on sets 0x80000, which makes the block below
                // read openNotify.
                if((dirtyFlags & 0x11410L) != 0) {
                    if(javaLangBooleanUnboxViewModelPushOpenGet1) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
        }
        // push is open, so visibility depends on !openNotify
        if ((dirtyFlags & 0x80000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.openNotify
                    viewModelOpenNotify = viewModel.getOpenNotify();
                }
            // When only pushOpen changed, the openNotify block above was skipped, so openNotify is
            // read and its slot 4 registered here so the visibility can still use it.
            updateLiveDataRegistration(4, viewModelOpenNotify);


            if (viewModelOpenNotify != null) {
                // read viewModel.openNotify.value
                viewModelOpenNotifyValue = viewModelOpenNotify.getValue();
            }


            // read !ViewModel.openNotify.value
            javaLangBooleanUnbox1 = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelOpenNotifyValue));
            if((dirtyFlags & 0x11010L) != 0) {
                if(javaLangBooleanUnbox1) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        if ((dirtyFlags & 0x11410L) != 0) {

                // The tip is shown when push is off, and otherwise when openNotify is not true.
                // For example, pushOpen true and openNotify false sets 0x80000, !openNotify is
                // true, and the tip shows; both true gives false; a null pushOpen counts as false,
                // so the tip shows. The false from the else branch is never used, since the
                // visible call below has the same mask.
                javaLangBooleanUnbox1 = (javaLangBooleanUnboxViewModelPushOpenGet1) ? (true) : (javaLangBooleanUnbox1);
        }
        else {
                javaLangBooleanUnbox1 = false;
        }

        // recyclerViewArea gets otherPageItems through addData and firstPageItems through
        // setNewData; in one pass addData runs first.
        if ((dirtyFlags & 0x11008L) != 0) {

            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.addData(this.recyclerViewArea, viewModelMoreDataValue);
        }
        if ((dirtyFlags & 0x11100L) != 0) {

            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setLoadStatus(this.recyclerViewArea, viewModelLoadStateValue);
        }
        if ((dirtyFlags & 0x11002L) != 0) {

            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setNewData(this.recyclerViewArea, viewModelFirstPageItems);
        }
        // The view model itself is passed as the load-more and refresh listener, so both are set
        // again whenever the view model changes.
        if ((dirtyFlags & 0x11000L) != 0) {

            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setOnLoadMoreListener(this.recyclerViewArea, viewModel);
            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setOnRefreshListener(this.recyclerViewArea, viewModel);
        }
        if ((dirtyFlags & 0x12000L) != 0) {

            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setAdapter(this.recyclerViewArea, findJobAdapter, 0, null, null, null);
        }
        // Runs only on a full rebind, because the item decoration, both click listeners and the
        // tip background depend on no variable.
        if ((dirtyFlags & 0x10000L) != 0) {

            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.addItemDecoration(this.recyclerViewArea, 6.0f, null);
            this.textView.setOnClickListener(confirmClickListener);
            com.daltato.widget.bindingadpter.DrawablesBindingAdapter.setViewBackground(this.textView, 0, -27098, 0, 0.0F, 0.0F, 0.0F, 20.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
            this.rlHeader.setOnClickListener(addClickListener);
        }
        if ((dirtyFlags & 0x11200L) != 0) {

            com.daltato.widget.bindingadpter.recyclerview.RecyclerViewBindingAdapterKt.setSelect(this.recyclerView, java_lang_IntegerViewModelSelectedAreaGet0);
        }
        if ((dirtyFlags & 0x15201L) != 0) {

            // Receives the adapter, the current area list and the boxed selection, which may be
            // null, unlike the unboxed value that setSelect gets above.
            com.daltato.widget.bindingadpter.recyclerview.RecyclerViewBindingAdapterKt.setAdapter(this.recyclerView, areaAdapter, 1, viewModelAreaListValue, 0, false, null, viewModelSelectedAreaValue);
        }
        if ((dirtyFlags & 0x11410L) != 0) {

            // Uses the combined value from the visibility step, not the raw !openNotify.
            com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.textView, javaLangBooleanUnbox1);
        }
        if ((dirtyFlags & 0x11010L) != 0) {

            // The label is set only when openNotify, the view model or a full rebind is pending,
            // so a change to pushOpen alone leaves the label as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, stringValueOverdueTipTime);
        }
        if ((dirtyFlags & 0x11020L) != 0) {

            com.daltato.widget.bindingadpter.recyclerview.RecyclerViewBindingAdapterKt.setSelect(this.recyclerViewFindJob, java_lang_IntegerViewModelSelectedWorkTypeGet0);
        }
        if ((dirtyFlags & 0x11824L) != 0) {

            // Works like the area list above, but with workTypeAdapter, workTypes and the boxed
            // selectedWorkType on recyclerViewFindJob.
            com.daltato.widget.bindingadpter.recyclerview.RecyclerViewBindingAdapterKt.setAdapter(this.recyclerViewFindJob, workTypeAdapter, 1, viewModelWorkTypesValue, 0, false, null, viewModelSelectedWorkTypeValue);
        }
    }

    // source 1: header click, source 2: notification text click
    @Override
    public final void onItemClick(int sourceId, View view) {
        // With no handler set, either click does nothing, and any id other than 1 or 2 is ignored.
        switch (sourceId) {
            case 1: {
                com.daltato.worknew.helper.home.HomeActivity.HomeActions handler = this.listener;
                if (handler != null) {
                    handler.onAddClick();
                }
                break;
            }
            case 2: {
                com.daltato.worknew.helper.home.HomeActivity.HomeActions handler = this.listener;
                if (handler != null) {
                    handler.onOpenNotifyClick();
                }
                break;
            }
        }
    }

    // dirty flag
    // bits 0x1-0x400: observed LiveData fields, 0x800-0x8000: variables,
    // 0x10000: full rebind, 0x20000-0x100000: branch flags of the notification tip
    private  long dirtyFlags = 0xffffffffffffffffL;
}
