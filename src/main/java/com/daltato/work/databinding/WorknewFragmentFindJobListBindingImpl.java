/*
 * Binds a find-job list screen's views to a FindJobListViewModel, five listener variables and an
 * included header card binding. Change tracking works by bits: each setter and each observed
 * LiveData ORs one bit into dirtyFlags and asks for a rebind. executeBindings later snapshots and
 * clears the flags, re-reads only the values whose own bit, the view-model bit or the
 * invalidate-all bit is set, and pushes them into views through binding adapters. Click and
 * pull-to-refresh wrappers are built once in the constructor and attached on the first pass. They
 * call back into onItemClick and onValueChange, which forward to the fragment actions or the view
 * model.
 */
package com.daltato.work.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.daltato.common.CommonData;
import com.daltato.common.locarea.AreaHaveZone;
import com.daltato.common.view.contact_us.ContactUsBindingAdapterKt;
import com.daltato.common.view.contact_us.ContactUsNoticeView;
import com.daltato.common.view.float_img.FloatImageBindingAdapterKt;
import com.daltato.common.view.float_img.FloatImageView;
import com.daltato.utils.ColorUtils;
import com.daltato.widget.ImageTextView;
import com.daltato.widget.bindingadpter.AppBarLayoutBindingAdapterKt;
import com.daltato.widget.bindingadpter.BottomPickViewBindingAdapterKt;
import com.daltato.widget.bindingadpter.FindWorkerOrFindJobPickWorkViewBindingAdapterKt;
import com.daltato.widget.bindingadpter.SingleColumnPickViewBindingAdapterKt;
import com.daltato.widget.bindingadpter.SmartRefreshBindingAdapterKt;
import com.daltato.widget.bindingadpter.TextBannerBindingAdapterKt;
import com.daltato.widget.bindingadpter.ViewBindingAdapterKt;
import com.daltato.widget.bindingadpter.recyclerview.XRecyclerViewBindingAdapterKt;
import com.daltato.widget.listener.AppBarStateChangeListener;
import com.daltato.widget.work.FindWorkerOrFindJobPickWorkView;
import com.daltato.widget.work.ListPickData;
import com.daltato.widget.work.SingleColumnPickView;
import com.daltato.widget.xrecyclerview.XRecyclerView;
import com.daltato.work.BR;
import com.daltato.work.R;
import com.daltato.work.generated.callback.InverseBindingListener;
import com.daltato.work.generated.callback.ViewClickListener;
import com.daltato.work.widget.SearchInListView;
import com.daltato.work.findjob.watch.FindJobListFragment;
import com.daltato.worknew.findjob.adapter.FindJobAdapter;
import com.daltato.worknew.findjob.entity.FindJobListEntityV2;
import com.daltato.worknew.findjob.vm.FindJobListViewModel;
import com.daltato.worknew.findjob.vm.FindJobViewModel;
import com.daltato.worknew.widget.areaselect.AreaHaveZoneSingleSelectView;
import com.daltato.worknew.widget.areaselect.AreaViewBindingsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Acts as the handler for its own numbered listener wrappers, so every click and the refresh event
 * arrive here as a source id and are dispatched by one switch.
 */
public class WorknewFragmentFindJobListBindingImpl extends WorknewFragmentFindJobListBinding implements ViewClickListener.ClickHandler, InverseBindingListener.ValueChangeHandler {

    /**
     * Describes the single include: binding slot 5, the card container, hosts the header card
     * layout, and that layout's binding is stored in slot 35 of the 39-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps views that carry no binding tag to their slots by id; slots 36 to 38 are cast to a
     * View, a RelativeLayout and a LinearLayout in the super call.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The 39 here must match the slot count given to mapBindings and to the super constructor;
        // every index used below has to stay under it.
        INCLUDES = new ViewDataBinding.IncludedLayouts(39);
        INCLUDES.setIncludes(5, new String[]{"work_header_my_find_job_card"},
                new int[]{35},
                new int[]{R.layout.work_header_my_find_job_card});
        // Views listed here are looked up by resource id during mapBindings instead of by binding
        // tag.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.viewLine, 36);
        VIEW_IDS.put(R.id.llTopContainer, 37);
        VIEW_IDS.put(R.id.ll1, 38);
    }

    // One bit per observed LiveData and bound variable; the second word holds extra branch bits
    private long dirtyFlags = -1L;
    
    /**
     * Holds the per-tab selected and unselected branch bits added during executeBindings; only
     * bits 0 to 7 are ever set. The constructor's invalidateAll overwrites the -1 start value of
     * both words before any pass can run.
     */
    private long dirtyFlags2 = -1L;
    
    /**
     * Root view, slot 0; it has no bound attributes, but its marker tag is cleared like the
     * others.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 1; executeBindings binds only its top padding, from searchPaddingTop.
     */
    @NonNull
    private final LinearLayout llSearch;
    /**
     * Slot 10; it receives the adapter, item decoration, load status, scroll-to-top flag, scroll
     * listener, load-more listener and both list feeds.
     */
    @NonNull
    private final XRecyclerView recyclerView;
    /**
     * Slot 23; its visibility follows releaseLayoutVisible, and it routes clicks to source id 8.
     */
    @NonNull
    private final LinearLayout llRelease;
    /**
     * Slot 24; its text comes from the job title LiveData, and a click goes through source id 9.
     */
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageTextView cityButton;
    /**
     * Slot 26; its label is one of two fixed strings chosen from hasMyFindJob, and a click goes
     * through source id 11.
     */
    @NonNull
    private final ImageTextView personnelButton;
    /**
     * Slot 27; its visibility follows jobTypeButtonVisible, and a click goes to the view model
     * through source id 12.
     */
    @NonNull
    private final LinearLayout jobTypeButton;
    @NonNull
    private final TextView keywordView;
    /**
     * Slot 29; it is configured once on the first pass, and after that only its visibility and its
     * click through id 13 change.
     */
    @NonNull
    private final FloatImageView floatImage;
    /**
     * Slot 3; it carries the pull-to-refresh wrapper and the refreshing state.
     */
    @NonNull
    private final SmartRefreshLayout refreshLayout;
    @NonNull
    private final ImageView topImage;
    /**
     * Slot 31; it receives the selected area, the show flag and the two selection callbacks.
     */
    @NonNull
    private final AreaHaveZoneSingleSelectView areaSelectView;
    @NonNull
    private final AppBarLayout appBarLayout;
    /**
     * Slot 5; it has no bound attributes itself and serves as the parent of the included header
     * card.
     */
    @NonNull
    private final LinearLayout cardContainer;
    /**
     * Slot 6; its content comes from the shared CommonData notice text, and its visibility is the
     * negation of contactNoticeHidden.
     */
    @NonNull
    private final ContactUsNoticeView contactNoticeView;
    @NonNull
    private final LinearLayout loadingLayout;
    @NonNull
    private final TextView tvRelease;
    /**
     * Slot 9; it receives the banner list and the banner item-click listener.
     */
    @NonNull
    private final TextBannerView textBanner;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback5;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback6;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback3;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback4;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback13;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback14;
    // InverseBindingListener
    @Nullable
    private final androidx.databinding.InverseBindingListener mCallback2;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback12;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback1;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback10;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback9;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback11;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback7;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback8;

    /**
     * Walks the inflated root once with mapBindings, filling a 39-slot array from the views'
     * binding tags, the include table and the id table, then passes the array to the private
     * constructor.
     */
    public WorknewFragmentFindJobListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, INCLUDES, VIEW_IDS));
    }

    /**
     * Each slot is cast to a fixed view type, so slot numbers must agree with the layout's tags,
     * VIEW_IDS and INCLUDES; a mismatch throws ClassCastException or binds the wrong view.
     */
    private WorknewFragmentFindJobListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 39
                , (WorkHeaderMyFindJobCardBinding) bindings[35]
                , (ImageView) bindings[13]
                , (ImageView) bindings[22]
                , (ImageView) bindings[19]
                , (ImageView) bindings[16]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[14]
                , (RelativeLayout) bindings[37]
                , (SingleColumnPickView) bindings[34]
                , (SingleColumnPickView) bindings[33]
                , (FindWorkerOrFindJobPickWorkView) bindings[32]
                , (SearchInListView) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[21]
                , (TextView) bindings[18]
                , (TextView) bindings[15]
                , (View) bindings[36]
                );
        // Makes the header card a child of this binding; setLifecycleOwner, invalidateAll,
        // hasPendingBindings and executeBindings each forward to it separately.
        setContainedBinding(myFindJobCard);
        // Clears the binding marker tags that inflation left on these views, once mapBindings has
        // used them to find each view.
        this.firstTabArrow.setTag(null);
        this.fourthTabArrow.setTag(null);
        this.thirdTabArrow.setTag(null);
        this.secondTabArrow.setTag(null);
        this.fourthTab.setTag(null);
        this.firstTab.setTag(null);
        this.thirdTab.setTag(null);
        this.secondTab.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llSearch = (LinearLayout) bindings[1];
        this.llSearch.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[10];
        this.recyclerView.setTag(null);
        this.llRelease = (LinearLayout) bindings[23];
        this.llRelease.setTag(null);
        this.titleView = (TextView) bindings[24];
        this.titleView.setTag(null);
        this.cityButton = (ImageTextView) bindings[25];
        this.cityButton.setTag(null);
        this.personnelButton = (ImageTextView) bindings[26];
        this.personnelButton.setTag(null);
        this.jobTypeButton = (LinearLayout) bindings[27];
        this.jobTypeButton.setTag(null);
        this.keywordView = (TextView) bindings[28];
        this.keywordView.setTag(null);
        this.floatImage = (FloatImageView) bindings[29];
        this.floatImage.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.topImage = (ImageView) bindings[30];
        this.topImage.setTag(null);
        this.areaSelectView = (AreaHaveZoneSingleSelectView) bindings[31];
        this.areaSelectView.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[4];
        this.appBarLayout.setTag(null);
        this.cardContainer = (LinearLayout) bindings[5];
        this.cardContainer.setTag(null);
        this.contactNoticeView = (ContactUsNoticeView) bindings[6];
        this.contactNoticeView.setTag(null);
        this.loadingLayout = (LinearLayout) bindings[7];
        this.loadingLayout.setTag(null);
        this.tvRelease = (TextView) bindings[8];
        this.tvRelease.setTag(null);
        this.textBanner = (TextBannerView) bindings[9];
        this.textBanner.setTag(null);
        this.primaryPickView.setTag(null);
        this.secondaryPickView.setTag(null);
        this.pickWorkView.setTag(null);
        this.searchView.setTag(null);
        this.firstTabText.setTag(null);
        this.fourthTabText.setTag(null);
        this.thirdTabText.setTag(null);
        this.secondTabText.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        this.setRootTag(root);
        // listeners
        this.mCallback5 = new ViewClickListener(this, 5);
        // Each wrapper reports its source id back to this class. Ids 1 and 3 to 14 arrive in
        // onItemClick; id 2 is a different wrapper type and arrives in onValueChange.
        this.mCallback6 = new ViewClickListener(this, 6);
        this.mCallback3 = new ViewClickListener(this, 3);
        this.mCallback4 = new ViewClickListener(this, 4);
        this.mCallback13 = new ViewClickListener(this, 13);
        this.mCallback14 = new ViewClickListener(this, 14);
        // Source id 2 is attached as refreshLayout's refresh listener on the first pass, so a pull
        // calls onValueChange.
        this.mCallback2 = new InverseBindingListener(this, 2);
        this.mCallback12 = new ViewClickListener(this, 12);
        this.mCallback1 = new ViewClickListener(this, 1);
        this.mCallback10 = new ViewClickListener(this, 10);
        this.mCallback9 = new ViewClickListener(this, 9);
        this.mCallback11 = new ViewClickListener(this, 11);
        this.mCallback7 = new ViewClickListener(this, 7);
        this.mCallback8 = new ViewClickListener(this, 8);
        // Runs last so every field and wrapper already exists when the first pass attaches
        // listeners and binds values.
        invalidateAll();
    }

    /**
     * Bit 45 alone makes every branch recompute, because each branch mask in executeBindings
     * includes 0x200000000000. Clearing dirtyFlags2 drops any leftover tab branch bits.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x200000000000L;
                dirtyFlags2 = 0x0L;
        }
        // The header card keeps its own dirty bits, so it must be invalidated on its own.
        // requestRebind then schedules a single pass whose last step also runs the card's
        // bindings.
        myFindJobCard.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either flag word is non-zero or the header card has pending
     * bindings. The child is asked only after this object's lock has been released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0) {
                return true;
            }
            if (dirtyFlags2 != 0x0) {
                return true;
            }
        }
        if (myFindJobCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a layout variable id to its setter. It returns false for ids this layout does not
     * declare, which lets a caller tell an unknown variable apart from one that was set. The
     * layout's handler variable is stored as fragmentActions.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Each branch casts to the setter's type and throws ClassCastException on an object of
            // another type; null passes every cast and clears that variable.
            setViewModel((FindJobListViewModel) variable);
        }
        else if (BR.scrollListener == variableId) {
            setScrollListener((RecyclerView.OnScrollListener) variable);
        }
        else if (BR.bannerListener == variableId) {
            setBannerListener((com.superluo.textbannerlibrary.a_2) variable);
        }
        else if (BR.appBarListener == variableId) {
            setAppBarListener((AppBarStateChangeListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((FindJobAdapter) variable);
        }
        else if (BR.handler == variableId) {
            setFragmentActions((FindJobListFragment.FindJobActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 39 is in every view-model branch mask. A new view model therefore makes the next pass
     * re-read all of its LiveData and move every observer to the new instances. With null, the
     * registrations are dropped and each value falls back to null, false, 0 or 0.0.
     */
    public void setViewModel(@Nullable FindJobListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8000000000L;
        }
        // Tells observers of this binding's own viewModel property about the change before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 40 is tested only by scrollListenerDirty, together with bit 45, so a new listener
     * triggers addScrollListener and nothing else.
     */
    @Override
    public void setScrollListener(@Nullable RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        synchronized(this) {
            dirtyFlags |= 0x10000000000L;
        }
        notifyPropertyChanged(BR.scrollListener);
        super.requestRebind();
    }
    /**
     * Bit 41 is tested only by bannerListenerDirty, so only the banner's item-click binding is
     * redone.
     */
    public void setBannerListener(@Nullable com.superluo.textbannerlibrary.a_2 bannerListener) {
        this.bannerListener = bannerListener;
        synchronized(this) {
            dirtyFlags |= 0x20000000000L;
        }
        notifyPropertyChanged(BR.bannerListener);
        super.requestRebind();
    }
    /**
     * Bit 42 is tested only by appBarListenerDirty, which leads to addOffsetChangedListener on the
     * app bar.
     */
    public void setAppBarListener(@Nullable AppBarStateChangeListener appBarListener) {
        this.appBarListener = appBarListener;
        synchronized(this) {
            dirtyFlags |= 0x40000000000L;
        }
        notifyPropertyChanged(BR.appBarListener);
        super.requestRebind();
    }
    /**
     * Bit 43 is tested only by adapterDirty, which leads to setAdapter on the recycler view.
     */
    public void setAdapter(@Nullable FindJobAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x80000000000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * No binding step tests bit 44. onItemClick reads fragmentActions when each click happens, so
     * the new value applies to the next click even before the scheduled pass runs.
     */
    public void setFragmentActions(@Nullable FindJobListFragment.FindJobActions fragmentActions) {
        this.fragmentActions = fragmentActions;
        synchronized(this) {
            dirtyFlags |= 0x100000000000L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Hands the same owner to the header card so its LiveData observers follow the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        myFindJobCard.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from an observed object by the local field id it was registered under.
     * Ids 0 to 38 map one to one onto bits 0 to 38 of dirtyFlags. Example: id 22 sets 0x400000,
     * bit 22. Any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeSelectedArea((LiveData<AreaHaveZone>) object, fieldId);
            case 2 :
                return onChangeLoadStatus((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangePickWorkShow((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeContactNotice((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeFloatImageVisible((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeAreaSelectShow((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeBannerData((LiveData<List<String>>) object, fieldId);
            case 8 :
                return onChangePrimaryPickList((LiveData<List<ListPickData>>) object, fieldId);
            case 9 :
                return onChangeFourthTabText((LiveData<String>) object, fieldId);
            case 10 :
                return onChangeTopImageTranslationY((MutableLiveData<Float>) object, fieldId);
            case 11 :
                return onChangeAppBarExpanded((LiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeFirstTabSelected((LiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeRefreshControl((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeFirstTabText((LiveData<String>) object, fieldId);
            case 15 :
                return onChangePrimaryPickSelected((LiveData<ListPickData>) object, fieldId);
            case 16 :
                return onChangeThirdTabSelected((LiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangeMyFindJobCardVisible((MutableLiveData<Boolean>) object, fieldId);
            case 18 :
                return onChangeThirdTabText((LiveData<String>) object, fieldId);
            case 19 :
                return onChangeKeywordText((MutableLiveData<String>) object, fieldId);
            case 20 :
                return onChangeLoadingLayoutVisible((MutableLiveData<Boolean>) object, fieldId);
            case 21 :
                return onChangeFourthTabSelected((LiveData<Boolean>) object, fieldId);
            case 22 :
                return onChangeNewListData((LiveData<List<FindJobListEntityV2>>) object, fieldId);
            case 23 :
                return onChangeHasMyFindJob((LiveData<Boolean>) object, fieldId);
            case 24 :
                return onChangeScrollTop((LiveData<Boolean>) object, fieldId);
            case 25 :
                return onChangeReleaseLayoutVisible((LiveData<Boolean>) object, fieldId);
            case 26 :
                return onChangeMyFindJobCard((WorkHeaderMyFindJobCardBinding) object, fieldId);
            case 27 :
                return onChangeSearchPaddingTop((MutableLiveData<Float>) object, fieldId);
            case 28 :
                return onChangePickWorkList((LiveData<List<ListPickData>>) object, fieldId);
            case 29 :
                return onChangeSecondaryPickList((LiveData<List<ListPickData>>) object, fieldId);
            case 30 :
                return onChangePickWorkSelected((LiveData<List<ListPickData>>) object, fieldId);
            case 31 :
                return onChangeSecondTabText((LiveData<String>) object, fieldId);
            case 32 :
                return onChangeSecondTabSelected((LiveData<Boolean>) object, fieldId);
            case 33 :
                return onChangeJobTypeButtonVisible((MutableLiveData<Boolean>) object, fieldId);
            case 34 :
                return onChangeSecondaryPickSelected((LiveData<ListPickData>) object, fieldId);
            case 35 :
                return onChangeSecondaryPickShow((LiveData<Boolean>) object, fieldId);
            case 36 :
                return onChangeContactNoticeHidden((MutableLiveData<Boolean>) object, fieldId);
            case 37 :
                return onChangeMoreListData((LiveData<List<FindJobListEntityV2>>) object, fieldId);
            case 38 :
                return onChangePrimaryPickShow((LiveData<Boolean>) object, fieldId);
        }
        // Returning false tells the base class that nothing needs rebinding.
        return false;
    }
    /**
     * LiveData reports each change as BR._all, so this sets bit 0 and returns true, which makes
     * the base class schedule a rebind. Any other field id is ignored and returns false. Bit 0
     * opens the job title branch, which sets titleView's text.
     */
    private boolean onChangeTitleText(LiveData<String> titleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 re-reads the selected area and passes it to areaSelectView as the default selection.
     */
    private boolean onChangeSelectedArea(LiveData<AreaHaveZone> selectedArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 re-reads the refresh state integer and passes it to the recycler view as its load
     * status.
     */
    private boolean onChangeLoadStatus(LiveData<Integer> loadStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 re-reads the job-type checked flag and shows or hides pickWorkView through its isShow
     * adapter.
     */
    private boolean onChangePickWorkShow(LiveData<Boolean> pickWorkShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 is the only LiveData bit outside the view-model block, because its source is the
     * shared CommonData notice text; it rebinds the contact notice content.
     */
    private boolean onChangeContactNotice(MutableLiveData<String> contactNotice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 re-reads the float image flag and binds floatImage's visibility with it, passed as a
     * nullable Boolean.
     */
    private boolean onChangeFloatImageVisible(LiveData<Boolean> floatImageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 re-reads the city checked flag and passes it to the area view's bindIsShow.
     */
    private boolean onChangeAreaSelectShow(LiveData<Boolean> areaSelectShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 re-reads the banner strings and resubmits them to textBanner.
     */
    private boolean onChangeBannerData(LiveData<List<String>> bannerData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 shares a branch with bit 15, so a new primary list resubmits together with the current
     * primary selection.
     */
    private boolean onChangePrimaryPickList(LiveData<List<ListPickData>> primaryPickList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 re-reads the fourth tab's label text.
     */
    private boolean onChangeFourthTabText(LiveData<String> fourthTabText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 re-reads the top image translation; a null Float unboxes to 0.
     */
    private boolean onChangeTopImageTranslationY(MutableLiveData<Float> topImageTranslationY, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 re-reads the expanded flag and passes it to the app bar's setExpanded.
     */
    private boolean onChangeAppBarExpanded(LiveData<Boolean> appBarExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 recomputes the first tab's arrow colour, arrow rotation and text colour, and also
     * adds first-tab branch bits for this pass.
     */
    private boolean onChangeFirstTabSelected(LiveData<Boolean> firstTabSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 re-reads the refreshing flag and passes it to the refresh layout's setRefreshControl.
     */
    private boolean onChangeRefreshControl(MutableLiveData<Boolean> refreshControl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 re-reads the first tab's label text, which comes from the city text LiveData.
     */
    private boolean onChangeFirstTabText(LiveData<String> firstTabText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 shares the primary pick branch with bit 8, so a selection change resubmits the list
     * too.
     */
    private boolean onChangePrimaryPickSelected(LiveData<ListPickData> primaryPickSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 recomputes the third tab's arrow colour, arrow rotation and text colour, and adds
     * third-tab branch bits.
     */
    private boolean onChangeThirdTabSelected(LiveData<Boolean> thirdTabSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 re-reads the card visibility flag and binds the included card root's visibility with
     * it.
     */
    private boolean onChangeMyFindJobCardVisible(MutableLiveData<Boolean> myFindJobCardVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 re-reads the third tab's label from the personnel text LiveData.
     */
    private boolean onChangeThirdTabText(LiveData<String> thirdTabText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 re-reads the key text shown in keywordView.
     */
    private boolean onChangeKeywordText(MutableLiveData<String> keywordText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 re-reads the initial loading flag that drives loadingLayout's visibility.
     */
    private boolean onChangeLoadingLayoutVisible(MutableLiveData<Boolean> loadingLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 recomputes the fourth tab's arrow colour, arrow rotation and text colour, and adds
     * fourth-tab branch bits.
     */
    private boolean onChangeFourthTabSelected(LiveData<Boolean> fourthTabSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 re-reads the refreshed list and passes it to the recycler view's setNewData.
     */
    private boolean onChangeNewListData(LiveData<List<FindJobListEntityV2>> newListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 re-reads hasMyFindJob, which selects personnelButton's label.
     */
    private boolean onChangeHasMyFindJob(LiveData<Boolean> hasMyFindJob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 re-reads the scroll-to-top flag for the recycler view.
     */
    private boolean onChangeScrollTop(LiveData<Boolean> scrollTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 re-reads the release layout flag that controls llRelease's visibility.
     */
    private boolean onChangeReleaseLayoutVisible(LiveData<Boolean> releaseLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 is in no branch mask. Setting it only schedules a pass, and that pass ends by running
     * the header card's own bindings.
     */
    private boolean onChangeMyFindJobCard(WorkHeaderMyFindJobCardBinding cardBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 re-reads the search padding, which is bound as llSearch's top padding.
     */
    private boolean onChangeSearchPaddingTop(MutableLiveData<Float> searchPaddingTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 shares a branch with bit 30, so the work-type list and the selected items are always
     * resubmitted as a pair.
     */
    private boolean onChangePickWorkList(LiveData<List<ListPickData>> pickWorkList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 shares a branch with bit 34, so the secondary list and its selection are resubmitted
     * together.
     */
    private boolean onChangeSecondaryPickList(LiveData<List<ListPickData>> secondaryPickList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30 shares the pick-work branch with bit 28.
     */
    private boolean onChangePickWorkSelected(LiveData<List<ListPickData>> pickWorkSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31 re-reads the second tab's label from the job type text LiveData.
     */
    private boolean onChangeSecondTabText(LiveData<String> secondTabText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32 recomputes the second tab's arrow colour, arrow rotation and text colour, and adds
     * second-tab branch bits.
     */
    private boolean onChangeSecondTabSelected(LiveData<Boolean> secondTabSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 33 re-reads the flag for jobTypeButton's visibility.
     */
    private boolean onChangeJobTypeButtonVisible(MutableLiveData<Boolean> jobTypeButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 34 shares the secondary pick branch with bit 29.
     */
    private boolean onChangeSecondaryPickSelected(LiveData<ListPickData> secondaryPickSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 35 re-reads the intelligent checked flag and shows or hides secondaryPickView through
     * its isShow adapter.
     */
    private boolean onChangeSecondaryPickShow(LiveData<Boolean> secondaryPickShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 36 re-reads the hidden flag, which is negated before it drives the contact notice's
     * visibility.
     */
    private boolean onChangeContactNoticeHidden(MutableLiveData<Boolean> contactNoticeHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 37 re-reads the load-more list and passes it to the recycler view's addData.
     */
    private boolean onChangeMoreListData(LiveData<List<FindJobListEntityV2>> moreListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 38 re-reads the personnel checked flag and shows or hides primaryPickView through its
     * isShow adapter.
     */
    private boolean onChangePrimaryPickShow(LiveData<Boolean> primaryPickShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in three stages. It snapshots and clears both flag words, recomputes
     * only the branches whose mask meets the snapshot, and adds branch bits to its local copies as
     * it goes. It then applies each value to its view behind the same mask, so views whose inputs
     * did not change are not touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        long dirtyFlags;
        // Both words are cleared inside the lock, so a change flagged after this point is kept for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0L;
        }
        // Each variable is read once into a local so the whole pass uses one consistent set of
        // objects even if a setter runs meanwhile; fragmentActions is not read because no binding
        // step uses it.
        FindJobListViewModel viewModel = this.viewModel;
        RecyclerView.OnScrollListener scrollListener = this.scrollListener;
        com.superluo.textbannerlibrary.a_2 bannerListener = this.bannerListener;
        AppBarStateChangeListener appBarListener = this.appBarListener;
        FindJobAdapter adapter = this.adapter;
        boolean thirdTabSelected;
        boolean fourthTabSelected;
        boolean firstTabSelected;
        boolean contactNoticeShown;
        AreaHaveZone selectedArea;
        String titleText;
        Function1<Boolean, Unit> secondaryPickShowChange;
        Function2<ListPickData, ListPickData, Unit> secondaryPicked;
        Function1<Boolean, Unit> pickWorkShowChange;
        Function2<ListPickData, ListPickData, Unit> primaryPicked;
        Function0<Unit> modifyWorkClick;
        Function1<Boolean, Unit> areaShowChange;
        Function1<Boolean, Unit> primaryPickShowChange;
        Function1 pickWorkConfirm;
        Function1<AreaHaveZone, Unit> areaSelected;
        Boolean floatImageVisible;
        boolean areaSelectShow;
        List<String> bannerData;
        boolean pickWorkShow;
        ListPickData primaryPickSelected;
        String fourthTabTextValue;
        float topImageTranslationY;
        boolean appBarExpanded;
        int firstTabTextColor;
        boolean refreshControl;
        String firstTabTextValue;
        List<ListPickData> primaryPickList;
        String thirdTabTextValue;
        String keywordText;
        Boolean loadingLayoutVisible;
        String personnelButtonText;
        List<FindJobListEntityV2> newListData;
        Boolean releaseLayoutVisible;
        Float searchPaddingTop;
        List<ListPickData> pickWorkSelected;
        List<ListPickData> pickWorkList;
        ListPickData secondaryPickSelected;
        int secondTabTextColor;
        List<ListPickData> secondaryPickList;
        String secondTabTextValue;
        Boolean jobTypeButtonVisible;
        boolean secondaryPickShow;
        boolean primaryPickShow;
        List<FindJobListEntityV2> moreListData;
        boolean secondTabSelected;
        float firstTabRotation;
        float secondTabRotation;
        int fourthTabTextColor;
        Boolean myFindJobCardVisible;
        float fourthTabRotation;
        float thirdTabRotation;
        int thirdTabTextColor;
        boolean scrollTop;
        Integer loadStatus;
        // The mask covers bits 0 to 39 except 4 and 26, plus bit 45. That is every value read from
        // the view model, plus the view model itself. The contact notice (bit 4) comes from
        // CommonData and bit 26 is the header card, so neither opens this block.
        if ((0x20fffbffffefL & dirtyFlags) != 0L) {
            // Bits 0, 39 and 45 stand for three triggers: the title LiveData fired, the view model
            // changed, or everything was invalidated. Example: if only bit 0 is set,
            // 0x208000000001 masks to 1, so only the title is re-read and every other branch keeps
            // its default.
            if ((dirtyFlags & 0x208000000001L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getJobTitle();
                } else {
                    data = null;
                }
                // Registers field 0 on the current LiveData and drops any observer on a previous
                // one. With a null view model this just unregisters, and the title becomes null.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    titleText = data.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            // The callback getters return plain values, not LiveData. Nothing signals a change to
            // them, so they are re-read only on a view-model change or invalidate-all.
            if ((dirtyFlags & 0x208000000000L) != 0L && viewModel != null) {
                secondaryPickShowChange = viewModel.getIntelligentCheckedCallback();
                secondaryPicked = viewModel.getOnSecondLevelSelected();
                pickWorkShowChange = viewModel.getJobTypeCheckedCallback();
                primaryPicked = viewModel.getOnFirstLevelSelected();
                modifyWorkClick = viewModel.getModifyWorkClick();
                areaShowChange = viewModel.getCityCheckedCallback();
                primaryPickShowChange = viewModel.getPersonnelCheckedCallback();
                pickWorkConfirm = viewModel.getOnListChanged();
                areaSelected = viewModel.getOnAreaSelected();
            } else {
                secondaryPickShowChange = null;
                secondaryPicked = null;
                pickWorkShowChange = null;
                primaryPicked = null;
                modifyWorkClick = null;
                areaShowChange = null;
                primaryPickShowChange = null;
                pickWorkConfirm = null;
                areaSelected = null;
            }
            if ((dirtyFlags & 0x208000000002L) != 0L) {
                LiveData<AreaHaveZone> data;
                if (viewModel != null) {
                    data = viewModel.getSelectedArea();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    selectedArea = data.getValue();
                } else {
                    selectedArea = null;
                }
            } else {
                selectedArea = null;
            }
            if ((dirtyFlags & 0x208000000004L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getRefreshState();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    loadStatus = data.getValue();
                } else {
                    loadStatus = null;
                }
            } else {
                loadStatus = null;
            }
            if ((dirtyFlags & 0x208000000008L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getJobTypeChecked();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                // safeUnbox turns a null LiveData or a null value into false, so the pick view
                // always receives a plain boolean.
                pickWorkShow = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                pickWorkShow = false;
            }
            if ((dirtyFlags & 0x208000000020L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getLookNovelIconShown();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    floatImageVisible = data.getValue();
                } else {
                    floatImageVisible = null;
                }
            } else {
                floatImageVisible = null;
            }
            if ((dirtyFlags & 0x208000000040L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getCityChecked();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                areaSelectShow = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                areaSelectShow = false;
            }
            if ((dirtyFlags & 0x208000000080L) != 0L) {
                LiveData<List<String>> data;
                if (viewModel != null) {
                    data = viewModel.getBannerData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                if (data != null) {
                    bannerData = data.getValue();
                } else {
                    bannerData = null;
                }
            } else {
                bannerData = null;
            }
            // The list and its selection share one branch (bits 8 and 15) because submitData takes
            // both at once. A change to either one re-reads and resubmits the pair.
            if ((dirtyFlags & 0x208000008100L) != 0L) {
                LiveData<List<ListPickData>> listData;
                LiveData<ListPickData> selectedData;
                if (viewModel != null) {
                    listData = viewModel.getResumeGroupList();
                    selectedData = viewModel.getSelectedFirstLevel();
                } else {
                    selectedData = null;
                    listData = null;
                }
                // Two registrations share this branch: field 8 watches the list and field 15 the
                // selected item, so either LiveData sets its own bit and leads back here.
                updateLiveDataRegistration(8, listData);
                updateLiveDataRegistration(15, selectedData);
                if (listData != null) {
                    primaryPickList = listData.getValue();
                } else {
                    primaryPickList = null;
                }
                if (selectedData != null) {
                    primaryPickSelected = selectedData.getValue();
                } else {
                    primaryPickSelected = null;
                }
            } else {
                primaryPickSelected = null;
                primaryPickList = null;
            }
            if ((dirtyFlags & 0x208000000200L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getIntelligentText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    fourthTabTextValue = data.getValue();
                } else {
                    fourthTabTextValue = null;
                }
            } else {
                fourthTabTextValue = null;
            }
            if ((dirtyFlags & 0x208000000400L) != 0L) {
                LiveData<Float> data;
                if (viewModel != null) {
                    data = viewModel.getTopImageTranslationY();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                // A null Float unboxes to 0, so an absent value is bound as translation 0.
                topImageTranslationY = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                topImageTranslationY = 0.0F;
            }
            if ((dirtyFlags & 0x208000000800L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.isExpanded();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                appBarExpanded = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                appBarExpanded = false;
            }
            // Besides its value, the selected state adds branch bits to the local copies only, so
            // they last for this pass alone. A selected first tab sets bits 53 and 59 and
            // dirtyFlags2 bit 3; an unselected one sets bits 52 and 58 and dirtyFlags2 bit 2. The
            // primary-colour step below tests dirtyFlags2 bit 3.
            long firstTabMask = dirtyFlags & 0x208000001000L;
            if (firstTabMask != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getCityTabSelected();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                firstTabSelected = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (firstTabMask != 0L) {
                    long extraFlags;
                    if (firstTabSelected) {
                        dirtyFlags = dirtyFlags | 0x20000000000000L | 0x800000000000000L;
                        extraFlags = 8L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000000000000L | 0x400000000000000L;
                        extraFlags = 4L;
                    }
                    dirtyFlags2 |= extraFlags;
                }
                if (firstTabSelected) {
                    // The arrow turns 180 degrees while its tab is selected and returns to 0
                    // otherwise.
                    firstTabRotation = 180.0F;
                } else {
                    firstTabRotation = 0.0F;
                }
                // getColorFromResource resolves the colour through the text view's context:
                // colorPrimary for a selected tab and colorTextBlack for an unselected one.
                firstTabTextColor = ViewDataBinding.getColorFromResource(this.firstTabText,
                        firstTabSelected ? R.color.colorPrimary : R.color.colorTextBlack);
            } else {
                firstTabTextColor = 0;
                firstTabSelected = false;
                firstTabRotation = 0.0F;
            }
            if ((dirtyFlags & 0x208000002000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getRefreshing();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                refreshControl = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                refreshControl = false;
            }
            if ((dirtyFlags & 0x208000004000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getCityText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                if (data != null) {
                    firstTabTextValue = data.getValue();
                } else {
                    firstTabTextValue = null;
                }
            } else {
                firstTabTextValue = null;
            }
            // A selected third tab adds local bits 51 and 57 and dirtyFlags2 bit 7 (128); an
            // unselected one adds bits 50 and 56 and dirtyFlags2 bit 6 (64). Bit 57 is what the
            // primary-colour step checks for this tab.
            long thirdTabMask = dirtyFlags & 0x208000010000L;
            if (thirdTabMask != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getPersonnelTabSelected();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(16, data);
                thirdTabSelected = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (thirdTabMask != 0L) {
                    long extraFlags;
                    if (thirdTabSelected) {
                        dirtyFlags = dirtyFlags | 0x8000000000000L | 0x200000000000000L;
                        extraFlags = 128L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000000000L | 0x100000000000000L;
                        extraFlags = 64L;
                    }
                    dirtyFlags2 |= extraFlags;
                }
                if (thirdTabSelected) {
                    thirdTabTextColor = ViewDataBinding.getColorFromResource(thirdTabText, R.color.colorPrimary);
                } else {
                    thirdTabTextColor = ViewDataBinding.getColorFromResource(thirdTabText, R.color.colorTextBlack);
                }
                thirdTabRotation = thirdTabSelected ? 180.0F : 0.0F;
            } else {
                thirdTabTextColor = 0;
                thirdTabRotation = 0.0F;
                thirdTabSelected = false;
            }
            if ((dirtyFlags & 0x208000020000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getMyFindJobCardVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(17, data);
                if (data != null) {
                    myFindJobCardVisible = data.getValue();
                } else {
                    myFindJobCardVisible = null;
                }
            } else {
                myFindJobCardVisible = null;
            }
            if ((dirtyFlags & 0x208000040000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getPersonnelText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(18, data);
                if (data != null) {
                    thirdTabTextValue = data.getValue();
                } else {
                    thirdTabTextValue = null;
                }
            } else {
                thirdTabTextValue = null;
            }
            if ((dirtyFlags & 0x208000080000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getKey();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(19, data);
                if (data != null) {
                    keywordText = data.getValue();
                } else {
                    keywordText = null;
                }
            } else {
                keywordText = null;
            }
            if ((dirtyFlags & 0x208000100000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getInitialLoadingLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(20, data);
                if (data != null) {
                    loadingLayoutVisible = data.getValue();
                } else {
                    loadingLayoutVisible = null;
                }
            } else {
                loadingLayoutVisible = null;
            }
            // A selected fourth tab adds local bits 61 and 63, where 63 is the sign bit, plus
            // dirtyFlags2 bit 1 (2). An unselected one adds bits 60 and 62 plus dirtyFlags2 bit 0
            // (1). The primary-colour step checks dirtyFlags2 bit 1.
            long fourthTabMask = dirtyFlags & 0x208000200000L;
            if (fourthTabMask != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getIntelligentTabSelected();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(21, data);
                fourthTabSelected = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (fourthTabMask != 0L) {
                    long extraFlags;
                    if (fourthTabSelected) {
                        dirtyFlags = dirtyFlags | 0x2000000000000000L | 0x8000000000000000L;
                        extraFlags = 2L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000000000000L | 0x4000000000000000L;
                        extraFlags = 1L;
                    }
                    dirtyFlags2 |= extraFlags;
                }
                if (fourthTabSelected) {
                    fourthTabTextColor = ViewDataBinding.getColorFromResource(fourthTabText, R.color.colorPrimary);
                } else {
                    fourthTabTextColor = ViewDataBinding.getColorFromResource(fourthTabText, R.color.colorTextBlack);
                }
                fourthTabRotation = fourthTabSelected ? 180.0F : 0.0F;
            } else {
                fourthTabTextColor = 0;
                fourthTabRotation = 0.0F;
                fourthTabSelected = false;
            }
            if ((dirtyFlags & 0x208000400000L) != 0L) {
                LiveData<List<FindJobListEntityV2>> data;
                if (viewModel != null) {
                    data = viewModel.getRefreshList();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(22, data);
                if (data != null) {
                    newListData = data.getValue();
                } else {
                    newListData = null;
                }
            } else {
                newListData = null;
            }
            // This branch recomputes personnelButton's label and follows the same bit pattern as
            // the tab branches, but it touches only the first word.
            long hasMyFindJobMask = dirtyFlags & 0x208000800000L;
            if (hasMyFindJobMask != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getHasMyFindJob();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(23, data);
                boolean hasMyFindJob = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (hasMyFindJobMask != 0L) {
                    // Adds 1L << 49 when hasMyFindJob is true and 1L << 48 when it is false, again
                    // only on the local copy.
                    dirtyFlags |= hasMyFindJob ? 562949953421312L : 281474976710656L;
                }
                // The label is one of two fixed strings chosen by the flag; a null LiveData or
                // null value unboxes to false and picks the second string.
                if (hasMyFindJob) {
                    personnelButtonText = "\u6211\u7684\u627e\u6d3b";
                } else {
                    personnelButtonText = "\u53d1\u5e03\u627e\u6d3b";
                }
            } else {
                personnelButtonText = null;
            }
            if ((dirtyFlags & 0x208001000000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getScrollTop();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(24, data);
                scrollTop = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                scrollTop = false;
            }
            if ((dirtyFlags & 0x208002000000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getReleaseLayoutVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(25, data);
                if (data != null) {
                    releaseLayoutVisible = data.getValue();
                } else {
                    releaseLayoutVisible = null;
                }
            } else {
                releaseLayoutVisible = null;
            }
            if ((dirtyFlags & 0x208008000000L) != 0L) {
                LiveData<Float> data;
                if (viewModel != null) {
                    data = viewModel.getSearchPaddingTop();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(27, data);
                if (data != null) {
                    searchPaddingTop = data.getValue();
                } else {
                    searchPaddingTop = null;
                }
            } else {
                searchPaddingTop = null;
            }
            // Bits 28 and 30 share this branch, and its two registrations use fields 28 and 30 so
            // that either side brings the pair back here.
            if ((dirtyFlags & 0x208050000000L) != 0L) {
                LiveData<List<ListPickData>> listData;
                LiveData<List<ListPickData>> selectedData;
                if (viewModel != null) {
                    listData = viewModel.getWorkTypeList();
                    selectedData = viewModel.getSelectedList();
                } else {
                    selectedData = null;
                    listData = null;
                }
                updateLiveDataRegistration(28, listData);
                updateLiveDataRegistration(30, selectedData);
                if (listData != null) {
                    pickWorkList = listData.getValue();
                } else {
                    pickWorkList = null;
                }
                if (selectedData != null) {
                    pickWorkSelected = selectedData.getValue();
                } else {
                    pickWorkSelected = null;
                }
            } else {
                pickWorkSelected = null;
                pickWorkList = null;
            }
            // Bits 29 and 34 share this branch, so the secondary list and selection are read and
            // submitted together.
            if ((dirtyFlags & 0x208420000000L) != 0L) {
                LiveData<List<ListPickData>> listData;
                LiveData<ListPickData> selectedData;
                if (viewModel != null) {
                    listData = viewModel.getResumeListTypes();
                    selectedData = viewModel.getSelectedSecondLevel();
                } else {
                    selectedData = null;
                    listData = null;
                }
                updateLiveDataRegistration(29, listData);
                updateLiveDataRegistration(34, selectedData);
                if (listData != null) {
                    secondaryPickList = listData.getValue();
                } else {
                    secondaryPickList = null;
                }
                if (selectedData != null) {
                    secondaryPickSelected = selectedData.getValue();
                } else {
                    secondaryPickSelected = null;
                }
            } else {
                secondaryPickSelected = null;
                secondaryPickList = null;
            }
            if ((dirtyFlags & 0x208080000000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getJobTypeText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(31, data);
                if (data != null) {
                    secondTabTextValue = data.getValue();
                } else {
                    secondTabTextValue = null;
                }
            } else {
                secondTabTextValue = null;
            }
            // A selected second tab adds local bits 47 and 55 and dirtyFlags2 bit 5 (32); an
            // unselected one adds bits 46 and 54 and dirtyFlags2 bit 4 (16). Bit 55 is the one the
            // primary-colour step checks.
            long secondTabMask = dirtyFlags & 0x208100000000L;
            if (secondTabMask != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getJobTypeTabSelected();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(32, data);
                secondTabSelected = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (secondTabMask != 0L) {
                    long extraFlags;
                    if (secondTabSelected) {
                        dirtyFlags = dirtyFlags | 0x800000000000L | 0x80000000000000L;
                        extraFlags = 32L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400000000000L | 0x40000000000000L;
                        extraFlags = 16L;
                    }
                    dirtyFlags2 |= extraFlags;
                }
                if (secondTabSelected) {
                    secondTabRotation = 180.0F;
                } else {
                    secondTabRotation = 0.0F;
                }
                if (secondTabSelected) {
                    secondTabTextColor = ViewDataBinding.getColorFromResource(this.secondTabText, R.color.colorPrimary);
                } else {
                    secondTabTextColor = ViewDataBinding.getColorFromResource(this.secondTabText, R.color.colorTextBlack);
                }
            } else {
                secondTabTextColor = 0;
                secondTabSelected = false;
                secondTabRotation = 0.0F;
            }
            if ((dirtyFlags & 0x208200000000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getJobTypeButtonVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(33, data);
                if (data != null) {
                    jobTypeButtonVisible = data.getValue();
                } else {
                    jobTypeButtonVisible = null;
                }
            } else {
                jobTypeButtonVisible = null;
            }
            if ((dirtyFlags & 0x208800000000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getIntelligentChecked();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(35, data);
                secondaryPickShow = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                secondaryPickShow = false;
            }
            if ((dirtyFlags & 0x209000000000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getContactNoticeHidden();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(36, data);
                // The LiveData holds a hidden flag, so the value is negated. A null unboxes to
                // false and yields true, which means the view is bound as visible. Example: hidden
                // true gives contactNoticeShown false.
                contactNoticeShown = !ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                contactNoticeShown = false;
            }
            // Bits 37 and 39 plus 45 mean the load-more list is never re-read because of a
            // refreshed-list change; each list has its own bit.
            if ((dirtyFlags & 0x20a000000000L) != 0L) {
                LiveData<List<FindJobListEntityV2>> data;
                if (viewModel != null) {
                    data = viewModel.getLoadMoreList();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(37, data);
                if (data != null) {
                    moreListData = data.getValue();
                } else {
                    moreListData = null;
                }
            } else {
                moreListData = null;
            }
            if ((dirtyFlags & 0x20c000000000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getPersonnelChecked();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(38, data);
                primaryPickShow = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                primaryPickShow = false;
            }
        } else {
            firstTabRotation = 0.0F;
            secondTabRotation = 0.0F;
            firstTabTextColor = 0;
            fourthTabTextColor = 0;
            thirdTabTextColor = 0;
            myFindJobCardVisible = null;
            fourthTabRotation = 0.0F;
            searchPaddingTop = null;
            thirdTabRotation = 0.0F;
            secondTabTextColor = 0;
            loadStatus = null;
            scrollTop = false;
            primaryPickShow = false;
            releaseLayoutVisible = null;
            secondTabSelected = false;
            newListData = null;
            moreListData = null;
            thirdTabSelected = false;
            fourthTabSelected = false;
            firstTabSelected = false;
            contactNoticeShown = false;
            personnelButtonText = null;
            jobTypeButtonVisible = null;
            keywordText = null;
            floatImageVisible = null;
            refreshControl = false;
            topImageTranslationY = 0.0F;
            areaSelectShow = false;
            appBarExpanded = false;
            loadingLayoutVisible = null;
            bannerData = null;
            primaryPickSelected = null;
            secondaryPickShow = false;
            secondaryPickSelected = null;
            pickWorkSelected = null;
            firstTabTextValue = null;
            fourthTabTextValue = null;
            thirdTabTextValue = null;
            secondTabTextValue = null;
            primaryPickList = null;
            secondaryPickList = null;
            pickWorkShow = false;
            pickWorkList = null;
            selectedArea = null;
            titleText = null;
            secondaryPickShowChange = null;
            secondaryPicked = null;
            pickWorkShowChange = null;
            primaryPicked = null;
            modifyWorkClick = null;
            areaShowChange = null;
            primaryPickShowChange = null;
            pickWorkConfirm = null;
            areaSelected = null;
        }
        // Bit 40 together with 45: a new scroll listener or the first pass.
        long scrollListenerDirty = dirtyFlags & 0x210000000000L;
        // Bit 41 together with 45: a new banner listener or the first pass.
        long bannerListenerDirty = dirtyFlags & 0x220000000000L;
        // The notice text lives in a shared static LiveData, not in the view model. It is bound
        // when field 4 fires or on invalidate-all, whichever view model is set.
        long contactNoticeDirty = dirtyFlags & 0x200000000010L;
        String contactNotice;
        if (contactNoticeDirty != 0L) {
            // Registering field 4 points this binding's observer at the shared CommonData value;
            // each pass that enters here registers the same object again.
            MutableLiveData<String> contactNoticeData = CommonData.contactNoticeText;
            updateLiveDataRegistration(4, contactNoticeData);
            if (contactNoticeData != null) {
                contactNotice = contactNoticeData.getValue();
            } else {
                contactNotice = null;
            }
        } else {
            contactNotice = null;
        }
        // Only set on the first binding pass
        long initDirty = dirtyFlags & 0x200000000000L;
        // The float image resource is chosen only on an invalidate-all pass. Otherwise it stays 0,
        // but bindFloatImage is then not called either, because that call sits behind the same
        // test.
        int floatImageRes = initDirty != 0L ? R.mipmap.work_ic_free_to_look_novel : 0;
        // Bit 42 together with 45, for the app bar offset listener.
        long appBarListenerDirty = dirtyFlags & 0x240000000000L;
        // Bit 43 together with 45, for the recycler adapter.
        long adapterDirty = dirtyFlags & 0x280000000000L;
        int primaryColor;
        // colorPrimary is looked up only when some tab was found selected in this pass: bit 55
        // (second), bit 57 (third), or dirtyFlags2 bit 1 (fourth) or bit 3 (first). Example: a
        // selected first tab put 8 into dirtyFlags2, and 8 & 0xa is 8, so the colour is resolved.
        // With no tab selected the colour stays 0 but is never used, since unselected arrows take
        // the grey.
        if ((dirtyFlags & 0x280000000000000L) == 0L && (dirtyFlags2 & 0xaL) == 0L) {
            primaryColor = 0;
        } else {
            int colorPrimary = R.color.colorPrimary;
            primaryColor = ColorUtils.getColor(getRoot().getContext(), colorPrimary);
        }
        long secondTabDirty = dirtyFlags & 0x208100000000L;
        int secondTabArrowColor;
        if (secondTabDirty != 0L) {
            if (secondTabSelected) {
                secondTabArrowColor = primaryColor;
            } else {
                // Unselected arrows get a fully opaque colour with red, green and blue each at 39.
                secondTabArrowColor = Color.argb(255, 39, 39, 39);
            }
        } else {
            secondTabArrowColor = 0;
        }
        long thirdTabDirty = dirtyFlags & 0x208000010000L;
        // Same rule as the second tab: with the third tab dirty, a selected tab takes the primary
        // colour and an unselected one the grey; when the tab is not dirty the value is 0 and is
        // not applied.
        int thirdTabArrowColor = thirdTabDirty != 0L ? thirdTabSelected ? primaryColor : Color.argb(255, 39, 39, 39) : 0;
        long fourthTabDirty = dirtyFlags & 0x208000200000L;
        int fourthTabArrowColor = fourthTabDirty != 0L ? fourthTabSelected ? primaryColor : Color.argb(255, 39, 39, 39) : 0;
        long firstTabDirty = dirtyFlags & 0x208000001000L;
        // The first tab's arrow colour follows the same three cases, gated by bits 12, 39 and 45.
        int firstTabArrowColor = firstTabDirty != 0L ? firstTabSelected ? primaryColor : Color.argb(255, 39, 39, 39) : 0;
        // Passes the nullable Boolean to the visibility adapter unchanged, null included.
        if ((dirtyFlags & 0x208000020000L) != 0L) {
            ViewBindingAdapterKt.visible(myFindJobCard.getRoot(), myFindJobCardVisible);
        }
        if (firstTabDirty != 0L) {
            // getBuildSdkInt limits setColorFilter to API level 8 and setRotation to level 11.
            // Below those levels the arrow keeps its colour or angle, while the text colour still
            // updates.
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                firstTabArrow.setColorFilter(firstTabArrowColor);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                firstTabArrow.setRotation(firstTabRotation);
            }
            this.firstTabText.setTextColor(firstTabTextColor);
        }
        if (fourthTabDirty != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                fourthTabArrow.setColorFilter(fourthTabArrowColor);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                fourthTabArrow.setRotation(fourthTabRotation);
            }
            fourthTabText.setTextColor(fourthTabTextColor);
        }
        if (thirdTabDirty != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                thirdTabArrow.setColorFilter(thirdTabArrowColor);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                thirdTabArrow.setRotation(thirdTabRotation);
            }
            thirdTabText.setTextColor(thirdTabTextColor);
        }
        if (secondTabDirty != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                secondTabArrow.setColorFilter(secondTabArrowColor);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                secondTabArrow.setRotation(secondTabRotation);
            }
            this.secondTabText.setTextColor(secondTabTextColor);
        }
        // One-time setup keyed on the invalidate-all bit: click wrappers, the refresh wrapper,
        // item decoration, float image and fixed view options. invalidateAll sets this bit again,
        // so calling it repeats this whole block.
        if (initDirty != 0L) {
            // Tabs map to source ids in order: first 4, second 5, third 6, fourth 7. onItemClick
            // turns each id into the matching tab action.
            fourthTab.setOnClickListener(mCallback7);
            firstTab.setOnClickListener(mCallback4);
            this.thirdTab.setOnClickListener(mCallback6);
            secondTab.setOnClickListener(mCallback5);
            // Passed along with the other first-pass settings and not bound to any data.
            XRecyclerViewBindingAdapterKt.addItemDecoration(recyclerView, Float.valueOf(10.0F), null);
            // The release row here (id 8) and tvRelease (id 3) both reach onReleaseClick.
            llRelease.setOnClickListener(mCallback8);
            // The title view's id 9 runs the same second-tab action as id 5.
            titleView.setOnClickListener(mCallback9);
            cityButton.setOnClickListener(mCallback10);
            personnelButton.setOnClickListener(mCallback11);
            // The job type button's id 12 goes to the view model rather than to the fragment
            // actions.
            jobTypeButton.setOnClickListener(mCallback12);
            floatImage.setOnClickListener(mCallback13);
            FloatImageBindingAdapterKt.bindFloatImage(floatImage, floatImageRes, 75.0F, 0.0F);
            // Registers the id 2 wrapper, so a pull on refreshLayout reaches onValueChange and
            // then the view model's refresh.
            SmartRefreshBindingAdapterKt.setOnRefreshListener(refreshLayout, mCallback2);
            topImage.setOnClickListener(mCallback14);
            // setDirectlySwitch(true), setMaxLv(2) and setBtnModifyType(1000) are fixed values set
            // on this first pass only and are not tied to any LiveData.
            areaSelectView.setDirectlySwitch(true);
            areaSelectView.setMaxLv(2);
            tvRelease.setOnClickListener(mCallback3);
            pickWorkView.setBtnModifyType(1000);
            searchView.setOnClickListener(mCallback1);
        }
        if ((0x208008000000L & dirtyFlags) != 0L) {
            // Only the top padding is bound; the other three sides receive null.
            ViewBindingAdapterKt.setPa(llSearch, null, searchPaddingTop, null, null);
        }
        if ((dirtyFlags & 0x208000000004L) != 0L) {
            // Gated by bits 2, 39 and 45, so a new refresh state alone updates the load status.
            XRecyclerViewBindingAdapterKt.setLoadStatus(recyclerView, loadStatus);
        }
        // Bits 24, 39 and 45: the scroll-to-top flag, which is false when null.
        if ((0x208001000000L & dirtyFlags) != 0L) {
            XRecyclerViewBindingAdapterKt.scrollTop(recyclerView, scrollTop);
        }
        // Bits 40 and 45; addScrollListener receives the listener as set, including null.
        if (scrollListenerDirty != 0L) {
            XRecyclerViewBindingAdapterKt.addScrollListener(recyclerView, scrollListener);
        }
        // When both list branches are dirty in one pass, the load-more list goes in first and
        // setNewData is the last list call.
        if ((0x20a000000000L & dirtyFlags) != 0L) {
            XRecyclerViewBindingAdapterKt.addData(recyclerView, moreListData);
        }
        if ((0x208000400000L & dirtyFlags) != 0L) {
            XRecyclerViewBindingAdapterKt.setNewData(recyclerView, newListData);
        }
        // Callbacks are wired only on a view-model change or invalidate-all. A null view model
        // passes null to every setter, and the view model itself is passed as the load-more
        // listener.
        if ((dirtyFlags & 0x208000000000L) != 0L) {
            XRecyclerViewBindingAdapterKt.setOnLoadMoreListener(recyclerView, viewModel);
            areaSelectView.setOnSelect(areaSelected);
            areaSelectView.setOnShowStatusChange(areaShowChange);
            this.primaryPickView.setOnPicked(primaryPicked);
            this.primaryPickView.setOnShowStatusChange(primaryPickShowChange);
            secondaryPickView.setOnPicked(secondaryPicked);
            secondaryPickView.setOnShowStatusChange(secondaryPickShowChange);
            pickWorkView.setConfirmClickListener(pickWorkConfirm);
            pickWorkView.setModifyWorkClickListener(modifyWorkClick);
            pickWorkView.setOnShowStatusChange(pickWorkShowChange);
        }
        // Bits 43 and 45; the other arguments are passed as constants.
        if (adapterDirty != 0L) {
            XRecyclerViewBindingAdapterKt.setAdapter(recyclerView, adapter, 0, null, null, null);
        }
        // Bits 25, 39 and 45 drive the release row's visibility.
        if ((0x208002000000L & dirtyFlags) != 0L) {
            ViewBindingAdapterKt.visible(llRelease, releaseLayoutVisible);
        }
        if ((dirtyFlags & 0x208000000001L) != 0L) {
            TextViewBindingAdapter.setText(titleView, titleText);
        }
        // Bits 23, 39 and 45; the label set here is null only when this branch was not computed,
        // and in that case this step is skipped too.
        if ((0x208000800000L & dirtyFlags) != 0L) {
            personnelButton.setTextString(personnelButtonText);
        }
        if ((0x208200000000L & dirtyFlags) != 0L) {
            ViewBindingAdapterKt.visible(jobTypeButton, jobTypeButtonVisible);
        }
        if ((0x208000080000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(keywordView, keywordText);
        }
        if ((dirtyFlags & 0x208000000020L) != 0L) {
            ViewBindingAdapterKt.visible(floatImage, floatImageVisible);
        }
        if ((0x208000002000L & dirtyFlags) != 0L) {
            SmartRefreshBindingAdapterKt.setRefreshControl(refreshLayout, refreshControl);
        }
        if ((0x208000000400L & dirtyFlags) != 0L) {
            ViewBindingAdapterKt.animateTranslationY(topImage, topImageTranslationY);
        }
        if ((dirtyFlags & 0x208000000002L) != 0L) {
            areaSelectView.setDefaultSelectItem(selectedArea);
        }
        if ((dirtyFlags & 0x208000000040L) != 0L) {
            AreaViewBindingsKt.bindIsShow(areaSelectView, areaSelectShow);
        }
        // The expanded flag is false when null, so an absent value is bound as not expanded.
        if ((0x208000000800L & dirtyFlags) != 0L) {
            AppBarLayoutBindingAdapterKt.setExpanded(appBarLayout, appBarExpanded);
        }
        // Bits 42 and 45; the listener is added on every change of the variable.
        if (appBarListenerDirty != 0L) {
            AppBarLayoutBindingAdapterKt.addOffsetChangedListener(appBarLayout, appBarListener);
        }
        // Uses the same mask as the read above, so content is set only when the shared value was
        // just read.
        if (contactNoticeDirty != 0L) {
            ContactUsBindingAdapterKt.bindContent(contactNoticeView, contactNotice);
        }
        // Bits 36, 39 and 45: the negated hidden flag from the branch above.
        if ((0x209000000000L & dirtyFlags) != 0L) {
            ViewBindingAdapterKt.visible(contactNoticeView, contactNoticeShown);
        }
        if ((0x208000100000L & dirtyFlags) != 0L) {
            ViewBindingAdapterKt.visible(loadingLayout, loadingLayoutVisible);
        }
        // Bits 41 and 45 rebind the banner's item click.
        if (bannerListenerDirty != 0L) {
            TextBannerBindingAdapterKt.setItemClick(textBanner, bannerListener);
        }
        if ((dirtyFlags & 0x208000000080L) != 0L) {
            TextBannerBindingAdapterKt.setData(textBanner, bannerData);
        }
        // Bits 38, 39 and 45 show or hide the primary pick view.
        if ((0x20c000000000L & dirtyFlags) != 0L) {
            SingleColumnPickViewBindingAdapterKt.isShow(this.primaryPickView, primaryPickShow);
        }
        // Bits 8 and 15 with 39 and 45 resubmit the list and the selected item together.
        if ((dirtyFlags & 0x208000008100L) != 0L) {
            SingleColumnPickViewBindingAdapterKt.submitData(this.primaryPickView, primaryPickList, primaryPickSelected);
        }
        if ((0x208800000000L & dirtyFlags) != 0L) {
            SingleColumnPickViewBindingAdapterKt.isShow(secondaryPickView, secondaryPickShow);
        }
        if ((0x208420000000L & dirtyFlags) != 0L) {
            SingleColumnPickViewBindingAdapterKt.submitData(secondaryPickView, secondaryPickList, secondaryPickSelected);
        }
        if ((dirtyFlags & 0x208000000008L) != 0L) {
            FindWorkerOrFindJobPickWorkViewBindingAdapterKt.isShow(pickWorkView, pickWorkShow);
        }
        // Bits 28 and 30 resubmit the work-type list with its selected items.
        if ((0x208050000000L & dirtyFlags) != 0L) {
            BottomPickViewBindingAdapterKt.submitDataBinding(pickWorkView, pickWorkList, pickWorkSelected);
        }
        if ((0x208000004000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.firstTabText, firstTabTextValue);
        }
        if ((0x208000000200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(fourthTabText, fourthTabTextValue);
        }
        if ((0x208000040000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(thirdTabText, thirdTabTextValue);
        }
        if ((dirtyFlags & 0x208080000000L) != 0L) {
            TextViewBindingAdapter.setText(this.secondTabText, secondTabTextValue);
        }
        // Runs any pending bindings of the header card at the end of every pass, after this
        // layout's own views are set.
        ViewDataBinding.executeBindingsOn(myFindJobCard);
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Each case copies fragmentActions into a local before the null check, so the value
        // checked is the value called. A null handler makes the click do nothing, and unknown ids
        // fall through to default.
        switch (sourceId) {
            case 1:
                {
                    FindJobListFragment.FindJobActions fragmentActions = this.fragmentActions;
                    if (fragmentActions != null) {
                        fragmentActions.onSearchClick();
                    }
                    break;
                }
            // Id 3 comes from tvRelease; id 8 from llRelease calls the same action.
            case 3:
                {
                    FindJobListFragment.FindJobActions fragmentActions = this.fragmentActions;
                    if (fragmentActions != null) {
                        fragmentActions.onReleaseClick();
                    }
                    break;
                }
            case 4:
                {
                    FindJobListFragment.FindJobActions fragmentActions = this.fragmentActions;
                    if (fragmentActions != null) {
                        fragmentActions.onFirstTabClick();
                    }
                    break;
                }
            case 5:
                {
                    FindJobListFragment.FindJobActions fragmentActions = this.fragmentActions;
                    if (fragmentActions != null) {
                        fragmentActions.onSecondTabClick();
                    }
                    break;
                }
            case 6:
                {
                    FindJobListFragment.FindJobActions fragmentActions = this.fragmentActions;
                    if (fragmentActions != null) {
                        fragmentActions.onThirdTabClick();
                    }
                    break;
                }
            case 7:
                {
                    FindJobListFragment.FindJobActions fragmentActions = this.fragmentActions;
                    if (fragmentActions != null) {
                        fragmentActions.onFourthTabClick();
                    }
                    break;
                }
            case 8:
                {
                    FindJobListFragment.FindJobActions fragmentActions = this.fragmentActions;
                    if (fragmentActions != null) {
                        fragmentActions.onReleaseClick();
                    }
                    break;
                }
            // Id 9 comes from titleView and runs the second tab's action.
            case 9:
                {
                    FindJobListFragment.FindJobActions fragmentActions = this.fragmentActions;
                    if (fragmentActions != null) {
                        fragmentActions.onSecondTabClick();
                    }
                    break;
                }
            case 10:
                {
                    FindJobListFragment.FindJobActions fragmentActions = this.fragmentActions;
                    if (fragmentActions != null) {
                        fragmentActions.onCityButtonClick();
                    }
                    break;
                }
            case 11:
                {
                    FindJobListFragment.FindJobActions fragmentActions = this.fragmentActions;
                    if (fragmentActions != null) {
                        fragmentActions.onPersonnelButtonClick();
                    }
                    break;
                }
            // Id 12 comes from jobTypeButton; the view model records the click, and nothing
            // happens while it is null.
            case 12:
                {
                    FindJobViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.recordNewResumeClick();
                    }
                    break;
                }
            case 13:
                {
                    FindJobListFragment.FindJobActions fragmentActions = this.fragmentActions;
                    if (fragmentActions != null) {
                        fragmentActions.onFloatImageClick();
                    }
                    break;
                }
            case 14:
                {
                    FindJobListFragment.FindJobActions fragmentActions = this.fragmentActions;
                    if (fragmentActions != null) {
                        fragmentActions.onTopImageClick();
                    }
                    break;
                }
            // Id 2 never arrives here, because its wrapper calls onValueChange instead.
            default:
                break;
        }
    }

    // Pull-to-refresh callback
    @Override
    public final void onValueChange(int sourceId) {
        // sourceId is not checked, since id 2 is the only value-change wrapper this binding
        // creates. A pull while no view model is set does nothing.
        FindJobListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }
}
