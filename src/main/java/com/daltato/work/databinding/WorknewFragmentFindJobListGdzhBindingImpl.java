/*
 * Binds a find-job list screen to a FindJobListViewModel. It observes 38 LiveData sources, all but
 * one taken from the view model, and each change marks one dirty bit. On each rebind it copies
 * only the changed values into the tab row, the pickers, the area selector, the banner, tip and
 * switch bars, the refresh layout and the recycler list. Setters for the view model, listeners,
 * adapter and callback mark their own bits and request a rebind. executeBindings snapshots and
 * clears the bits, reads values under masks and writes views under the same masks. Clicks and
 * pull-to-refresh come back through onItemClick and onValueChange, which route them to whatever
 * callback or view model is held at that moment.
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
 * Serves as the target of all thirteen click listeners and of the refresh listener. Each listener
 * carries an integer source id and calls back into onItemClick or onValueChange here, so one
 * instance dispatches every event by that id.
 */
public class WorknewFragmentFindJobListGdzhBindingImpl extends WorknewFragmentFindJobListGdzhBinding implements ViewClickListener.ClickHandler,
        InverseBindingListener.ValueChangeHandler {
    /**
     * Records that the view at binding slot 5 contains an included layout whose binding goes into
     * slot 35. The 39 is the total number of slots mapBindings fills, the same count the
     * constructors pass on.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(39);
    /**
     * Maps three view ids to slots 36 to 38, so mapBindings also collects views that have ids but
     * no binding expressions. The private constructor hands them to the superclass as plain view
     * references.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    // Dirty bits for the bound variables and live data; the second word holds the overflow bits.
    private long dirtyFlags = -1L;
    /**
     * In dirtyFlags, bits 0 to 38 equal each observed source's local field id. Bit 39 is the view
     * model, and bits 40 to 44 are the scroll listener, banner click listener, app bar listener,
     * adapter and callback. Bit 45 is the full-invalidate bit, and bits 46 to 63 are set only
     * inside executeBindings to record which branch a tab or the my-job flag took. This word holds
     * eight more branch bits, one selected and one unselected bit per tab. Both words start at -1
     * until the constructor's invalidateAll replaces them.
     */
    private long dirtyFlagsExt = -1L;
    /**
     * Outermost layout view; no binding writes to it after it is retagged.
     */
    @NonNull
    private final LinearLayout boundView0;
    /**
     * Receives the top padding from getSearchPaddingTop whenever slot 27, the view model or the
     * full bit changes.
     */
    @NonNull
    private final LinearLayout boundView1;
    /**
     * The list view. It gets the adapter, load status, scroll-to-top flag, scroll listener,
     * load-more listener, and both the replacing and the appended data lists.
     */
    @NonNull
    private final XRecyclerView boundView10;
    /**
     * Switch bar container: its visibility follows getShowSwitchBar, and a click is sent as source
     * id 8.
     */
    @NonNull
    private final LinearLayout boundView23;
    /**
     * Shows the switch hint text; a click is sent as source id 9.
     */
    @NonNull
    private final TextView boundView24;
    /**
     * Clicked as source id 10, which reaches onCityButtonClick.
     */
    @NonNull
    private final TextView boundView25;
    /**
     * Its label is one of two fixed strings chosen by getHasMyFindJob; a click is sent as source
     * id 11.
     */
    @NonNull
    private final TextView boundView26;
    /**
     * Tip row: visibility follows getShowTip, and a click (id 12) goes to the view model, not the
     * callback.
     */
    @NonNull
    private final LinearLayout boundView27;
    /**
     * Shows the tip text from getTipText.
     */
    @NonNull
    private final TextView boundView28;
    /**
     * Floating image: visibility follows getLookNovelIconShown, its image and sizes are set once
     * per full pass, and a click is sent as id 13.
     */
    @NonNull
    private final FloatImageView boundView29;
    /**
     * Pull-to-refresh container. The refresh event goes to refreshCallback2, and getRefreshEnabled
     * switches refreshing on or off.
     */
    @NonNull
    private final SmartRefreshLayout boundView3;
    /**
     * Image whose vertical translation animates to getTopImageTranslationY; a click is sent as id
     * 14.
     */
    @NonNull
    private final ImageView boundView30;
    /**
     * Area selector. Its default item follows getSelectedArea and its visibility follows
     * getCityChecked, and it receives selection and show-state handlers from the view model.
     */
    @NonNull
    private final AreaHaveZoneSingleSelectView boundView31;
    /**
     * App bar: its expanded state follows isExpanded, and the app bar state listener is added to
     * it as an offset listener.
     */
    @NonNull
    private final AppBarLayout boundView4;
    /**
     * Container into which the header card layout is included (binding slot 5).
     */
    @NonNull
    private final LinearLayout boundView5;
    /**
     * Contact notice. Its text comes from CommonData.contactUsLiveData, and its visibility is the
     * inverse of getContactNoticeHidden.
     */
    @NonNull
    private final ContactUsNoticeView boundView6;
    /**
     * Banner bar container; its visibility follows getShowBannerBar.
     */
    @NonNull
    private final LinearLayout boundView7;
    /**
     * Clicked as source id 3, which reaches onReleaseClick.
     */
    @NonNull
    private final TextView boundView8;
    /**
     * Text banner that receives the banner list and the banner click listener.
     */
    @NonNull
    private final TextBannerView boundView9;
    /**
     * The click listeners are final and each one dispatches by a fixed id. They are set on their
     * views once per full pass and never need rewiring when the callback or view model changes.
     */
    @Nullable
    private final View.OnClickListener clickCallback7;
    @Nullable
    private final View.OnClickListener clickCallback8;
    @Nullable
    private final View.OnClickListener clickCallback6;
    @Nullable
    private final View.OnClickListener clickCallback4;
    @Nullable
    private final View.OnClickListener clickCallback5;
    /**
     * Refresh listener with source id 2; its event arrives in onValueChange rather than
     * onItemClick.
     */
    @Nullable
    private final androidx.databinding.InverseBindingListener refreshCallback2;
    @Nullable
    private final View.OnClickListener clickCallback14;
    @Nullable
    private final View.OnClickListener clickCallback1;
    @Nullable
    private final View.OnClickListener clickCallback3;
    @Nullable
    private final View.OnClickListener clickCallback11;
    @Nullable
    private final View.OnClickListener clickCallback13;
    @Nullable
    private final View.OnClickListener clickCallback12;
    @Nullable
    private final View.OnClickListener clickCallback9;
    @Nullable
    private final View.OnClickListener clickCallback10;

    static {
        // The included header card's binding lands in slot 35 and is passed to the superclass as
        // the first view argument of the private constructor.
        INCLUDES.setIncludes(5, new String[]{"work_header_my_find_job_card_gdzh"}, new int[]{35},
                new int[]{R.layout.work_header_my_find_job_card_gdzh});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.viewLine, 36);
        VIEW_ID_MAP.put(R.id.llTopContainer, 37);
        VIEW_ID_MAP.put(R.id.ll1, 38);
    }

    public WorknewFragmentFindJobListGdzhBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Inflated-view entry point. mapBindings walks the view tree once and fills a 39-slot
        // array using binding tags, the include table and the id map; the private constructor then
        // casts each slot to its view type.
        this(component, view, ViewDataBinding.mapBindings(component, view, 39, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Slot 27 handler for the search padding LiveData. On BR._all it sets bit 27 under the lock
     * and returns true, which schedules a rebind that re-reads the value and reapplies
     * boundView1's padding. Any other field id returns false and schedules nothing; every handler
     * below follows this pattern.
     */
    private boolean onChangeTopPadding(MutableLiveData<Float> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, the selected area. Bit 1 makes the next pass re-read it and pass it to boundView31
     * as its default selection.
     */
    private boolean onChangeSelectedArea(LiveData<AreaHaveZone> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 34, the selected second-level item. Bit 34 shares a mask with slot 29, so the next pass
     * re-reads both and resubmits them together to the second single-column picker.
     */
    private boolean onChangePick2Selected(LiveData<ListPickData> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 15, the selected first-level item. It shares a mask with slot 8, so the list and the
     * selection are resubmitted together to the first picker.
     */
    private boolean onChangePick1Selected(LiveData<ListPickData> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 30, the work type selection. It shares a mask with slot 28, so the work picker gets its
     * list and selection in one submitDataBinding call.
     */
    private boolean onChangeWorkPickSelected(LiveData<List<ListPickData>> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, from getCityChecked. Bit 6 makes the next pass reapply the area selector's shown
     * state through bindIsShow.
     */
    private boolean onChangeShowAreaSelect(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14, the first tab label from getCityText. Bit 14 rewrites tvTab1's text.
     */
    private boolean onChangeTab1Text(LiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 25 controls the switch bar's visibility on boundView23.
     */
    private boolean onChangeShowSwitchBar(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 35, from getIntelligentChecked. Bit 35 reapplies the second picker's shown state; a
     * null value is treated as hidden.
     */
    private boolean onChangeShowPick2(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 36 holds a hidden flag. The next pass inverts it before setting the contact notice's
     * visibility.
     */
    private boolean onChangeHideContactUs(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 17 controls the included header card root's visibility; the card's own bound values are
     * not affected by this bit.
     */
    private boolean onChangeShowHeaderCard(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 38, from getPersonnelChecked, controls the first picker's shown state; a null value
     * counts as hidden.
     */
    private boolean onChangeShowPick1(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 18, the third tab label from getPersonnelText, written to tvTab3.
     */
    private boolean onChangeTab3Text(LiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 33 controls the tip row's visibility on boundView27.
     */
    private boolean onChangeShowTip(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, the fourth tab label from getIntelligentText, written to tvTab4.
     */
    private boolean onChangeTab4Text(LiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 20 controls the banner bar container's visibility on boundView7.
     */
    private boolean onChangeShowBannerBar(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, from getJobTypeChecked, controls whether the work picker is shown.
     */
    private boolean onChangeShowWorkPick(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 31, the second tab label from getJobTypeText, written to tvTab2.
     */
    private boolean onChangeTab2Text(LiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, the banner strings. Bit 7 makes the next pass hand the new list to the text banner.
     */
    private boolean onChangeBannerList(LiveData<List<String>> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 28, the work type list. It is re-read together with slot 30 so the picker never
     * receives a list without its matching selection.
     */
    private boolean onChangeWorkPickList(LiveData<List<ListPickData>> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 is the one source not taken from the view model. Bit 4 is excluded from the
     * view-model mask in executeBindings, so this change only rewrites the notice text.
     */
    private boolean onChangeNotice(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 26 is the included header card binding. No value in executeBindings depends on bit 26,
     * but the rebind it schedules still reaches executeBindingsOn at the end of the pass, which
     * runs the card's own bindings.
     */
    private boolean onChangeMyFindJobCard(WorkHeaderMyFindJobCardGdzhBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 37, the load-more page from getLoadMoreList. Bit 37 makes the next pass append it to
     * the list view.
     */
    private boolean onChangeMoreData(LiveData<List<FindJobListEntityV2>> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11, from isExpanded, drives the app bar's expanded state.
     */
    private boolean onChangeAppBarExpanded(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, the switch hint text shown on boundView24.
     */
    private boolean onChangeSwitchHint(LiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 29, the second picker's list from getResumeListTypes, re-read together with slot 34.
     */
    private boolean onChangePick2List(LiveData<List<ListPickData>> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, the first picker's list from getResumeGroupList, re-read together with slot 15.
     */
    private boolean onChangePick1List(LiveData<List<ListPickData>> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12, the first tab's selected flag. Bit 12 recomputes the tab's icon tint, icon rotation
     * and label color together.
     */
    private boolean onChangeTab1Selected(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 16, the third tab's selected flag, which drives the same trio of icon tint, rotation
     * and label color for tab 3.
     */
    private boolean onChangeTab3Selected(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 23, from getHasMyFindJob, picks which of two fixed labels boundView26 shows.
     */
    private boolean onChangeHasMyFindJob(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 21, the fourth tab's selected flag, which drives tab 4's icon tint, rotation and label
     * color.
     */
    private boolean onChangeTab4Selected(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, from getLookNovelIconShown, controls the floating image's visibility.
     */
    private boolean onChangeShowFloatImage(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 32, the second tab's selected flag, which drives tab 2's icon tint, rotation and label
     * color.
     */
    private boolean onChangeTab2Selected(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, from getRefreshState. The integer is passed to the list view's load status as is,
     * including null.
     */
    private boolean onChangeLoadStatus(LiveData<Integer> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 22, the replacement list from getRefreshList, which the next pass sets as the list
     * view's new data.
     */
    private boolean onChangeNewData(LiveData<List<FindJobListEntityV2>> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 19, the tip text written to boundView28.
     */
    private boolean onChangeTipText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13 switches the refresh layout's refresh control; a null value unboxes to false.
     */
    private boolean onChangeRefreshEnabled(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 24, from getScrollTop. Bit 24 makes the next pass call scrollTop on the list view with
     * the unboxed flag.
     */
    private boolean onChangeScrollToTop(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10, from getTopImageTranslationY. boundView30 animates to the new offset, and null
     * becomes 0.0F.
     */
    private boolean onChangeTopButtonTranslationY(MutableLiveData<Float> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a click by the source id fixed in its ViewClickListener. Id 1 is the search view, 3
     * is boundView8, 4 to 7 are the four tab rows, 8 to 11 are boundView23 to boundView26, 12 is
     * the tip row, 13 is the floating image and 14 is boundView30. The target is read from its
     * field at click time, so a replaced callback takes effect on the next click, and a null
     * target makes the click a no-op. Ids 8 and 9 both reach onSecondTabClick, and id 2 belongs to
     * the refresh listener, so it falls to default.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                {
                    FindJobListFragment.FindJobActions callback = this.callback;
                    if (callback != null) {
                        callback.onSearchClick();
                    }
                    break;
                }
            case 3:
                {
                    FindJobListFragment.FindJobActions callback = this.callback;
                    if (callback != null) {
                        callback.onReleaseClick();
                    }
                    break;
                }
            case 4:
                {
                    FindJobListFragment.FindJobActions callback = this.callback;
                    if (callback != null) {
                        callback.onFirstTabClick();
                    }
                    break;
                }
            case 5:
                {
                    FindJobListFragment.FindJobActions callback = this.callback;
                    if (callback != null) {
                        callback.onSecondTabClick();
                    }
                    break;
                }
            case 6:
                {
                    FindJobListFragment.FindJobActions callback = this.callback;
                    if (callback != null) {
                        callback.onThirdTabClick();
                    }
                    break;
                }
            case 7:
                {
                    FindJobListFragment.FindJobActions callback = this.callback;
                    if (callback != null) {
                        callback.onFourthTabClick();
                    }
                    break;
                }
            case 8:
                {
                    FindJobListFragment.FindJobActions callback = this.callback;
                    if (callback != null) {
                        callback.onSecondTabClick();
                    }
                    break;
                }
            case 9:
                {
                    FindJobListFragment.FindJobActions callback = this.callback;
                    if (callback != null) {
                        callback.onSecondTabClick();
                    }
                    break;
                }
            case 10:
                {
                    FindJobListFragment.FindJobActions callback = this.callback;
                    if (callback != null) {
                        callback.onCityButtonClick();
                    }
                    break;
                }
            case 11:
                {
                    FindJobListFragment.FindJobActions callback = this.callback;
                    if (callback != null) {
                        callback.onPersonnelButtonClick();
                    }
                    break;
                }
            // The tip row click is the only one sent to the view model instead of the callback.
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
                    FindJobListFragment.FindJobActions callback = this.callback;
                    if (callback != null) {
                        callback.onFloatImageClick();
                    }
                    break;
                }
            case 14:
                {
                    FindJobListFragment.FindJobActions callback = this.callback;
                    if (callback != null) {
                        callback.onTopImageClick();
                    }
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Only the refresh layout uses this path (source id 2), so sourceId is not consulted. A
     * pull-to-refresh asks the view model to reload everything, and without a view model the
     * gesture does nothing here.
     */
    @Override
    public final void onValueChange(int sourceId) {
        FindJobListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.reloadAll();
        }
    }

    /**
     * Stores the adapter and sets bit 43 under the lock before requestRebind, so the scheduled
     * pass sees the bit. executeBindings hands the adapter to the list view only when bit 43 or
     * the full bit is set.
     */
    public void setAdapter(@Nullable FindJobAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x80000000000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Bit 42 gates addOffsetChangedListener on the app bar; a view model change alone does not
     * re-add this listener.
     */
    public void setAppBarStateListener(@Nullable AppBarStateChangeListener appBarStateListener) {
        this.appBarStateListener = appBarStateListener;
        synchronized (this) {
            dirtyFlags |= 0x40000000000L;
        }
        notifyPropertyChanged(BR.appBarStateListener);
        super.requestRebind();
    }

    /**
     * No view update in executeBindings depends on bit 44. A new callback reaches the views
     * because onItemClick reads this field at click time.
     */
    public void setCallback(@Nullable FindJobListFragment.FindJobActions callback) {
        this.callback = callback;
        synchronized (this) {
            dirtyFlags |= 0x100000000000L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    /**
     * Bit 41 gates setItemClick on the text banner, which runs only after this setter or a full
     * pass.
     */
    public void setBannerClickListener(@Nullable com.superluo.textbannerlibrary.a_2 bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20000000000L;
        }
        notifyPropertyChanged(BR.bannerClickListener);
        super.requestRebind();
    }

    /**
     * Runs one rebind pass in four steps. It snapshots both dirty words and zeroes them under the
     * lock. It computes each value only if its slot bit, the view-model bit 39 or the full bit 45
     * is set. It writes each view under the same mask, and last it runs the included binding.
     * Because the words are cleared before reading, a LiveData change that arrives during the pass
     * sets a fresh bit and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long flagsExt;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            flagsExt = this.dirtyFlagsExt;
            this.dirtyFlagsExt = 0L;
        }
        // The fields are copied to locals once, so every step of this pass uses the same view
        // model, listeners and adapter even if a setter replaces them meanwhile.
        FindJobListViewModel viewModel = this.viewModel;
        RecyclerView.OnScrollListener scrollListener = this.scrollListener;
        com.superluo.textbannerlibrary.a_2 bannerClickListener = this.bannerClickListener;
        AppBarStateChangeListener appBarStateListener = this.appBarStateListener;
        FindJobAdapter adapter = this.adapter;
        boolean tab3Selected;
        boolean tab4Selected;
        boolean tab1Selected;
        boolean contactUsVisible;
        AreaHaveZone selectedArea;
        String switchHint;
        Function1<Boolean, Unit> onPick2ShowStatusChange;
        Function2<ListPickData, ListPickData, Unit> onPick2Picked;
        Function1<Boolean, Unit> onWorkPickShowStatusChange;
        Function2<ListPickData, ListPickData, Unit> onPick1Picked;
        Function0<Unit> onModifyWork;
        Function1<Boolean, Unit> onAreaShowStatusChange;
        Function1<Boolean, Unit> onPick1ShowStatusChange;
        Function1 onWorkPickConfirm;
        Function1<AreaHaveZone, Unit> onAreaSelected;
        Boolean showFloatImage;
        boolean showAreaSelect;
        List<String> bannerList;
        boolean showWorkPick;
        ListPickData pick1Selected;
        String tab4Text;
        float topButtonTranslationY;
        boolean appBarExpanded;
        int tab1TextColor;
        boolean refreshEnabled;
        String tab1Text;
        List<ListPickData> pick1List;
        String tab3Text;
        String tipText;
        Boolean showBannerBar;
        String findJobButtonText;
        List<FindJobListEntityV2> newData;
        Boolean showSwitchBar;
        Float topPadding;
        List<ListPickData> workPickSelected;
        List<ListPickData> workPickList;
        ListPickData pick2Selected;
        int tab2TextColor;
        List<ListPickData> pick2List;
        String tab2Text;
        Boolean showTip;
        boolean showPick2;
        boolean showPick1;
        List<FindJobListEntityV2> moreData;
        boolean tab2Selected;
        float tab1Rotation;
        float tab2Rotation;
        int tab4TextColor;
        Boolean showHeaderCard;
        float tab4Rotation;
        float tab3Rotation;
        int tab3TextColor;
        boolean scrollToTop;
        Integer loadStatus;
        // This mask covers bits 0 to 39 except 4 and 26, plus bit 45. If only listener, adapter,
        // callback, notice or header-card bits are set, no view-model getter is called and every
        // value keeps the neutral default from the else branch.
        if ((0x20fffbffffefL & flags) != 0L) {
            // Mask 0x208000000001 is bit 45, bit 39 and slot bit 0. Every block below uses the
            // same shape with its own slot bit, so a new view model re-reads every slot and
            // re-registers every observer.
            if ((flags & 0x208000000001L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getSwitchHint();
                } else {
                    data = null;
                }
                // updateLiveDataRegistration replaces whatever slot 0 observed before. Passing
                // null when there is no view model drops the old observer, so a detached view
                // model stops scheduling rebinds.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    switchHint = data.getValue();
                } else {
                    switchHint = null;
                }
            } else {
                switchHint = null;
            }
            // These nine handlers are plain properties, not LiveData, so they are not observed.
            // They are fetched only when the view model or the full bit changes, and without a
            // view model they all become null and the views below receive null handlers.
            if ((flags & 0x208000000000L) != 0L && viewModel != null) {
                onPick2ShowStatusChange = viewModel.getIntelligentCheckedCallback();
                onPick2Picked = viewModel.getOnSecondLevelSelected();
                onWorkPickShowStatusChange = viewModel.getJobTypeCheckedCallback();
                onPick1Picked = viewModel.getOnFirstLevelSelected();
                onModifyWork = viewModel.getModifyWorkClick();
                onAreaShowStatusChange = viewModel.getCityCheckedCallback();
                onPick1ShowStatusChange = viewModel.getPersonnelCheckedCallback();
                onWorkPickConfirm = viewModel.getOnListChanged();
                onAreaSelected = viewModel.getOnAreaSelected();
            } else {
                onPick2ShowStatusChange = null;
                onPick2Picked = null;
                onWorkPickShowStatusChange = null;
                onPick1Picked = null;
                onModifyWork = null;
                onAreaShowStatusChange = null;
                onPick1ShowStatusChange = null;
                onWorkPickConfirm = null;
                onAreaSelected = null;
            }
            if ((flags & 0x208000000002L) != 0L) {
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
            if ((flags & 0x208000000004L) != 0L) {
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
            if ((flags & 0x208000000008L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getJobTypeChecked();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                // safeUnbox turns a missing view model, a null LiveData or a null value into
                // false, so the work picker is hidden in each of those cases.
                showWorkPick = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                showWorkPick = false;
            }
            if ((flags & 0x208000000020L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getLookNovelIconShown();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    showFloatImage = data.getValue();
                } else {
                    showFloatImage = null;
                }
            } else {
                showFloatImage = null;
            }
            if ((flags & 0x208000000040L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getCityChecked();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                showAreaSelect = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                showAreaSelect = false;
            }
            if ((flags & 0x208000000080L) != 0L) {
                LiveData<List<String>> data;
                if (viewModel != null) {
                    data = viewModel.getBannerData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                if (data != null) {
                    bannerList = data.getValue();
                } else {
                    bannerList = null;
                }
            } else {
                bannerList = null;
            }
            // Slots 8 and 15 share one mask because submitData needs the list and its selected
            // item together. A change to either re-registers and re-reads both.
            if ((flags & 0x208000008100L) != 0L) {
                LiveData<List<ListPickData>> data;
                LiveData<ListPickData> data1;
                if (viewModel != null) {
                    data = viewModel.getResumeGroupList();
                    data1 = viewModel.getSelectedFirstLevel();
                } else {
                    data1 = null;
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                updateLiveDataRegistration(15, data1);
                if (data != null) {
                    pick1List = data.getValue();
                } else {
                    pick1List = null;
                }
                if (data1 != null) {
                    pick1Selected = data1.getValue();
                } else {
                    pick1Selected = null;
                }
            } else {
                pick1Selected = null;
                pick1List = null;
            }
            if ((flags & 0x208000000200L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getIntelligentText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    tab4Text = data.getValue();
                } else {
                    tab4Text = null;
                }
            } else {
                tab4Text = null;
            }
            if ((flags & 0x208000000400L) != 0L) {
                LiveData<Float> data;
                if (viewModel != null) {
                    data = viewModel.getTopImageTranslationY();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                // A null or missing value unboxes to 0.0F, which animates boundView30 back to no
                // translation.
                topButtonTranslationY = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                topButtonTranslationY = 0.0F;
            }
            if ((flags & 0x208000000800L) != 0L) {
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
            // Besides the value, the selection records its branch. Selected sets flag bits 53 and
            // 59 and ext value 8; unselected sets bits 52 and 58 and ext value 4. Of these, only
            // ext value 8 is tested later, to decide whether the primary color must be looked up.
            long tab1Flags = flags & 0x208000001000L;
            if (tab1Flags != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getCityTabSelected();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                tab1Selected = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (tab1Flags != 0L) {
                    long extBit;
                    if (tab1Selected) {
                        flags = flags | 0x20000000000000L | 0x800000000000000L;
                        extBit = 8L;
                    } else {
                        flags = flags | 0x10000000000000L | 0x400000000000000L;
                        extBit = 4L;
                    }
                    flagsExt |= extBit;
                }
                // The tab's arrow icon is turned 180 degrees when selected and back to 0 when not.
                if (tab1Selected) {
                    tab1Rotation = 180.0F;
                } else {
                    tab1Rotation = 0.0F;
                }
                // The color is resolved against tvTab1's context: colorPrimary when selected,
                // colorTextBlack otherwise.
                tab1TextColor = ViewDataBinding.getColorFromResource(this.tvTab1,
                        tab1Selected ? R.color.colorPrimary : R.color.colorTextBlack);
            } else {
                tab1TextColor = 0;
                tab1Selected = false;
                tab1Rotation = 0.0F;
            }
            if ((flags & 0x208000002000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getRefreshEnabled();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                refreshEnabled = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                refreshEnabled = false;
            }
            if ((flags & 0x208000004000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getCityText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                if (data != null) {
                    tab1Text = data.getValue();
                } else {
                    tab1Text = null;
                }
            } else {
                tab1Text = null;
            }
            // Tab 3 records selected as flag bits 51 and 57 with ext value 128, and unselected as
            // bits 50 and 56 with ext value 64. Bit 57 is one of the two flag bits that trigger
            // the primary color lookup.
            long tab3Flags = flags & 0x208000010000L;
            if (tab3Flags != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getPersonnelTabSelected();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(16, data);
                tab3Selected = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (tab3Flags != 0L) {
                    long extBit;
                    if (tab3Selected) {
                        flags = flags | 0x8000000000000L | 0x200000000000000L;
                        extBit = 128L;
                    } else {
                        flags = flags | 0x4000000000000L | 0x100000000000000L;
                        extBit = 64L;
                    }
                    flagsExt |= extBit;
                }
                if (tab3Selected) {
                    tab3TextColor = ViewDataBinding.getColorFromResource(tvTab3, R.color.colorPrimary);
                } else {
                    tab3TextColor = ViewDataBinding.getColorFromResource(tvTab3, R.color.colorTextBlack);
                }
                tab3Rotation = tab3Selected ? 180.0F : 0.0F;
            } else {
                tab3TextColor = 0;
                tab3Rotation = 0.0F;
                tab3Selected = false;
            }
            if ((flags & 0x208000020000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getMyFindJobCardVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(17, data);
                if (data != null) {
                    showHeaderCard = data.getValue();
                } else {
                    showHeaderCard = null;
                }
            } else {
                showHeaderCard = null;
            }
            if ((flags & 0x208000040000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getPersonnelText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(18, data);
                if (data != null) {
                    tab3Text = data.getValue();
                } else {
                    tab3Text = null;
                }
            } else {
                tab3Text = null;
            }
            if ((flags & 0x208000080000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getTipText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(19, data);
                if (data != null) {
                    tipText = data.getValue();
                } else {
                    tipText = null;
                }
            } else {
                tipText = null;
            }
            if ((flags & 0x208000100000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getShowBannerBar();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(20, data);
                if (data != null) {
                    showBannerBar = data.getValue();
                } else {
                    showBannerBar = null;
                }
            } else {
                showBannerBar = null;
            }
            // Tab 4 uses the top four flag bits. Selected sets 61 and 63 with ext value 2, and
            // unselected sets 60 and 62 with ext value 1; ext value 2 is in the 0xa test below.
            long tab4Flags = flags & 0x208000200000L;
            if (tab4Flags != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getIntelligentTabSelected();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(21, data);
                tab4Selected = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (tab4Flags != 0L) {
                    long extBit;
                    if (tab4Selected) {
                        flags = flags | 0x2000000000000000L | 0x8000000000000000L;
                        extBit = 2L;
                    } else {
                        flags = flags | 0x1000000000000000L | 0x4000000000000000L;
                        extBit = 1L;
                    }
                    flagsExt |= extBit;
                }
                if (tab4Selected) {
                    tab4TextColor = ViewDataBinding.getColorFromResource(tvTab4, R.color.colorPrimary);
                } else {
                    tab4TextColor = ViewDataBinding.getColorFromResource(tvTab4, R.color.colorTextBlack);
                }
                tab4Rotation = tab4Selected ? 180.0F : 0.0F;
            } else {
                tab4TextColor = 0;
                tab4Rotation = 0.0F;
                tab4Selected = false;
            }
            if ((flags & 0x208000400000L) != 0L) {
                LiveData<List<FindJobListEntityV2>> data;
                if (viewModel != null) {
                    data = viewModel.getRefreshList();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(22, data);
                if (data != null) {
                    newData = data.getValue();
                } else {
                    newData = null;
                }
            } else {
                newData = null;
            }
            // This block also records the branch in flag bit 49 for true or 48 for false. A null
            // or missing value unboxes to false, so the second label is chosen.
            long myFindJobFlags = flags & 0x208000800000L;
            if (myFindJobFlags != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getHasMyFindJob();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(23, data);
                boolean hasMyFindJob = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (myFindJobFlags != 0L) {
                    flags |= hasMyFindJob ? 562949953421312L : 281474976710656L;
                }
                // The first escaped label is used when getHasMyFindJob is true and the second
                // otherwise; boundView26 shows whichever was chosen.
                if (hasMyFindJob) {
                    findJobButtonText = "\u6211\u7684\u627e\u6d3b";
                } else {
                    findJobButtonText = "\u53d1\u5e03\u627e\u6d3b";
                }
            } else {
                findJobButtonText = null;
            }
            if ((flags & 0x208001000000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getScrollTop();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(24, data);
                scrollToTop = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                scrollToTop = false;
            }
            if ((flags & 0x208002000000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getShowSwitchBar();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(25, data);
                if (data != null) {
                    showSwitchBar = data.getValue();
                } else {
                    showSwitchBar = null;
                }
            } else {
                showSwitchBar = null;
            }
            if ((flags & 0x208008000000L) != 0L) {
                LiveData<Float> data;
                if (viewModel != null) {
                    data = viewModel.getSearchPaddingTop();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(27, data);
                if (data != null) {
                    topPadding = data.getValue();
                } else {
                    topPadding = null;
                }
            } else {
                topPadding = null;
            }
            // Slots 28 and 30 share one mask so the work picker always receives its list and
            // selection from the same pass.
            if ((flags & 0x208050000000L) != 0L) {
                LiveData<List<ListPickData>> data;
                LiveData<List<ListPickData>> data1;
                if (viewModel != null) {
                    data = viewModel.getWorkTypeList();
                    data1 = viewModel.getSelectedList();
                } else {
                    data1 = null;
                    data = null;
                }
                updateLiveDataRegistration(28, data);
                updateLiveDataRegistration(30, data1);
                if (data != null) {
                    workPickList = data.getValue();
                } else {
                    workPickList = null;
                }
                if (data1 != null) {
                    workPickSelected = data1.getValue();
                } else {
                    workPickSelected = null;
                }
            } else {
                workPickSelected = null;
                workPickList = null;
            }
            // Slots 29 and 34 share one mask for the same reason as the first picker: list and
            // selected item are submitted as a pair.
            if ((flags & 0x208420000000L) != 0L) {
                LiveData<List<ListPickData>> data;
                LiveData<ListPickData> data1;
                if (viewModel != null) {
                    data = viewModel.getResumeListTypes();
                    data1 = viewModel.getSelectedSecondLevel();
                } else {
                    data1 = null;
                    data = null;
                }
                updateLiveDataRegistration(29, data);
                updateLiveDataRegistration(34, data1);
                if (data != null) {
                    pick2List = data.getValue();
                } else {
                    pick2List = null;
                }
                if (data1 != null) {
                    pick2Selected = data1.getValue();
                } else {
                    pick2Selected = null;
                }
            } else {
                pick2Selected = null;
                pick2List = null;
            }
            if ((flags & 0x208080000000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getJobTypeText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(31, data);
                if (data != null) {
                    tab2Text = data.getValue();
                } else {
                    tab2Text = null;
                }
            } else {
                tab2Text = null;
            }
            // Tab 2 records selected as flag bits 47 and 55 with ext value 32, and unselected as
            // bits 46 and 54 with ext value 16. Bit 55 feeds the primary color test.
            long tab2Flags = flags & 0x208100000000L;
            if (tab2Flags != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getJobTypeTabSelected();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(32, data);
                tab2Selected = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (tab2Flags != 0L) {
                    long extBit;
                    if (tab2Selected) {
                        flags = flags | 0x800000000000L | 0x80000000000000L;
                        extBit = 32L;
                    } else {
                        flags = flags | 0x400000000000L | 0x40000000000000L;
                        extBit = 16L;
                    }
                    flagsExt |= extBit;
                }
                if (tab2Selected) {
                    tab2Rotation = 180.0F;
                } else {
                    tab2Rotation = 0.0F;
                }
                if (tab2Selected) {
                    tab2TextColor = ViewDataBinding.getColorFromResource(this.tvTab2, R.color.colorPrimary);
                } else {
                    tab2TextColor = ViewDataBinding.getColorFromResource(this.tvTab2, R.color.colorTextBlack);
                }
            } else {
                tab2TextColor = 0;
                tab2Selected = false;
                tab2Rotation = 0.0F;
            }
            if ((flags & 0x208200000000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getShowTip();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(33, data);
                if (data != null) {
                    showTip = data.getValue();
                } else {
                    showTip = null;
                }
            } else {
                showTip = null;
            }
            if ((flags & 0x208800000000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getIntelligentChecked();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(35, data);
                showPick2 = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                showPick2 = false;
            }
            // The LiveData holds a hidden flag, so it is inverted. For example, with no view model
            // the data is null, safeUnbox gives false, and contactUsVisible becomes true, so the
            // notice shows.
            if ((flags & 0x209000000000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getContactNoticeHidden();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(36, data);
                contactUsVisible = !ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                contactUsVisible = false;
            }
            // Mask 0x20a000000000 is bits 45, 39 and 37: load-more data is re-read only for its
            // own slot, a new view model or a full pass.
            if ((flags & 0x20a000000000L) != 0L) {
                LiveData<List<FindJobListEntityV2>> data;
                if (viewModel != null) {
                    data = viewModel.getLoadMoreList();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(37, data);
                if (data != null) {
                    moreData = data.getValue();
                } else {
                    moreData = null;
                }
            } else {
                moreData = null;
            }
            // Mask 0x20c000000000 is bits 45, 39 and 38, matching the first picker's shown state.
            if ((flags & 0x20c000000000L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getPersonnelChecked();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(38, data);
                showPick1 = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                showPick1 = false;
            }
        } else {
            tab1Rotation = 0.0F;
            tab2Rotation = 0.0F;
            tab1TextColor = 0;
            tab4TextColor = 0;
            tab3TextColor = 0;
            showHeaderCard = null;
            tab4Rotation = 0.0F;
            topPadding = null;
            tab3Rotation = 0.0F;
            tab2TextColor = 0;
            loadStatus = null;
            scrollToTop = false;
            showPick1 = false;
            showSwitchBar = null;
            tab2Selected = false;
            newData = null;
            moreData = null;
            tab3Selected = false;
            tab4Selected = false;
            tab1Selected = false;
            contactUsVisible = false;
            findJobButtonText = null;
            showTip = null;
            tipText = null;
            showFloatImage = null;
            refreshEnabled = false;
            topButtonTranslationY = 0.0F;
            showAreaSelect = false;
            appBarExpanded = false;
            showBannerBar = null;
            bannerList = null;
            pick1Selected = null;
            showPick2 = false;
            pick2Selected = null;
            workPickSelected = null;
            tab1Text = null;
            tab4Text = null;
            tab3Text = null;
            tab2Text = null;
            pick1List = null;
            pick2List = null;
            showWorkPick = false;
            workPickList = null;
            selectedArea = null;
            switchHint = null;
            onPick2ShowStatusChange = null;
            onPick2Picked = null;
            onWorkPickShowStatusChange = null;
            onPick1Picked = null;
            onModifyWork = null;
            onAreaShowStatusChange = null;
            onPick1ShowStatusChange = null;
            onWorkPickConfirm = null;
            onAreaSelected = null;
        }
        // The listener and adapter masks leave out bit 39. For example, 0x210000000000 is bit 45
        // plus bit 40, so the scroll listener is re-added only on a full pass or after
        // setScrollListener, not when the view model changes.
        long scrollListenerChanged = flags & 0x210000000000L;
        long bannerListenerChanged = flags & 0x220000000000L;
        // The notice text comes from the shared CommonData.contactUsLiveData, not the view model. It
        // is tracked on its own bit 4, and only bit 4 or a full invalidate re-reads it. Replacing
        // the view model therefore leaves the notice as it was.
        long noticeChanged = flags & 0x200000000010L;
        String contactUsNotice;
        if (noticeChanged != 0L) {
            LiveData<String> noticeData = CommonData.contactUsLiveData;
            updateLiveDataRegistration(4, noticeData);
            if (noticeData != null) {
                contactUsNotice = noticeData.getValue();
            } else {
                contactUsNotice = null;
            }
        } else {
            contactUsNotice = null;
        }
        // Bit 45 alone, set only by invalidateAll, gates the one-time wiring. The floating image
        // resource is chosen here and used only inside that block.
        long allChanged = flags & 0x200000000000L;
        int floatImageRes = allChanged != 0L ? R.mipmap.work_ic_free_to_look_novel : 0;
        long appBarListenerChanged = flags & 0x240000000000L;
        long adapterChanged = flags & 0x280000000000L;
        int primaryColor;
        // The primary color is looked up only if some tab was re-evaluated as selected in this
        // pass: flag bits 55 and 57 cover tabs 2 and 3, and ext values 2 and 8 cover tabs 4 and 1.
        // For example, tab 1 selected sets ext value 8, and 8 & 0xa = 8, so the lookup runs. If
        // all four tabs came out unselected, the ext bits are 1, 4, 16 and 64, which give 0
        // against 0xa, and primaryColor stays unused at 0.
        if ((flags & 0x280000000000000L) == 0L && (flagsExt & 0xaL) == 0L) {
            primaryColor = 0;
        } else {
            int colorPrimary = R.color.colorPrimary;
            primaryColor = ColorUtils.getColor(getRoot().getContext(), colorPrimary);
        }
        // The arrow tint is the primary color when selected and opaque RGB 39, 39, 39 otherwise.
        // When the tab was not re-evaluated, the 0 is never applied, because the write below
        // checks the same mask.
        long tab2Changed = flags & 0x208100000000L;
        int tab2ArrowColor;
        if (tab2Changed != 0L) {
            if (tab2Selected) {
                tab2ArrowColor = primaryColor;
            } else {
                tab2ArrowColor = Color.argb(255, 39, 39, 39);
            }
        } else {
            tab2ArrowColor = 0;
        }
        long tab3Changed = flags & 0x208000010000L;
        int tab3ArrowColor = tab3Changed != 0L ? tab3Selected ? primaryColor : Color.argb(255, 39, 39, 39) : 0;
        long tab4Changed = flags & 0x208000200000L;
        int tab4ArrowColor = tab4Changed != 0L ? tab4Selected ? primaryColor : Color.argb(255, 39, 39, 39) : 0;
        long tab1Changed = flags & 0x208000001000L;
        int tab1ArrowColor = tab1Changed != 0L ? tab1Selected ? primaryColor : Color.argb(255, 39, 39, 39) : 0;
        // Only the included card root's visibility is set here; the card's own values are applied
        // by executeBindingsOn at the end.
        if ((flags & 0x208000020000L) != 0L) {
            ViewBindingAdapterKt.visible(includeMyFindJobCard.getRoot(), showHeaderCard);
        }
        // The SDK checks pass on API 11 and later, so there the arrow is tinted and rotated and
        // the label recolored together, keeping all three in step with tab 1's selection.
        if (tab1Changed != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                ivTab1.setColorFilter(tab1ArrowColor);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                ivTab1.setRotation(tab1Rotation);
            }
            this.tvTab1.setTextColor(tab1TextColor);
        }
        if (tab4Changed != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                ivTab4.setColorFilter(tab4ArrowColor);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                ivTab4.setRotation(tab4Rotation);
            }
            tvTab4.setTextColor(tab4TextColor);
        }
        if (tab3Changed != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                ivTab3.setColorFilter(tab3ArrowColor);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                ivTab3.setRotation(tab3Rotation);
            }
            tvTab3.setTextColor(tab3TextColor);
        }
        if (tab2Changed != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                ivTab2.setColorFilter(tab2ArrowColor);
            }
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                ivTab2.setRotation(tab2Rotation);
            }
            this.tvTab2.setTextColor(tab2TextColor);
        }
        // One-time wiring on a full pass: the click and refresh listeners, plus fixed settings
        // passed as they are. These are the 10.0F item decoration, the image resource with 75.0F
        // and 0.0F, setDirectlySwitch(true), setMaxLv(2) and setBtnModifyType(1000).
        if (allChanged != 0L) {
            llTab4.setOnClickListener(clickCallback7);
            llTab1.setOnClickListener(clickCallback4);
            this.llTab3.setOnClickListener(clickCallback6);
            llTab2.setOnClickListener(clickCallback5);
            XRecyclerViewBindingAdapterKt.addItemDecoration(boundView10, Float.valueOf(10.0F), null);
            boundView23.setOnClickListener(clickCallback8);
            boundView24.setOnClickListener(clickCallback9);
            boundView25.setOnClickListener(clickCallback10);
            boundView26.setOnClickListener(clickCallback11);
            boundView27.setOnClickListener(clickCallback12);
            boundView29.setOnClickListener(clickCallback13);
            FloatImageBindingAdapterKt.bindFloatImage(boundView29, floatImageRes, 75.0F, 0.0F);
            SmartRefreshBindingAdapterKt.setOnRefreshListener(boundView3, refreshCallback2);
            boundView30.setOnClickListener(clickCallback14);
            boundView31.setDirectlySwitch(true);
            boundView31.setMaxLv(2);
            boundView8.setOnClickListener(clickCallback3);
            workPickView.setBtnModifyType(1000);
            searchView.setOnClickListener(clickCallback1);
        }
        if ((0x208008000000L & flags) != 0L) {
            // Only the second of the four padding arguments is supplied, holding the
            // getSearchPaddingTop value; the others are passed as null.
            ViewBindingAdapterKt.setPa(boundView1, null, topPadding, null, null);
        }
        if ((flags & 0x208000000004L) != 0L) {
            XRecyclerViewBindingAdapterKt.setLoadStatus(boundView10, loadStatus);
        }
        if ((0x208001000000L & flags) != 0L) {
            XRecyclerViewBindingAdapterKt.scrollTop(boundView10, scrollToTop);
        }
        if (scrollListenerChanged != 0L) {
            XRecyclerViewBindingAdapterKt.addScrollListener(boundView10, scrollListener);
        }
        // Appended pages from getLoadMoreList are written before the replacement list from
        // getRefreshList, so on a full pass both run in that order.
        if ((0x20a000000000L & flags) != 0L) {
            XRecyclerViewBindingAdapterKt.addData(boundView10, moreData);
        }
        if ((0x208000400000L & flags) != 0L) {
            XRecyclerViewBindingAdapterKt.setNewData(boundView10, newData);
        }
        // The view model itself is handed to the list view as its load-more listener. The nine
        // handlers fetched earlier go to the area selector, both single-column pickers and the
        // work picker, and all of them are replaced together when the view model changes.
        if ((flags & 0x208000000000L) != 0L) {
            XRecyclerViewBindingAdapterKt.setOnLoadMoreListener(boundView10, viewModel);
            boundView31.setOnSelect(onAreaSelected);
            boundView31.setOnShowStatusChange(onAreaShowStatusChange);
            this.singleColumnPickView1.setOnPicked(onPick1Picked);
            this.singleColumnPickView1.setOnShowStatusChange(onPick1ShowStatusChange);
            singleColumnPickView2.setOnPicked(onPick2Picked);
            singleColumnPickView2.setOnShowStatusChange(onPick2ShowStatusChange);
            workPickView.setConfirmClickListener(onWorkPickConfirm);
            workPickView.setModifyWorkClickListener(onModifyWork);
            workPickView.setOnShowStatusChange(onWorkPickShowStatusChange);
        }
        if (adapterChanged != 0L) {
            // The adapter is passed with 0 and three nulls, and only after setAdapter or a full
            // pass, so a new view model keeps the existing adapter.
            XRecyclerViewBindingAdapterKt.setAdapter(boundView10, adapter, 0, null, null, null);
        }
        if ((0x208002000000L & flags) != 0L) {
            ViewBindingAdapterKt.visible(boundView23, showSwitchBar);
        }
        if ((flags & 0x208000000001L) != 0L) {
            TextViewBindingAdapter.setText(boundView24, switchHint);
        }
        if ((0x208000800000L & flags) != 0L) {
            TextViewBindingAdapter.setText(boundView26, findJobButtonText);
        }
        if ((0x208200000000L & flags) != 0L) {
            ViewBindingAdapterKt.visible(boundView27, showTip);
        }
        if ((0x208000080000L & flags) != 0L) {
            TextViewBindingAdapter.setText(boundView28, tipText);
        }
        if ((flags & 0x208000000020L) != 0L) {
            ViewBindingAdapterKt.visible(boundView29, showFloatImage);
        }
        if ((0x208000002000L & flags) != 0L) {
            SmartRefreshBindingAdapterKt.setRefreshControl(boundView3, refreshEnabled);
        }
        if ((0x208000000400L & flags) != 0L) {
            ViewBindingAdapterKt.animateTranslationY(boundView30, topButtonTranslationY);
        }
        if ((flags & 0x208000000002L) != 0L) {
            boundView31.setDefaultSelectItem(selectedArea);
        }
        if ((flags & 0x208000000040L) != 0L) {
            AreaViewBindingsKt.bindIsShow(boundView31, showAreaSelect);
        }
        if ((0x208000000800L & flags) != 0L) {
            AppBarLayoutBindingAdapterKt.setExpanded(boundView4, appBarExpanded);
        }
        if (appBarListenerChanged != 0L) {
            AppBarLayoutBindingAdapterKt.addOffsetChangedListener(boundView4, appBarStateListener);
        }
        // The notice text is rewritten only under its own mask; its visibility, from the view
        // model, is written separately just below.
        if (noticeChanged != 0L) {
            ContactUsBindingAdapterKt.bindContent(boundView6, contactUsNotice);
        }
        if ((0x209000000000L & flags) != 0L) {
            ViewBindingAdapterKt.visible(boundView6, contactUsVisible);
        }
        if ((0x208000100000L & flags) != 0L) {
            ViewBindingAdapterKt.visible(boundView7, showBannerBar);
        }
        if (bannerListenerChanged != 0L) {
            TextBannerBindingAdapterKt.setItemClick(boundView9, bannerClickListener);
        }
        if ((flags & 0x208000000080L) != 0L) {
            TextBannerBindingAdapterKt.setData(boundView9, bannerList);
        }
        // Each picker's shown state and its data use different masks, so opening or closing a
        // picker does not resubmit its list.
        if ((0x20c000000000L & flags) != 0L) {
            SingleColumnPickViewBindingAdapterKt.isShow(this.singleColumnPickView1, showPick1);
        }
        if ((flags & 0x208000008100L) != 0L) {
            SingleColumnPickViewBindingAdapterKt.submitData(this.singleColumnPickView1, pick1List, pick1Selected);
        }
        if ((0x208800000000L & flags) != 0L) {
            SingleColumnPickViewBindingAdapterKt.isShow(singleColumnPickView2, showPick2);
        }
        if ((0x208420000000L & flags) != 0L) {
            SingleColumnPickViewBindingAdapterKt.submitData(singleColumnPickView2, pick2List, pick2Selected);
        }
        if ((flags & 0x208000000008L) != 0L) {
            FindWorkerOrFindJobPickWorkViewBindingAdapterKt.isShow(workPickView, showWorkPick);
        }
        if ((0x208050000000L & flags) != 0L) {
            BottomPickViewBindingAdapterKt.submitDataBinding(workPickView, workPickList, workPickSelected);
        }
        if ((0x208000004000L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.tvTab1, tab1Text);
        }
        if ((0x208000000200L & flags) != 0L) {
            TextViewBindingAdapter.setText(tvTab4, tab4Text);
        }
        if ((0x208000040000L & flags) != 0L) {
            TextViewBindingAdapter.setText(tvTab3, tab3Text);
        }
        if ((flags & 0x208080000000L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTab2, tab2Text);
        }
        // Runs the included header card's pending bindings after the parent's views, so both are
        // applied in the same pass.
        ViewDataBinding.executeBindingsOn(includeMyFindJobCard);
    }

    /**
     * Sets bit 39, which appears in every view-model mask. One call therefore re-reads every
     * LiveData, re-registers every observer against the new object and re-fetches every handler on
     * the next pass. Passing null unregisters all 37 view-model observers and drives most values
     * to null, false or 0.
     */
    public void setViewModel(@Nullable FindJobListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8000000000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Checks both dirty words under the lock and then asks the included binding, so a change
     * pending only in the header card still counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L || dirtyFlagsExt != 0L) {
                return true;
            }
        }
        if (includeMyFindJobCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Setting exactly bit 45 is enough to recompute everything, because every mask in
     * executeBindings includes that bit. The ext word is cleared since its branch bits are rebuilt
     * during the pass, and the included card is invalidated too before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 35184372088832L;
            dirtyFlagsExt = 0L;
        }
        includeMyFindJobCard.invalidateAll();
        requestRebind();
    }

    /**
     * Called with the slot id that was given when the source was registered, and routes to the
     * matching handler; a true result makes the library schedule a rebind. The slot numbers here
     * must stay equal to the registration ids and bit positions used in executeBindings, and an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSwitchHint((LiveData) object, fieldId);
            case 1:
                return onChangeSelectedArea((LiveData) object, fieldId);
            case 2:
                return onChangeLoadStatus((LiveData) object, fieldId);
            case 3:
                return onChangeShowWorkPick((LiveData) object, fieldId);
            case 4:
                return onChangeNotice((MutableLiveData) object, fieldId);
            case 5:
                return onChangeShowFloatImage((LiveData) object, fieldId);
            case 6:
                return onChangeShowAreaSelect((LiveData) object, fieldId);
            case 7:
                return onChangeBannerList((LiveData) object, fieldId);
            case 8:
                return onChangePick1List((LiveData) object, fieldId);
            case 9:
                return onChangeTab4Text((LiveData) object, fieldId);
            case 10:
                return onChangeTopButtonTranslationY((MutableLiveData) object, fieldId);
            case 11:
                return onChangeAppBarExpanded((LiveData) object, fieldId);
            case 12:
                return onChangeTab1Selected((LiveData) object, fieldId);
            case 13:
                return onChangeRefreshEnabled((MutableLiveData) object, fieldId);
            case 14:
                return onChangeTab1Text((LiveData) object, fieldId);
            case 15:
                return onChangePick1Selected((LiveData) object, fieldId);
            case 16:
                return onChangeTab3Selected((LiveData) object, fieldId);
            case 17:
                return onChangeShowHeaderCard((MutableLiveData) object, fieldId);
            case 18:
                return onChangeTab3Text((LiveData) object, fieldId);
            case 19:
                return onChangeTipText((MutableLiveData) object, fieldId);
            case 20:
                return onChangeShowBannerBar((MutableLiveData) object, fieldId);
            case 21:
                return onChangeTab4Selected((LiveData) object, fieldId);
            case 22:
                return onChangeNewData((LiveData) object, fieldId);
            case 23:
                return onChangeHasMyFindJob((LiveData) object, fieldId);
            case 24:
                return onChangeScrollToTop((LiveData) object, fieldId);
            case 25:
                return onChangeShowSwitchBar((LiveData) object, fieldId);
            case 26:
                return onChangeMyFindJobCard((WorkHeaderMyFindJobCardGdzhBinding) object, fieldId);
            case 27:
                return onChangeTopPadding((MutableLiveData) object, fieldId);
            case 28:
                return onChangeWorkPickList((LiveData) object, fieldId);
            case 29:
                return onChangePick2List((LiveData) object, fieldId);
            case 30:
                return onChangeWorkPickSelected((LiveData) object, fieldId);
            case 31:
                return onChangeTab2Text((LiveData) object, fieldId);
            case 32:
                return onChangeTab2Selected((LiveData) object, fieldId);
            case 33:
                return onChangeShowTip((MutableLiveData) object, fieldId);
            case 34:
                return onChangePick2Selected((LiveData) object, fieldId);
            case 35:
                return onChangeShowPick2((LiveData) object, fieldId);
            case 36:
                return onChangeHideContactUs((MutableLiveData) object, fieldId);
            case 37:
                return onChangeMoreData((LiveData) object, fieldId);
            case 38:
                return onChangeShowPick1((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * LiveData-backed bindings observe their sources through the lifecycle owner, so the same
     * owner is passed to the included card; otherwise the card's own LiveData would not update it.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includeMyFindJobCard.setLifecycleOwner(owner);
    }

    /**
     * Bit 40 gates addScrollListener on the list view, which runs only after this setter or a full
     * pass.
     */
    @Override
    public void setScrollListener(@Nullable RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        synchronized (this) {
            dirtyFlags |= 0x10000000000L;
        }
        notifyPropertyChanged(BR.scrollListener);
        super.requestRebind();
    }

    /**
     * Generic entry by variable id. Each known id goes to its typed setter and returns true, an
     * unknown id returns false without changing anything, and a value of the wrong type fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((FindJobListViewModel) variable);
        } else if (BR.scrollListener == variableId) {
            setScrollListener((RecyclerView.OnScrollListener) variable);
        } else if (BR.bannerClickListener == variableId) {
            setBannerClickListener((com.superluo.textbannerlibrary.a_2) variable);
        } else if (BR.appBarStateListener == variableId) {
            setAppBarStateListener((AppBarStateChangeListener) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((FindJobAdapter) variable);
        } else {
            if (BR.callback != variableId) {
                return false;
            }
            setCallback((FindJobListFragment.FindJobActions) variable);
        }
        return true;
    }

    /**
     * Receives the slots mapBindings filled and passes the named views to the superclass by slot.
     * These are the included card from 35, arrow images from 13, 22, 19 and 16, tab rows, pickers
     * from 34 and 33, the work picker from 32, the search view from 2, tab labels, and the three
     * id-mapped views from 36 to 38.
     */
    private WorknewFragmentFindJobListGdzhBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 39, (WorkHeaderMyFindJobCardGdzhBinding) bindings[35], (ImageView) bindings[13],
                (ImageView) bindings[22], (ImageView) bindings[19], (ImageView) bindings[16], (LinearLayout) bindings[38],
                (LinearLayout) bindings[20], (LinearLayout) bindings[11], (LinearLayout) bindings[17],
                (LinearLayout) bindings[14], (RelativeLayout) bindings[37], (SingleColumnPickView) bindings[34],
                (SingleColumnPickView) bindings[33], (FindWorkerOrFindJobPickWorkView) bindings[32],
                (SearchInListView) bindings[2], (TextView) bindings[12], (TextView) bindings[21], (TextView) bindings[18],
                (TextView) bindings[15], (View) bindings[36]);
        // Marks this binding as the card's container, so the card's rebind requests are handled
        // through this binding.
        setContainedBinding(includeMyFindJobCard);
        // Clears the tags mapBindings used to locate each bound view, leaving those tags free for
        // other use.
        ivTab1.setTag(null);
        ivTab4.setTag(null);
        ivTab3.setTag(null);
        ivTab2.setTag(null);
        llTab4.setTag(null);
        llTab1.setTag(null);
        llTab3.setTag(null);
        llTab2.setTag(null);
        boundView0 = (LinearLayout) bindings[0];
        boundView0.setTag(null);
        boundView1 = (LinearLayout) bindings[1];
        boundView1.setTag(null);
        boundView10 = (XRecyclerView) bindings[10];
        boundView10.setTag(null);
        boundView23 = (LinearLayout) bindings[23];
        boundView23.setTag(null);
        boundView24 = (TextView) bindings[24];
        boundView24.setTag(null);
        boundView25 = (TextView) bindings[25];
        boundView25.setTag(null);
        boundView26 = (TextView) bindings[26];
        boundView26.setTag(null);
        boundView27 = (LinearLayout) bindings[27];
        boundView27.setTag(null);
        boundView28 = (TextView) bindings[28];
        boundView28.setTag(null);
        boundView29 = (FloatImageView) bindings[29];
        boundView29.setTag(null);
        boundView3 = (SmartRefreshLayout) bindings[3];
        boundView3.setTag(null);
        boundView30 = (ImageView) bindings[30];
        boundView30.setTag(null);
        boundView31 = (AreaHaveZoneSingleSelectView) bindings[31];
        boundView31.setTag(null);
        boundView4 = (AppBarLayout) bindings[4];
        boundView4.setTag(null);
        boundView5 = (LinearLayout) bindings[5];
        boundView5.setTag(null);
        boundView6 = (ContactUsNoticeView) bindings[6];
        boundView6.setTag(null);
        boundView7 = (LinearLayout) bindings[7];
        boundView7.setTag(null);
        boundView8 = (TextView) bindings[8];
        boundView8.setTag(null);
        boundView9 = (TextBannerView) bindings[9];
        boundView9.setTag(null);
        singleColumnPickView1.setTag(null);
        singleColumnPickView2.setTag(null);
        workPickView.setTag(null);
        searchView.setTag(null);
        tvTab1.setTag(null);
        tvTab4.setTag(null);
        tvTab3.setTag(null);
        tvTab2.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(view);
        // Each listener carries the id that onItemClick switches on. Ids 1 and 3 to 14 are click
        // sources set on views in the full pass, and id 2 goes to the refresh listener instead.
        clickCallback7 = new ViewClickListener(this, 7);
        clickCallback8 = new ViewClickListener(this, 8);
        clickCallback6 = new ViewClickListener(this, 6);
        clickCallback4 = new ViewClickListener(this, 4);
        clickCallback5 = new ViewClickListener(this, 5);
        refreshCallback2 = new InverseBindingListener(this, 2);
        clickCallback14 = new ViewClickListener(this, 14);
        clickCallback1 = new ViewClickListener(this, 1);
        clickCallback3 = new ViewClickListener(this, 3);
        clickCallback11 = new ViewClickListener(this, 11);
        clickCallback13 = new ViewClickListener(this, 13);
        clickCallback12 = new ViewClickListener(this, 12);
        clickCallback9 = new ViewClickListener(this, 9);
        clickCallback10 = new ViewClickListener(this, 10);
        // Starts with only the full bit set, so the first pass computes every value and performs
        // the one-time wiring.
        invalidateAll();
    }
}
