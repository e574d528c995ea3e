/*
 * Binds a search screen's layout to a SearchKeyInfoViewModel, three recycler adapters, an
 * editor-action listener, a pick-view listener and an activity click handler. Each LiveData that
 * the view model exposes is watched in one of 14 local slots. When a slot or a set variable
 * changes, a bit in mDirtyFlags is raised and a rebind is requested. executeBindings then takes
 * and clears the flags, reads only the values whose bits are set, and pushes them into text views,
 * recycler views, visibility helpers and the bottom pick view. Text typed into the search box
 * flows back into the view model's inputText, and six views route their clicks through onItemClick
 * to the activity handler.
 */
package com.daltato.work.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltato.common.locarea.AreaHaveZone;
import com.daltato.widget.ClickGetFocusEditText;
import com.daltato.widget.bindingadpter.BottomPickViewBindingAdapterKt;
import com.daltato.widget.bindingadpter.ViewBindingAdapterKt;
import com.daltato.widget.bindingadpter.recyclerview.RecyclerViewBindingAdapterKt;
import com.daltato.widget.work.BottomPickWorkView;
import com.daltato.widget.work.ListPickData;
import com.daltato.work.BR;
import com.daltato.work.R;
import com.daltato.work.generated.callback.ViewClickListener;
import com.daltato.worknew.base.vm.WorkSkeletonViewModel;
import com.daltato.worknew.search.SearchKeyInfoActivity;
import com.daltato.worknew.search.adapter.KeywordsAdapter;
import com.daltato.worknew.search.adapter.SearchMatchKeyAdapter;
import com.daltato.worknew.search.vm.SearchKeyInfoViewModel;

import java.util.List;

/**
 * Implements ClickHandler so each ViewClickListener built in the constructor calls back into
 * onItemClick with its own source id.
 */
public class WorknewActivitySearchKeyInfoBindingImpl extends WorknewActivitySearchKeyInfoBinding implements com.daltato.work.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry an id but no binding tag are found through this map: ivAreaArrow goes
        // into slot 18, the last of the 19 slots passed to mapBindings.
        sViewsWithIds.put(R.id.ivAreaArrow, 18);
    }
    // selected count last handed to the pick view
    private Integer oldSelectedCount;
    // listeners
    private InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edit text's content back into viewModel.inputText
            String inputValue = TextViewBindingAdapter.getTextString(searchEditText);
            // The field is read when the text changes. If no view model is set yet, or it returns
            // no inputText LiveData, the typed text is not stored anywhere.
            SearchKeyInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> inputText = viewModel.getInputText();
                if (inputText != null) {
                    // Setting the value can raise slot 9's dirty bit, so the next pass writes the
                    // same text back to the edit text. TextViewBindingAdapter.setText leaves the
                    // view unchanged when the text already matches, which keeps this round trip
                    // from looping.
                    inputText.setValue(inputValue);
                }
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor narrows it to the full-rebind bit at once
     * through invalidateAll. Bits 0x1 to 0x2000 track the 14 LiveData slots, 0x4000 to 0x100000
     * the seven variables, and 0x200000 a full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final ImageView closeImage;
    @NonNull
    private final RecyclerView keywordsRecycler;
    @NonNull
    private final LinearLayout keywordsLayout;
    @NonNull
    private final RecyclerView matchRecycler;
    @NonNull
    private final LinearLayout matchLayout;
    @NonNull
    private final RecyclerView resultRecycler;
    @NonNull
    private final BottomPickWorkView pickView;
    @NonNull
    private final LinearLayout toolsBack;
    @NonNull
    private final TextView toolsLocationTxt;
    @NonNull
    private final ImageView toolsLocationTxtArrow;
    @NonNull
    private final TextView toolsNextText;
    @NonNull
    private final LinearLayout toolsNextTitle;
    @NonNull
    private final TextView toolsTitle;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback176;
    @Nullable
    private final View.OnClickListener mCallback175;
    @Nullable
    private final View.OnClickListener mCallback177;
    @Nullable
    private final View.OnClickListener mCallback174;
    @Nullable
    private final View.OnClickListener mCallback178;
    @Nullable
    private final View.OnClickListener mCallback179;

    /**
     * Slot 0 holds getPickDataList. Only BR._all, the id sent when a LiveData value changes, marks
     * the slot dirty. Returning true tells the base class a rebind is needed; any other id is
     * ignored and returns false. The other slot handlers below follow the same pattern, each with
     * its own bit.
     */
    private boolean onChangeViewModelPickDataList(androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>> ViewModelPickDataList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds getKeywordInput, whose value becomes the search box hint.
     */
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 holds getMatchKeywords, the list shown in keywordsRecycler.
     */
    private boolean onChangeViewModelHistoryList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelHistoryList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds getHotKeywords, the data pushed into matchRecycler.
     */
    private boolean onChangeViewModelSuggestList(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewModelSuggestList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds getLoadingState, which drives the visibility of container.
     */
    private boolean onChangeViewModelMoreVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMoreVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getErrorState, which drives the visibility of toolsLocationTxtArrow.
     */
    private boolean onChangeViewModelLoadingFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds getInputText, the two-way text of searchEditText.
     */
    private boolean onChangeViewModelInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds getMatchKeywordsNotEmpty, which drives the visibility of keywordsLayout.
     */
    private boolean onChangeViewModelResultVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelResultVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getHotKeywordsNotEmpty, which drives the visibility of matchLayout.
     */
    private boolean onChangeViewModelMatchVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMatchVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds getSelectedArea; only its type name reaches toolsLocationTxt.
     */
    private boolean onChangeViewModelAreaZone(androidx.lifecycle.LiveData<com.daltato.common.locarea.AreaHaveZone> ViewModelAreaZone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getToastMessage, which is shown in toolsTitle.
     */
    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds getSelectedList. The pick view receives it together with slot 0's list.
     */
    private boolean onChangeViewModelWorkTypeList(androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>> ViewModelWorkTypeList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 holds getSelectedKeyword, which is shown in tvSearchInfo.
     */
    private boolean onChangeViewModelEmptyText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmptyText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds getTabIndex. It is handed to the pick view together with the value from the
     * previous pass.
     */
    private boolean onChangeViewModelSelectedCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Finds the 19 views of the inflated layout, by binding tag or through sViewsWithIds, and
     * hands them to the private constructor.
     */
    public WorknewActivitySearchKeyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private WorknewActivitySearchKeyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of LiveData slots, matching the cases in onFieldChange.
        super(bindingComponent, root, 14
            , (com.daltato.widget.ClickGetFocusEditText) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the views, so they are not matched
        // again.
        this.searchEditText.setTag(null);
        this.searchButton.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeImage = (ImageView) bindings[11];
        this.closeImage.setTag(null);
        this.keywordsRecycler = (RecyclerView) bindings[12];
        this.keywordsRecycler.setTag(null);
        this.keywordsLayout = (LinearLayout) bindings[13];
        this.keywordsLayout.setTag(null);
        this.matchRecycler = (RecyclerView) bindings[14];
        this.matchRecycler.setTag(null);
        this.matchLayout = (LinearLayout) bindings[15];
        this.matchLayout.setTag(null);
        this.resultRecycler = (RecyclerView) bindings[16];
        this.resultRecycler.setTag(null);
        this.pickView = (BottomPickWorkView) bindings[17];
        this.pickView.setTag(null);
        this.toolsBack = (LinearLayout) bindings[3];
        this.toolsBack.setTag(null);
        this.toolsLocationTxt = (TextView) bindings[4];
        this.toolsLocationTxt.setTag(null);
        this.toolsLocationTxtArrow = (ImageView) bindings[6];
        this.toolsLocationTxtArrow.setTag(null);
        this.toolsNextText = (TextView) bindings[7];
        this.toolsNextText.setTag(null);
        this.toolsNextTitle = (LinearLayout) bindings[8];
        this.toolsNextTitle.setTag(null);
        this.toolsTitle = (TextView) bindings[9];
        this.toolsTitle.setTag(null);
        this.tvSearchInfo.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback176 = new com.daltato.work.generated.callback.ViewClickListener(this, 6);
        // Each listener carries the source id that onItemClick switches on: 1 for the search
        // button, 2 for toolsBack, 3 for the location arrow, 4 for toolsNextText, 5 for
        // toolsNextTitle and 6 for the close image. They are attached only during a full rebind.
        mCallback175 = new com.daltato.work.generated.callback.ViewClickListener(this, 2);
        mCallback177 = new com.daltato.work.generated.callback.ViewClickListener(this, 5);
        mCallback174 = new com.daltato.work.generated.callback.ViewClickListener(this, 1);
        mCallback178 = new com.daltato.work.generated.callback.ViewClickListener(this, 4);
        mCallback179 = new com.daltato.work.generated.callback.ViewClickListener(this, 3);
        // Queues the first full pass, which also installs the click listeners and the text
        // watcher.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them. Every check in executeBindings includes
     * 0x200000, so one pass refreshes everything and the dropped bits lose nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR id to its setter. It returns false for an id this layout does not declare, so a
     * caller can tell the variable was not applied. A wrongly typed object makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.keywordsAdapter == variableId) {
            setKeywordsAdapter((com.daltato.worknew.search.adapter.KeywordsAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.daltato.worknew.search.vm.SearchKeyInfoViewModel) variable);
        }
        else if (BR.searchMatchKeyAdapter == variableId) {
            setSearchMatchKeyAdapter((com.daltato.worknew.search.adapter.SearchMatchKeyAdapter) variable);
        }
        else if (BR.hotKeywordsAdapter == variableId) {
            setHotKeywordsAdapter((com.daltato.worknew.search.adapter.KeywordsAdapter) variable);
        }
        else if (BR.editActionListener == variableId) {
            setOnEditActionListener((android.widget.TextView.OnEditorActionListener) variable);
        }
        else if (BR.activityHandler == variableId) {
            setClickHandler((com.daltato.worknew.search.SearchKeyInfoActivity.SearchActions) variable);
        }
        else if (BR.pickViewClickListener == variableId) {
            setOnWorkConfirmListener((com.daltato.widget.work.BottomPickWorkView.OnPickViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the adapter as relatedKeywordsAdapter and raises 0x4000. That bit is part of the
     * history mask 0x20d000, so keywordsRecycler is rebuilt with this adapter and the current
     * history list.
     */
    public void setKeywordsAdapter(@Nullable com.daltato.worknew.search.adapter.KeywordsAdapter KeywordsAdapter) {
        this.relatedKeywordsAdapter = KeywordsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.keywordsAdapter);
        super.requestRebind();
    }
    /**
     * Raising 0x8000 reruns every LiveData block, because each 0x208xxx mask contains it. All 14
     * slots are then re-registered against the new view model, or cleared to null if it is null.
     */
    public void setViewModel(@Nullable com.daltato.worknew.search.vm.SearchKeyInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Raises 0x10000, which only affects the setAdapter call on resultRecycler.
     */
    public void setSearchMatchKeyAdapter(@Nullable com.daltato.worknew.search.adapter.SearchMatchKeyAdapter SearchMatchKeyAdapter) {
        this.searchMatchKeyAdapter = SearchMatchKeyAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.searchMatchKeyAdapter);
        super.requestRebind();
    }
    /**
     * Raises 0x20000, which only affects the setAdapter call on matchRecycler, made with a null
     * list.
     */
    public void setHotKeywordsAdapter(@Nullable com.daltato.worknew.search.adapter.KeywordsAdapter KeywordsAdapter) {
        this.hotKeywordsAdapter = KeywordsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.hotKeywordsAdapter);
        super.requestRebind();
    }
    /**
     * Raises 0x40000, so the next pass hands this listener, null included, to searchEditText.
     */
    @Override
    public void setOnEditActionListener(@Nullable android.widget.TextView.OnEditorActionListener OnEditActionListener) {
        this.editActionListener = OnEditActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.editActionListener);
        super.requestRebind();
    }
    /**
     * Raises 0x80000, which no mask in executeBindings tests. onItemClick reads activityHandler
     * when the click happens, so a new handler takes effect without a pass.
     */
    public void setClickHandler(@Nullable com.daltato.worknew.search.SearchKeyInfoActivity.SearchActions ClickHandler) {
        this.activityHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.activityHandler);
        super.requestRebind();
    }
    /**
     * Raises 0x100000, so the next pass passes this listener to pickView.setOnClick.
     */
    @Override
    public void setOnWorkConfirmListener(@Nullable com.daltato.widget.work.BottomPickWorkView.OnPickViewClickListener OnWorkConfirmListener) {
        this.pickViewClickListener = OnWorkConfirmListener;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.pickViewClickListener);
        super.requestRebind();
    }

    /**
     * The base class calls this when the LiveData in slot localFieldId changes. The slot numbers
     * are the ones passed to updateLiveDataRegistration in executeBindings. An unknown slot
     * returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPickDataList((androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>>) object, fieldId);
            case 1 :
                return onChangeViewModelMatchVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAreaZone((androidx.lifecycle.LiveData<com.daltato.common.locarea.AreaHaveZone>) object, fieldId);
            case 5 :
                return onChangeViewModelWorkTypeList((androidx.lifecycle.LiveData<java.util.List<com.daltato.widget.work.ListPickData>>) object, fieldId);
            case 6 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelResultVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelSelectedCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelSuggestList((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 11 :
                return onChangeViewModelMoreVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelHistoryList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 13 :
                return onChangeViewModelEmptyText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies every variable into a local once, so the whole pass works from one consistent set
        // even if a setter runs meanwhile.
        KeywordsAdapter keywordsAdapter = this.relatedKeywordsAdapter;
        SearchKeyInfoViewModel viewModel = this.mViewModel;
        SearchMatchKeyAdapter matchKeyAdapter = this.searchMatchKeyAdapter;
        KeywordsAdapter hotAdapter = this.hotKeywordsAdapter;
        TextView.OnEditorActionListener editorActionListener = this.editActionListener;
        BottomPickWorkView.OnPickViewClickListener confirmListener = this.pickViewClickListener;
        // 0x20d000 combines the full-rebind bit, the view model, the keywords adapter and slot 12,
        // because keywordsRecycler needs both its adapter and its list.
        long historyDirty = dirtyFlags & 0x20d000L;
        String titleText;
        List<ListPickData> pickDataList;
        List<ListPickData> workTypeList;
        Boolean matchVisible;
        Boolean loadingFlag;
        String areaTypeName;
        String inputText;
        Boolean moreVisible;
        List<String> historyList;
        String searchHint;
        Integer selectedCount;
        List<String> suggestList;
        String emptyText;
        Boolean resultVisible;
        // 0x20ffff covers a full rebind, the view model, the keywords adapter and all 14 slots.
        // When only other adapters or listeners changed, no LiveData is read and every value stays
        // null. None of those nulls is pushed, because each later check's mask misses the changed
        // bits.
        if ((dirtyFlags & 0x20ffffL) != 0) {
            // Slots 0 and 5 share one mask because the pick view receives both lists together: a
            // change to either one (0x1 or 0x20) reloads both.
            if ((dirtyFlags & 0x208021L) != 0) {
                LiveData<List<ListPickData>> pickDataLive;
                LiveData<List<ListPickData>> workTypeLive;
                if (viewModel != null) {
                    pickDataLive = viewModel.getPickDataList();
                    workTypeLive = viewModel.getSelectedList();
                } else {
                    pickDataLive = null;
                    workTypeLive = null;
                }
                // Registering a slot with a different LiveData, or with null, moves the observer,
                // so the old object's changes stop marking this binding dirty.
                updateLiveDataRegistration(0, pickDataLive);
                updateLiveDataRegistration(5, workTypeLive);
                // A null view model or LiveData leaves the value null, and the binding adapters
                // receive it as null.
                pickDataList = pickDataLive != null ? pickDataLive.getValue() : null;
                workTypeList = workTypeLive != null ? workTypeLive.getValue() : null;
            } else {
                pickDataList = null;
                workTypeList = null;
            }
            if ((dirtyFlags & 0x208002L) != 0) {
                LiveData<Boolean> matchVisibleLive = viewModel != null ? viewModel.getHotKeywordsNotEmpty() : null;
                updateLiveDataRegistration(1, matchVisibleLive);
                matchVisible = matchVisibleLive != null ? matchVisibleLive.getValue() : null;
            } else {
                matchVisible = null;
            }
            if ((dirtyFlags & 0x208004L) != 0) {
                LiveData<Boolean> loadingFlagLive = viewModel != null ? viewModel.getErrorState() : null;
                updateLiveDataRegistration(2, loadingFlagLive);
                loadingFlag = loadingFlagLive != null ? loadingFlagLive.getValue() : null;
            } else {
                loadingFlag = null;
            }
            if ((dirtyFlags & 0x208008L) != 0) {
                LiveData<String> titleTextLive = viewModel != null ? viewModel.getToastMessage() : null;
                updateLiveDataRegistration(3, titleTextLive);
                titleText = titleTextLive != null ? titleTextLive.getValue() : null;
            } else {
                titleText = null;
            }
            // A null area, or a null LiveData, leaves the location text null.
            if ((dirtyFlags & 0x208010L) != 0) {
                LiveData<AreaHaveZone> areaZoneLive = viewModel != null ? viewModel.getSelectedArea() : null;
                updateLiveDataRegistration(4, areaZoneLive);
                AreaHaveZone areaZone = areaZoneLive != null ? areaZoneLive.getValue() : null;
                areaTypeName = areaZone != null ? areaZone.getTypeName() : null;
            } else {
                areaTypeName = null;
            }
            // For example, when only slot 6 changes, dirtyFlags is 0x40. 0x40 & 0x20ffff is
            // nonzero, but only this 0x208040 block reads anything, so the hint is the only view
            // written in this pass.
            if ((dirtyFlags & 0x208040L) != 0) {
                LiveData<String> searchTextLive = viewModel != null ? viewModel.getKeywordInput() : null;
                updateLiveDataRegistration(6, searchTextLive);
                searchHint = searchTextLive != null ? searchTextLive.getValue() : null;
            } else {
                searchHint = null;
            }
            if ((dirtyFlags & 0x208080L) != 0) {
                LiveData<Boolean> resultVisibleLive = viewModel != null ? viewModel.getMatchKeywordsNotEmpty() : null;
                updateLiveDataRegistration(7, resultVisibleLive);
                resultVisible = resultVisibleLive != null ? resultVisibleLive.getValue() : null;
            } else {
                resultVisible = null;
            }
            if ((dirtyFlags & 0x208100L) != 0) {
                LiveData<Integer> selectedCountLive = viewModel != null ? viewModel.getTabIndex() : null;
                updateLiveDataRegistration(8, selectedCountLive);
                selectedCount = selectedCountLive != null ? selectedCountLive.getValue() : null;
            } else {
                selectedCount = null;
            }
            if ((dirtyFlags & 0x208200L) != 0) {
                LiveData<String> inputTextLive = viewModel != null ? viewModel.getInputText() : null;
                updateLiveDataRegistration(9, inputTextLive);
                inputText = inputTextLive != null ? inputTextLive.getValue() : null;
            } else {
                inputText = null;
            }
            if ((dirtyFlags & 0x208400L) != 0) {
                LiveData<List<String>> suggestListLive = viewModel != null ? viewModel.getHotKeywords() : null;
                updateLiveDataRegistration(10, suggestListLive);
                suggestList = suggestListLive != null ? suggestListLive.getValue() : null;
            } else {
                suggestList = null;
            }
            if ((dirtyFlags & 0x208800L) != 0) {
                LiveData<Boolean> moreVisibleLive = viewModel != null ? viewModel.getLoadingState() : null;
                updateLiveDataRegistration(11, moreVisibleLive);
                moreVisible = moreVisibleLive != null ? moreVisibleLive.getValue() : null;
            } else {
                moreVisible = null;
            }
            // Uses the mask computed above, which also includes the keywords adapter bit.
            if (historyDirty != 0) {
                LiveData<List<String>> historyListLive = viewModel != null ? viewModel.getMatchKeywords() : null;
                updateLiveDataRegistration(12, historyListLive);
                historyList = historyListLive != null ? historyListLive.getValue() : null;
            } else {
                historyList = null;
            }
            // 0x20a000 combines the full-rebind bit, the view model and slot 13.
            if ((dirtyFlags & 0x20a000L) != 0) {
                LiveData<String> emptyTextLive = viewModel != null ? viewModel.getSelectedKeyword() : null;
                updateLiveDataRegistration(13, emptyTextLive);
                emptyText = emptyTextLive != null ? emptyTextLive.getValue() : null;
            } else {
                emptyText = null;
            }
        } else {
            emptyText = null;
            searchHint = null;
            inputText = null;
            moreVisible = null;
            selectedCount = null;
            suggestList = null;
            resultVisible = null;
            historyList = null;
            areaTypeName = null;
            loadingFlag = null;
            titleText = null;
            pickDataList = null;
            workTypeList = null;
            matchVisible = null;
        }
        // Each adapter or listener mask pairs one variable bit with the full-rebind bit, so these
        // calls run only when that variable was set or everything is refreshed.
        long matchKeyAdapterDirty = dirtyFlags & 0x210000L;
        long hotAdapterDirty = dirtyFlags & 0x220000L;
        long confirmListenerDirty = dirtyFlags & 0x300000L;
        if ((dirtyFlags & 0x240000L) != 0) {
            this.searchEditText.setOnEditorActionListener(editorActionListener);
        }
        if ((dirtyFlags & 0x208040L) != 0) {
            this.searchEditText.setHint(searchHint);
        }
        if ((dirtyFlags & 0x208200L) != 0) {
            TextViewBindingAdapter.setText(this.searchEditText, inputText);
        }
        // Runs only on a full rebind, so the listeners, the text watcher and the fixed pick-view
        // settings are applied once per invalidateAll and not on each data change.
        if ((dirtyFlags & 0x200000L) != 0) {
            // Installs searchTextListener as the inverse listener, which is how typed text reaches
            // the view model's inputText.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, searchTextListener);
            this.searchButton.setOnClickListener(mCallback174);
            this.closeImage.setOnClickListener(mCallback176);
            this.pickView.setCanSelectFirstColumn(true);
            this.pickView.setMaxPickToast("最多添加%s个工种");
            this.pickView.setMaxSelect(3);
            this.toolsBack.setOnClickListener(mCallback175);
            this.toolsLocationTxtArrow.setOnClickListener(mCallback179);
            this.toolsNextText.setOnClickListener(mCallback178);
            this.toolsNextTitle.setOnClickListener(mCallback177);
        }
        if ((dirtyFlags & 0x208800L) != 0) {
            ViewBindingAdapterKt.visible(this.container, moreVisible);
        }
        if (historyDirty != 0) {
            RecyclerViewBindingAdapterKt.setAdapter(this.keywordsRecycler, keywordsAdapter, 4, historyList, 0, false, null, null);
        }
        if ((dirtyFlags & 0x208080L) != 0) {
            ViewBindingAdapterKt.visible(this.keywordsLayout, resultVisible);
        }
        // On a full pass, setNewData on matchRecycler runs before setAdapter because of this
        // statement order. Later, a hot-keyword change calls only setNewData, and a new hot
        // adapter calls only setAdapter with a null list.
        if ((dirtyFlags & 0x208400L) != 0) {
            RecyclerViewBindingAdapterKt.setNewData(this.matchRecycler, suggestList);
        }
        if (hotAdapterDirty != 0) {
            RecyclerViewBindingAdapterKt.setAdapter(this.matchRecycler, hotAdapter, 4, null, 0, false, null, null);
        }
        if ((dirtyFlags & 0x208002L) != 0) {
            ViewBindingAdapterKt.visible(this.matchLayout, matchVisible);
        }
        if (matchKeyAdapterDirty != 0) {
            RecyclerViewBindingAdapterKt.setAdapter(this.resultRecycler, matchKeyAdapter, 0, null, 0, false, null, null);
        }
        if (confirmListenerDirty != 0) {
            this.pickView.setOnClick(confirmListener);
        }
        // Computed once because it is used twice: for controlVisible here and for saving
        // oldSelectedCount at the end.
        long selectedCountDirty = dirtyFlags & 0x208100L;
        if (selectedCountDirty != 0) {
            // Gets the value from the previous pass and the new one. For example, a previous value
            // of 0 and a new value of 2 pass (0, 2). oldSelectedCount starts null, so the first
            // call receives null as the old value.
            BottomPickViewBindingAdapterKt.controlVisible(this.pickView, oldSelectedCount, selectedCount);
        }
        // Both lists go in even when only one of them changed, because they share the 0x208021
        // mask.
        if ((dirtyFlags & 0x208021L) != 0) {
            BottomPickViewBindingAdapterKt.submitDataBinding(this.pickView, pickDataList, workTypeList);
        }
        if ((dirtyFlags & 0x208010L) != 0) {
            TextViewBindingAdapter.setText(this.toolsLocationTxt, areaTypeName);
        }
        if ((dirtyFlags & 0x208004L) != 0) {
            ViewBindingAdapterKt.visible(this.toolsLocationTxtArrow, loadingFlag);
        }
        if ((dirtyFlags & 0x208008L) != 0) {
            TextViewBindingAdapter.setText(this.toolsTitle, titleText);
        }
        if ((dirtyFlags & 0x20a000L) != 0) {
            TextViewBindingAdapter.setText(this.tvSearchInfo, emptyText);
        }
        // Saved only after controlVisible ran, so during that call oldSelectedCount still held the
        // previous value.
        if (selectedCountDirty != 0) {
            oldSelectedCount = selectedCount;
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.daltato.worknew.search.SearchKeyInfoActivity.SearchActions activityHandler = this.activityHandler;

        // With no handler set, every click does nothing. An id outside 1 to 6 matches no case and
        // is ignored.
        switch(sourceId) {
            // Comes from closeImage.
            case 6: {
                if (activityHandler != null) {
                    activityHandler.clearHistory();
                }
                break;
            }
            // Comes from toolsBack.
            case 2: {
                if (activityHandler != null) {
                    activityHandler.closePage();
                }
                break;
            }
            // Comes from toolsNextTitle.
            case 5: {
                if (activityHandler != null) {
                    activityHandler.submitSearch();
                }
                break;
            }
            // Comes from searchButton.
            case 1: {
                if (activityHandler != null) {
                    activityHandler.clearKeyword();
                }
                break;
            }
            // Comes from toolsNextText.
            case 4: {
                if (activityHandler != null) {
                    activityHandler.switchToTab();
                }
                break;
            }
            // Comes from toolsLocationTxtArrow.
            case 3: {
                if (activityHandler != null) {
                    activityHandler.showAreaPicker();
                }
                break;
            }
        }
    }
}
