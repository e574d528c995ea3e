/*
 * Connects the find-worker list screen's views to a view model, a click handler, a list adapter
 * and two listeners, with all pending work kept in one 64-bit dirty mask that is guarded by this
 * object's lock. Setters and LiveData change callbacks only set bits in that mask and request a
 * rebind. executeBindings later snapshots and clears the mask, re-reads only the LiveData values
 * whose bits are set, and pushes them into views through binding adapters. The constructor creates
 * the click and pull-to-refresh listener objects once, each with a fixed source id, and these
 * route back to onItemClick or onValueChange. The constructor must end with invalidateAll so that
 * the first pass wires every listener and observes every LiveData.
 */
package com.daltato.work.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.daltato.common.CommonData;
import com.daltato.common.locarea.AreaHaveZone;
import com.daltato.common.view.contact_us.ContactUsBindingAdapterKt;
import com.daltato.common.view.float_img.FloatImageBindingAdapterKt;
import com.daltato.utils.ColorUtils;
import com.daltato.widget.bindingadpter.AppBarLayoutBindingAdapterKt;
import com.daltato.widget.bindingadpter.BottomPickViewBindingAdapterKt;
import com.daltato.widget.bindingadpter.FindWorkerOrFindJobPickWorkViewBindingAdapterKt;
import com.daltato.widget.bindingadpter.SingleColumnPickViewBindingAdapterKt;
import com.daltato.widget.bindingadpter.SmartRefreshBindingAdapterKt;
import com.daltato.widget.bindingadpter.ViewBindingAdapterKt;
import com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt;
import com.daltato.widget.listener.AppBarStateChangeListener;
import com.daltato.widget.work.ListPickData;
import com.daltato.work.BR;
import com.daltato.work.R;
import com.daltato.work.generated.callback.InverseBindingListener;
import com.daltato.work.generated.callback.ViewClickListener;
import com.daltato.worknew.findworker.FindWorkerListFragment;
import com.daltato.worknew.findworker.adapter.FindWorkerAdapter;
import com.daltato.worknew.findworker.entity.FindWorkerListEntity;
import com.daltato.worknew.findworker.vm.FindWorkerListViewModel;
import com.daltato.worknew.findworker.vm.FindWorkerViewModel;
import com.daltato.worknew.widget.areaselect.AreaViewBindingsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements both callback interfaces so each listener object can call back here with the numeric
 * source id it was built with. One method then dispatches every click, instead of needing a
 * separate listener class per view.
 */
public class WorknewFragmentFindWorkerListBindingImpl extends WorknewFragmentFindWorkerListBinding implements ViewClickListener.ClickHandler, InverseBindingListener.ValueChangeHandler {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, with the array slot mapBindings
     * stores each one in.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds one entry: llHeaderContainer goes to slot 31, the last index of the 32-slot array
        // the public constructor requests, and the super constructor receives it from
        // bindings[31].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daltato.work.R.id.llHeaderContainer, 31);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Its top margin follows the view model's status-bar height LiveData, which uses dirty bit 9.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shown or hidden from the showFilter LiveData (bit 5). The value is passed boxed, so the
     * visible adapter can receive null when the LiveData has no value.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * Clicking it calls back() through source id 1. Its visibility follows isAdvanceSearchOpen
     * (bit 24).
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shows the search text LiveData (bit 13). A click goes through source id 9, which calls
     * selectWorkTab, the same action as refreshView.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Visibility comes from showNewCount (bit 26). A click goes through source id 10, the one case
     * that calls the view model (recordNewJobClick) instead of the handler.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    /**
     * Shows the newCountText LiveData (bit 29).
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Gets a fixed recharge icon at size 48 during the full pass only. A click calls openWorkPage
     * through source id 11.
     */
    @NonNull
    private final com.daltato.common.view.float_img.FloatImageView mboundView23;
    /**
     * Its icon and visibility both come from shareTypeLive (bit 20). It is hidden whenever that
     * LiveData holds null. A click calls share through source id 12.
     */
    @NonNull
    private final com.daltato.common.view.float_img.FloatImageView mboundView24;
    /**
     * A click calls toFilter through source id 13, the same action as mboundView4.
     */
    @NonNull
    private final com.daltato.widget.ImageTextView mboundView25;
    /**
     * Its text is one of two fixed strings chosen from findJobCardLive (bit 1). A click calls
     * publish through source id 14.
     */
    @NonNull
    private final com.daltato.widget.ImageTextView mboundView26;
    /**
     * Animated vertically by floatOffset (bit 16). A click calls releaseOrTop through source id
     * 15.
     */
    @NonNull
    private final android.widget.ImageView mboundView27;
    /**
     * A click calls reset through source id 2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * A click calls toFilter through source id 3.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * The pull-to-refresh container. Its refresh listener is mCallback87, and expandedLive (bit
     * 22) controls whether refreshing is allowed.
     */
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView5;
    /**
     * Its expanded state follows isExpand (bit 17). It receives the offset listener whenever bit
     * 34 or a full pass is pending.
     */
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    /**
     * Each callback field is built once in the constructor and differs only in its source id. This
     * one carries id 6, so a click on refreshView, the view it is attached to, runs selectWorkTab.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    /**
     * This is the only value-change listener, with id 4. It is handed to the refresh layout, and
     * onValueChange turns any call into viewModel.refresh().
     */
    @Nullable
    private final androidx.databinding.InverseBindingListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    // Property setters
    public void setAdapter(@Nullable com.daltato.worknew.findworker.adapter.FindWorkerAdapter Adapter) {
        // Sets bit 32. In executeBindings only the adapter block tests that bit, alongside the
        // full-pass bit, so replacing the adapter re-binds nothing else.
        this.adapter = Adapter;
        synchronized(this) {
            // The mask is written under the lock because executeBindings reads and clears it under
            // the same lock. A bit set during a pass therefore survives for the next pass.
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(com.daltato.work.BR.adapter);
        super.requestRebind();
    }
    public void setOffsetListener(@Nullable com.daltato.widget.listener.AppBarStateChangeListener offsetListener) {
        // Sets bit 34, which only the addOffsetChangedListener step tests.
        this.offsetListener = offsetListener;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(com.daltato.work.BR.offsetListener);
        super.requestRebind();
    }
    public void setFindWorkerActions(@Nullable com.daltato.worknew.findworker.FindWorkerListFragment.ListActions FindWorkerActions) {
        // The click callbacks read this field when they fire. A new handler therefore applies from
        // the next click, whatever the state of the pending pass.
        this.findWorkerActions = FindWorkerActions;
        synchronized(this) {
            mDirtyFlags |= 0x1000000000L;
        }
        // Notifies under BR.handler, the same id setVariable maps to this setter, not a separate
        // id of its own.
        notifyPropertyChanged(com.daltato.work.BR.handler);
        super.requestRebind();
    }
    public void setFunctionsAdapter(@Nullable com.daltato.common.adapter.FunctionsAdapter FunctionsAdapter) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.functionsAdapter = FunctionsAdapter;
    }
    public void setViewModel(@Nullable com.daltato.worknew.findworker.vm.FindWorkerListViewModel ViewModel) {
        // Replacing the view model sets bit 30. Every view-model block in executeBindings includes
        // bit 30 in its mask, so the next pass re-reads and re-registers all of the view model's
        // LiveData and re-pushes its lambdas.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(com.daltato.work.BR.viewModel);
        super.requestRebind();
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // findWorkerActions
        FindWorkerListFragment.ListActions findWorkerActions = this.findWorkerActions;
        // findWorkerActions != null
        boolean findWorkerActionsJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FindWorkerViewModel viewModel = this.viewModel;

        // Each null check is made once against a local copy of the field, so the call below uses
        // the same reference that was checked even if a setter runs meanwhile. With a null handler
        // or view model, the click does nothing.
        findWorkerActionsJavaLangObjectNull = (findWorkerActions) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Source ids match the ids given in the constructor. Id 3 and id 13 both run toFilter, and
        // id 6 and id 9 both run selectWorkTab. Id 4 is missing because it belongs to the
        // value-change listener, and any unknown id falls through with no effect.
        switch(sourceId) {
            case 1: {
                if (findWorkerActionsJavaLangObjectNull) {
                    // findWorkerActions.back()
                    findWorkerActions.back();
                }
                break;
            }
            case 2: {
                if (findWorkerActionsJavaLangObjectNull) {
                    // findWorkerActions.reset()
                    findWorkerActions.reset();
                }
                break;
            }
            case 3: {
                if (findWorkerActionsJavaLangObjectNull) {
                    // findWorkerActions.toFilter()
                    findWorkerActions.toFilter();
                }
                break;
            }
            case 5: {
                if (findWorkerActionsJavaLangObjectNull) {
                    // findWorkerActions.selectFirstTab()
                    findWorkerActions.selectFirstTab();
                }
                break;
            }
            case 6: {
                if (findWorkerActionsJavaLangObjectNull) {
                    // findWorkerActions.selectWorkTab()
                    findWorkerActions.selectWorkTab();
                }
                break;
            }
            case 7: {
                if (findWorkerActionsJavaLangObjectNull) {
                    // findWorkerActions.selectThirdTab()
                    findWorkerActions.selectThirdTab();
                }
                break;
            }
            case 8: {
                if (findWorkerActionsJavaLangObjectNull) {
                    // findWorkerActions.toSearch()
                    findWorkerActions.toSearch();
                }
                break;
            }
            case 9: {
                if (findWorkerActionsJavaLangObjectNull) {
                    // findWorkerActions.selectWorkTab()
                    findWorkerActions.selectWorkTab();
                }
                break;
            }
            case 10: {
                // Only this case depends on the view model rather than the handler, so a missing
                // handler does not stop it.
                if (viewModelJavaLangObjectNull) {
                    // viewModel.recordNewJobClick()
                    viewModel.recordNewJobClick();
                }
                break;
            }
            case 11: {
                if (findWorkerActionsJavaLangObjectNull) {
                    // findWorkerActions.openWorkPage()
                    findWorkerActions.openWorkPage();
                }
                break;
            }
            case 12: {
                if (findWorkerActionsJavaLangObjectNull) {
                    // findWorkerActions.share()
                    findWorkerActions.share();
                }
                break;
            }
            case 13: {
                if (findWorkerActionsJavaLangObjectNull) {
                    // findWorkerActions.toFilter()
                    findWorkerActions.toFilter();
                }
                break;
            }
            case 14: {
                if (findWorkerActionsJavaLangObjectNull) {
                    // findWorkerActions.publish()
                    findWorkerActions.publish();
                }
                break;
            }
            case 15: {
                if (findWorkerActionsJavaLangObjectNull) {
                    // findWorkerActions.releaseOrTop()
                    findWorkerActions.releaseOrTop();
                }
                break;
            }
        }
    }
    @Override
    public final void onValueChange(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FindWorkerViewModel viewModel = this.viewModel;

        // sourceId is not inspected because only one value-change listener exists (id 4). Every
        // refresh gesture from the refresh layout lands here and calls refresh when a view model
        // is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.refresh()
            viewModel.refresh();
        }
    }
    /**
     * Asks mapBindings for a 32-slot array covering every tagged view in the root plus the one
     * id-only view at slot 31.
     */
    public WorknewFragmentFindWorkerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private WorknewFragmentFindWorkerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 30 passed here is the number of observable slots, 0 to 29, which matches the cases
        // in onFieldChange. The view casts pick the array slots for the views the base binding
        // exposes by name.
        super(bindingComponent, root, 30
            , (com.daltato.worknew.widget.areaselect.AreaHaveZoneSingleSelectView) bindings[28]
            , (com.daltato.common.view.contact_us.ContactUsNoticeView) bindings[7]
            , (com.daltato.widget.work.FindWorkerOrFindJobPickWorkView) bindings[29]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.daltato.widget.work.SingleColumnPickView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (com.daltato.widget.xrecyclerview.XRecyclerView) bindings[18]
            );
        // Clears the layout tags that mapBindings used to find each view, so those tags no longer
        // sit on the views after binding.
        this.areaSelectView.setTag(null);
        this.contactUsView.setTag(null);
        this.pickWorkView.setTag(null);
        this.areaArrow.setTag(null);
        this.sortArrow.setTag(null);
        this.workTypeArrow.setTag(null);
        this.searchContainer.setTag(null);
        this.cityView.setTag(null);
        this.refreshView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.daltato.common.view.float_img.FloatImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.daltato.common.view.float_img.FloatImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.daltato.widget.ImageTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.daltato.widget.ImageTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.appbar.AppBarLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.pickView.setTag(null);
        this.selectView.setTag(null);
        this.sortButton.setTag(null);
        this.sortText.setTag(null);
        this.workTypeText.setTag(null);
        this.xrecyclerview.setTag(null);
        // Tags the root with this binding so the data binding library can find it again from the
        // root view.
        setRootTag(root);
        // listeners
        mCallback73 = new com.daltato.work.generated.callback.ViewClickListener(this, 2);
        mCallback79 = new com.daltato.work.generated.callback.ViewClickListener(this, 6);
        mCallback78 = new com.daltato.work.generated.callback.ViewClickListener(this, 5);
        mCallback80 = new com.daltato.work.generated.callback.ViewClickListener(this, 7);
        mCallback84 = new com.daltato.work.generated.callback.ViewClickListener(this, 12);
        mCallback88 = new com.daltato.work.generated.callback.ViewClickListener(this, 15);
        mCallback82 = new com.daltato.work.generated.callback.ViewClickListener(this, 3);
        mCallback85 = new com.daltato.work.generated.callback.ViewClickListener(this, 1);
        mCallback87 = new com.daltato.work.generated.callback.InverseBindingListener(this, 4);
        mCallback75 = new com.daltato.work.generated.callback.ViewClickListener(this, 10);
        mCallback83 = new com.daltato.work.generated.callback.ViewClickListener(this, 13);
        mCallback81 = new com.daltato.work.generated.callback.ViewClickListener(this, 11);
        mCallback86 = new com.daltato.work.generated.callback.ViewClickListener(this, 14);
        mCallback76 = new com.daltato.work.generated.callback.ViewClickListener(this, 8);
        mCallback77 = new com.daltato.work.generated.callback.ViewClickListener(this, 9);
        // Runs last so that every view field and callback exists before the first pass is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, not ORs, the mask with bit 37 alone. Every mask in executeBindings
                // contains bit 37, so this one bit forces every compute and apply block, including
                // the one-time listener wiring. Bits 0 to 29 belong to LiveData slots, 30 to the
                // view model, 31 to the scroll listener, 32 to the adapter, 34 to the offset
                // listener and 36 to the handler.
                mDirtyFlags = 0x2000000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is set. No included bindings exist, so no
            // child needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each known variable id to its typed setter and returns false for any other id. A
        // value of the wrong type for a known id fails in the cast.
        boolean variableSet = true;
        if (com.daltato.work.BR.viewModel == variableId) {
            setViewModel((com.daltato.worknew.findworker.vm.FindWorkerListViewModel) variable);
        }
        else if (com.daltato.work.BR.scrollListener == variableId) {
            setScrollListener((androidx.recyclerview.widget.RecyclerView.OnScrollListener) variable);
        }
        else if (com.daltato.work.BR.adapter == variableId) {
            setAdapter((com.daltato.worknew.findworker.adapter.FindWorkerAdapter) variable);
        }
        else if (com.daltato.work.BR.functionsAdapter == variableId) {
            setFunctionsAdapter((com.daltato.common.adapter.FunctionsAdapter) variable);
        }
        else if (com.daltato.work.BR.offsetListener == variableId) {
            setOffsetListener((com.daltato.widget.listener.AppBarStateChangeListener) variable);
        }
        else if (com.daltato.work.BR.refreshListener == variableId) {
            // The refresh listener stored here is not the one the refresh layout gets; the layout
            // is given mCallback87 during the full pass.
            setOnRefreshListener((OnRefreshListener) variable);
        }
        else if (com.daltato.work.BR.handler == variableId) {
            setFindWorkerActions((com.daltato.worknew.findworker.FindWorkerListFragment.ListActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScrollListener(@Nullable androidx.recyclerview.widget.RecyclerView.OnScrollListener ScrollListener) {
        this.scrollListener = ScrollListener;
        synchronized(this) {
            // Sets bit 31. The scroll listener is added to the recycler view on the next pass.
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(com.daltato.work.BR.scrollListener);
        super.requestRebind();
    }
    @Override
    public void setOnRefreshListener(@Nullable OnRefreshListener RefreshListener) {
        // Stores the listener without setting a dirty bit or requesting a rebind.
        this.refreshListener = RefreshListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Translates the observable slot that changed into its dirty bit: slot n sets bit 1 << n.
        // For example, when the view model's area label LiveData emits, slot 2 sets 0x4. The next
        // pass then sees 0x4 inside mask 0x2040000004, re-reads the label and sets selectView's
        // text, while every other block stays skipped. A true return tells the base class to
        // schedule that pass.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPickWork((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsMineMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAreaLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelScrollTop((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAdvanceSearchState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFilterVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDefaultArea((androidx.lifecycle.LiveData<com.daltato.common.locarea.AreaHaveZone>) object, fieldId);
            case 7 :
                return onChangeViewModelPageCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelCityName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelMargin((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 10 :
                return onChangeViewModelIsCloseFiltrateViewShow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelDesc((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelOriginDataList((androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.findworker.entity.FindWorkerListEntity>>) object, fieldId);
            case 13 :
                return onChangeViewModelSearchHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelWorkTypeLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelFirstLevelPickList((androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>>) object, fieldId);
            case 16 :
                return onChangeViewModelMarginFloatPickBtn((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 17 :
                return onChangeViewModelIsExpand((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelCanRefresh((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelSecondLevelPickList((androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>>) object, fieldId);
            case 20 :
                return onChangeViewModelFindWorkOrPushAdIconRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 21 :
                return onChangeViewModelIsToolBarShow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeViewModelCanLoadMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelStep01PickList((androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>>) object, fieldId);
            case 24 :
                return onChangeViewModelIsAdvanceSearchOpen((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeViewModelIsCloseWorkTypeViewShow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeViewModelIsShowEmptyView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 27 :
                return onChangeViewModelDataList((androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.findworker.entity.FindWorkerListEntity>>) object, fieldId);
            case 28 :
                return onChangeViewModelSelectedPick((androidx.lifecycle.LiveData<com.daltato.widget.work.ListPickData>) object, fieldId);
            case 29 :
                return onChangeViewModelSummary((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowPickWork(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowPickWork, int fieldId) {
        // LiveData reports changes with BR._all, so only that id marks the slot dirty. Any other
        // field id returns false and causes no rebind.
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMineMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMineMode, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelAreaLabel, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollTop(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelScrollTop, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdvanceSearchState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAdvanceSearchState, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFilterVisible, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefaultArea(androidx.lifecycle.LiveData<com.daltato.common.locarea.AreaHaveZone> ViewModelDefaultArea, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPageCount, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Despite the name, slot 8 is registered on CommonData.contactContent, not on the view model.
     * Bit 8 then feeds the contact notice view.
     */
    private boolean onChangeViewModelCityName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCityName, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMargin(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelMargin, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds the view model's topBarVisibleLive, which decides whether areaSelectView is
     * shown.
     */
    private boolean onChangeViewModelIsCloseFiltrateViewShow(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCloseFiltrateViewShow, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesc(androidx.lifecycle.LiveData<java.lang.String> ViewModelDesc, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOriginDataList(androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.findworker.entity.FindWorkerListEntity>> ViewModelOriginDataList, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchHint(androidx.lifecycle.LiveData<java.lang.String> ViewModelSearchHint, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkTypeLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelWorkTypeLabel, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstLevelPickList(androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>> ViewModelFirstLevelPickList, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMarginFloatPickBtn(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelMarginFloatPickBtn, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExpand(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsExpand, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 holds openSwitchStateLive, which drives the area arrow and selectView's text color
     * rather than refreshing.
     */
    private boolean onChangeViewModelCanRefresh(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanRefresh, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondLevelPickList(androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>> ViewModelSecondLevelPickList, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFindWorkOrPushAdIconRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFindWorkOrPushAdIconRes, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsToolBarShow(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsToolBarShow, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 holds expandedLive, which decides whether the refresh layout allows refreshing.
     */
    private boolean onChangeViewModelCanLoadMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanLoadMore, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStep01PickList(androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>> ViewModelStep01PickList, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAdvanceSearchOpen(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAdvanceSearchOpen, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCloseWorkTypeViewShow(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCloseWorkTypeViewShow, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowEmptyView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowEmptyView, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataList(androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.findworker.entity.FindWorkerListEntity>> ViewModelDataList, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPick(androidx.lifecycle.LiveData<com.daltato.widget.work.ListPickData> ViewModelSelectedPick, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummary(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSummary, int fieldId) {
        if (fieldId == com.daltato.work.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and zeroes the mask in one locked step. A change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        FindWorkerListViewModel viewModel = this.viewModel;
        RecyclerView.OnScrollListener scrollListener = this.scrollListener;
        FindWorkerAdapter adapter = this.adapter;
        AppBarStateChangeListener offsetListener = this.offsetListener;
        // Stays 0 unless the work type picker is open, which rotates the arrow to 180.
        float workTypeArrowRotation = 0.0F;
        boolean areaSelectOpen;
        List<FindWorkerListEntity> dataList;
        boolean singleColumnPickShow;
        Function1<Boolean, Unit> onPickWorkShowStatusChange;
        String mineTabText;
        String areaLabel;
        Function2<ListPickData, ListPickData, Unit> onPicked;
        Function1<Boolean, Unit> onPickShowStatusChange;
        Function0<Unit> onModifyWorkClick;
        boolean scrollTop;
        AreaHaveZone defaultArea;
        Integer loadStatus;
        Float margin;
        boolean areaSelectShow;
        String desc;
        List<FindWorkerListEntity> originDataList;
        String workTypeLabel;
        float marginFloatPickBtn;
        float areaArrowRotation;
        boolean expand;
        ListPickData selectedPick;
        List<ListPickData> step01PickList;
        Boolean advanceSearchOpen;
        boolean advanceSearchState;
        Function1<AreaHaveZone, Unit> onAreaSelected;
        int workTypeTextColor;
        float sortArrowRotation;
        int sortTextColor;
        Boolean filterVisible;
        String searchHint;
        Function1<Boolean, Unit> onAreaShowStatusChange;
        int areaTextColor;
        Integer floatIconRes;
        Boolean showEmptyView;
        String summary;
        boolean workTypeSelectOpen;
        Function1 onPickWorkConfirm;
        boolean hasFloatIcon;
        boolean canRefresh;
        List<ListPickData> firstLevelPickList;
        List<ListPickData> secondLevelPickList;
        boolean pickWorkViewShow;
        // The mask covers bits 0 to 30 except bit 8, plus the full-pass bit 37. This whole block
        // runs only when something tied to the view model is pending. Bit 8 is left out because
        // the contact notice reads a static LiveData.
        if ((0x207ffffeffL & dirtyFlags) != 0L) {
            // The lambdas only change with the view model itself, so they are fetched only when
            // bit 30 or bit 37 is set. With no view model they become null and get pushed as null.
            if ((dirtyFlags & 0x2040000000L) != 0L && viewModel != null) {
                onAreaShowStatusChange = viewModel.getHomeShareAction();
                onPickWorkConfirm = viewModel.getOnListChanged();
                onPickWorkShowStatusChange = viewModel.getGameShareAction();
                onPicked = viewModel.getOnFirstLevelSelected();
                onPickShowStatusChange = viewModel.getNormalShareAction();
                onModifyWorkClick = viewModel.getOnModifyWorkClick();
                onAreaSelected = viewModel.getOnAreaSelected();
            } else {
                onAreaShowStatusChange = null;
                onPickWorkConfirm = null;
                onPickWorkShowStatusChange = null;
                onPicked = null;
                onPickShowStatusChange = null;
                onModifyWorkClick = null;
                onAreaSelected = null;
            }
            if ((dirtyFlags & 0x2040000001L) != 0L) {
                LiveData<Boolean> singleColumnPickShowData = viewModel != null ? viewModel.getPanelVisibleLive() : null;
                // The slot number must equal the matching onFieldChange case and dirty bit.
                // Passing null, which happens when there is no view model, drops whatever was
                // observed in that slot before.
                updateLiveDataRegistration(0, singleColumnPickShowData);
                // safeUnbox turns a missing or null value into false, so the pick view is hidden
                // until the LiveData holds true.
                singleColumnPickShow = ViewDataBinding.safeUnbox(singleColumnPickShowData != null ? singleColumnPickShowData.getValue() : null);
            } else {
                singleColumnPickShow = false;
            }
            long mineModeDirty = dirtyFlags & 0x2040000002L;
            if (mineModeDirty != 0L) {
                LiveData<Boolean> mineModeData = viewModel != null ? viewModel.getFindJobCardLive() : null;
                updateLiveDataRegistration(1, mineModeData);
                boolean mineMode = ViewDataBinding.safeUnbox(mineModeData != null ? mineModeData.getValue() : null);
                if (mineModeDirty != 0L) {
                    dirtyFlags |= mineMode ? 2199023255552L : 1099511627776L;
                }
                // Chooses between two fixed labels for mboundView26. A null or false LiveData
                // value selects the second one.
                if (mineMode) {
                    mineTabText = "\u6211\u7684\u627e\u6d3b";
                } else {
                    mineTabText = "\u53d1\u5e03\u627e\u6d3b";
                }
            } else {
                mineTabText = null;
            }
            if ((dirtyFlags & 0x2040000004L) != 0L) {
                LiveData<String> areaLabelData = viewModel != null ? viewModel.getAreaLabel() : null;
                updateLiveDataRegistration(2, areaLabelData);
                areaLabel = areaLabelData != null ? areaLabelData.getValue() : null;
            } else {
                areaLabel = null;
            }
            if ((dirtyFlags & 0x2040000008L) != 0L) {
                LiveData<Boolean> scrollTopData = viewModel != null ? viewModel.getRefreshTrigger() : null;
                updateLiveDataRegistration(3, scrollTopData);
                scrollTop = ViewDataBinding.safeUnbox(scrollTopData != null ? scrollTopData.getValue() : null);
            } else {
                scrollTop = false;
            }
            long advanceSearchDirty = dirtyFlags & 0x2040000010L;
            if (advanceSearchDirty != 0L) {
                LiveData<Boolean> advanceSearchStateData = viewModel != null ? viewModel.getAdStateLive() : null;
                updateLiveDataRegistration(4, advanceSearchStateData);
                advanceSearchState = ViewDataBinding.safeUnbox(advanceSearchStateData != null ? advanceSearchStateData.getValue() : null);
                if (advanceSearchDirty != 0L) {
                    // When advanced search is active, this sets bit 43 among others, and bit 43
                    // lies in the mask that resolves primaryColor further down. That is how the
                    // sort arrow's tint can use the primary color in the same pass.
                    if (advanceSearchState) {
                        dirtyFlags = dirtyFlags | 0x80000000000L | 0x200000000000L | 36028797018963968L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000000000L | 0x100000000000L | 18014398509481984L;
                    }
                }
                // The arrow turns 180 degrees and the label switches to the primary color while
                // advanced search is active. Otherwise it points back at 0 with the black text
                // color.
                sortArrowRotation = advanceSearchState ? 180.0F : 0.0F;
                sortTextColor = ViewDataBinding.getColorFromResource(this.sortText,
                        advanceSearchState ? R.color.colorPrimary : R.color.colorTextBlack);
            } else {
                sortTextColor = 0;
                advanceSearchState = false;
                sortArrowRotation = 0.0F;
            }
            if ((dirtyFlags & 0x2040000020L) != 0L) {
                LiveData<Boolean> filterVisibleData = viewModel != null ? viewModel.getShowFilter() : null;
                updateLiveDataRegistration(5, filterVisibleData);
                // Kept boxed rather than unboxed, so a LiveData with no value passes null on to
                // the visibility adapter.
                filterVisible = filterVisibleData != null ? filterVisibleData.getValue() : null;
            } else {
                filterVisible = null;
            }
            if ((dirtyFlags & 0x2040000040L) != 0L) {
                LiveData<AreaHaveZone> defaultAreaData = viewModel != null ? viewModel.getSelectedArea() : null;
                updateLiveDataRegistration(6, defaultAreaData);
                defaultArea = defaultAreaData != null ? defaultAreaData.getValue() : null;
            } else {
                defaultArea = null;
            }
            if ((dirtyFlags & 0x2040000080L) != 0L) {
                LiveData<Integer> loadStatusData = viewModel != null ? viewModel.getPageCountLive() : null;
                updateLiveDataRegistration(7, loadStatusData);
                // Read from pageCountLive and used only as the recycler view's load status.
                loadStatus = loadStatusData != null ? loadStatusData.getValue() : null;
            } else {
                loadStatus = null;
            }
            if ((dirtyFlags & 0x2040000200L) != 0L) {
                LiveData<Float> marginData = viewModel != null ? viewModel.getStatusBarHeight() : null;
                updateLiveDataRegistration(9, marginData);
                // The status-bar height, kept boxed. It becomes the margin argument for
                // mboundView1.
                margin = marginData != null ? marginData.getValue() : null;
            } else {
                margin = null;
            }
            if ((dirtyFlags & 0x2040000400L) != 0L) {
                LiveData<Boolean> areaSelectShowData = viewModel != null ? viewModel.getTopBarVisibleLive() : null;
                updateLiveDataRegistration(10, areaSelectShowData);
                areaSelectShow = ViewDataBinding.safeUnbox(areaSelectShowData != null ? areaSelectShowData.getValue() : null);
            } else {
                areaSelectShow = false;
            }
            if ((dirtyFlags & 0x2040000800L) != 0L) {
                LiveData<String> descData = viewModel != null ? viewModel.getSortLabel() : null;
                updateLiveDataRegistration(11, descData);
                desc = descData != null ? descData.getValue() : null;
            } else {
                desc = null;
            }
            if ((dirtyFlags & 0x2040001000L) != 0L) {
                LiveData<List<FindWorkerListEntity>> originDataListData = viewModel != null ? viewModel.getFilteredListLive() : null;
                updateLiveDataRegistration(12, originDataListData);
                // This list, from filteredListLive, replaces the recycler view's data. The list
                // read later at bit 27 is appended instead.
                originDataList = originDataListData != null ? originDataListData.getValue() : null;
            } else {
                originDataList = null;
            }
            if ((dirtyFlags & 0x2040002000L) != 0L) {
                LiveData<String> searchHintData = viewModel != null ? viewModel.getSearchText() : null;
                updateLiveDataRegistration(13, searchHintData);
                searchHint = searchHintData != null ? searchHintData.getValue() : null;
            } else {
                searchHint = null;
            }
            if ((dirtyFlags & 0x2040004000L) != 0L) {
                LiveData<String> workTypeLabelData = viewModel != null ? viewModel.getWorkTypeLabel() : null;
                updateLiveDataRegistration(14, workTypeLabelData);
                workTypeLabel = workTypeLabelData != null ? workTypeLabelData.getValue() : null;
            } else {
                workTypeLabel = null;
            }
            // Both picker lists share one guard, so a change to either re-reads and re-registers
            // both. pickWorkView receives them together in a single call.
            if ((dirtyFlags & 0x2040088000L) != 0L) {
                LiveData<List<ListPickData>> firstLevelPickListData;
                LiveData<List<ListPickData>> secondLevelPickListData;
                if (viewModel != null) {
                    firstLevelPickListData = viewModel.getWorkTypeLiveData();
                    secondLevelPickListData = viewModel.getSelectedList();
                } else {
                    secondLevelPickListData = null;
                    firstLevelPickListData = null;
                }
                updateLiveDataRegistration(15, firstLevelPickListData);
                updateLiveDataRegistration(19, secondLevelPickListData);
                firstLevelPickList = firstLevelPickListData != null ? firstLevelPickListData.getValue() : null;
                secondLevelPickList = secondLevelPickListData != null ? secondLevelPickListData.getValue() : null;
            } else {
                secondLevelPickList = null;
                firstLevelPickList = null;
            }
            if ((dirtyFlags & 0x2040010000L) != 0L) {
                LiveData<Float> marginFloatPickBtnData = viewModel != null ? viewModel.getFloatOffset() : null;
                updateLiveDataRegistration(16, marginFloatPickBtnData);
                marginFloatPickBtn = ViewDataBinding.safeUnbox(marginFloatPickBtnData != null ? marginFloatPickBtnData.getValue() : null);
            } else {
                marginFloatPickBtn = 0.0F;
            }
            if ((dirtyFlags & 0x2040020000L) != 0L) {
                LiveData<Boolean> expandData = viewModel != null ? viewModel.getIsExpand() : null;
                updateLiveDataRegistration(17, expandData);
                expand = ViewDataBinding.safeUnbox(expandData != null ? expandData.getValue() : null);
            } else {
                expand = false;
            }
            long areaSelectOpenDirty = dirtyFlags & 0x2040040000L;
            if (areaSelectOpenDirty != 0L) {
                LiveData<Boolean> areaSelectOpenData = viewModel != null ? viewModel.getOpenSwitchStateLive() : null;
                updateLiveDataRegistration(18, areaSelectOpenData);
                areaSelectOpen = ViewDataBinding.safeUnbox(areaSelectOpenData != null ? areaSelectOpenData.getValue() : null);
                if (areaSelectOpenDirty != 0L) {
                    if (areaSelectOpen) {
                        // Sets bit 49, part of the primaryColor mask, so an open area selector
                        // gets the primary tint for its arrow.
                        dirtyFlags = dirtyFlags | 0x800000000000L | 0x2000000000000L | 144115188075855872L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400000000000L | 0x1000000000000L | 72057594037927936L;
                    }
                }
                // Area selector open gives rotation 180 and the primary text color. Closed gives
                // rotation 0 and the black text color.
                areaArrowRotation = areaSelectOpen ? 180.0F : 0.0F;
                areaTextColor = ViewDataBinding.getColorFromResource(this.selectView,
                        areaSelectOpen ? R.color.colorPrimary : R.color.colorTextBlack);
            } else {
                areaTextColor = 0;
                areaSelectOpen = false;
                areaArrowRotation = 0.0F;
            }
            if ((dirtyFlags & 0x2040100000L) != 0L) {
                LiveData<Integer> floatIconResData = viewModel != null ? viewModel.getShareTypeLive() : null;
                updateLiveDataRegistration(20, floatIconResData);
                floatIconRes = floatIconResData != null ? floatIconResData.getValue() : null;
                // The float icon is shown only when the LiveData holds a resource. For example, a
                // null value leaves hasFloatIcon false, which hides mboundView24.
                hasFloatIcon = floatIconRes != null;
            } else {
                floatIconRes = null;
                hasFloatIcon = false;
            }
            if ((dirtyFlags & 0x2040200000L) != 0L) {
                LiveData<Boolean> pickWorkViewShowData = viewModel != null ? viewModel.getNoticeVisibleLive() : null;
                updateLiveDataRegistration(21, pickWorkViewShowData);
                pickWorkViewShow = ViewDataBinding.safeUnbox(pickWorkViewShowData != null ? pickWorkViewShowData.getValue() : null);
            } else {
                pickWorkViewShow = false;
            }
            if ((dirtyFlags & 0x2040400000L) != 0L) {
                LiveData<Boolean> canRefreshData = viewModel != null ? viewModel.getExpandedLive() : null;
                updateLiveDataRegistration(22, canRefreshData);
                canRefresh = ViewDataBinding.safeUnbox(canRefreshData != null ? canRefreshData.getValue() : null);
            } else {
                canRefresh = false;
            }
            // The first-level list (slot 23) and the selected item (slot 28) are read together
            // because pickView's submitData takes both.
            if ((dirtyFlags & 0x2050800000L) != 0L) {
                LiveData<List<ListPickData>> step01PickListData;
                LiveData<ListPickData> selectedPickData;
                if (viewModel != null) {
                    step01PickListData = viewModel.getJosListTypes();
                    selectedPickData = viewModel.getSelectedFirstLevel();
                } else {
                    selectedPickData = null;
                    step01PickListData = null;
                }
                updateLiveDataRegistration(23, step01PickListData);
                updateLiveDataRegistration(28, selectedPickData);
                step01PickList = step01PickListData != null ? step01PickListData.getValue() : null;
                selectedPick = selectedPickData != null ? selectedPickData.getValue() : null;
            } else {
                selectedPick = null;
                step01PickList = null;
            }
            if ((dirtyFlags & 0x2041000000L) != 0L) {
                LiveData<Boolean> advanceSearchOpenData = viewModel != null ? viewModel.getIsAdvanceSearchOpen() : null;
                updateLiveDataRegistration(24, advanceSearchOpenData);
                advanceSearchOpen = advanceSearchOpenData != null ? advanceSearchOpenData.getValue() : null;
            } else {
                advanceSearchOpen = null;
            }
            long workTypeSelectDirty = dirtyFlags & 0x2042000000L;
            if (workTypeSelectDirty != 0L) {
                LiveData<Boolean> workTypeSelectOpenData = viewModel != null ? viewModel.getGameDialogLive() : null;
                updateLiveDataRegistration(25, workTypeSelectOpenData);
                workTypeSelectOpen = ViewDataBinding.safeUnbox(workTypeSelectOpenData != null ? workTypeSelectOpenData.getValue() : null);
                if (workTypeSelectDirty != 0L) {
                    if (workTypeSelectOpen) {
                        // When the work type picker is open, this sets bit 53, part of the
                        // primaryColor mask.
                        dirtyFlags = dirtyFlags | 0x8000000000L | 0x8000000000000L | 9007199254740992L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000000L | 0x4000000000000L | 4503599627370496L;
                    }
                }
                if (workTypeSelectOpen) {
                    workTypeArrowRotation = 180.0F;
                }
                // Uses the same primary-versus-black choice as the sort and area labels, but
                // applied to workTypeText.
                if (workTypeSelectOpen) {
                    workTypeTextColor = ViewDataBinding.getColorFromResource(this.workTypeText, R.color.colorPrimary);
                } else {
                    workTypeTextColor = ViewDataBinding.getColorFromResource(this.workTypeText, R.color.colorTextBlack);
                }
            } else {
                workTypeTextColor = 0;
                workTypeSelectOpen = false;
            }
            if ((dirtyFlags & 0x2044000000L) != 0L) {
                LiveData<Boolean> showEmptyViewData = viewModel != null ? viewModel.getShowNewCount() : null;
                updateLiveDataRegistration(26, showEmptyViewData);
                showEmptyView = showEmptyViewData != null ? showEmptyViewData.getValue() : null;
            } else {
                showEmptyView = null;
            }
            if ((dirtyFlags & 0x2048000000L) != 0L) {
                LiveData<List<FindWorkerListEntity>> dataListData = viewModel != null ? viewModel.getWorkerListLive() : null;
                updateLiveDataRegistration(27, dataListData);
                dataList = dataListData != null ? dataListData.getValue() : null;
            } else {
                dataList = null;
            }
            if ((dirtyFlags & 0x2060000000L) != 0L) {
                LiveData<String> summaryData = viewModel != null ? viewModel.getNewCountText() : null;
                updateLiveDataRegistration(29, summaryData);
                summary = summaryData != null ? summaryData.getValue() : null;
            } else {
                summary = null;
            }
        } else {
            onPickWorkShowStatusChange = null;
            areaSelectShow = false;
            onAreaShowStatusChange = null;
            onAreaSelected = null;
            onPickWorkConfirm = null;
            pickWorkViewShow = false;
            firstLevelPickList = null;
            onPicked = null;
            onPickShowStatusChange = null;
            onModifyWorkClick = null;
            defaultArea = null;
            secondLevelPickList = null;
            expand = false;
            workTypeSelectOpen = false;
            canRefresh = false;
            floatIconRes = null;
            summary = null;
            advanceSearchState = false;
            showEmptyView = null;
            searchHint = null;
            advanceSearchOpen = null;
            filterVisible = null;
            workTypeTextColor = 0;
            workTypeArrowRotation = 0.0F;
            sortTextColor = 0;
            sortArrowRotation = 0.0F;
            areaTextColor = 0;
            areaArrowRotation = 0.0F;
            hasFloatIcon = false;
            areaSelectOpen = false;
            selectedPick = null;
            desc = null;
            workTypeLabel = null;
            dataList = null;
            loadStatus = null;
            originDataList = null;
            scrollTop = false;
            step01PickList = null;
            singleColumnPickShow = false;
            mineTabText = null;
            areaLabel = null;
            marginFloatPickBtn = 0.0F;
            margin = null;
        }
        long scrollListenerDirty = dirtyFlags & 0x2080000000L;
        // Bit 37 marks a full pass. Those passes also install the listeners and decorations that
        // never change afterwards.
        long initDirty = dirtyFlags & 0x2000000000L;
        // A nonzero recharge icon only matters on a full pass, the only time mboundView23's image
        // is bound.
        int rechargeIconRes = initDirty != 0L ? R.mipmap.common_ic_float_points_recharge : 0;
        long contactNoticeDirty = dirtyFlags & 0x2000000100L;
        String contactNotice;
        // Bit 8 is only tested together with bit 37, not with the view-model bit, because this
        // LiveData is static and independent of any view model. Its observation in slot 8
        // therefore survives view-model changes.
        if (contactNoticeDirty != 0L) {
            LiveData<String> contactNoticeData = CommonData.contactContent;
            updateLiveDataRegistration(8, contactNoticeData);
            contactNotice = contactNoticeData != null ? contactNoticeData.getValue() : null;
        } else {
            contactNotice = null;
        }
        long adapterDirty = dirtyFlags & 0x2100000000L;
        long offsetListenerDirty = dirtyFlags & 0x2400000000L;
        int primaryColor;
        // needed only when one of the arrows is in its selected state
        if ((dirtyFlags & 0x22080000000000L) != 0L) {
            int colorPrimary = R.color.colorPrimary;
            // The color is looked up from the resource only when one of bits 43, 49 or 53 is set.
            // Those bits are set only by the open or active branches above; otherwise the value
            // stays 0 and no selected tint uses it.
            primaryColor = ColorUtils.getColor(getRoot().getContext(), colorPrimary);
        } else {
            primaryColor = 0;
        }
        long sortArrowDirty = dirtyFlags & 0x2040000010L;
        int sortArrowTint;
        if (sortArrowDirty != 0L) {
            // Active advanced search uses primaryColor. Otherwise the arrow gets the fixed opaque
            // tint with red, green and blue all 39. When the sort state is not dirty, the tint is
            // 0 and is never applied.
            if (advanceSearchState) {
                sortArrowTint = primaryColor;
            } else {
                sortArrowTint = Color.argb(255, 39, 39, 39);
            }
        } else {
            sortArrowTint = 0;
        }
        long areaArrowDirty = dirtyFlags & 0x2040040000L;
        // Same rule as the sort arrow, keyed on areaSelectOpen and guarded by bit 18.
        int areaArrowTint = areaArrowDirty != 0L ? areaSelectOpen ? primaryColor : Color.argb(255, 39, 39, 39) : 0;
        long workTypeArrowDirty = dirtyFlags & 0x2042000000L;
        int workTypeArrowTint = workTypeArrowDirty != 0L ? workTypeSelectOpen ? primaryColor : Color.argb(255, 39, 39, 39) : 0;
        // Each apply step tests exactly the mask its compute step used. If the two differed, a
        // view could receive the default null, false or 0 instead of its real value.
        if ((dirtyFlags & 0x2040000040L) != 0L) {
            this.areaSelectView.setDefaultSelectItem(defaultArea);
        }
        if ((dirtyFlags & 0x2040000400L) != 0L) {
            AreaViewBindingsKt.bindIsShow(this.areaSelectView, areaSelectShow);
        }
        // Callbacks are pushed only when the view model changes or on a full pass. The load-more
        // listener receives the view model object itself.
        if ((dirtyFlags & 0x2040000000L) != 0L) {
            this.areaSelectView.setOnSelect(onAreaSelected);
            this.areaSelectView.setOnShowStatusChange(onAreaShowStatusChange);
            this.pickWorkView.setConfirmClickListener(onPickWorkConfirm);
            this.pickWorkView.setModifyWorkClickListener(onModifyWorkClick);
            this.pickWorkView.setOnShowStatusChange(onPickWorkShowStatusChange);
            this.pickView.setOnPicked(onPicked);
            this.pickView.setOnShowStatusChange(onPickShowStatusChange);
            XRecyclerViewBindingAdapterKt.setOnLoadMoreListener(this.xrecyclerview, viewModel);
        }
        if (contactNoticeDirty != 0L) {
            ContactUsBindingAdapterKt.bindContent(this.contactUsView, contactNotice);
        }
        // One-time wiring done only on full passes: click listeners, the refresh callback, the
        // recharge image and the list item decoration, none of which depend on changing data.
        if (initDirty != 0L) {
            // Passes the fixed value 1001 as the pick view's modify button type.
            this.pickWorkView.setBtnModifyType(1001);
            this.searchContainer.setOnClickListener(mCallback80);
            this.cityView.setOnClickListener(mCallback78);
            this.refreshView.setOnClickListener(mCallback79);
            this.mboundView2.setOnClickListener(mCallback85);
            this.mboundView20.setOnClickListener(mCallback77);
            this.mboundView21.setOnClickListener(mCallback75);
            this.mboundView23.setOnClickListener(mCallback81);
            FloatImageBindingAdapterKt.bindFloatImage(this.mboundView23, rechargeIconRes, 48.0F, null);
            this.mboundView24.setOnClickListener(mCallback84);
            this.mboundView25.setOnClickListener(mCallback83);
            this.mboundView26.setOnClickListener(mCallback86);
            this.mboundView27.setOnClickListener(mCallback88);
            this.mboundView3.setOnClickListener(mCallback73);
            this.mboundView4.setOnClickListener(mCallback82);
            // The refresh layout gets the value-change listener with id 4. A pull gesture
            // therefore goes to onValueChange and then to viewModel.refresh().
            SmartRefreshBindingAdapterKt.setOnRefreshListener(this.mboundView5, mCallback87);
            this.sortButton.setOnClickListener(mCallback76);
            // Adds a decoration of size 5 on each full pass. A second invalidateAll would call
            // this again.
            XRecyclerViewBindingAdapterKt.addItemDecoration(this.xrecyclerview, Float.valueOf(5.0F), null);
        }
        if ((0x2040200000L & dirtyFlags) != 0L) {
            FindWorkerOrFindJobPickWorkViewBindingAdapterKt.isShow(this.pickWorkView, pickWorkViewShow);
        }
        if ((0x2040088000L & dirtyFlags) != 0L) {
            // Both lists are submitted in one call, using the shared bits 15 and 19.
            BottomPickViewBindingAdapterKt.submitDataBinding(this.pickWorkView, firstLevelPickList, secondLevelPickList);
        }
        if (areaArrowDirty != 0L) {
            // The color filter is applied only on platform level 8 or newer, and rotation only on
            // 11 or newer, since setRotation needs the later level.
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                this.areaArrow.setColorFilter(areaArrowTint);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.areaArrow.setRotation(areaArrowRotation);
            }
            // The text color is set together with the arrow, all from the bit-18 state.
            this.selectView.setTextColor(areaTextColor);
        }
        if (sortArrowDirty != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                this.sortArrow.setColorFilter(sortArrowTint);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.sortArrow.setRotation(sortArrowRotation);
            }
            this.sortText.setTextColor(sortTextColor);
        }
        if (workTypeArrowDirty != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                this.workTypeArrow.setColorFilter(workTypeArrowTint);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.workTypeArrow.setRotation(workTypeArrowRotation);
            }
            this.workTypeText.setTextColor(workTypeTextColor);
        }
        if ((0x2040000200L & dirtyFlags) != 0L) {
            // Only the second margin argument tracks the status-bar height. The last argument is
            // fixed at 15, and the other two are null.
            ViewBindingAdapterKt.setMargin(this.mboundView1, null, margin, null, 15.0F);
        }
        if ((dirtyFlags & 0x2040000020L) != 0L) {
            ViewBindingAdapterKt.visible(this.mboundView19, filterVisible);
        }
        if ((0x2041000000L & dirtyFlags) != 0L) {
            ViewBindingAdapterKt.visible(this.mboundView2, advanceSearchOpen);
        }
        if ((0x2040002000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView20, searchHint);
        }
        if ((0x2044000000L & dirtyFlags) != 0L) {
            ViewBindingAdapterKt.visible(this.mboundView21, showEmptyView);
        }
        if ((0x2060000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView22, summary);
        }
        if ((0x2040100000L & dirtyFlags) != 0L) {
            // The visibility is set first, then the image. With a null resource the view is hidden
            // and gets a null icon.
            ViewBindingAdapterKt.visible(this.mboundView24, hasFloatIcon);
            FloatImageBindingAdapterKt.bindFloatImage(this.mboundView24, floatIconRes, 48.0F, null);
        }
        if ((dirtyFlags & 0x2040000002L) != 0L) {
            this.mboundView26.setTextString(mineTabText);
        }
        if ((0x2040010000L & dirtyFlags) != 0L) {
            // Moves the float button to the offset from floatOffset. A missing value unboxes to 0.
            ViewBindingAdapterKt.animateTranslationY(this.mboundView27, marginFloatPickBtn);
        }
        if ((0x2040400000L & dirtyFlags) != 0L) {
            SmartRefreshBindingAdapterKt.setRefreshControl(this.mboundView5, canRefresh);
        }
        if ((0x2040020000L & dirtyFlags) != 0L) {
            AppBarLayoutBindingAdapterKt.setExpanded(this.mboundView6, expand);
        }
        if (offsetListenerDirty != 0L) {
            // Runs again whenever bit 34 or a full pass is pending, handing the current offset
            // listener to the app bar layout.
            AppBarLayoutBindingAdapterKt.addOffsetChangedListener(this.mboundView6, offsetListener);
        }
        if ((dirtyFlags & 0x2040000001L) != 0L) {
            // Shows or hides the single-column picker from panelVisibleLive (bit 0).
            SingleColumnPickViewBindingAdapterKt.isShow(this.pickView, singleColumnPickShow);
        }
        if ((0x2050800000L & dirtyFlags) != 0L) {
            // Sends the first-level list and the current selection together, so pickView gets both
            // from the same pass.
            SingleColumnPickViewBindingAdapterKt.submitData(this.pickView, step01PickList, selectedPick);
        }
        if ((dirtyFlags & 0x2040000004L) != 0L) {
            TextViewBindingAdapter.setText(this.selectView, areaLabel);
        }
        if ((0x2040000800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.sortText, desc);
        }
        if ((0x2040004000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.workTypeText, workTypeLabel);
        }
        if ((0x2048000000L & dirtyFlags) != 0L) {
            // Gives the worker list from workerListLive (bit 27) to addData, while
            // filteredListLive (bit 12) goes to setNewData below. Within one pass, addData runs
            // before setNewData.
            XRecyclerViewBindingAdapterKt.addData(this.xrecyclerview, dataList);
        }
        if ((0x2040000080L & dirtyFlags) != 0L) {
            // Sets the load status from the page count LiveData, kept boxed so a missing value
            // arrives as null.
            XRecyclerViewBindingAdapterKt.setLoadStatus(this.xrecyclerview, loadStatus);
        }
        if ((0x2040001000L & dirtyFlags) != 0L) {
            XRecyclerViewBindingAdapterKt.setNewData(this.xrecyclerview, originDataList);
        }
        if ((dirtyFlags & 0x2040000008L) != 0L) {
            // Called with the unboxed refreshTrigger value. A missing value arrives as false.
            XRecyclerViewBindingAdapterKt.scrollTop(this.xrecyclerview, scrollTop);
        }
        if (scrollListenerDirty != 0L) {
            // Runs on bit 31 or a full pass and adds the current scroll listener.
            XRecyclerViewBindingAdapterKt.addScrollListener(this.xrecyclerview, scrollListener);
        }
        if (adapterDirty != 0L) {
            // Runs only when the adapter changes or on a full pass. The other arguments are always
            // 0 and nulls.
            XRecyclerViewBindingAdapterKt.setAdapter(this.xrecyclerview, adapter, 0, null, null, null);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
