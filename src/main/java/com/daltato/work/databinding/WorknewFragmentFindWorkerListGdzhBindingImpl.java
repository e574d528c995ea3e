/*
 * Binds the find-worker list screen's views to a FindWorkerListViewModel and a few listener
 * variables, and sends clicks from those views back to a ListActions handler or to the view model.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings later takes and clears those bits in one step, reads each
 * changed LiveData (re-registering it as observed) and pushes the values into the views through
 * binding adapters. Bits 0 to 28 stand for the observed LiveData fields, higher bits for the bound
 * variables and a full rebind, and further bits set during a pass record which open or closed
 * branch each picker took. The constructor calls invalidateAll, so the first pass binds everything
 * and installs the fixed click and refresh listeners.
 */
package com.daltato.work.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.daltato.common.locarea.AreaHaveZone;
import com.daltato.common.view.float_img.FloatImageBindingAdapterKt;
import com.daltato.common.view.float_img.FloatImageView;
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
import com.daltato.worknew.widget.areaselect.AreaViewBindingsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Acts as the target of every generated click listener and of the one inverse-binding listener
 * created in the constructor; each listener carries a source id that onItemClick or onValueChange
 * uses to choose the action.
 */
public class WorknewFragmentFindWorkerListGdzhBindingImpl extends WorknewFragmentFindWorkerListGdzhBinding
        implements ViewClickListener.ClickHandler, InverseBindingListener.ValueChangeHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included sub-layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // llHeaderContainer is found by id and put in slot 29 of the bindings array;
        // executeBindings applies no value to it, and it is only handed to the base class.
        sViewsWithIds.put(R.id.llHeaderContainer, 29);
    }

    /**
     * Holds the pending work as bits. Bits 0 to 28 match the local LiveData field ids in
     * onFieldChange. 0x20000000 is the view model, 0x40000000 the scroll listener, 0x80000000 the
     * adapter, 0x200000000 the offset listener, 0x800000000 the handler and 0x1000000000 a full
     * rebind. The field starts as -1 (all bits set) until the constructor's invalidateAll replaces
     * it. Every read and write holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root frame in slot 0. This field and the other mboundView fields are views the base class
     * does not expose; the number in each name is the view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    @NonNull
    private final android.widget.LinearLayout mboundView1;

    @NonNull
    private final android.widget.LinearLayout mboundView17;

    @NonNull
    private final android.widget.TextView mboundView18;

    @NonNull
    private final android.widget.LinearLayout mboundView19;

    @NonNull
    private final android.widget.ImageView mboundView2;

    @NonNull
    private final android.widget.TextView mboundView20;

    @NonNull
    private final FloatImageView mboundView21;

    @NonNull
    private final FloatImageView mboundView22;

    @NonNull
    private final android.widget.TextView mboundView23;

    @NonNull
    private final android.widget.TextView mboundView24;

    @NonNull
    private final android.widget.ImageView mboundView25;

    @NonNull
    private final android.widget.LinearLayout mboundView3;

    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Refresh layout that gets mCallback4 as its refresh callback and whose refresh state follows
     * a view model flag.
     */
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView5;

    /**
     * App bar whose expanded state and offset listener are set in executeBindings.
     */
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView6;

    /**
     * Click listeners, each built with the id that onItemClick switches on. They are final and
     * created once, so a full rebind reattaches the same instances.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The only inverse-binding listener, id 4. It is handed to the refresh layout as its refresh
     * callback and ends in onValueChange.
     */
    @Nullable
    private final androidx.databinding.InverseBindingListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;


    /**
     * Entry point for an inflated view. mapBindings walks the tree under root into a 30-slot array
     * using binding tags and sViewsWithIds, and the private constructor then casts each slot to
     * its typed view.
     */
    public

    WorknewFragmentFindWorkerListGdzhBindingImpl(@Nullable androidx.databinding.

                                                         DataBindingComponent bindingComponent,

                                                 @NonNull

                                                 android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30,

                sIncludes, sViewsWithIds));
    }

    private

    WorknewFragmentFindWorkerListGdzhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,

                                                 android.view.View root, Object[] bindings) {

        // 29 is the count of local observable fields and matches cases 0 to 28 in onFieldChange.
        // The remaining arguments are the base class's named views, taken from their slots.
        super(bindingComponent, root, 29

                , (com.daltato.worknew.widget.areaselect.AreaHaveZoneSingleSelectView) bindings[26]

                , (com.daltato.widget.work.FindWorkerOrFindJobPickWorkView) bindings[27]

                , (android.widget.ImageView) bindings[9]

                , (android.widget.ImageView) bindings[15]

                , (android.widget.ImageView) bindings[12]

                , (android.widget.LinearLayout) bindings[29]

                , (android.widget.LinearLayout) bindings[13]

                , (android.widget.LinearLayout) bindings[7]

                , (android.widget.LinearLayout) bindings[10]

                , (com.daltato.widget.work.SingleColumnPickView) bindings[28]

                , (android.widget.TextView) bindings[8]

                , (android.widget.TextView) bindings[14]

                , (android.widget.TextView) bindings[11]

                , (com.daltato.widget.xrecyclerview.XRecyclerView) bindings[16]

        );

        // Clears the binding tag each view carried in the inflated layout now that the view has
        // been mapped to a field.
        this.areaSelectView.setTag(null);

        this.pickWorkView.setTag(null);

        this.sortIcon.setTag(null);

        this.filterIcon.setTag(null);

        this.backIcon.setTag(null);

        this.sortLayout.setTag(null);

        this.areaLayout.setTag(null);

        this.emptyLayout.setTag(null);

        this.mboundView0 = (android.widget.FrameLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.mboundView1 = (android.widget.LinearLayout) bindings[1];

        this.mboundView1.setTag(null);

        this.mboundView17 = (android.widget.LinearLayout) bindings[17];

        this.mboundView17.setTag(null);

        this.mboundView18 = (android.widget.TextView) bindings[18];

        this.mboundView18.setTag(null);

        this.mboundView19 = (android.widget.LinearLayout) bindings[19];

        this.mboundView19.setTag(null);

        this.mboundView2 = (android.widget.ImageView) bindings[2];

        this.mboundView2.setTag(null);

        this.mboundView20 = (android.widget.TextView) bindings[20];

        this.mboundView20.setTag(null);

        this.mboundView21 = (FloatImageView) bindings[21];

        this.mboundView21.setTag(null);

        this.mboundView22 = (FloatImageView) bindings[22];

        this.mboundView22.setTag(null);

        this.mboundView23 = (android.widget.TextView) bindings[23];

        this.mboundView23.setTag(null);

        this.mboundView24 = (android.widget.TextView) bindings[24];

        this.mboundView24.setTag(null);

        this.mboundView25 = (android.widget.ImageView) bindings[25];

        this.mboundView25.setTag(null);

        this.mboundView3 = (android.widget.LinearLayout) bindings[3];

        this.mboundView3.setTag(null);

        this.mboundView4 = (android.widget.TextView) bindings[4];

        this.mboundView4.setTag(null);

        this.mboundView5 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5];

        this.mboundView5.setTag(null);

        this.mboundView6 = (com.google.android.material.appbar.AppBarLayout) bindings[6];

        this.mboundView6.setTag(null);

        this.singleColumnPicker.setTag(null);

        this.sortText.setTag(null);

        this.filterText.setTag(null);

        this.areaText.setTag(null);

        this.workerList.setTag(null);

        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);

        // listeners

        mCallback5 = new ViewClickListener(this, 5);

        // Ids map to views in executeBindings as follows: 1 is mboundView2, 2 is mboundView3, 3 is
        // mboundView4, 5 is areaLayout, 6 is emptyLayout, 7 is sortLayout, 8 is mboundView18, 9 is
        // mboundView19, and 10 to 14 are mboundView21 to mboundView25.
        mCallback8 = new ViewClickListener(this, 8);

        mCallback6 = new ViewClickListener(this, 6);

        mCallback10 = new ViewClickListener(this, 10);

        mCallback9 = new ViewClickListener(this, 9);

        mCallback3 = new ViewClickListener(this, 3);

        // Id 4 serves as the refresh callback rather than a click, so it is an inverse-binding
        // listener handled by onValueChange.
        mCallback4 = new InverseBindingListener(this, 4);

        mCallback1 = new ViewClickListener(this, 1);

        mCallback13 = new ViewClickListener(this, 13);

        mCallback14 = new ViewClickListener(this, 14);

        mCallback2 = new ViewClickListener(this, 2);

        mCallback11 = new ViewClickListener(this, 11);

        mCallback7 = new ViewClickListener(this, 7);

        mCallback12 = new ViewClickListener(this, 12);

        // Schedules the first binding pass. Until that pass runs, no LiveData is observed and no
        // click listener is attached.
        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Assigns rather than ORs, so only the full-rebind bit 0x1000000000 remains. Every
            // check in executeBindings that applies a value to a view includes that bit, so the
            // next pass treats every field and variable as changed.
            mDirtyFlags = 0x1000000000L;

        }

        // Asks the base class to schedule executeBindings; the binding pass does not run inside
        // this call.
        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // Any set bit counts as pending, including a full rebind that has not run yet;
            // executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }


    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // Unknown ids fall through and return false, telling the caller the variable does not
        // belong to this layout. BR.offsetListener goes to setOffsetListener and BR.handler to
        // setClickCallbacks.
        if (BR.viewModel == variableId) {

            setViewModel((com.daltato.worknew.findworker.vm.FindWorkerListViewModel) variable);

        } else if (BR.scrollListener == variableId) {

            setScrollListener((androidx.recyclerview.widget.RecyclerView.OnScrollListener) variable);

        } else if (BR.adapter == variableId) {

            setAdapter((com.daltato.worknew.findworker.adapter.FindWorkerAdapter) variable);

        } else if (BR.functionsAdapter == variableId) {

            setFunctionsAdapter((com.daltato.common.adapter.FunctionsAdapter) variable);

        } else if (BR.offsetListener == variableId) {

            setOffsetListener((com.daltato.widget.listener.AppBarStateChangeListener) variable);

        } else if (BR.refreshListener == variableId) {

            setOnRefreshListener((OnRefreshListener) variable);

        } else if (BR.handler == variableId) {

            setClickCallbacks((com.daltato.worknew.findworker.FindWorkerListFragment.ListActions) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }


    /**
     * Stores the new view model and sets bit 0x20000000. Every LiveData read in executeBindings
     * tests a mask that contains this bit. The next pass therefore re-fetches and re-registers all
     * 29 LiveData fields from the new model and re-reads its listener lambdas. A null model drops
     * those observations and pushes nulls or false into the views.
     */
    public void setViewModel(@Nullable com.daltato.worknew.findworker.vm.FindWorkerListViewModel ViewModel) {

        this.viewModel = ViewModel;

        synchronized (this) {

            mDirtyFlags |= 0x20000000L;

        }

        // Notifies observers of this binding's own property; the views are refreshed through
        // requestRebind, not through this call.
        notifyPropertyChanged(BR.viewModel);

        super.requestRebind();

    }

    @Override

    public void setScrollListener(@Nullable androidx.recyclerview.widget.RecyclerView.OnScrollListener ScrollListener) {

        // Bit 0x40000000 makes the next pass hand this listener to addScrollListener on
        // workerList. No LiveData is re-read for it.
        this.scrollListener = ScrollListener;

        synchronized (this) {

            mDirtyFlags |= 0x40000000L;

        }

        notifyPropertyChanged(BR.scrollListener);

        super.requestRebind();

    }

    public void setAdapter(@Nullable com.daltato.worknew.findworker.adapter.FindWorkerAdapter Adapter) {

        // Bit 0x80000000 makes the next pass pass this adapter to setAdapter on workerList.
        this.adapter = Adapter;

        synchronized (this) {

            mDirtyFlags |= 0x80000000L;

        }

        notifyPropertyChanged(BR.adapter);

        super.requestRebind();

    }

    public void setFunctionsAdapter(@Nullable com.daltato.common.adapter.FunctionsAdapter FunctionsAdapter) {

        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // does not read this field.
        this.functionsAdapter = FunctionsAdapter;

    }

    public void setOffsetListener(@Nullable com.daltato.widget.listener.AppBarStateChangeListener OffsetListener) {

        // Stores into appBarListener and sets 0x200000000, so the next pass passes it to
        // addOffsetChangedListener on the app bar. It notifies BR.appBarListener, while
        // setVariable routes it under BR.offsetListener.
        this.appBarListener = OffsetListener;

        synchronized (this) {

            mDirtyFlags |= 0x200000000L;

        }

        notifyPropertyChanged(BR.appBarListener);

        super.requestRebind();

    }

    @Override

    public void setOnRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {

        // Only stores the value and requests no rebind. The refresh layout's callback is
        // mCallback4, which the first pass installs and which calls the view model's refresh.
        this.refreshListener = OnRefreshListener;

    }

    public void setClickCallbacks(@Nullable com.daltato.worknew.findworker.FindWorkerListFragment.ListActions ClickCallbacks) {

        // Stores into itemListener. Bit 0x800000000 appears in no mask in executeBindings. The
        // value is read only when a click arrives in onItemClick, so a new handler takes effect on
        // the next click without a rebind.
        this.itemListener = ClickCallbacks;

        synchronized (this) {

            mDirtyFlags |= 0x800000000L;

        }

        notifyPropertyChanged(BR.handler);

        super.requestRebind();

    }

    /**
     * The base class calls this when a LiveData registered under localFieldId changes. Each case
     * casts the object and passes it to a method that sets that id's bit. A true result tells the
     * base class to schedule a rebind, and ids outside 0 to 28 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSingleColumnPickShow((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelHasPublished((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelSortText((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelScrollTop((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelFilterPickOpen((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelTipVisible((LiveData) object, fieldId);
            case 6:
                return onChangeViewModelDefaultArea((LiveData) object, fieldId);
            case 7:
                return onChangeViewModelLoadStatus((LiveData) object, fieldId);
            case 8:
                return onChangeViewModelTopMargin((MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewModelAreaPickShow((LiveData) object, fieldId);
            case 10:
                return onChangeViewModelFilterText((LiveData) object, fieldId);
            case 11:
                return onChangeViewModelNewData((LiveData) object, fieldId);
            case 12:
                return onChangeViewModelTipText((LiveData) object, fieldId);
            case 13:
                return onChangeViewModelAreaText((LiveData) object, fieldId);
            case 14:
                return onChangeViewModelWorkTypeData((LiveData) object, fieldId);
            case 15:
                return onChangeViewModelFloatTranslationY((MutableLiveData) object, fieldId);
            case 16:
                return onChangeViewModelAppBarExpanded((LiveData) object, fieldId);
            case 17:
                return onChangeViewModelSortPickOpen((LiveData) object, fieldId);
            case 18:
                return onChangeViewModelSelectedWorkTypes((LiveData) object, fieldId);
            case 19:
                return onChangeViewModelFloatImageRes((LiveData) object, fieldId);
            case 20:
                return onChangeViewModelWorkTypePickShow((LiveData) object, fieldId);
            case 21:
                return onChangeViewModelRefreshing((MutableLiveData) object, fieldId);
            case 22:
                return onChangeViewModelSortData((LiveData) object, fieldId);
            case 23:
                return onChangeViewModelBackVisible((LiveData) object, fieldId);
            case 24:
                return onChangeViewModelAreaPickOpen((LiveData) object, fieldId);
            case 25:
                return onChangeViewModelNewJobVisible((MutableLiveData) object, fieldId);
            case 26:
                return onChangeViewModelMoreData((LiveData) object, fieldId);
            case 27:
                return onChangeViewModelSelectedSort((LiveData) object, fieldId);
            case 28:
                return onChangeViewModelNewJobText((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Sets bit 1 for field id 0. LiveData changes arrive with fieldId BR._all, so only that id
     * marks the field dirty. The same pattern repeats below with bit 1 shifted left by the id for
     * ids 1 to 28; for example, id 10 gives 0x400.
     */
    private boolean onChangeViewModelSingleColumnPickShow(LiveData<Boolean> viewModelSingleColumnPickShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 (id 1) decides which of two fixed labels mboundView24 shows.
     */
    private boolean onChangeViewModelHasPublished(LiveData<Boolean> viewModelHasPublished, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSortText(LiveData<String> viewModelSortText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelScrollTop(LiveData<Boolean> viewModelScrollTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFilterPickOpen(LiveData<Boolean> viewModelFilterPickOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTipVisible(LiveData<Boolean> viewModelTipVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDefaultArea(LiveData<AreaHaveZone> viewModelDefaultArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 (id 7) feeds setLoadStatus on workerList.
     */
    private boolean onChangeViewModelLoadStatus(LiveData<Integer> viewModelLoadStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTopMargin(MutableLiveData<Float> viewModelTopMargin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAreaPickShow(LiveData<Boolean> viewModelAreaPickShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFilterText(LiveData<String> viewModelFilterText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x800 (id 11) makes the next pass hand the new list to setNewData on workerList.
     */
    private boolean onChangeViewModelNewData(LiveData<List<FindWorkerListEntity>> viewModelNewData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTipText(LiveData<String> viewModelTipText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAreaText(LiveData<String> viewModelAreaText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * The bits for id 14 (0x4000) and id 18 (0x40000) share one check in executeBindings. A change
     * to either one re-reads both, and pickWorkView receives the work type list and the selection
     * together.
     */
    private boolean onChangeViewModelWorkTypeData(LiveData<List<ListPickData>> viewModelWorkTypeData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFloatTranslationY(MutableLiveData<Float> viewModelFloatTranslationY, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAppBarExpanded(LiveData<Boolean> viewModelAppBarExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSortPickOpen(LiveData<Boolean> viewModelSortPickOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSelectedWorkTypes(LiveData<List<ListPickData>> viewModelSelectedWorkTypes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFloatImageRes(LiveData<Integer> viewModelFloatImageRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelWorkTypePickShow(LiveData<Boolean> viewModelWorkTypePickShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelRefreshing(MutableLiveData<Boolean> viewModelRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    /**
     * The bits for id 22 (0x400000) and id 27 (0x8000000) share one check, so the sort list and
     * the selected sort are always submitted to singleColumnPicker together.
     */
    private boolean onChangeViewModelSortData(LiveData<List<ListPickData>> viewModelSortData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelBackVisible(LiveData<Boolean> viewModelBackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAreaPickOpen(LiveData<Boolean> viewModelAreaPickOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelNewJobVisible(MutableLiveData<Boolean> viewModelNewJobVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4000000 (id 26) feeds addData on workerList, separate from the replacement list of id
     * 11.
     */
    private boolean onChangeViewModelMoreData(LiveData<List<FindWorkerListEntity>> viewModelMoreData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSelectedSort(LiveData<ListPickData> viewModelSelectedSort, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10000000 (id 28) is the highest field bit and sits just below the view-model bit
     * 0x20000000.
     */
    private boolean onChangeViewModelNewJobText(MutableLiveData<String> viewModelNewJobText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
                return true;
            }
        }
        return false;
    }


    /**
     * Runs when the ViewClickListener with this sourceId fires. It first copies itemListener and
     * viewModel into locals, so each case tests and calls the same reference even if a setter runs
     * meanwhile. A null handler or model makes the click do nothing. Some ids share an action: 2,
     * 6 and 8 call selectWorkTab, and 3 and 12 call toSearch. Id 4 never arrives here, and unknown
     * ids fall to default.
     */
    @Override

    public final void onItemClick(int sourceId, View callbackView) {

        // localize variables for thread safety

        // handler != null

        boolean handlerJavaLangObjectNull = false;

        // viewModel != null

        boolean viewModelJavaLangObjectNull = false;

        com.daltato.worknew.findworker.FindWorkerListFragment.ListActions handler = itemListener;

        com.daltato.worknew.findworker.vm.FindWorkerListViewModel viewModel = this.viewModel;

        switch (sourceId) {

            // Id 1 comes from mboundView2, whose visibility follows the view model's
            // getIsAdvanceSearchOpen value.
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.back();
                }
                break;
            }

            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.selectWorkTab();
                }
                break;
            }

            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.toSearch();
                }
                break;
            }

            // Id 5 comes from areaLayout.
            case 5: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.selectFirstTab();
                }
                break;
            }

            case 6: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.selectWorkTab();
                }
                break;
            }

            // Id 7 comes from sortLayout.
            case 7: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.selectThirdTab();
                }
                break;
            }

            case 8: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.selectWorkTab();
                }
                break;
            }

            // Id 9 comes from mboundView19. It is the only click that goes to the view model
            // rather than to the handler.
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.recordNewJobClick();
                }
                break;
            }

            // Id 10 comes from mboundView21, the float image with the fixed recharge icon.
            case 10: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openWorkPage();
                }
                break;
            }

            case 11: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.share();
                }
                break;
            }

            case 12: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.toSearch();
                }
                break;
            }

            case 13: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.publish();
                }
                break;
            }

            // Id 14 comes from mboundView25, whose translationY is animated from the view model's
            // float offset.
            case 14: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.releaseOrTop();
                }
                break;
            }

            default:
                break;
        }

    }

    /**
     * Only mCallback4 (id 4) takes this path, so sourceId is not checked. A refresh gesture on the
     * refresh layout ends in viewModel.refresh(), and nothing happens while no view model is set.
     */
    @Override
    public final void onValueChange(int sourceId) {
        FindWorkerListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    /**
     * Applies all pending changes in one pass. It first snapshots and clears mDirtyFlags. It then
     * reads the values for each set group of bits from the view model and applies them to the
     * views. Values whose bits are not set keep local defaults (null, false, 0). Each value is
     * applied under the same mask that guarded its read, so those defaults do not reach the views.
     */
    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Taking and clearing the bits under the lock means a change that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        FindWorkerListViewModel viewModel = this.viewModel;
        RecyclerView.OnScrollListener scrollListener = this.scrollListener;
        FindWorkerAdapter adapter = this.adapter;
        AppBarStateChangeListener appBarListener = this.appBarListener;
        // Starts at 0 and is raised to 180 only when the area picker is open.
        float areaIconRotation = 0.0F;
        boolean filterPickOpen;
        boolean sortPickOpen;
        List<FindWorkerListEntity> moreData;
        String sortTextValue;
        boolean singleColumnPickShow;
        String publishText;
        boolean scrollTop;
        Function1<Boolean, Unit> workTypeShowStatusChange;
        Function2<ListPickData, ListPickData, Unit> singleColumnPickedListener;
        Function1<Boolean, Unit> singleColumnShowStatusChange;
        Function1<AreaHaveZone, Unit> areaSelectListener;
        Integer loadStatus;
        Float topMargin;
        boolean areaPickShow;
        String filterTextValue;
        List<FindWorkerListEntity> newData;
        String areaTextValue;
        float floatTranslationY;
        int sortTextColor;
        boolean appBarExpanded;
        boolean refreshing;
        ListPickData selectedSort;
        List<ListPickData> sortData;
        String newJobText;
        boolean areaPickOpen;
        float filterIconRotation;
        int filterTextColor;
        Function0<Unit> modifyWorkListener;
        boolean hasFloatImage;
        int areaTextColor;
        Function1<Boolean, Unit> areaShowStatusChange;
        Integer floatImageRes;
        boolean workTypePickShow;
        Boolean newJobVisible;
        Boolean backVisible;
        Function1 workTypeConfirmListener;
        AreaHaveZone defaultArea;
        Boolean tipVisible;
        String tipText;
        float sortIconRotation;
        List<ListPickData> selectedWorkTypes;
        List<ListPickData> workTypeData;

        // 0x103fffffff covers bits 0 to 29 (the 29 LiveData fields and the view model) plus the
        // full-rebind bit. If none of these is set, only the plain variables handled further down
        // can have changed.
        if ((0x103fffffffL & dirtyFlags) != 0L) {
            // The view model's function-typed listeners are re-read only on a full rebind or a new
            // view model, not on LiveData changes. With no view model they all become null and are
            // cleared from the pickers below.
            if ((dirtyFlags & 0x1020000000L) != 0L && viewModel != null) {
                areaShowStatusChange = viewModel.getHomeShareAction();
                workTypeConfirmListener = viewModel.getOnListChanged();
                workTypeShowStatusChange = viewModel.getGameShareAction();
                singleColumnPickedListener = viewModel.getOnFirstLevelSelected();
                singleColumnShowStatusChange = viewModel.getNormalShareAction();
                modifyWorkListener = viewModel.getOnModifyWorkClick();
                areaSelectListener = viewModel.getOnAreaSelected();
            } else {
                areaShowStatusChange = null;
                workTypeConfirmListener = null;
                workTypeShowStatusChange = null;
                singleColumnPickedListener = null;
                singleColumnShowStatusChange = null;
                modifyWorkListener = null;
                areaSelectListener = null;
            }
            if ((dirtyFlags & 0x1020000001L) != 0L) {
                // read viewModel.singleColumnPickShow
                LiveData<Boolean> viewModelSingleColumnPickShow = viewModel != null ? viewModel.getPanelVisibleLive() : null;
                // Registers this LiveData under field id 0, replacing any earlier registration for
                // that id, so its changes reach onFieldChange case 0. Passing null drops the
                // observation.
                updateLiveDataRegistration(0, viewModelSingleColumnPickShow);
                // safeUnbox turns a missing or null value into false.
                singleColumnPickShow = ViewDataBinding.safeUnbox(viewModelSingleColumnPickShow != null ? viewModelSingleColumnPickShow.getValue() : null);
            } else {
                singleColumnPickShow = false;
            }
            long publishFlags = dirtyFlags & 0x1020000002L;
            if (publishFlags != 0L) {
                // getFindJobCardLive decides the label of mboundView24, read as false when absent.
                LiveData<Boolean> viewModelHasPublished = viewModel != null ? viewModel.getFindJobCardLive() : null;
                updateLiveDataRegistration(1, viewModelHasPublished);
                boolean hasPublished = ViewDataBinding.safeUnbox(viewModelHasPublished != null ? viewModelHasPublished.getValue() : null);
                if (publishFlags != 0L) {
                    // Records the chosen branch in the local copy only. mDirtyFlags was already
                    // cleared, so the bit does not persist past this pass.
                    dirtyFlags |= hasPublished ? 1099511627776L : 549755813888L;
                }
                if (hasPublished) {
                    // Picks one of two fixed labels depending on that boolean.
                    publishText = "\u6211\u7684\u627e\u6d3b";
                } else {
                    publishText = "\u53d1\u5e03\u627e\u6d3b";
                }
            } else {
                publishText = null;
            }
            if ((dirtyFlags & 0x1020000004L) != 0L) {
                // getSortLabel supplies the text of sortText.
                LiveData<String> viewModelSortText = viewModel != null ? viewModel.getSortLabel() : null;
                updateLiveDataRegistration(2, viewModelSortText);
                sortTextValue = viewModelSortText != null ? viewModelSortText.getValue() : null;
            } else {
                sortTextValue = null;
            }
            if ((dirtyFlags & 0x1020000008L) != 0L) {
                // getRefreshTrigger supplies the boolean passed to scrollTop on workerList; null
                // unboxes to false.
                LiveData<Boolean> viewModelScrollTop = viewModel != null ? viewModel.getRefreshTrigger() : null;
                updateLiveDataRegistration(3, viewModelScrollTop);
                scrollTop = ViewDataBinding.safeUnbox(viewModelScrollTop != null ? viewModelScrollTop.getValue() : null);
            } else {
                scrollTop = false;
            }
            long filterOpenFlags = dirtyFlags & 0x1020000010L;
            if (filterOpenFlags != 0L) {
                // getGameDialogLive tells whether the filter picker is open. The result drives
                // filterIcon's tint and rotation and filterText's color.
                LiveData<Boolean> viewModelFilterPickOpen = viewModel != null ? viewModel.getGameDialogLive() : null;
                updateLiveDataRegistration(4, viewModelFilterPickOpen);
                filterPickOpen = ViewDataBinding.safeUnbox(viewModelFilterPickOpen != null ? viewModelFilterPickOpen.getValue() : null);
                if (filterOpenFlags != 0L) {
                    // mark the conditional branches that depend on the picker state
                    long flagsWithBranch;
                    long extraFlag;
                    if (filterPickOpen) {
                        // Bits for the open case. 0x40000000000 is part of the mask
                        // 0x11040000000000 that decides whether the primary color is looked up.
                        flagsWithBranch = dirtyFlags | 0x40000000000L | 0x100000000000L;
                        extraFlag = 18014398509481984L;
                    } else {
                        // The closed case needs no color resource for the icon, so none of these
                        // bits is in the primary color mask.
                        flagsWithBranch = dirtyFlags | 0x20000000000L | 0x80000000000L;
                        extraFlag = 9007199254740992L;
                    }
                    dirtyFlags = flagsWithBranch | extraFlag;
                }
                // For example, an open filter picker gives filterIcon a 180 degree turn, primary
                // text color and a primary tint. A closed one gives 0 degrees, colorTextBlack and
                // a fixed opaque dark gray tint.
                filterIconRotation = filterPickOpen ? 180.0F : 0.0F;
                if (filterPickOpen) {
                    filterTextColor = ViewDataBinding.getColorFromResource(this.filterText, R.color.colorPrimary);
                } else {
                    filterTextColor = ViewDataBinding.getColorFromResource(this.filterText, R.color.colorTextBlack);
                }
            } else {
                filterTextColor = 0;
                filterPickOpen = false;
                filterIconRotation = 0.0F;
            }
            if ((dirtyFlags & 0x1020000020L) != 0L) {
                // getShowFilter supplies the visibility of mboundView17. It stays a nullable
                // Boolean and goes unchanged to the visible adapter, unlike the unboxed flags
                // above.
                LiveData<Boolean> viewModelTipVisible = viewModel != null ? viewModel.getShowFilter() : null;
                updateLiveDataRegistration(5, viewModelTipVisible);
                tipVisible = viewModelTipVisible != null ? viewModelTipVisible.getValue() : null;
            } else {
                tipVisible = null;
            }
            if ((dirtyFlags & 0x1020000040L) != 0L) {
                // getSelectedArea supplies areaSelectView's default selection; it may be null.
                LiveData<AreaHaveZone> viewModelDefaultArea = viewModel != null ? viewModel.getSelectedArea() : null;
                updateLiveDataRegistration(6, viewModelDefaultArea);
                defaultArea = viewModelDefaultArea != null ? viewModelDefaultArea.getValue() : null;
            } else {
                defaultArea = null;
            }
            if ((dirtyFlags & 0x1020000080L) != 0L) {
                // getPageCountLive supplies the Integer passed to setLoadStatus on workerList; it
                // stays null when absent.
                LiveData<Integer> viewModelLoadStatus = viewModel != null ? viewModel.getPageCountLive() : null;
                updateLiveDataRegistration(7, viewModelLoadStatus);
                loadStatus = viewModelLoadStatus != null ? viewModelLoadStatus.getValue() : null;
            } else {
                loadStatus = null;
            }
            if ((dirtyFlags & 0x1020000100L) != 0L) {
                // getStatusBarHeight supplies mboundView1's top margin value. It may be null and
                // goes to setMargin as is.
                MutableLiveData<Float> viewModelTopMargin = viewModel != null ? viewModel.getStatusBarHeight() : null;
                updateLiveDataRegistration(8, viewModelTopMargin);
                topMargin = viewModelTopMargin != null ? viewModelTopMargin.getValue() : null;
            } else {
                topMargin = null;
            }
            if ((dirtyFlags & 0x1020000200L) != 0L) {
                // getTopBarVisibleLive decides whether areaSelectView is shown.
                LiveData<Boolean> viewModelAreaPickShow = viewModel != null ? viewModel.getTopBarVisibleLive() : null;
                updateLiveDataRegistration(9, viewModelAreaPickShow);
                areaPickShow = ViewDataBinding.safeUnbox(viewModelAreaPickShow != null ? viewModelAreaPickShow.getValue() : null);
            } else {
                areaPickShow = false;
            }
            if ((dirtyFlags & 0x1020000400L) != 0L) {
                // getWorkTypeLabel supplies the text of filterText.
                LiveData<String> viewModelFilterText = viewModel != null ? viewModel.getWorkTypeLabel() : null;
                updateLiveDataRegistration(10, viewModelFilterText);
                filterTextValue = viewModelFilterText != null ? viewModelFilterText.getValue() : null;
            } else {
                filterTextValue = null;
            }
            if ((dirtyFlags & 0x1020000800L) != 0L) {
                // getFilteredListLive supplies the list that replaces workerList's contents
                // through setNewData.
                LiveData<List<FindWorkerListEntity>> viewModelNewData = viewModel != null ? viewModel.getFilteredListLive() : null;
                updateLiveDataRegistration(11, viewModelNewData);
                newData = viewModelNewData != null ? viewModelNewData.getValue() : null;
            } else {
                newData = null;
            }
            if ((dirtyFlags & 0x1020001000L) != 0L) {
                // getSearchText supplies the text of mboundView18.
                LiveData<String> viewModelTipText = viewModel != null ? viewModel.getSearchText() : null;
                updateLiveDataRegistration(12, viewModelTipText);
                tipText = viewModelTipText != null ? viewModelTipText.getValue() : null;
            } else {
                tipText = null;
            }
            if ((dirtyFlags & 0x1020002000L) != 0L) {
                // getAreaLabel supplies the text of areaText.
                LiveData<String> viewModelAreaText = viewModel != null ? viewModel.getAreaLabel() : null;
                updateLiveDataRegistration(13, viewModelAreaText);
                areaTextValue = viewModelAreaText != null ? viewModelAreaText.getValue() : null;
            } else {
                areaTextValue = null;
            }
            // One check for two fields: either bit (id 14 or id 18) enters this block, and both
            // LiveData are re-registered and re-read together.
            if ((dirtyFlags & 0x1020044000L) != 0L) {
                LiveData<List<ListPickData>> viewModelWorkTypeData;
                LiveData<List<ListPickData>> viewModelSelectedWorkTypes;
                if (viewModel != null) {
                    viewModelWorkTypeData = viewModel.getWorkTypeLiveData();
                    viewModelSelectedWorkTypes = viewModel.getSelectedList();
                } else {
                    viewModelSelectedWorkTypes = null;
                    viewModelWorkTypeData = null;
                }
                updateLiveDataRegistration(14, viewModelWorkTypeData);
                updateLiveDataRegistration(18, viewModelSelectedWorkTypes);
                workTypeData = viewModelWorkTypeData != null ? viewModelWorkTypeData.getValue() : null;
                selectedWorkTypes = viewModelSelectedWorkTypes != null ? viewModelSelectedWorkTypes.getValue() : null;
            } else {
                selectedWorkTypes = null;
                workTypeData = null;
            }
            if ((dirtyFlags & 0x1020008000L) != 0L) {
                // getFloatOffset supplies mboundView25's animated translationY; null unboxes to 0.
                LiveData<Float> viewModelFloatTranslationY = viewModel != null ? viewModel.getFloatOffset() : null;
                updateLiveDataRegistration(15, viewModelFloatTranslationY);
                floatTranslationY = ViewDataBinding.safeUnbox(viewModelFloatTranslationY != null ? viewModelFloatTranslationY.getValue() : null);
            } else {
                floatTranslationY = 0.0F;
            }
            if ((dirtyFlags & 0x1020010000L) != 0L) {
                // getIsExpand supplies the expanded state of the app bar.
                LiveData<Boolean> viewModelAppBarExpanded = viewModel != null ? viewModel.getIsExpand() : null;
                updateLiveDataRegistration(16, viewModelAppBarExpanded);
                appBarExpanded = ViewDataBinding.safeUnbox(viewModelAppBarExpanded != null ? viewModelAppBarExpanded.getValue() : null);
            } else {
                appBarExpanded = false;
            }
            long sortOpenFlags = dirtyFlags & 0x1020020000L;
            if (sortOpenFlags != 0L) {
                // getAdStateLive tells whether the sort picker is open. The result drives sortIcon
                // and sortText in the same way the filter state drives filterIcon and filterText.
                LiveData<Boolean> viewModelSortPickOpen = viewModel != null ? viewModel.getAdStateLive() : null;
                updateLiveDataRegistration(17, viewModelSortPickOpen);
                sortPickOpen = ViewDataBinding.safeUnbox(viewModelSortPickOpen != null ? viewModelSortPickOpen.getValue() : null);
                if (sortOpenFlags != 0L) {
                    long flagsWithBranch;
                    long extraFlag;
                    if (sortPickOpen) {
                        // 0x1000000000000 in the open case is part of the primary color mask.
                        flagsWithBranch = dirtyFlags | 0x400000000000L | 0x1000000000000L;
                        extraFlag = 72057594037927936L;
                    } else {
                        flagsWithBranch = dirtyFlags | 0x200000000000L | 0x800000000000L;
                        extraFlag = 36028797018963968L;
                    }
                    dirtyFlags = flagsWithBranch | extraFlag;
                }
                sortIconRotation = sortPickOpen ? 180.0F : 0.0F;
                sortTextColor = ViewDataBinding.getColorFromResource(this.sortText,
                        sortPickOpen ? R.color.colorPrimary : R.color.colorTextBlack);
            } else {
                sortTextColor = 0;
                sortPickOpen = false;
                sortIconRotation = 0.0F;
            }
            if ((dirtyFlags & 0x1020080000L) != 0L) {
                // getShareTypeLive supplies the image resource of mboundView22.
                LiveData<Integer> viewModelFloatImageRes = viewModel != null ? viewModel.getShareTypeLive() : null;
                updateLiveDataRegistration(19, viewModelFloatImageRes);
                floatImageRes = viewModelFloatImageRes != null ? viewModelFloatImageRes.getValue() : null;
                // A null resource id hides mboundView22 and any non-null id shows it, through
                // hasFloatImage below.
                hasFloatImage = floatImageRes != null;
            } else {
                floatImageRes = null;
                hasFloatImage = false;
            }
            if ((dirtyFlags & 0x1020100000L) != 0L) {
                // getNoticeVisibleLive decides whether pickWorkView is shown.
                LiveData<Boolean> viewModelWorkTypePickShow = viewModel != null ? viewModel.getNoticeVisibleLive() : null;
                updateLiveDataRegistration(20, viewModelWorkTypePickShow);
                workTypePickShow = ViewDataBinding.safeUnbox(viewModelWorkTypePickShow != null ? viewModelWorkTypePickShow.getValue() : null);
            } else {
                workTypePickShow = false;
            }
            if ((dirtyFlags & 0x1020200000L) != 0L) {
                // getExpandedLive supplies the boolean passed to setRefreshControl on the refresh
                // layout.
                LiveData<Boolean> viewModelRefreshing = viewModel != null ? viewModel.getExpandedLive() : null;
                updateLiveDataRegistration(21, viewModelRefreshing);
                refreshing = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
            } else {
                refreshing = false;
            }
            // 0x1028400000 combines the bits of ids 22 and 27 with the view-model and full-rebind
            // bits.
            if ((dirtyFlags & 0x1028400000L) != 0L) {
                LiveData<List<ListPickData>> viewModelSortData;
                LiveData<ListPickData> viewModelSelectedSort;
                if (viewModel != null) {
                    viewModelSortData = viewModel.getJosListTypes();
                    viewModelSelectedSort = viewModel.getSelectedFirstLevel();
                } else {
                    viewModelSelectedSort = null;
                    viewModelSortData = null;
                }
                updateLiveDataRegistration(22, viewModelSortData);
                updateLiveDataRegistration(27, viewModelSelectedSort);
                sortData = viewModelSortData != null ? viewModelSortData.getValue() : null;
                selectedSort = viewModelSelectedSort != null ? viewModelSelectedSort.getValue() : null;
            } else {
                selectedSort = null;
                sortData = null;
            }
            if ((dirtyFlags & 0x1020800000L) != 0L) {
                // getIsAdvanceSearchOpen supplies the visibility of mboundView2, the source of
                // click id 1.
                LiveData<Boolean> viewModelBackVisible = viewModel != null ? viewModel.getIsAdvanceSearchOpen() : null;
                updateLiveDataRegistration(23, viewModelBackVisible);
                backVisible = viewModelBackVisible != null ? viewModelBackVisible.getValue() : null;
            } else {
                backVisible = null;
            }
            long areaOpenFlags = dirtyFlags & 0x1021000000L;
            if (areaOpenFlags != 0L) {
                // getOpenSwitchStateLive tells whether the area picker is open. The result drives
                // backIcon's tint and rotation and areaText's color.
                LiveData<Boolean> viewModelAreaPickOpen = viewModel != null ? viewModel.getOpenSwitchStateLive() : null;
                updateLiveDataRegistration(24, viewModelAreaPickOpen);
                areaPickOpen = ViewDataBinding.safeUnbox(viewModelAreaPickOpen != null ? viewModelAreaPickOpen.getValue() : null);
                if (areaOpenFlags != 0L) {
                    long flagsWithBranch;
                    long extraFlag;
                    if (areaPickOpen) {
                        // Here the extra flag 4503599627370496 is the bit 0x10000000000000 of the
                        // primary color mask, alongside the filter and sort open bits.
                        flagsWithBranch = dirtyFlags | 0x4000000000L | 0x4000000000000L;
                        extraFlag = 4503599627370496L;
                    } else {
                        flagsWithBranch = dirtyFlags | 0x2000000000L | 0x2000000000000L;
                        extraFlag = 2251799813685248L;
                    }
                    dirtyFlags = flagsWithBranch | extraFlag;
                }
                // Only the open case changes the rotation from its starting 0.
                if (areaPickOpen) {
                    areaIconRotation = 180.0F;
                }
                if (areaPickOpen) {
                    areaTextColor = ViewDataBinding.getColorFromResource(this.areaText, R.color.colorPrimary);
                } else {
                    areaTextColor = ViewDataBinding.getColorFromResource(this.areaText, R.color.colorTextBlack);
                }
            } else {
                areaTextColor = 0;
                areaPickOpen = false;
            }
            if ((dirtyFlags & 0x1022000000L) != 0L) {
                // getShowNewCount supplies the visibility of mboundView19, the source of click id
                // 9.
                MutableLiveData<Boolean> viewModelNewJobVisible = viewModel != null ? viewModel.getShowNewCount() : null;
                updateLiveDataRegistration(25, viewModelNewJobVisible);
                newJobVisible = viewModelNewJobVisible != null ? viewModelNewJobVisible.getValue() : null;
            } else {
                newJobVisible = null;
            }
            if ((dirtyFlags & 0x1024000000L) != 0L) {
                // getWorkerListLive supplies the items appended to workerList through addData.
                LiveData<List<FindWorkerListEntity>> viewModelMoreData = viewModel != null ? viewModel.getWorkerListLive() : null;
                updateLiveDataRegistration(26, viewModelMoreData);
                moreData = viewModelMoreData != null ? viewModelMoreData.getValue() : null;
            } else {
                moreData = null;
            }
            if ((dirtyFlags & 0x1030000000L) != 0L) {
                // getNewCountText supplies the text of mboundView20.
                MutableLiveData<String> viewModelNewJobText = viewModel != null ? viewModel.getNewCountText() : null;
                updateLiveDataRegistration(28, viewModelNewJobText);
                newJobText = viewModelNewJobText != null ? viewModelNewJobText.getValue() : null;
            } else {
                newJobText = null;
            }
        } else {
            // No field or view-model bit is set, so every derived value is a default and none of
            // the view-model checks below fires.
            selectedWorkTypes = null;
            areaPickShow = false;
            workTypeConfirmListener = null;
            areaShowStatusChange = null;
            defaultArea = null;
            workTypePickShow = false;
            workTypeData = null;
            areaSelectListener = null;
            singleColumnPickedListener = null;
            singleColumnShowStatusChange = null;
            workTypeShowStatusChange = null;
            modifyWorkListener = null;
            areaPickOpen = false;
            refreshing = false;
            floatImageRes = null;
            newJobText = null;
            backVisible = null;
            newJobVisible = null;
            filterPickOpen = false;
            tipText = null;
            tipVisible = null;
            areaTextColor = 0;
            areaIconRotation = 0.0F;
            filterTextColor = 0;
            filterIconRotation = 0.0F;
            sortTextColor = 0;
            sortIconRotation = 0.0F;
            hasFloatImage = false;
            sortPickOpen = false;
            appBarExpanded = false;
            selectedSort = null;
            filterTextValue = null;
            areaTextValue = null;
            moreData = null;
            loadStatus = null;
            newData = null;
            sortData = null;
            sortTextValue = null;
            singleColumnPickShow = false;
            publishText = null;
            scrollTop = false;
            floatTranslationY = 0.0F;
            topMargin = null;
        }

        // Masks for the plain bound variables. Each is paired with the full-rebind bit, so a full
        // pass also reapplies them.
        long scrollListenerFlags = dirtyFlags & 0x1040000000L;
        long initFlags = dirtyFlags & 0x1000000000L;
        // The fixed image for mboundView21 is resolved only on a full rebind, which is the only
        // time it is applied.
        int rechargeIconRes = initFlags != 0L ? R.mipmap.common_ic_float_points_recharge : 0;
        long adapterFlags = dirtyFlags & 0x1080000000L;
        long appBarListenerFlags = dirtyFlags & 0x1200000000L;
        int primaryColor;
        // 0x11040000000000 is the union of the open-branch bits set above for filter
        // (0x40000000000), sort (0x1000000000000) and area (0x10000000000000). The primary color
        // is therefore looked up once, and only when at least one picker is open; otherwise
        // primaryColor stays 0 and no icon uses it.
        if ((dirtyFlags & 0x11040000000000L) != 0L) {
            int colorPrimary = R.color.colorPrimary;
            primaryColor = ColorUtils.getColor(getRoot().getContext(), colorPrimary);
        } else {
            primaryColor = 0;
        }
        long filterFlags = dirtyFlags & 0x1020000010L;
        int filterIconColor;
        if (filterFlags != 0L) {
            if (filterPickOpen) {
                filterIconColor = primaryColor;
            } else {
                // A closed filter picker gets a fixed opaque dark gray.
                filterIconColor = Color.argb(255, 39, 39, 39);
            }
        } else {
            filterIconColor = 0;
        }
        long sortFlags = dirtyFlags & 0x1020020000L;
        // Applies the same rule as the filter tint in one expression: primary color when open,
        // fixed gray when closed, 0 when unchanged and not applied.
        int sortIconColor = sortFlags != 0L ? sortPickOpen ? primaryColor : Color.argb(255, 39, 39, 39) : 0;
        long areaFlags = dirtyFlags & 0x1021000000L;
        int areaIconColor = areaFlags != 0L ? areaPickOpen ? primaryColor : Color.argb(255, 39, 39, 39) : 0;

        if ((dirtyFlags & 0x1020000040L) != 0L) {
            this.areaSelectView.setDefaultSelectItem(defaultArea);
        }
        if ((dirtyFlags & 0x1020000200L) != 0L) {
            AreaViewBindingsKt.bindIsShow(this.areaSelectView, areaPickShow);
        }
        // Pushes the view model's listener lambdas to the three pickers and installs the view
        // model itself as workerList's load-more listener. This runs on a full rebind or a new
        // view model, and with no view model it clears them.
        if ((dirtyFlags & 0x1020000000L) != 0L) {
            this.areaSelectView.setOnSelect(areaSelectListener);
            this.areaSelectView.setOnShowStatusChange(areaShowStatusChange);
            this.pickWorkView.setConfirmClickListener(workTypeConfirmListener);
            this.pickWorkView.setModifyWorkClickListener(modifyWorkListener);
            this.pickWorkView.setOnShowStatusChange(workTypeShowStatusChange);
            this.singleColumnPicker.setOnPicked(singleColumnPickedListener);
            this.singleColumnPicker.setOnShowStatusChange(singleColumnShowStatusChange);
            XRecyclerViewBindingAdapterKt.setOnLoadMoreListener(this.workerList, viewModel);
        }
        // Setup run only on a full rebind: the fixed button type, click listeners for ids 1 to 14
        // except 4, the fixed float image, the refresh callback and an item decoration of 10. None
        // of it depends on the view model, so a new model does not redo it.
        if (initFlags != 0L) {
            this.pickWorkView.setBtnModifyType(1001);
            this.sortLayout.setOnClickListener(mCallback7);
            this.areaLayout.setOnClickListener(mCallback5);
            this.emptyLayout.setOnClickListener(mCallback6);
            this.mboundView18.setOnClickListener(mCallback8);
            this.mboundView19.setOnClickListener(mCallback9);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView21.setOnClickListener(mCallback10);
            FloatImageBindingAdapterKt.bindFloatImage(this.mboundView21, rechargeIconRes, 48.0F, null);
            this.mboundView22.setOnClickListener(mCallback11);
            this.mboundView23.setOnClickListener(mCallback12);
            this.mboundView24.setOnClickListener(mCallback13);
            this.mboundView25.setOnClickListener(mCallback14);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            // mCallback4 is the refresh callback, so a refresh gesture ends in onValueChange and
            // then in viewModel.refresh().
            SmartRefreshBindingAdapterKt.setOnRefreshListener(this.mboundView5, mCallback4);
            XRecyclerViewBindingAdapterKt.addItemDecoration(this.workerList, Float.valueOf(10.0F), null);
        }
        if ((0x1020100000L & dirtyFlags) != 0L) {
            FindWorkerOrFindJobPickWorkViewBindingAdapterKt.isShow(this.pickWorkView, workTypePickShow);
        }
        if ((0x1020044000L & dirtyFlags) != 0L) {
            BottomPickViewBindingAdapterKt.submitDataBinding(this.pickWorkView, workTypeData, selectedWorkTypes);
        }
        if (sortFlags != 0L) {
            // The SDK checks limit setColorFilter to API 8 and later and setRotation to API 11 and
            // later, the platform levels where these view methods exist.
            if (getBuildSdkInt() >= 8) {
                this.sortIcon.setColorFilter(sortIconColor);
            }
            if (getBuildSdkInt() >= 11) {
                this.sortIcon.setRotation(sortIconRotation);
            }
            this.sortText.setTextColor(sortTextColor);
        }
        if (filterFlags != 0L) {
            if (getBuildSdkInt() >= 8) {
                this.filterIcon.setColorFilter(filterIconColor);
            }
            if (getBuildSdkInt() >= 11) {
                this.filterIcon.setRotation(filterIconRotation);
            }
            this.filterText.setTextColor(filterTextColor);
        }
        if (areaFlags != 0L) {
            if (getBuildSdkInt() >= 8) {
                // The area picker's open state tints and rotates backIcon.
                this.backIcon.setColorFilter(areaIconColor);
            }
            if (getBuildSdkInt() >= 11) {
                this.backIcon.setRotation(areaIconRotation);
            }
            this.areaText.setTextColor(areaTextColor);
        }
        if ((0x1020000100L & dirtyFlags) != 0L) {
            ViewBindingAdapterKt.setMargin(this.mboundView1, null, topMargin, null, 15.0F);
        }
        if ((dirtyFlags & 0x1020000020L) != 0L) {
            // tipVisible may be null; the visible adapter receives it as is.
            ViewBindingAdapterKt.visible(this.mboundView17, tipVisible);
        }
        if ((0x1020001000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView18, tipText);
        }
        if ((0x1022000000L & dirtyFlags) != 0L) {
            ViewBindingAdapterKt.visible(this.mboundView19, newJobVisible);
        }
        if ((0x1020800000L & dirtyFlags) != 0L) {
            ViewBindingAdapterKt.visible(this.mboundView2, backVisible);
        }
        if ((0x1030000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView20, newJobText);
        }
        if ((0x1020080000L & dirtyFlags) != 0L) {
            // Sets visibility first, then the image; the size argument is a fixed 48.
            ViewBindingAdapterKt.visible(this.mboundView22, hasFloatImage);
            FloatImageBindingAdapterKt.bindFloatImage(this.mboundView22, floatImageRes, 48.0F, null);
        }
        if ((dirtyFlags & 0x1020000002L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView24, publishText);
        }
        if ((0x1020008000L & dirtyFlags) != 0L) {
            // Animates to the new offset rather than jumping, each time the float offset changes.
            ViewBindingAdapterKt.animateTranslationY(this.mboundView25, floatTranslationY);
        }
        if ((0x1020200000L & dirtyFlags) != 0L) {
            SmartRefreshBindingAdapterKt.setRefreshControl(this.mboundView5, refreshing);
        }
        if ((0x1020010000L & dirtyFlags) != 0L) {
            AppBarLayoutBindingAdapterKt.setExpanded(this.mboundView6, appBarExpanded);
        }
        if (appBarListenerFlags != 0L) {
            // Runs for each new offset listener and again on a full rebind.
            AppBarLayoutBindingAdapterKt.addOffsetChangedListener(this.mboundView6, appBarListener);
        }
        if ((dirtyFlags & 0x1020000001L) != 0L) {
            // Shows or hides the sort picker from getPanelVisibleLive.
            SingleColumnPickViewBindingAdapterKt.isShow(this.singleColumnPicker, singleColumnPickShow);
        }
        if ((0x1028400000L & dirtyFlags) != 0L) {
            SingleColumnPickViewBindingAdapterKt.submitData(this.singleColumnPicker, sortData, selectedSort);
        }
        if ((dirtyFlags & 0x1020000004L) != 0L) {
            TextViewBindingAdapter.setText(this.sortText, sortTextValue);
        }
        if ((0x1020000400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.filterText, filterTextValue);
        }
        if ((0x1020002000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.areaText, areaTextValue);
        }
        // Within one pass workerList is fed in this order: appended items, load status,
        // replacement list, then scrollTop. After a full rebind or a new view model, all four can
        // run in the same pass.
        if ((0x1024000000L & dirtyFlags) != 0L) {
            XRecyclerViewBindingAdapterKt.addData(this.workerList, moreData);
        }
        if ((0x1020000080L & dirtyFlags) != 0L) {
            XRecyclerViewBindingAdapterKt.setLoadStatus(this.workerList, loadStatus);
        }
        if ((0x1020000800L & dirtyFlags) != 0L) {
            XRecyclerViewBindingAdapterKt.setNewData(this.workerList, newData);
        }
        if ((dirtyFlags & 0x1020000008L) != 0L) {
            XRecyclerViewBindingAdapterKt.scrollTop(this.workerList, scrollTop);
        }
        if (scrollListenerFlags != 0L) {
            // Runs for each new scroll listener and again on a full rebind.
            XRecyclerViewBindingAdapterKt.addScrollListener(this.workerList, scrollListener);
        }
        if (adapterFlags != 0L) {
            // Only the adapter varies between calls; the 0 and the three nulls are fixed.
            XRecyclerViewBindingAdapterKt.setAdapter(this.workerList, adapter, 0, null, null, null);
        }
    }

}
