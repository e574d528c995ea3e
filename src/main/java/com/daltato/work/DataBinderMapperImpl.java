/*
 * Maps this module's layout resources to their binding classes and back again. A layout resource
 * id is first translated through a sparse table into a local id from 1 to 23, and the single-view
 * getDataBinder switches on that local id. Before it constructs the matching binding, it checks
 * the root view's tag string. getLayoutId goes the other way, from a tag string to a resource id,
 * and convertBrIdToString turns numeric property ids from 0 to 90 into names. All tables are
 * static, are filled once when their class initialises, and are only read afterwards.
 * collectDependencies returns the mappers of four other modules.
 */
package com.daltato.work;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltato.work.databinding.ActivityManageMyWorkTypeBindingImpl;
import com.daltato.work.databinding.WorkHeaderMyFindJobCardBindingImpl;
import com.daltato.work.databinding.WorkHeaderMyFindJobCardGdzhBindingImpl;
import com.daltato.work.databinding.WorkHeaderMyFindWorkerCardBindingImpl;
import com.daltato.work.databinding.WorkRvItemManagePushWorkTypeBindingImpl;
import com.daltato.work.databinding.WorkRvItemManageWorkTypeBindingImpl;
import com.daltato.work.databinding.WorkernewDialogHintOpenNotifyBindingImpl;
import com.daltato.work.databinding.WorknewActivityAddWorkTypeBindingImpl;
import com.daltato.work.databinding.WorknewActivityFindjobBindingImpl;
import com.daltato.work.databinding.WorknewActivityFindworkBindingImpl;
import com.daltato.work.databinding.WorknewActivitySearchKeyInfoBindingImpl;
import com.daltato.work.databinding.WorknewActivityShareMyResumePosterBindingImpl;
import com.daltato.work.databinding.WorknewActvityHelperHomeBindingImpl;
import com.daltato.work.databinding.WorknewDialogShareMyResumeKeywordsChooseBindingImpl;
import com.daltato.work.databinding.WorknewFragmentFindJobListBindingImpl;
import com.daltato.work.databinding.WorknewFragmentFindJobListGdzhBindingImpl;
import com.daltato.work.databinding.WorknewFragmentFindWorkerListBindingImpl;
import com.daltato.work.databinding.WorknewFragmentFindWorkerListGdzhBindingImpl;
import com.daltato.work.databinding.WorknewHeaderFindWorkerListBindingImpl;
import com.daltato.work.databinding.WorknewItemFindJobBindingImpl;
import com.daltato.work.databinding.WorknewItemFindJobGdzhBindingImpl;
import com.daltato.work.databinding.WorknewItemFindWorkBindingImpl;
import com.daltato.work.databinding.WorknewItemFindWorkGdzhBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here appears in three places that must agree: the resource-to-local-id
 * table, a switch case that carries its exact tag string, and the tag-to-resource table in
 * InnerLayoutIdLookup. A layout missing from the first table is silently ignored and yields null.
 * A layout whose tag strings differ between the switch case and the tag table can be looked up by
 * tag but then fails when its binding is requested.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, never 0, because SparseIntArray.get returns 0 for a missing key. Keeping
   * 0 free lets 0 mean "not a layout of this module". Each constant must be unique and must match
   * exactly one case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYMANAGEMYWORKTYPE = 1;

  private static final int LAYOUT_WORKHEADERMYFINDJOBCARD = 2;

  private static final int LAYOUT_WORKHEADERMYFINDJOBCARDGDZH = 3;

  private static final int LAYOUT_WORKHEADERMYFINDWORKERCARD = 4;

  private static final int LAYOUT_WORKRVITEMMANAGEPUSHWORKTYPE = 5;

  private static final int LAYOUT_WORKRVITEMMANAGEWORKTYPE = 6;

  private static final int LAYOUT_WORKERNEWDIALOGHINTOPENNOTIFY = 7;

  private static final int LAYOUT_WORKNEWACTIVITYADDWORKTYPE = 8;

  private static final int LAYOUT_WORKNEWACTIVITYFINDJOB = 9;

  private static final int LAYOUT_WORKNEWACTIVITYFINDWORK = 10;

  private static final int LAYOUT_WORKNEWACTIVITYSEARCHKEYINFO = 11;

  private static final int LAYOUT_WORKNEWACTIVITYSHAREMYRESUMEPOSTER = 12;

  private static final int LAYOUT_WORKNEWACTVITYHELPERHOME = 13;

  private static final int LAYOUT_WORKNEWDIALOGSHAREMYRESUMEKEYWORDSCHOOSE = 14;

  private static final int LAYOUT_WORKNEWFRAGMENTFINDJOBLIST = 15;

  private static final int LAYOUT_WORKNEWFRAGMENTFINDJOBLISTGDZH = 16;

  private static final int LAYOUT_WORKNEWFRAGMENTFINDWORKERLIST = 17;

  private static final int LAYOUT_WORKNEWFRAGMENTFINDWORKERLISTGDZH = 18;

  private static final int LAYOUT_WORKNEWHEADERFINDWORKERLIST = 19;

  private static final int LAYOUT_WORKNEWITEMFINDJOB = 20;

  private static final int LAYOUT_WORKNEWITEMFINDJOBGDZH = 21;

  private static final int LAYOUT_WORKNEWITEMFINDWORK = 22;

  private static final int LAYOUT_WORKNEWITEMFINDWORKGDZH = 23;

  /**
   * Holds 23 entries, one per local id constant, so the initial capacity of 23 is already large
   * enough. It is keyed by R.layout resource id, with the compact local id as the value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // These puts run once, when the class is first loaded, so the table is complete before any
    // lookup can happen. If two layouts were mapped to the same local id, the first one's switch
    // case would build the wrong binding for the second.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_my_work_type, LAYOUT_ACTIVITYMANAGEMYWORKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_header_my_find_job_card, LAYOUT_WORKHEADERMYFINDJOBCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_header_my_find_job_card_gdzh, LAYOUT_WORKHEADERMYFINDJOBCARDGDZH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_header_my_find_worker_card, LAYOUT_WORKHEADERMYFINDWORKERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_rv_item_manage_push_work_type, LAYOUT_WORKRVITEMMANAGEPUSHWORKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_rv_item_manage_work_type, LAYOUT_WORKRVITEMMANAGEWORKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workernew_dialog_hint_open_notify, LAYOUT_WORKERNEWDIALOGHINTOPENNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worknew_activity_add_work_type, LAYOUT_WORKNEWACTIVITYADDWORKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worknew_activity_findjob, LAYOUT_WORKNEWACTIVITYFINDJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worknew_activity_findwork, LAYOUT_WORKNEWACTIVITYFINDWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worknew_activity_search_key_info, LAYOUT_WORKNEWACTIVITYSEARCHKEYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worknew_activity_share_my_resume_poster, LAYOUT_WORKNEWACTIVITYSHAREMYRESUMEPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worknew_actvity_helper_home, LAYOUT_WORKNEWACTVITYHELPERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worknew_dialog_share_my_resume_keywords_choose, LAYOUT_WORKNEWDIALOGSHAREMYRESUMEKEYWORDSCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worknew_fragment_find_job_list, LAYOUT_WORKNEWFRAGMENTFINDJOBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worknew_fragment_find_job_list_gdzh, LAYOUT_WORKNEWFRAGMENTFINDJOBLISTGDZH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worknew_fragment_find_worker_list, LAYOUT_WORKNEWFRAGMENTFINDWORKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worknew_fragment_find_worker_list_gdzh, LAYOUT_WORKNEWFRAGMENTFINDWORKERLISTGDZH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worknew_header_find_worker_list, LAYOUT_WORKNEWHEADERFINDWORKERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worknew_item_find_job, LAYOUT_WORKNEWITEMFINDJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worknew_item_find_job_gdzh, LAYOUT_WORKNEWITEMFINDJOBGDZH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worknew_item_find_work, LAYOUT_WORKNEWITEMFINDWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.worknew_item_find_work_gdzh, LAYOUT_WORKNEWITEMFINDWORKGDZH);
  }

  /**
   * Builds the binding for a single root view. A resource id outside this module returns null
   * rather than throwing, which lets a caller that holds several mappers fall through to the next
   * one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resolves to 0 for any resource id that is not in the table. An example is a layout that
    // belongs to one of the dependency modules.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This guard relies on the local ids starting at 1. A lookup miss yields 0, skips the whole
    // block, and reaches the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so foreign layouts without
      // tags do not trigger the exception below.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as a hard error rather than a null
      // result, because the tag is the only thing checked before the binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Exactly one case matches for each value from 1 to 23. Every case either returns a new
      // binding or throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMANAGEMYWORKTYPE: {
          // The equality test is an exact string match, and the literal sits on the left, so a tag
          // that is not a String simply fails the test without a ClassCastException. For example,
          // passing R.layout.activity_manage_my_work_type with a view tagged
          // "layout/activity_manage_my_work_type_0" returns an
          // ActivityManageMyWorkTypeBindingImpl.
          if ("layout/activity_manage_my_work_type_0".equals(tag)) {
            return new ActivityManageMyWorkTypeBindingImpl(component, view);
          }
          // The same root view with any other tag lands here. The received tag is included in the
          // message so the mismatch can be seen.
          throw new IllegalArgumentException("The tag for activity_manage_my_work_type is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKHEADERMYFINDJOBCARD: {
          if ("layout/work_header_my_find_job_card_0".equals(tag)) {
            return new WorkHeaderMyFindJobCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_header_my_find_job_card is invalid. Received: " + tag);
        }
        // The _gdzh layouts are separate resources with their own tags. For example, a view tagged
        // "layout/work_header_my_find_job_card_0" passed with the _gdzh resource id fails the
        // match and throws, even though the names differ only by that suffix.
        case  LAYOUT_WORKHEADERMYFINDJOBCARDGDZH: {
          if ("layout/work_header_my_find_job_card_gdzh_0".equals(tag)) {
            return new WorkHeaderMyFindJobCardGdzhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_header_my_find_job_card_gdzh is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKHEADERMYFINDWORKERCARD: {
          if ("layout/work_header_my_find_worker_card_0".equals(tag)) {
            return new WorkHeaderMyFindWorkerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_header_my_find_worker_card is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKRVITEMMANAGEPUSHWORKTYPE: {
          if ("layout/work_rv_item_manage_push_work_type_0".equals(tag)) {
            return new WorkRvItemManagePushWorkTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_rv_item_manage_push_work_type is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKRVITEMMANAGEWORKTYPE: {
          if ("layout/work_rv_item_manage_work_type_0".equals(tag)) {
            return new WorkRvItemManageWorkTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_rv_item_manage_work_type is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKERNEWDIALOGHINTOPENNOTIFY: {
          if ("layout/workernew_dialog_hint_open_notify_0".equals(tag)) {
            return new WorkernewDialogHintOpenNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for workernew_dialog_hint_open_notify is invalid. Received: " + tag);
        }
        // A binding constructor receives the same component and view it was given here. The
        // DataBindingComponent passes through this mapper unchanged.
        case  LAYOUT_WORKNEWACTIVITYADDWORKTYPE: {
          if ("layout/worknew_activity_add_work_type_0".equals(tag)) {
            return new WorknewActivityAddWorkTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worknew_activity_add_work_type is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKNEWACTIVITYFINDJOB: {
          if ("layout/worknew_activity_findjob_0".equals(tag)) {
            return new WorknewActivityFindjobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worknew_activity_findjob is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKNEWACTIVITYFINDWORK: {
          if ("layout/worknew_activity_findwork_0".equals(tag)) {
            return new WorknewActivityFindworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worknew_activity_findwork is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKNEWACTIVITYSEARCHKEYINFO: {
          if ("layout/worknew_activity_search_key_info_0".equals(tag)) {
            return new WorknewActivitySearchKeyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worknew_activity_search_key_info is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKNEWACTIVITYSHAREMYRESUMEPOSTER: {
          if ("layout/worknew_activity_share_my_resume_poster_0".equals(tag)) {
            return new WorknewActivityShareMyResumePosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worknew_activity_share_my_resume_poster is invalid. Received: " + tag);
        }
        // Both the tag literal and the message use the spelling "actvity". This must match the
        // layout's tag exactly, as it does in the tag table.
        case  LAYOUT_WORKNEWACTVITYHELPERHOME: {
          if ("layout/worknew_actvity_helper_home_0".equals(tag)) {
            return new WorknewActvityHelperHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worknew_actvity_helper_home is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKNEWDIALOGSHAREMYRESUMEKEYWORDSCHOOSE: {
          if ("layout/worknew_dialog_share_my_resume_keywords_choose_0".equals(tag)) {
            return new WorknewDialogShareMyResumeKeywordsChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worknew_dialog_share_my_resume_keywords_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKNEWFRAGMENTFINDJOBLIST: {
          if ("layout/worknew_fragment_find_job_list_0".equals(tag)) {
            return new WorknewFragmentFindJobListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worknew_fragment_find_job_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKNEWFRAGMENTFINDJOBLISTGDZH: {
          if ("layout/worknew_fragment_find_job_list_gdzh_0".equals(tag)) {
            return new WorknewFragmentFindJobListGdzhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worknew_fragment_find_job_list_gdzh is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKNEWFRAGMENTFINDWORKERLIST: {
          if ("layout/worknew_fragment_find_worker_list_0".equals(tag)) {
            return new WorknewFragmentFindWorkerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worknew_fragment_find_worker_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKNEWFRAGMENTFINDWORKERLISTGDZH: {
          if ("layout/worknew_fragment_find_worker_list_gdzh_0".equals(tag)) {
            return new WorknewFragmentFindWorkerListGdzhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worknew_fragment_find_worker_list_gdzh is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKNEWHEADERFINDWORKERLIST: {
          if ("layout/worknew_header_find_worker_list_0".equals(tag)) {
            return new WorknewHeaderFindWorkerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worknew_header_find_worker_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKNEWITEMFINDJOB: {
          if ("layout/worknew_item_find_job_0".equals(tag)) {
            return new WorknewItemFindJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worknew_item_find_job is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKNEWITEMFINDJOBGDZH: {
          if ("layout/worknew_item_find_job_gdzh_0".equals(tag)) {
            return new WorknewItemFindJobGdzhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worknew_item_find_job_gdzh is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKNEWITEMFINDWORK: {
          if ("layout/worknew_item_find_work_0".equals(tag)) {
            return new WorknewItemFindWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worknew_item_find_work is invalid. Received: " + tag);
        }
        // This is the last of the 23 cases. A new layout needs a new constant, a table entry, a
        // case here and a tag entry, and the table's capacity should be raised to match.
        case  LAYOUT_WORKNEWITEMFINDWORKGDZH: {
          if ("layout/worknew_item_find_work_gdzh_0".equals(tag)) {
            return new WorknewItemFindWorkGdzhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for worknew_item_find_work_gdzh is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id was not found in the table. Every known id either returns
    // from its case or throws inside the switch.
    return null;
  }

  /**
   * Handles the multi-root-view form. For this module it produces no binding in any case: it
   * returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so there is no index error on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view method, so foreign layouts again yield 0 and go
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Any further views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a known layout, a missing tag on the first view still throws, just as the
        // single-view path does.
        throw new RuntimeException("view must have a tag");
      }
    }
    // A known layout with a tagged first view also ends here, because no case constructs a binding
    // on this path.
    return null;
  }

  /**
   * Turns a root-view tag string back into its R.layout id. It returns 0 both for a null tag and
   * for a tag this module does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first, although HashMap accepts a null key. It makes the null case
    // explicit and skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The value is boxed. A missing key gives null, not 0, which the next line handles.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the value with a fallback of 0. For example, "layout/worknew_item_find_job_0"
    // returns R.layout.worknew_item_find_job, while "layout/worknew_item_find_job_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric property id to its name through InnerBrLookup. For example, 42 gives "item" and
   * 82 gives "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. Any id below 0 or above 90 therefore yields
    // null, and the null is returned as is, not replaced with an empty string.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of four mapper instances on every call. Their layouts and property ids are
   * answered by those mappers, not by the tables in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below, so the list does not grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The library's base-adapter mapper is listed first, followed by the three com.daltato module
    // mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.daltato.common.DataBinderMapperImpl());
    result.add(new com.daltato.mvvm.DataBinderMapperImpl());
    result.add(new com.daltato.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Loaded lazily as its own nested class. The 91-entry table is therefore built only the first
   * time convertBrIdToString reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Ids are dense from 0 to 90, and the capacity of 91 is sized to that. Each id must name the
     * same property the generated bindings use for it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(91);

    static {
      // Id 0 is the "_all" name, and the other names follow in alphabetical order from 1.
      // Inserting a new name in the middle shifts every later id, so every binding that uses those
      // ids must be kept in step.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "activity");
      sKeys.put(3, "activityHandler");
      sKeys.put(4, "adapter");
      sKeys.put(5, "addAdapter");
      // "all" at id 6 is a different key from "_all" at id 0. Both are stored, and each id returns
      // its own string.
      sKeys.put(6, "all");
      sKeys.put(7, "appBarListener");
      // The four appBar listener names from 7 to 10 are distinct keys, even where they differ by a
      // single letter. Each keeps its own id.
      sKeys.put(8, "appBarSateListener");
      sKeys.put(9, "appBarStateChangeListener");
      sKeys.put(10, "appBarStateListener");
      sKeys.put(11, "areaAdapter");
      sKeys.put(12, "areaPicker");
      sKeys.put(13, "autoCompleteItemClickListener");
      sKeys.put(14, "bannerClickListener");
      sKeys.put(15, "bannerItemClick");
      sKeys.put(16, "bannerListener");
      sKeys.put(17, "cachedAddresses");
      sKeys.put(18, "callback");
      sKeys.put(19, "canSubmit");
      sKeys.put(20, "checkedState");
      sKeys.put(21, "click");
      sKeys.put(22, "clickListener");
      sKeys.put(23, "clickProxy");
      sKeys.put(24, "confirmClickListener");
      sKeys.put(25, "context");
      sKeys.put(26, "customAdapterSource");
      sKeys.put(27, "customData");
      sKeys.put(28, "data");
      sKeys.put(29, "editActionListener");
      sKeys.put(30, "entity");
      sKeys.put(31, "eventSignal");
      sKeys.put(32, "findJobAdapter");
      sKeys.put(33, "firstLiveData");
      sKeys.put(34, "functionsAdapter");
      sKeys.put(35, "gridSpaceItemDecoration");
      sKeys.put(36, "handler");
      sKeys.put(37, "historyAdapter");
      sKeys.put(38, "hotAdapter");
      sKeys.put(39, "hotKeywordsAdapter");
      sKeys.put(40, "isCheckFailShow");
      sKeys.put(41, "isCheckingShow");
      sKeys.put(42, "item");
      sKeys.put(43, "itemClickListener");
      sKeys.put(44, "itemDecoration");
      sKeys.put(45, "itemHandler");
      sKeys.put(46, "keywordsAdapter");
      sKeys.put(47, "matchAdapter");
      sKeys.put(48, "multiPickListener");
      sKeys.put(49, "municipalities");
      sKeys.put(50, "offsetListener");
      sKeys.put(51, "onAreaConfirmListener");
      sKeys.put(52, "onAutoCompleteItemClick");
      sKeys.put(53, "onConfirmListener");
      sKeys.put(54, "onEditActionListener");
      sKeys.put(55, "onRefreshListener");
      sKeys.put(56, "onWorkConfirmListener");
      sKeys.put(57, "pickAreaShowType");
      sKeys.put(58, "pickAreaSourceData");
      sKeys.put(59, "pickViewClickListener");
      sKeys.put(60, "pickWorkShowType");
      sKeys.put(61, "pickWorkSourceData");
      sKeys.put(62, "pickedArea");
      sKeys.put(63, "pickedWork");
      sKeys.put(64, "province");
      sKeys.put(65, "pushAdapter");
      sKeys.put(66, "pushWorkTypeAdapter");
      sKeys.put(67, "recommendAdapter");
      sKeys.put(68, "recommendLabelAdapter");
      sKeys.put(69, "refreshListener");
      sKeys.put(70, "refreshResult");
      sKeys.put(71, "scrollListener");
      sKeys.put(72, "searchMatchKeyAdapter");
      sKeys.put(73, "secondLiveData");
      sKeys.put(74, "secondaryShowType");
      sKeys.put(75, "showType");
      sKeys.put(76, "singlePickListener");
      sKeys.put(77, "spanners");
      sKeys.put(78, "switchCheckedState");
      sKeys.put(79, "textBannerItemClickListener");
      sKeys.put(80, "title");
      // "viewModel" at 81 and "vm" at 82 are separate property names with separate ids. A lookup
      // of one never returns the other.
      sKeys.put(81, "viewModel");
      sKeys.put(82, "vm");
      sKeys.put(83, "workAdapter");
      sKeys.put(84, "workTypeAdapter");
      sKeys.put(85, "workTypeCallback");
      sKeys.put(86, "workTypeName");
      sKeys.put(87, "workTypeSpn");
      sKeys.put(88, "workerType");
      sKeys.put(89, "workerTypeList");
      // 90 is the highest id. convertBrIdToString returns null for 91 and above.
      sKeys.put(90, "workerTypes");
    }
  }

  /**
   * Also a nested class, so this HashMap is built only on the first getLayoutId call. It is the
   * reverse of the tag checks in getDataBinder, keyed by the same tag literals.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 23 entries, one for each layout in the sparse table. The capacity passed here is the
     * same number.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each key must be spelled exactly like the matching case literal in getDataBinder. If it
      // differs, getLayoutId returns an id whose binding then throws on the tag check.
      sKeys.put("layout/activity_manage_my_work_type_0", R.layout.activity_manage_my_work_type);
      sKeys.put("layout/work_header_my_find_job_card_0", R.layout.work_header_my_find_job_card);
      sKeys.put("layout/work_header_my_find_job_card_gdzh_0", R.layout.work_header_my_find_job_card_gdzh);
      sKeys.put("layout/work_header_my_find_worker_card_0", R.layout.work_header_my_find_worker_card);
      sKeys.put("layout/work_rv_item_manage_push_work_type_0", R.layout.work_rv_item_manage_push_work_type);
      sKeys.put("layout/work_rv_item_manage_work_type_0", R.layout.work_rv_item_manage_work_type);
      sKeys.put("layout/workernew_dialog_hint_open_notify_0", R.layout.workernew_dialog_hint_open_notify);
      sKeys.put("layout/worknew_activity_add_work_type_0", R.layout.worknew_activity_add_work_type);
      sKeys.put("layout/worknew_activity_findjob_0", R.layout.worknew_activity_findjob);
      sKeys.put("layout/worknew_activity_findwork_0", R.layout.worknew_activity_findwork);
      sKeys.put("layout/worknew_activity_search_key_info_0", R.layout.worknew_activity_search_key_info);
      sKeys.put("layout/worknew_activity_share_my_resume_poster_0", R.layout.worknew_activity_share_my_resume_poster);
      // Keeps the "actvity" spelling to match both the resource name and the tag literal in the
      // switch.
      sKeys.put("layout/worknew_actvity_helper_home_0", R.layout.worknew_actvity_helper_home);
      sKeys.put("layout/worknew_dialog_share_my_resume_keywords_choose_0", R.layout.worknew_dialog_share_my_resume_keywords_choose);
      sKeys.put("layout/worknew_fragment_find_job_list_0", R.layout.worknew_fragment_find_job_list);
      sKeys.put("layout/worknew_fragment_find_job_list_gdzh_0", R.layout.worknew_fragment_find_job_list_gdzh);
      sKeys.put("layout/worknew_fragment_find_worker_list_0", R.layout.worknew_fragment_find_worker_list);
      sKeys.put("layout/worknew_fragment_find_worker_list_gdzh_0", R.layout.worknew_fragment_find_worker_list_gdzh);
      sKeys.put("layout/worknew_header_find_worker_list_0", R.layout.worknew_header_find_worker_list);
      sKeys.put("layout/worknew_item_find_job_0", R.layout.worknew_item_find_job);
      sKeys.put("layout/worknew_item_find_job_gdzh_0", R.layout.worknew_item_find_job_gdzh);
      sKeys.put("layout/worknew_item_find_work_0", R.layout.worknew_item_find_work);
      // This is the last of the 23 entries. Its tag ends in "_gdzh_0" and maps to the _gdzh
      // resource, not to the plain worknew_item_find_work layout.
      sKeys.put("layout/worknew_item_find_work_gdzh_0", R.layout.worknew_item_find_work_gdzh);
    }
  }
}
