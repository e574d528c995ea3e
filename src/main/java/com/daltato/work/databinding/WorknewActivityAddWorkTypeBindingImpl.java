/*
 * Binds the add-work-type screen's views to a view model and several screen-level variables
 * through one long bitmask, mDirtyFlags. Each setter and each observed LiveData or
 * ObservableBoolean change sets one bit and requests a rebind. executeBindings then swaps the mask
 * for zero and pushes into the views only the values whose bits are set. Two inverse listeners
 * carry edits back: typed text goes into the view model's inputText LiveData, and the switch state
 * goes into the checked-state ObservableBoolean. Three click listeners funnel into onItemClick,
 * which reads the current view model, callback or confirm listener at click time. Bit 0x1000000,
 * set by invalidateAll from the constructor, forces every binding and the one-time view setup.
 */
package com.daltato.work.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daltato.widget.bindingadpter.IColorSpanner;
import com.daltato.work.BR;
import com.daltato.work.R;
import com.daltato.worknew.helper.add_work_type.entity.WorkTypeInfo;

import java.util.List;

/**
 * Implements the click-handler interface so the three click listeners built in the constructor can
 * route back into onItemClick, each tagged with its own source id.
 */
public class WorknewActivityAddWorkTypeBindingImpl extends WorknewActivityAddWorkTypeBinding implements com.daltato.work.generated.callback.ViewClickListener.ClickHandler {

    /**
     * Stays null because the layout has no included layouts; mapBindings receives it together with
     * sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to slots in the bindings array, so
     * mapBindings can still find those views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The single entry places the view with R.id.tvSubscribeFindWorker at index 13, the last
        // of the 14 slots that mapBindings fills, and the constructor passes that slot up to the
        // base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSubscribeFindWorker, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.TextView textViewColorSpanned;
    @NonNull
    private final android.widget.RelativeLayout relativeLayoutConfirm;
    @NonNull
    private final android.widget.TextView textViewTitle;
    @NonNull
    private final android.widget.TextView textViewAddButton;
    @NonNull
    private final android.widget.RelativeLayout relativeLayoutBottom;
    @NonNull
    private final android.widget.TextView textViewConfirm;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerViewRecommend;
    @NonNull
    private final com.daltato.common.RvEmptyView emptyView;
    @NonNull
    private final com.daltato.widget.xrecyclerview.XRecyclerView xRecyclerViewWorkType;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener viewModelClickListener;
    /**
     * Uses source id 2 and is attached to relativeLayoutConfirm; its click reaches onItemClick,
     * which calls showAreaDialog on the current workTypeCallback. The listener above uses id 1 for
     * textViewConfirm and reaches the view model's addWorkType.
     */
    @Nullable
    private final android.view.View.OnClickListener activityClickListener;
    /**
     * Uses source id 3 and is attached to textViewAddButton. It forwards the click to whatever
     * mConfirmListener holds at that moment, so replacing the listener later needs no rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textInverseListener = new androidx.databinding.InverseBindingListener() {
        // Fires from the text watcher installed in the full-invalidate pass and copies the
        // auto-complete text into the view model's inputText. That LiveData change sets bit 0x20
        // and rebinds. TextViewBindingAdapter.setText then finds the same text and leaves the view
        // alone, so the round trip does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputText.getValue()
            java.lang.String textString = TextViewBindingAdapter.getTextString(autoCompleteTextView);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.daltato.worknew.helper.add_work_type.AddWorkTypeViewModel viewModel = mViewModel;
            // viewModel.inputText != null
            boolean viewModelInputTextGetValueJavaLangObjectNull = false;
            // viewModel.inputText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;


            // mViewModel is read once into a local, so the null check and the later write both use
            // the same instance even if setViewModel runs meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputText = viewModel.getInputText();

                viewModelInputTextGetValueJavaLangObjectNull = (viewModelInputText) != (null);
                // If either the view model or its inputText is null, the typed text is simply not
                // stored anywhere.
                if (viewModelInputTextGetValueJavaLangObjectNull) {




                    // setValue notifies active observers synchronously. This binding's observer on
                    // local id 5 therefore marks bit 0x20 before onChange returns.
                    viewModelInputText.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * CompoundButtonBindingAdapter.setListeners pairs this listener with switchView in the
     * full-invalidate pass. It copies the switch's checked state into mCheckedState.
     */
    private androidx.databinding.InverseBindingListener checkedInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of checkedState.get()
            boolean callbackArg_0 = switchView.isChecked();
            // checkedState != null
            boolean checkedStateJavaLangObjectNull = false;
            // checkedState
            androidx.databinding.ObservableBoolean checkedState = mCheckedState;


            checkedStateJavaLangObjectNull = (checkedState) != (null);
            // With no ObservableBoolean bound, the toggle is not recorded and the switch keeps its
            // own visual state.
            if (checkedStateJavaLangObjectNull) {




                // ObservableBoolean.set notifies only when the value changes. A change reaches
                // onChangeCheckedState, which sets bit 0x2. The next pass calls setChecked with
                // the same value, and the adapter skips it because the switch already matches.
                checkedState.set(((boolean) (callbackArg_0)));
            }
        }
    };
    // Dirty flag representing the state of bind expressions
    private long mDirtyFlags = -1L;

    public WorknewActivityAddWorkTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills a 14-slot array, using the binding
        // tags the layout placed on views plus sViewsWithIds. The private constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private WorknewActivityAddWorkTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the count of observable local ids, 0 through 15, that onFieldChange dispatches.
        // The four slots passed here become the base class's view fields, with slot 13 coming from
        // sViewsWithIds.
        super(bindingComponent, root, 16
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag removes the marker the layout left for mapBindings. The slot 13 view
        // never carried such a marker and gets no setTag call.
        this.autoCompleteTextView.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textViewColorSpanned = (android.widget.TextView) bindings[1];
        this.textViewColorSpanned.setTag(null);
        this.relativeLayoutConfirm = (android.widget.RelativeLayout) bindings[10];
        this.relativeLayoutConfirm.setTag(null);
        this.textViewTitle = (android.widget.TextView) bindings[11];
        this.textViewTitle.setTag(null);
        this.textViewAddButton = (android.widget.TextView) bindings[12];
        this.textViewAddButton.setTag(null);
        this.relativeLayoutBottom = (android.widget.RelativeLayout) bindings[2];
        this.relativeLayoutBottom.setTag(null);
        this.textViewConfirm = (android.widget.TextView) bindings[5];
        this.textViewConfirm.setTag(null);
        this.recyclerViewRecommend = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.recyclerViewRecommend.setTag(null);
        this.emptyView = (com.daltato.common.RvEmptyView) bindings[7];
        this.emptyView.setTag(null);
        this.xRecyclerViewWorkType = (com.daltato.widget.xrecyclerview.XRecyclerView) bindings[8];
        this.xRecyclerViewWorkType.setTag(null);
        this.switchView.setTag(null);
        this.secondTextView.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        viewModelClickListener = new com.daltato.work.generated.callback.ViewClickListener(this, 1);
        // The second argument is the source id that onItemClick switches on: 1 for
        // textViewConfirm, 2 for relativeLayoutConfirm and 3 for textViewAddButton, wired in the
        // full-invalidate block.
        activityClickListener = new com.daltato.work.generated.callback.ViewClickListener(this, 2);
        confirmClickListener2 = new com.daltato.work.generated.callback.ViewClickListener(this, 3);
        // Comes last so every view and listener field is assigned before the first rebind reads
        // them. The first executeBindings pass then runs every branch, because every mask contains
        // the full-invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of OR-ing it. Every mask tested in executeBindings
                // includes 0x1000000, so this one bit stands in for all the others and also
                // replaces the initial -1.
                mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work. The read takes the same lock the
        // setters and change handlers use when they write the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a BR id to its typed setter and returns false for ids this layout does not
        // declare, so generic callers can tell whether the variable applied. A value of the wrong
        // type fails its cast with ClassCastException; the customData cast is unchecked, so its
        // element type is not verified here.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.daltato.worknew.helper.add_work_type.AddWorkTypeViewModel) variable);
        }
        else if (BR.checkedState == variableId) {
            setCheckedState((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.confirmClickListener == variableId) {
            setOnConfirmListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.addAdapter == variableId) {
            setAddAdapter((com.daltato.worknew.helper.add_work_type.AddAdapter) variable);
        }
        else if (BR.customData == variableId) {
            setCustomData((androidx.lifecycle.LiveData<java.lang.Object>) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((com.daltato.widget.xrecyclerview.GridSpaceItemDecoration) variable);
        }
        else if (BR.autoCompleteItemClickListener == variableId) {
            setOnAutoCompleteItemClick((android.widget.AdapterView.OnItemClickListener) variable);
        }
        else if (BR.customAdapterSource == variableId) {
            setCustomAdapterSource((com.daltato.worknew.helper.add_work_type.LabelFilterAdapter) variable);
        }
        else if (BR.recommendAdapter == variableId) {
            setRecommendAdapter((com.daltato.worknew.helper.add_work_type.RecommendAdapter) variable);
        }
        else if (BR.workTypeCallback == variableId) {
            setWorkTypeCallback((com.daltato.worknew.helper.add_work_type.AddWorkTypeActivity.WorkAreaPicker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10000 appears in every mask of the view-model block. Replacing the view model
     * therefore makes the next pass re-fetch and re-register all fourteen view-model LiveData,
     * which moves the observers off the old instance's LiveData.
     */
    public void setViewModel(@Nullable com.daltato.worknew.helper.add_work_type.AddWorkTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setCheckedState(@Nullable androidx.databinding.ObservableBoolean CheckedState) {
        // updateRegistration moves the observer for local id 1 from the previous ObservableBoolean
        // to this one, or drops it for null. Bit 0x2 then makes the next pass read get() and call
        // setChecked.
        updateRegistration(1, CheckedState);
        this.mCheckedState = CheckedState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checkedState);
        super.requestRebind();
    }
    @Override
    public void setOnConfirmListener(@Nullable android.view.View.OnClickListener ConfirmListener) {
        this.mConfirmListener = ConfirmListener;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.confirmClickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 drives the setAdapter call on recyclerViewRecommend, which receives this
     * AddAdapter together with fixed literal arguments.
     */
    public void setAddAdapter(@Nullable com.daltato.worknew.helper.add_work_type.AddAdapter AddAdapter) {
        this.mAddAdapter = AddAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.addAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 drives addItemDecoration on xRecyclerViewWorkType, which runs again for each new
     * decoration set here.
     */
    public void setItemDecoration(@Nullable com.daltato.widget.xrecyclerview.GridSpaceItemDecoration GridDecoration) {
        this.mGridDecoration = GridDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }
    @Override
    public void setOnAutoCompleteItemClick(@Nullable android.widget.AdapterView.OnItemClickListener AutoCompleteItemClickListener) {
        this.mAutoCompleteItemClickListener = AutoCompleteItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.autoCompleteItemClickListener);
        super.requestRebind();
    }
    /**
     * The LabelFilterAdapter is kept in mItemListener, and bit 0x200000 hands it to
     * setCustomAdapter on autoCompleteTextView.
     */
    public void setCustomAdapterSource(@Nullable com.daltato.worknew.helper.add_work_type.LabelFilterAdapter ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.customAdapterSource);
        super.requestRebind();
    }
    /**
     * Bit 0x400000 drives setAdapter on xRecyclerViewWorkType, which receives this
     * RecommendAdapter with fixed literal arguments.
     */
    public void setRecommendAdapter(@Nullable com.daltato.worknew.helper.add_work_type.RecommendAdapter RecommendAdapter) {
        this.mRecommendAdapter = RecommendAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.recommendAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x800000 appears in no executeBindings mask; onItemClick reads mWorkTypeCallback at
     * click time for source id 2.
     */
    public void setWorkTypeCallback(@Nullable com.daltato.worknew.helper.add_work_type.AddWorkTypeActivity.WorkAreaPicker WorkTypeCallback) {
        this.mWorkTypeCallback = WorkTypeCallback;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.workTypeCallback);
        super.requestRebind();
    }
    public void setCustomData(@Nullable androidx.lifecycle.LiveData<java.lang.Object> CustomData) {
        // Moves LiveData observation for local id 8 to the new object. Bit 0x100 is shared with
        // onChangeCustomData, so both a new LiveData and a new value end in refreshCustom.
        // LiveData changes are observed only while the binding has a lifecycle owner.
        updateLiveDataRegistration(8, CustomData);
        this.mCustomData = CustomData;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.customData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when an object registered under localFieldId notifies, and a
        // true return makes it request a rebind. For example, getStepState's LiveData is
        // registered under 15, so its change lands in onChangeViewModelLoadStatus and sets 0x8000.
        // Ids outside 0..15 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCheckedState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSubmitEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectList((androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.helper.add_work_type.entity.WorkTypeInfo>>) object, fieldId);
            case 4 :
                return onChangeViewModelWorkTypeList((androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.helper.add_work_type.entity.WorkTypeInfo>>) object, fieldId);
            case 5 :
                return onChangeViewModelInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelColorSpanners((androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.bindingadpter.IColorSpanner>>) object, fieldId);
            case 7 :
                return onChangeViewModelEnabledFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeCustomData((androidx.lifecycle.LiveData<java.lang.Object>) object, fieldId);
            case 9 :
                return onChangeViewModelVisibleFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelSelectPosition((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelCancelAll((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelNoSelect((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelLoadStatus((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets the bit whose position equals its local id, from id 0 giving 0x1 to
     * id 15 giving 0x8000. It does so only for BR.all, the id that LiveData and ObservableBoolean
     * changes report; any other fieldId returns false.
     */
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckedState(androidx.databinding.ObservableBoolean CheckedState, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectList(androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.helper.add_work_type.entity.WorkTypeInfo>> ViewModelSelectList, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWorkTypeList(androidx.lifecycle.LiveData<java.util.List<com.daltato.worknew.helper.add_work_type.entity.WorkTypeInfo>> ViewModelWorkTypeList, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColorSpanners(androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.bindingadpter.IColorSpanner>> ViewModelColorSpanners, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledFlag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnabledFlag, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit 0x100 that setCustomData sets, so a value change and a LiveData swap take
     * the same path to refreshCustom.
     */
    private boolean onChangeCustomData(androidx.lifecycle.LiveData<java.lang.Object> CustomData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleFlag, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectPosition(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSelectPosition, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.lifecycle.LiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelAll(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCancelAll, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoSelect(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNoSelect, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadStatus(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLoadStatus, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. Bits set while the views are being updated,
        // for instance by an inverse listener, are kept for a following pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModel
        com.daltato.worknew.helper.add_work_type.AddWorkTypeViewModel currentViewModel = mViewModel;
        // field currentCheckedState
        androidx.databinding.ObservableBoolean currentCheckedState = mCheckedState;
        // field currentAddAdapter
        com.daltato.worknew.helper.add_work_type.AddAdapter currentAddAdapter = mAddAdapter;
        // field currentCustomData
        androidx.lifecycle.LiveData<java.lang.Object> currentCustomData = mCustomData;
        // field currentGridDecoration
        com.daltato.widget.xrecyclerview.GridSpaceItemDecoration currentGridDecoration = mGridDecoration;
        // field currentAutoCompleteItemClickListener
        android.widget.AdapterView.OnItemClickListener currentAutoCompleteItemClickListener = mAutoCompleteItemClickListener;
        // field currentItemListener
        com.daltato.worknew.helper.add_work_type.LabelFilterAdapter currentItemListener = mItemListener;
        // field currentRecommendAdapter
        com.daltato.worknew.helper.add_work_type.RecommendAdapter currentRecommendAdapter = mRecommendAdapter;
        // Defaults for an absent view model, LiveData or value: null for reference values, and
        // false or 0 where the value is unboxed.
        java.lang.String currentViewModelSearchTextValue = null;
        boolean currentViewModelSubmitEnabledValue = false;
        List<WorkTypeInfo> currentViewModelSelectListValue = null;
        List<WorkTypeInfo> currentViewModelWorkTypeListValue = null;
        java.lang.String currentViewModelInputTextValue = null;
        List<IColorSpanner> currentViewModelColorSpannersValue = null;
        java.lang.String currentViewModelHintValue = null;
        boolean currentViewModelEnabledFlagValue = false;
        java.lang.Boolean currentViewModelVisibleFlagValue = null;
        int currentViewModelSelectPositionValue = 0;
        java.lang.String currentViewModelTitleTextValue = null;
        java.lang.Boolean currentViewModelCancelAllValue = null;
        java.lang.Integer currentViewModelNoSelectValue = null;
        java.lang.Integer currentViewModelLoadStatusValue = null;
        // field checkStateCheckedStateGet
        boolean checkStateCheckedStateGet = false;
        // field currentCustomDataValue
        java.lang.Object currentCustomDataValue = null;

        // 0x101fefd joins every view-model bit (local ids 0..15 except 1 and 8, which belong to
        // checkedState and customData) with 0x10000 for a new view model and 0x1000000 for full
        // invalidation. The block is skipped when only direct variables changed.
        if ((dirtyFlags & 0x101fefdL) != 0) {


            // Each sub-block re-fetches one LiveData from the current view model, registers it
            // under its local id and reads its value; registering null drops observation. For
            // example, a getErrorMessage change sets 0x1, and 0x1 & 0x1010001 is nonzero, so only
            // this read and the secondTextView update at the end run.
            if ((dirtyFlags & 0x1010001L) != 0) {
                MutableLiveData<java.lang.String> viewModelSearchText = null;
                if (currentViewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = currentViewModel.getErrorMessage();
                }
                updateLiveDataRegistration(0, viewModelSearchText);
                if (viewModelSearchText != null) {
                    // read viewModel.searchText.getValue()
                    currentViewModelSearchTextValue = viewModelSearchText.getValue();
                }
            }
            if ((dirtyFlags & 0x1010004L) != 0) {
                LiveData<java.lang.Boolean> viewModelSubmitEnabled = null;
                if (currentViewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = currentViewModel.getHasRemaining();
                }
                // Fetches getHasRemaining under id 2. safeUnbox turns a missing value into false,
                // so without a view model, LiveData or value, textViewAddButton is disabled.
                updateLiveDataRegistration(2, viewModelSubmitEnabled);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitEnabled.getValue())
                currentViewModelSubmitEnabledValue = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.getValue() : null);
            }
            // getRecommendLabels under id 3 supplies the list that later goes to
            // xRecyclerViewWorkType through setNewData.
            if ((dirtyFlags & 0x1010008L) != 0) {
                LiveData<List<WorkTypeInfo>> viewModelSelectList = null;
                if (currentViewModel != null) {
                    // read viewModel.selectList
                    viewModelSelectList = currentViewModel.getRecommendLabels();
                }
                updateLiveDataRegistration(3, viewModelSelectList);
                if (viewModelSelectList != null) {
                    // read viewModel.selectList.getValue()
                    currentViewModelSelectListValue = viewModelSelectList.getValue();
                }
            }
            // getWorkTypes under id 4 supplies the list that later goes to recyclerViewRecommend
            // through setNewData.
            if ((dirtyFlags & 0x1010010L) != 0) {
                LiveData<List<WorkTypeInfo>> viewModelWorkTypeList = null;
                if (currentViewModel != null) {
                    // read viewModel.workTypeList
                    viewModelWorkTypeList = currentViewModel.getWorkTypes();
                }
                updateLiveDataRegistration(4, viewModelWorkTypeList);
                if (viewModelWorkTypeList != null) {
                    // read viewModel.workTypeList.getValue()
                    currentViewModelWorkTypeListValue = viewModelWorkTypeList.getValue();
                }
            }
            if ((dirtyFlags & 0x1010020L) != 0) {
                MutableLiveData<java.lang.String> viewModelInputText = null;
                if (currentViewModel != null) {
                    // read viewModel.inputText
                    viewModelInputText = currentViewModel.getInputText();
                }
                updateLiveDataRegistration(5, viewModelInputText);
                if (viewModelInputText != null) {
                    // read viewModel.inputText.getValue()
                    currentViewModelInputTextValue = viewModelInputText.getValue();
                }
            }
            // getRemainingSpanners (id 6) and getRemainingText (id 11) share one mask because
            // setColorSpanner takes both values. A text change sets 0x800, and 0x800 & 0x1010840
            // is nonzero, so both are re-read and the current spanner list is passed along with
            // the new text.
            if ((dirtyFlags & 0x1010840L) != 0) {
                LiveData<List<IColorSpanner>> viewModelColorSpanners = null;
                LiveData<java.lang.String> viewModelHint = null;
                if (currentViewModel != null) {
                    // read viewModel.colorSpanners
                    viewModelColorSpanners = currentViewModel.getRemainingSpanners();
                    // read viewModel.hint
                    viewModelHint = currentViewModel.getRemainingText();
                }
                updateLiveDataRegistration(6, viewModelColorSpanners);
                updateLiveDataRegistration(11, viewModelHint);
                if (viewModelColorSpanners != null) {
                    // read viewModel.colorSpanners.getValue()
                    currentViewModelColorSpannersValue = viewModelColorSpanners.getValue();
                }
                if (viewModelHint != null) {
                    // read viewModel.hint.getValue()
                    currentViewModelHintValue = viewModelHint.getValue();
                }
            }
            // getChosenTypes under id 7 is unboxed with safeUnbox, so null becomes false and
            // textViewConfirm is disabled.
            if ((dirtyFlags & 0x1010080L) != 0) {
                LiveData<java.lang.Boolean> viewModelEnabledFlag = null;
                if (currentViewModel != null) {
                    // read viewModel.enabledFlag
                    viewModelEnabledFlag = currentViewModel.getChosenTypes();
                }
                updateLiveDataRegistration(7, viewModelEnabledFlag);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabledFlag.getValue())
                currentViewModelEnabledFlagValue = ViewDataBinding.safeUnbox(viewModelEnabledFlag != null ? viewModelEnabledFlag.getValue() : null);
            }
            // getSubmitting under id 9 stays a nullable Boolean and reaches the visible adapter
            // unconverted, null included.
            if ((dirtyFlags & 0x1010200L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelVisibleFlag = null;
                if (currentViewModel != null) {
                    // read viewModel.visibleFlag
                    viewModelVisibleFlag = currentViewModel.getSubmitting();
                }
                updateLiveDataRegistration(9, viewModelVisibleFlag);
                if (viewModelVisibleFlag != null) {
                    // read viewModel.visibleFlag.getValue()
                    currentViewModelVisibleFlagValue = viewModelVisibleFlag.getValue();
                }
            }
            // getCheckedIndex under id 10 is unboxed, so a null value becomes 0 and setSelect
            // receives position 0, not null.
            if ((dirtyFlags & 0x1010400L) != 0) {
                LiveData<java.lang.Integer> viewModelSelectPosition = null;
                if (currentViewModel != null) {
                    // read viewModel.selectPosition
                    viewModelSelectPosition = currentViewModel.getCheckedIndex();
                }
                updateLiveDataRegistration(10, viewModelSelectPosition);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectPosition.getValue())
                currentViewModelSelectPositionValue = ViewDataBinding.safeUnbox(viewModelSelectPosition != null ? viewModelSelectPosition.getValue() : null);
            }
            if ((dirtyFlags & 0x1011000L) != 0) {
                MutableLiveData<java.lang.String> viewModelTitleText = null;
                if (currentViewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = currentViewModel.getAreaText();
                }
                updateLiveDataRegistration(12, viewModelTitleText);
                if (viewModelTitleText != null) {
                    // read viewModel.titleText.getValue()
                    currentViewModelTitleTextValue = viewModelTitleText.getValue();
                }
            }
            // getRecommendLoaded (id 13), getRemovedIndex (id 14) and getStepState (id 15) keep
            // nullable values, which reach cancelAllSelect, setNoSelect and both setLoadStatus
            // calls as they are.
            if ((dirtyFlags & 0x1012000L) != 0) {
                LiveData<java.lang.Boolean> viewModelCancelAll = null;
                if (currentViewModel != null) {
                    // read viewModel.cancelAll
                    viewModelCancelAll = currentViewModel.getRecommendLoaded();
                }
                updateLiveDataRegistration(13, viewModelCancelAll);
                if (viewModelCancelAll != null) {
                    // read viewModel.cancelAll.getValue()
                    currentViewModelCancelAllValue = viewModelCancelAll.getValue();
                }
            }
            if ((dirtyFlags & 0x1014000L) != 0) {
                LiveData<java.lang.Integer> viewModelNoSelect = null;
                if (currentViewModel != null) {
                    // read viewModel.noSelect
                    viewModelNoSelect = currentViewModel.getRemovedIndex();
                }
                updateLiveDataRegistration(14, viewModelNoSelect);
                if (viewModelNoSelect != null) {
                    // read viewModel.noSelect.getValue()
                    currentViewModelNoSelectValue = viewModelNoSelect.getValue();
                }
            }
            if ((dirtyFlags & 0x1018000L) != 0) {
                LiveData<java.lang.Integer> viewModelLoadStatus = null;
                if (currentViewModel != null) {
                    // read viewModel.loadStatus
                    viewModelLoadStatus = currentViewModel.getStepState();
                }
                updateLiveDataRegistration(15, viewModelLoadStatus);
                if (viewModelLoadStatus != null) {
                    // read viewModel.loadStatus.getValue()
                    currentViewModelLoadStatusValue = viewModelLoadStatus.getValue();
                }
            }
        }
        // read checkedState.get()
        if ((dirtyFlags & 0x1000002L) != 0 && currentCheckedState != null) {

            // checkedState is a direct variable rather than a view-model property, so its read
            // sits outside the view-model block. With no ObservableBoolean bound, the switch is
            // set to false.
            checkStateCheckedStateGet = currentCheckedState.get();
        }
        // read customData.getValue()
        if ((dirtyFlags & 0x1000100L) != 0 && currentCustomData != null) {
            // With no customData bound, refreshCustom receives null as the new value.
            currentCustomDataValue = currentCustomData.getValue();
        }
        // The listener is reattached only when it was replaced or on full invalidation.
        if ((0x1100000L & dirtyFlags) != 0) {
            this.autoCompleteTextView.setOnItemClickListener(currentAutoCompleteItemClickListener);
        }
        // Runs only under the full-invalidate bit, in the first pass from the constructor or after
        // another invalidateAll. The threshold, filter, watcher, click listeners, backgrounds and
        // switch listener are installed then and are not reinstalled by later setter calls.
        if ((0x1000000L & dirtyFlags) != 0) {
            // A threshold of 1 lets suggestions show once a single character has been typed.
            this.autoCompleteTextView.setThreshold(0x1);
            // Passes a regular-expression pattern and a message string to the project's addFilter
            // adapter for this field.
            com.daltato.widget.bindingadpter.EditTextBindingAdapterKt.addFilter(this.autoCompleteTextView, "^[A-Za-z0-9\\u4e00-\\u9fa5]*$", "只能输入中文、数字和英文");
            // The watcher carries only the inverse listener, so every edit runs
            // textInverseListener.onChange and writes the text into inputText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.autoCompleteTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
            // Source ids 2 and 3 send clicks on relativeLayoutConfirm and textViewAddButton
            // through onItemClick to the workTypeCallback and mConfirmListener.
            this.relativeLayoutConfirm.setOnClickListener(activityClickListener);
            this.textViewAddButton.setOnClickListener(confirmClickListener2);
            // The background arguments are fixed literals and do not depend on any bound value, so
            // the first pass is the only one that sets them.
            com.daltato.widget.bindingadpter.DrawablesBindingAdapter.setViewBackground(this.textViewAddButton, 0, -3026479, 0, 0.0F, 0.0F, 0.0F, 3.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, -16737793, 0, 0.0F, 0.0F, 0.0F, 3.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
            // The bottom bar's background also uses only literals and is applied once, in the
            // full-invalidate pass.
            com.daltato.widget.bindingadpter.DrawablesBindingAdapter.setViewBackground(this.relativeLayoutBottom, 0, null, -1710619, 0.5F, 0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
            // Source id 1 makes a click on textViewConfirm call addWorkType on whatever view model
            // is current at click time.
            this.textViewConfirm.setOnClickListener(viewModelClickListener);
            com.daltato.widget.bindingadpter.DrawablesBindingAdapter.setViewBackground(this.textViewConfirm, 0, -3026479, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 2.0F, 2.0F,
                    null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, -16737793, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 2.0F,
                    2.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
            // Installs checkedInverseListener so that toggling switchView writes into
            // mCheckedState.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedInverseListener);
        }
        if ((dirtyFlags & 0x1010020L) != 0) {
            // On the first pass the watcher from the block above is already in place. A text that
            // differs from the view's current text is echoed through textInverseListener into
            // inputText, and the adapter skips text that already matches, which ends the echo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoCompleteTextView, currentViewModelInputTextValue);
        }
        if ((dirtyFlags & 0x1200000L) != 0) {
            // Hands the LabelFilterAdapter held in mItemListener to the auto-complete field.
            com.daltato.widget.bindingadpter.AutoCompleteTextViewBindingAdapterKt.setCustomAdapter(this.autoCompleteTextView, currentItemListener);
        }
        if ((dirtyFlags & 0x1000100L) != 0) {
            // passes the previous and the new custom data value
            com.daltato.widget.bindingadpter.AutoCompleteTextViewBindingAdapterKt.refreshCustom(this.autoCompleteTextView, mCustomDataValue, currentCustomDataValue);
        }
        if ((dirtyFlags & 0x1010840L) != 0) {
            // Text and spanner list are passed together, matching their shared read above.
            com.daltato.widget.bindingadpter.TextViewBindingAdapterKt.setColorSpanner(this.textViewColorSpanned, currentViewModelHintValue, currentViewModelColorSpannersValue);
        }
        if ((dirtyFlags & 0x1011000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, currentViewModelTitleTextValue);
        }
        if ((dirtyFlags & 0x1010004L) != 0) {
            // Enables textViewAddButton from the unboxed getHasRemaining value.
            this.textViewAddButton.setEnabled(currentViewModelSubmitEnabledValue);
        }
        if ((dirtyFlags & 0x1010080L) != 0) {
            // Enables textViewConfirm from the unboxed getChosenTypes value.
            this.textViewConfirm.setEnabled(currentViewModelEnabledFlagValue);
        }
        if ((dirtyFlags & 0x1010010L) != 0) {
            // recyclerViewRecommend gets the getWorkTypes list, while xRecyclerViewWorkType gets
            // the getRecommendLabels list further down.
            com.daltato.widget.bindingadpter.recyclerview.RecyclerViewBindingAdapterKt.setNewData(this.recyclerViewRecommend, currentViewModelWorkTypeListValue);
        }
        if ((dirtyFlags & 0x1040000L) != 0) {
            // recyclerViewRecommend takes the AddAdapter, and the remaining arguments are fixed
            // literals.
            com.daltato.widget.bindingadpter.recyclerview.RecyclerViewBindingAdapterKt.setAdapter(this.recyclerViewRecommend, currentAddAdapter, 4, null, 0, false, null, null);
        }
        if ((dirtyFlags & 0x1018000L) != 0) {
            // One load-status value drives both the empty view and the XRecyclerView, so both
            // switch state in the same pass.
            com.daltato.widget.bindingadpter.recyclerview.IEmptyViewBindingAdapterKt.setLoadStatus(this.emptyView, currentViewModelLoadStatusValue);
            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setLoadStatus(this.xRecyclerViewWorkType, currentViewModelLoadStatusValue);
        }
        if ((dirtyFlags & 0x1010200L) != 0) {
            // The emptyView's visibility follows the nullable getSubmitting value.
            com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.emptyView, currentViewModelVisibleFlagValue);
        }
        if ((dirtyFlags & 0x1012000L) != 0) {
            // Passes the nullable getRecommendLoaded value to cancelAllSelect on
            // xRecyclerViewWorkType.
            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.cancelAllSelect(this.xRecyclerViewWorkType, currentViewModelCancelAllValue);
        }
        if ((dirtyFlags & 0x1080000L) != 0) {
            // Runs whenever setItemDecoration stores a new decoration, and on full invalidation.
            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.addItemDecoration(this.xRecyclerViewWorkType, currentGridDecoration);
        }
        if ((dirtyFlags & 0x1010008L) != 0) {
            // Sends the getRecommendLabels list to xRecyclerViewWorkType; a null list is passed
            // through.
            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setNewData(this.xRecyclerViewWorkType, currentViewModelSelectListValue);
        }
        if ((dirtyFlags & 0x1014000L) != 0) {
            // Passes the nullable getRemovedIndex value to setNoSelect.
            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setNoSelect(this.xRecyclerViewWorkType, currentViewModelNoSelectValue);
        }
        if ((dirtyFlags & 0x1010400L) != 0) {
            // Passes the unboxed getCheckedIndex position, 0 when absent, to setSelect.
            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setSelect(this.xRecyclerViewWorkType, currentViewModelSelectPositionValue);
        }
        if ((dirtyFlags & 0x1400000L) != 0) {
            // xRecyclerViewWorkType takes the RecommendAdapter, and the remaining arguments are
            // fixed literals.
            com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt.setAdapter(this.xRecyclerViewWorkType, currentRecommendAdapter, 2, null, 3, null);
        }
        if ((dirtyFlags & 0x1000002L) != 0) {
            // The adapter calls setChecked only when the switch's state differs, so echoes from
            // checkedInverseListener stop here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, checkStateCheckedStateGet);
        }
        if ((dirtyFlags & 0x1010001L) != 0) {
            // secondTextView shows the getErrorMessage value read under local id 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, currentViewModelSearchTextValue);
        }
        if ((dirtyFlags & 0x1000100L) != 0) {
            // Stored last, so the refreshCustom call above compared against the previous pass's
            // value; the next pass treats this value as the old one.
            mCustomDataValue = currentCustomDataValue;
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.daltato.worknew.helper.add_work_type.AddWorkTypeViewModel viewModel = mViewModel;
            // workTypeCallback != null
            boolean workTypeCallbackJavaLangObjectNull = false;
            // confirmClickListener != null
            boolean confirmClickListenerJavaLangObjectNull = false;
            // workTypeCallback
            com.daltato.worknew.helper.add_work_type.AddWorkTypeActivity.WorkAreaPicker workTypeCallback = mWorkTypeCallback;
            // confirmClickListener
            android.view.View.OnClickListener confirmClickListener = mConfirmListener;



        // The target fields were copied into locals on entry, so each case checks and calls the
        // same object. Id 1 comes from textViewConfirm, 2 from relativeLayoutConfirm and 3 from
        // textViewAddButton. A null target ignores the click, and an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Runs on the view model bound at click time, not the one bound when the
                    // listener was attached.
                    viewModel.addWorkType();
                }
                break;
            }
            case 2: {
                // workTypeCallback != null
                workTypeCallbackJavaLangObjectNull = (workTypeCallback) != (null);
                if (workTypeCallbackJavaLangObjectNull) {



                    // Opens the dialog through the callback stored by setWorkTypeCallback; this is
                    // the only place the callback is used.
                    workTypeCallback.showAreaDialog();
                }
                break;
            }
            case 3: {
                // confirmClickListener != null
                confirmClickListenerJavaLangObjectNull = (confirmClickListener) != (null);
                if (confirmClickListenerJavaLangObjectNull) {


                    // Passes the clicked view through, so the outside listener receives
                    // textViewAddButton as its argument.
                    confirmClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Holds the customData value that refreshCustom received in the last pass. It starts null, so
     * the first pass reports null as the old value.
     */
    private java.lang.Object mCustomDataValue;
}
