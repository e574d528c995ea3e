/*
 * Resolves data-binding objects for this module's layouts. A layout resource id is translated
 * through a static table into a local number from 1 to 61. getDataBinder switches on that number,
 * checks the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * generated binding class. getLayoutId goes the other way, turning such a tag back into the
 * resource id, and convertBrIdToString names binding variable ids 0 to 4. Layouts this mapper does
 * not list yield null or 0, and collectDependencies supplies four further mappers. The constants,
 * the id lookup, the switch and the tag table must stay in step.
 */
package com.daltato.workandaccount;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltato.workandaccount.databinding.ActivityAttendanceTableBindingImpl;
import com.daltato.workandaccount.databinding.ActivityBillFlowStatisticsV3BindingImpl;
import com.daltato.workandaccount.databinding.ActivityBillFlowStatisticsV3SingleBindingImpl;
import com.daltato.workandaccount.databinding.ActivityBillFlowStatisticsV4BindingImpl;
import com.daltato.workandaccount.databinding.ActivityBillFlowStatisticsWorkmateBindingImpl;
import com.daltato.workandaccount.databinding.ActivityBillFlowStatisticsWorkmateV4BindingImpl;
import com.daltato.workandaccount.databinding.ActivityContactListBindingImpl;
import com.daltato.workandaccount.databinding.ActivityContactListWageBindingImpl;
import com.daltato.workandaccount.databinding.ActivityCreateAccountBookBindingImpl;
import com.daltato.workandaccount.databinding.ActivityEditWorkAndAccountBindingImpl;
import com.daltato.workandaccount.databinding.ActivityFeedbackBindingImpl;
import com.daltato.workandaccount.databinding.ActivityGoTimeKeepingBindingImpl;
import com.daltato.workandaccount.databinding.ActivityGroupStatisticalBindingImpl;
import com.daltato.workandaccount.databinding.ActivityHelpAndFeedbackBindingImpl;
import com.daltato.workandaccount.databinding.ActivityHomeGroupV2BindingImpl;
import com.daltato.workandaccount.databinding.ActivityHomeV2BindingImpl;
import com.daltato.workandaccount.databinding.ActivityIncomeAndSpendBindingImpl;
import com.daltato.workandaccount.databinding.ActivityIncomeSpendBindingImpl;
import com.daltato.workandaccount.databinding.ActivityInvitationDistributeBindingImpl;
import com.daltato.workandaccount.databinding.ActivityJgjzWebBindingImpl;
import com.daltato.workandaccount.databinding.ActivityLaunchBindingImpl;
import com.daltato.workandaccount.databinding.ActivityMarkEditRemarkBindingImpl;
import com.daltato.workandaccount.databinding.ActivityNoteContactListBindingImpl;
import com.daltato.workandaccount.databinding.ActivityNotebookContactBindingImpl;
import com.daltato.workandaccount.databinding.ActivityPersonalstatisticalBindingImpl;
import com.daltato.workandaccount.databinding.ActivityPresentExpFinishBindingImpl;
import com.daltato.workandaccount.databinding.ActivityPresentExpFinishExceptionBindingImpl;
import com.daltato.workandaccount.databinding.ActivitySpendGoBindingImpl;
import com.daltato.workandaccount.databinding.ActivityWaaHomeEntryBindingImpl;
import com.daltato.workandaccount.databinding.ActivityWageIncomeGroupBindingImpl;
import com.daltato.workandaccount.databinding.ActivityWageIncomeRecordBindingImpl;
import com.daltato.workandaccount.databinding.ActivityWatermarkAlbumBindingImpl;
import com.daltato.workandaccount.databinding.ActivityWatermarkCameraBindingImpl;
import com.daltato.workandaccount.databinding.ActivityWatermarkEditBindingImpl;
import com.daltato.workandaccount.databinding.ActivityWatermarkPreviewBindingImpl;
import com.daltato.workandaccount.databinding.ActivityWatermarkSelectAddressBindingImpl;
import com.daltato.workandaccount.databinding.ActivityWatermarkSinglePreviewBindingImpl;
import com.daltato.workandaccount.databinding.ActivityWorAndAccountNotebookFileBindingImpl;
import com.daltato.workandaccount.databinding.ActivityWorkAndAccountBindingImpl;
import com.daltato.workandaccount.databinding.ActivityWorkNoteBookAddBindingImpl;
import com.daltato.workandaccount.databinding.ActivityWorkNoteBookListBindingImpl;
import com.daltato.workandaccount.databinding.FragmentBaseIncomeSpendBindingImpl;
import com.daltato.workandaccount.databinding.FragmentEditIncomeAndSpendBindingImpl;
import com.daltato.workandaccount.databinding.FragmentEditRecordWorkAndAccountBindingImpl;
import com.daltato.workandaccount.databinding.FragmentGroupRecBindingImpl;
import com.daltato.workandaccount.databinding.FragmentRecordDebtBindingImpl;
import com.daltato.workandaccount.databinding.FragmentRecordDebtGroupBindingImpl;
import com.daltato.workandaccount.databinding.FragmentRecordExpenditureBindingImpl;
import com.daltato.workandaccount.databinding.FragmentRecordExpenditureGroupBindingImpl;
import com.daltato.workandaccount.databinding.FragmentRecordWorkDaysBindingImpl;
import com.daltato.workandaccount.databinding.FragmentRecordWorkHoursBindingImpl;
import com.daltato.workandaccount.databinding.FragmentRecordWorkLoadBindingImpl;
import com.daltato.workandaccount.databinding.FragmentRecordWorkPackageBindingImpl;
import com.daltato.workandaccount.databinding.FragmentRecordWorkWagesBindingImpl;
import com.daltato.workandaccount.databinding.FragmentRememberIncomeBindingImpl;
import com.daltato.workandaccount.databinding.FragmentRememberSpendBindingImpl;
import com.daltato.workandaccount.databinding.FragmentWaaHomeEntryBindingImpl;
import com.daltato.workandaccount.databinding.FragmentWatermarkCameraBindingImpl;
import com.daltato.workandaccount.databinding.FragmentWorkBooksListBindingImpl;
import com.daltato.workandaccount.databinding.ViewWorknotelistMoneyBindingImpl;
import com.daltato.workandaccount.databinding.WaaActivityNotebookRemoveBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and is filled during class initialization, so all
 * instances share the same lookups and creating more instances costs nothing extra.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats that 0 as "not one of ours". A constant of 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ACTIVITYATTENDANCETABLE = 1;

  /**
   * Each constant is used twice: as the value stored against its R.layout id in the lookup below,
   * and as the case label that picks the binding class. Both uses must name the same constant for
   * the right binding to be built.
   */
  private static final int LAYOUT_ACTIVITYBILLFLOWSTATISTICSV3 = 2;

  /**
   * The numbers must stay unique even where layout names differ only by a suffix, as here. Two
   * equal constants would give the switch duplicate case labels, which does not compile.
   */
  private static final int LAYOUT_ACTIVITYBILLFLOWSTATISTICSV3SINGLE = 3;

  private static final int LAYOUT_ACTIVITYBILLFLOWSTATISTICSV4 = 4;

  private static final int LAYOUT_ACTIVITYBILLFLOWSTATISTICSWORKMATE = 5;

  private static final int LAYOUT_ACTIVITYBILLFLOWSTATISTICSWORKMATEV4 = 6;

  private static final int LAYOUT_ACTIVITYCONTACTLIST = 7;

  private static final int LAYOUT_ACTIVITYCONTACTLISTWAGE = 8;

  private static final int LAYOUT_ACTIVITYCREATEACCOUNTBOOK = 9;

  private static final int LAYOUT_ACTIVITYEDITWORKANDACCOUNT = 10;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 11;

  private static final int LAYOUT_ACTIVITYGOTIMEKEEPING = 12;

  private static final int LAYOUT_ACTIVITYGROUPSTATISTICAL = 13;

  private static final int LAYOUT_ACTIVITYHELPANDFEEDBACK = 14;

  private static final int LAYOUT_ACTIVITYHOMEGROUPV2 = 15;

  private static final int LAYOUT_ACTIVITYHOMEV2 = 16;

  private static final int LAYOUT_ACTIVITYINCOMEANDSPEND = 17;

  private static final int LAYOUT_ACTIVITYINCOMESPEND = 18;

  private static final int LAYOUT_ACTIVITYINVITATIONDISTRIBUTE = 19;

  private static final int LAYOUT_ACTIVITYJGJZWEB = 20;

  private static final int LAYOUT_ACTIVITYLAUNCH = 21;

  private static final int LAYOUT_ACTIVITYMARKEDITREMARK = 22;

  private static final int LAYOUT_ACTIVITYNOTECONTACTLIST = 23;

  private static final int LAYOUT_ACTIVITYNOTEBOOKCONTACT = 24;

  private static final int LAYOUT_ACTIVITYPERSONALSTATISTICAL = 25;

  private static final int LAYOUT_ACTIVITYPRESENTEXPFINISH = 26;

  private static final int LAYOUT_ACTIVITYPRESENTEXPFINISHEXCEPTION = 27;

  private static final int LAYOUT_ACTIVITYSPENDGO = 28;

  private static final int LAYOUT_ACTIVITYWAAHOMEENTRY = 29;

  private static final int LAYOUT_ACTIVITYWAGEINCOMEGROUP = 30;

  private static final int LAYOUT_ACTIVITYWAGEINCOMERECORD = 31;

  private static final int LAYOUT_ACTIVITYWATERMARKALBUM = 32;

  private static final int LAYOUT_ACTIVITYWATERMARKCAMERA = 33;

  private static final int LAYOUT_ACTIVITYWATERMARKEDIT = 34;

  private static final int LAYOUT_ACTIVITYWATERMARKPREVIEW = 35;

  private static final int LAYOUT_ACTIVITYWATERMARKSELECTADDRESS = 36;

  private static final int LAYOUT_ACTIVITYWATERMARKSINGLEPREVIEW = 37;

  private static final int LAYOUT_ACTIVITYWORANDACCOUNTNOTEBOOKFILE = 38;

  private static final int LAYOUT_ACTIVITYWORKANDACCOUNT = 39;

  private static final int LAYOUT_ACTIVITYWORKNOTEBOOKADD = 40;

  private static final int LAYOUT_ACTIVITYWORKNOTEBOOKLIST = 41;

  /**
   * The fragment layouts continue the same sequence rather than restarting at 1, because activity,
   * fragment and view layouts all share one switch in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTBASEINCOMESPEND = 42;

  private static final int LAYOUT_FRAGMENTEDITINCOMEANDSPEND = 43;

  private static final int LAYOUT_FRAGMENTEDITRECORDWORKANDACCOUNT = 44;

  private static final int LAYOUT_FRAGMENTGROUPREC = 45;

  private static final int LAYOUT_FRAGMENTRECORDDEBT = 46;

  private static final int LAYOUT_FRAGMENTRECORDDEBTGROUP = 47;

  private static final int LAYOUT_FRAGMENTRECORDEXPENDITURE = 48;

  private static final int LAYOUT_FRAGMENTRECORDEXPENDITUREGROUP = 49;

  private static final int LAYOUT_FRAGMENTRECORDWORKDAYS = 50;

  private static final int LAYOUT_FRAGMENTRECORDWORKHOURS = 51;

  private static final int LAYOUT_FRAGMENTRECORDWORKLOAD = 52;

  private static final int LAYOUT_FRAGMENTRECORDWORKPACKAGE = 53;

  private static final int LAYOUT_FRAGMENTRECORDWORKWAGES = 54;

  private static final int LAYOUT_FRAGMENTREMEMBERINCOME = 55;

  private static final int LAYOUT_FRAGMENTREMEMBERSPEND = 56;

  private static final int LAYOUT_FRAGMENTWAAHOMEENTRY = 57;

  private static final int LAYOUT_FRAGMENTWATERMARKCAMERA = 58;

  private static final int LAYOUT_FRAGMENTWORKBOOKSLIST = 59;

  private static final int LAYOUT_VIEWWORKNOTELISTMONEY = 60;

  /**
   * The highest number, 61, equals the count of layouts and the initial capacity given to both
   * lookup tables. A new layout would take 62, and those capacities would then be exceeded by one.
   */
  private static final int LAYOUT_WAAACTIVITYNOTEBOOKREMOVE = 61;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * its keys sorted and finds them by binary search, so lookups avoid boxing. A capacity of 61
   * holds every entry without the arrays growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it.
    // Example: R.layout.activity_attendance_table is stored with value 1, so a request for that
    // layout reaches the first case of the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance_table, LAYOUT_ACTIVITYATTENDANCETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_flow_statistics_v3, LAYOUT_ACTIVITYBILLFLOWSTATISTICSV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_flow_statistics_v3_single, LAYOUT_ACTIVITYBILLFLOWSTATISTICSV3SINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_flow_statistics_v4, LAYOUT_ACTIVITYBILLFLOWSTATISTICSV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_flow_statistics_workmate, LAYOUT_ACTIVITYBILLFLOWSTATISTICSWORKMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_flow_statistics_workmate_v4, LAYOUT_ACTIVITYBILLFLOWSTATISTICSWORKMATEV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_list, LAYOUT_ACTIVITYCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_list_wage, LAYOUT_ACTIVITYCONTACTLISTWAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_account_book, LAYOUT_ACTIVITYCREATEACCOUNTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_work_and_account, LAYOUT_ACTIVITYEDITWORKANDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_go_time_keeping, LAYOUT_ACTIVITYGOTIMEKEEPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_statistical, LAYOUT_ACTIVITYGROUPSTATISTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_and_feedback, LAYOUT_ACTIVITYHELPANDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_group_v2, LAYOUT_ACTIVITYHOMEGROUPV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_v2, LAYOUT_ACTIVITYHOMEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income_and_spend, LAYOUT_ACTIVITYINCOMEANDSPEND);
    // A separate entry from activity_income_and_spend just above. The two resource ids differ, so
    // each resolves to its own number, 17 or 18, and so to its own binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income_spend, LAYOUT_ACTIVITYINCOMESPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation_distribute, LAYOUT_ACTIVITYINVITATIONDISTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jgjz_web, LAYOUT_ACTIVITYJGJZWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mark_edit_remark, LAYOUT_ACTIVITYMARKEDITREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_contact_list, LAYOUT_ACTIVITYNOTECONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notebook_contact, LAYOUT_ACTIVITYNOTEBOOKCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personalstatistical, LAYOUT_ACTIVITYPERSONALSTATISTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_present_exp_finish, LAYOUT_ACTIVITYPRESENTEXPFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_present_exp_finish_exception, LAYOUT_ACTIVITYPRESENTEXPFINISHEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spend_go, LAYOUT_ACTIVITYSPENDGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_waa_home_entry, LAYOUT_ACTIVITYWAAHOMEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wage_income_group, LAYOUT_ACTIVITYWAGEINCOMEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wage_income_record, LAYOUT_ACTIVITYWAGEINCOMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watermark_album, LAYOUT_ACTIVITYWATERMARKALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watermark_camera, LAYOUT_ACTIVITYWATERMARKCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watermark_edit, LAYOUT_ACTIVITYWATERMARKEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watermark_preview, LAYOUT_ACTIVITYWATERMARKPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watermark_select_address, LAYOUT_ACTIVITYWATERMARKSELECTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watermark_single_preview, LAYOUT_ACTIVITYWATERMARKSINGLEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wor_and_account_notebook_file, LAYOUT_ACTIVITYWORANDACCOUNTNOTEBOOKFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_and_account, LAYOUT_ACTIVITYWORKANDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_note_book_add, LAYOUT_ACTIVITYWORKNOTEBOOKADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_note_book_list, LAYOUT_ACTIVITYWORKNOTEBOOKLIST);
    // The first fragment layout, mapped to 42. The lookup treats it exactly like the activity
    // entries, since only the resource id and the local number matter here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_income_spend, LAYOUT_FRAGMENTBASEINCOMESPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_income_and_spend, LAYOUT_FRAGMENTEDITINCOMEANDSPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_record_work_and_account, LAYOUT_FRAGMENTEDITRECORDWORKANDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_rec, LAYOUT_FRAGMENTGROUPREC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_debt, LAYOUT_FRAGMENTRECORDDEBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_debt_group, LAYOUT_FRAGMENTRECORDDEBTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_expenditure, LAYOUT_FRAGMENTRECORDEXPENDITURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_expenditure_group, LAYOUT_FRAGMENTRECORDEXPENDITUREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_work_days, LAYOUT_FRAGMENTRECORDWORKDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_work_hours, LAYOUT_FRAGMENTRECORDWORKHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_work_load, LAYOUT_FRAGMENTRECORDWORKLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_work_package, LAYOUT_FRAGMENTRECORDWORKPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_work_wages, LAYOUT_FRAGMENTRECORDWORKWAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remember_income, LAYOUT_FRAGMENTREMEMBERINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remember_spend, LAYOUT_FRAGMENTREMEMBERSPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waa_home_entry, LAYOUT_FRAGMENTWAAHOMEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watermark_camera, LAYOUT_FRAGMENTWATERMARKCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_books_list, LAYOUT_FRAGMENTWORKBOOKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_worknotelist_money, LAYOUT_VIEWWORKNOTELISTMONEY);
    // The last of the 61 entries. A layout added to the constants and the switch but left out here
    // would look up to 0, and getDataBinder would return null for it without checking its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.waa_activity_notebook_remove, LAYOUT_WAAACTIVITYNOTEBOOKREMOVE);
  }

  /**
   * Returns a new list on each call, holding one fresh mapper per dependency: the data binding
   * library's base adapters mapper and the mappers of three other modules. The capacity of 4
   * matches the four adds. This mapper returns null or 0 for ids and tags it does not list, which
   * leaves those layouts to the other mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // This entry comes from the androidx data binding library itself. The other three are fully
    // qualified, because each module's generated mapper has the same simple class name as this
    // one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.daltato.common.DataBinderMapperImpl());
    result.add(new com.daltato.mvvm.DataBinderMapperImpl());
    result.add(new com.daltato.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a layout resource id and its inflated root view to a binding. It translates the id to a
   * local number and returns null when that number is 0. Otherwise it requires a non-null tag on
   * the view, and the matching case compares the tag and constructs the binding with the given
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that was never put, such as a layout owned by another
    // module. The next test uses that 0 as its "unknown" signal.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids skip the tag check entirely. A view without a tag therefore fails only when its
    // layout belongs to this mapper.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. Binding classes are chosen by this value
      // together with the layout id, never by the view's runtime type.
      final Object tag = view.getTag();
      if(tag == null) {
        // Raised before the switch so that no case ever sees a null tag. A listed layout whose
        // root view carries no tag ends here rather than in the per-layout exception.
        throw new RuntimeException("view must have a tag");
      }
      // Each case ends in either return or throw, so no break statements are needed and no case
      // can fall through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYATTENDANCETABLE: {
          // Calling equals on the literal keeps the comparison exact and free of null dereference.
          // A tag of another type, such as an Integer, never equals a String, so it ends in the
          // exception below.
          if ("layout/activity_attendance_table_0".equals(tag)) {
            return new ActivityAttendanceTableBindingImpl(component, view);
          }
          // Thrown when the id is known but the tag belongs to something else. Example: a view
          // tagged "layout/activity_launch_0" passed with R.layout.activity_attendance_table. The
          // message carries the received tag for diagnosis.
          throw new IllegalArgumentException("The tag for activity_attendance_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLFLOWSTATISTICSV3: {
          // Exact equality matters here. The v3_single tag begins with the same text as this one
          // but still fails this test, so passing it with the v3 layout id throws instead of
          // building the v3 binding.
          if ("layout/activity_bill_flow_statistics_v3_0".equals(tag)) {
            return new ActivityBillFlowStatisticsV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill_flow_statistics_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLFLOWSTATISTICSV3SINGLE: {
          // Only the full "_single_0" tag passes. A view tagged with the plain v3 tag but passed
          // with this layout id fails here and throws below.
          if ("layout/activity_bill_flow_statistics_v3_single_0".equals(tag)) {
            return new ActivityBillFlowStatisticsV3SingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill_flow_statistics_v3_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLFLOWSTATISTICSV4: {
          if ("layout/activity_bill_flow_statistics_v4_0".equals(tag)) {
            return new ActivityBillFlowStatisticsV4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill_flow_statistics_v4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLFLOWSTATISTICSWORKMATE: {
          // The workmate and workmate_v4 layouts get separate cases (5 and 6) with separate
          // binding classes. Each tag is accepted only under its own layout id.
          if ("layout/activity_bill_flow_statistics_workmate_0".equals(tag)) {
            return new ActivityBillFlowStatisticsWorkmateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill_flow_statistics_workmate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLFLOWSTATISTICSWORKMATEV4: {
          // The v4 suffix sits before the trailing "_0", so the two workmate tags differ in the
          // middle of the string. Exact comparison still tells them apart.
          if ("layout/activity_bill_flow_statistics_workmate_v4_0".equals(tag)) {
            return new ActivityBillFlowStatisticsWorkmateV4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill_flow_statistics_workmate_v4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTLIST: {
          // The activity_contact_list tag is a leading part of the activity_contact_list_wage tag.
          // Equality rather than a prefix match keeps the wage variant out of this case.
          if ("layout/activity_contact_list_0".equals(tag)) {
            return new ActivityContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTLISTWAGE: {
          if ("layout/activity_contact_list_wage_0".equals(tag)) {
            return new ActivityContactListWageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_list_wage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEACCOUNTBOOK: {
          if ("layout/activity_create_account_book_0".equals(tag)) {
            return new ActivityCreateAccountBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_account_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITWORKANDACCOUNT: {
          // The edit variant has its own case, number 10. The plain activity_work_and_account
          // layout is handled much further down under number 39.
          if ("layout/activity_edit_work_and_account_0".equals(tag)) {
            return new ActivityEditWorkAndAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_work_and_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          // activity_feedback and activity_help_and_feedback end with the same words but are
          // separate layouts. Only this exact tag builds an ActivityFeedbackBindingImpl.
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOTIMEKEEPING: {
          if ("layout/activity_go_time_keeping_0".equals(tag)) {
            return new ActivityGoTimeKeepingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_go_time_keeping is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPSTATISTICAL: {
          if ("layout/activity_group_statistical_0".equals(tag)) {
            return new ActivityGroupStatisticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_statistical is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPANDFEEDBACK: {
          if ("layout/activity_help_and_feedback_0".equals(tag)) {
            return new ActivityHelpAndFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_and_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEGROUPV2: {
          // Kept distinct from activity_home_v2 in the next case. The group variant's tag contains
          // "_group" and will not match that case's literal.
          if ("layout/activity_home_group_v2_0".equals(tag)) {
            return new ActivityHomeGroupV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_group_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEV2: {
          if ("layout/activity_home_v2_0".equals(tag)) {
            return new ActivityHomeV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMEANDSPEND: {
          // activity_income_and_spend and activity_income_spend (next case) are separate layouts.
          // Each has its own tag string and binding class, and neither tag is accepted by the
          // other's case.
          if ("layout/activity_income_and_spend_0".equals(tag)) {
            return new ActivityIncomeAndSpendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_income_and_spend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMESPEND: {
          if ("layout/activity_income_spend_0".equals(tag)) {
            return new ActivityIncomeSpendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_income_spend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITATIONDISTRIBUTE: {
          if ("layout/activity_invitation_distribute_0".equals(tag)) {
            return new ActivityInvitationDistributeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation_distribute is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJGJZWEB: {
          if ("layout/activity_jgjz_web_0".equals(tag)) {
            return new ActivityJgjzWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jgjz_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          // Worked trace: R.layout.activity_launch looks up to 21, the tag must read
          // "layout/activity_launch_0", and the result is a new ActivityLaunchBindingImpl. Any
          // other non-null tag throws below.
          if ("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKEDITREMARK: {
          if ("layout/activity_mark_edit_remark_0".equals(tag)) {
            return new ActivityMarkEditRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mark_edit_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTECONTACTLIST: {
          if ("layout/activity_note_contact_list_0".equals(tag)) {
            return new ActivityNoteContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEBOOKCONTACT: {
          if ("layout/activity_notebook_contact_0".equals(tag)) {
            return new ActivityNotebookContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notebook_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALSTATISTICAL: {
          if ("layout/activity_personalstatistical_0".equals(tag)) {
            return new ActivityPersonalstatisticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personalstatistical is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESENTEXPFINISH: {
          // The "_exception" variant in the next case shares this tag's start. Exact equality
          // sends each tag only to its own binding class.
          if ("layout/activity_present_exp_finish_0".equals(tag)) {
            return new ActivityPresentExpFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_present_exp_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESENTEXPFINISHEXCEPTION: {
          if ("layout/activity_present_exp_finish_exception_0".equals(tag)) {
            return new ActivityPresentExpFinishExceptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_present_exp_finish_exception is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPENDGO: {
          if ("layout/activity_spend_go_0".equals(tag)) {
            return new ActivitySpendGoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spend_go is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAAHOMEENTRY: {
          // The activity version of the waa home entry layout. fragment_waa_home_entry, at number
          // 57, has a separate tag beginning "layout/fragment_" and its own binding.
          if ("layout/activity_waa_home_entry_0".equals(tag)) {
            return new ActivityWaaHomeEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_waa_home_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAGEINCOMEGROUP: {
          if ("layout/activity_wage_income_group_0".equals(tag)) {
            return new ActivityWageIncomeGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wage_income_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAGEINCOMERECORD: {
          if ("layout/activity_wage_income_record_0".equals(tag)) {
            return new ActivityWageIncomeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wage_income_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATERMARKALBUM: {
          if ("layout/activity_watermark_album_0".equals(tag)) {
            return new ActivityWatermarkAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watermark_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATERMARKCAMERA: {
          // The activity watermark camera layout. The fragment layout of the same base name is
          // handled at number 58, and the "activity_" and "fragment_" prefixes keep their tags
          // distinct.
          if ("layout/activity_watermark_camera_0".equals(tag)) {
            return new ActivityWatermarkCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watermark_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATERMARKEDIT: {
          if ("layout/activity_watermark_edit_0".equals(tag)) {
            return new ActivityWatermarkEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watermark_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATERMARKPREVIEW: {
          if ("layout/activity_watermark_preview_0".equals(tag)) {
            return new ActivityWatermarkPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watermark_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATERMARKSELECTADDRESS: {
          if ("layout/activity_watermark_select_address_0".equals(tag)) {
            return new ActivityWatermarkSelectAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watermark_select_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATERMARKSINGLEPREVIEW: {
          if ("layout/activity_watermark_single_preview_0".equals(tag)) {
            return new ActivityWatermarkSinglePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watermark_single_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORANDACCOUNTNOTEBOOKFILE: {
          // The tag literal uses the layout's resource name exactly as written, and it must match
          // the key in InnerLayoutIdLookup character for character.
          if ("layout/activity_wor_and_account_notebook_file_0".equals(tag)) {
            return new ActivityWorAndAccountNotebookFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wor_and_account_notebook_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKANDACCOUNT: {
          // Reached for local number 39. The similarly named activity_edit_work_and_account and
          // fragment_edit_record_work_and_account each have their own cases and tags.
          if ("layout/activity_work_and_account_0".equals(tag)) {
            return new ActivityWorkAndAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_and_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKNOTEBOOKADD: {
          if ("layout/activity_work_note_book_add_0".equals(tag)) {
            return new ActivityWorkNoteBookAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_note_book_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKNOTEBOOKLIST: {
          if ("layout/activity_work_note_book_list_0".equals(tag)) {
            return new ActivityWorkNoteBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_note_book_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEINCOMESPEND: {
          // The fragment cases follow the same pattern as the activity ones. The layout id picks
          // the case, the tag must match exactly, and a mismatch throws.
          if ("layout/fragment_base_income_spend_0".equals(tag)) {
            return new FragmentBaseIncomeSpendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_income_spend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITINCOMEANDSPEND: {
          if ("layout/fragment_edit_income_and_spend_0".equals(tag)) {
            return new FragmentEditIncomeAndSpendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_income_and_spend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITRECORDWORKANDACCOUNT: {
          if ("layout/fragment_edit_record_work_and_account_0".equals(tag)) {
            return new FragmentEditRecordWorkAndAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_record_work_and_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPREC: {
          if ("layout/fragment_group_rec_0".equals(tag)) {
            return new FragmentGroupRecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_rec is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDDEBT: {
          // fragment_record_debt and fragment_record_debt_group (next case) differ only by the
          // "_group" suffix before "_0". Exact comparison keeps each tag in its own case.
          if ("layout/fragment_record_debt_0".equals(tag)) {
            return new FragmentRecordDebtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_debt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDDEBTGROUP: {
          if ("layout/fragment_record_debt_group_0".equals(tag)) {
            return new FragmentRecordDebtGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_debt_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDEXPENDITURE: {
          // The same split as the debt layouts: the plain expenditure layout here and its "_group"
          // variant at number 49, each with its own binding class.
          if ("layout/fragment_record_expenditure_0".equals(tag)) {
            return new FragmentRecordExpenditureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_expenditure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDEXPENDITUREGROUP: {
          if ("layout/fragment_record_expenditure_group_0".equals(tag)) {
            return new FragmentRecordExpenditureGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_expenditure_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDWORKDAYS: {
          // Number 50 is the first of five fragment_record_work_* layouts (days, hours, load,
          // package, wages). Each gets a distinct binding class selected by its own exact tag.
          if ("layout/fragment_record_work_days_0".equals(tag)) {
            return new FragmentRecordWorkDaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_work_days is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDWORKHOURS: {
          if ("layout/fragment_record_work_hours_0".equals(tag)) {
            return new FragmentRecordWorkHoursBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_work_hours is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDWORKLOAD: {
          if ("layout/fragment_record_work_load_0".equals(tag)) {
            return new FragmentRecordWorkLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_work_load is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDWORKPACKAGE: {
          if ("layout/fragment_record_work_package_0".equals(tag)) {
            return new FragmentRecordWorkPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_work_package is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDWORKWAGES: {
          // The last of the five record work fragment layouts, number 54. Like the others, it
          // throws if handed a sibling layout's tag.
          if ("layout/fragment_record_work_wages_0".equals(tag)) {
            return new FragmentRecordWorkWagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_work_wages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMEMBERINCOME: {
          if ("layout/fragment_remember_income_0".equals(tag)) {
            return new FragmentRememberIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remember_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMEMBERSPEND: {
          if ("layout/fragment_remember_spend_0".equals(tag)) {
            return new FragmentRememberSpendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remember_spend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAAHOMEENTRY: {
          if ("layout/fragment_waa_home_entry_0".equals(tag)) {
            return new FragmentWaaHomeEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waa_home_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATERMARKCAMERA: {
          // The fragment watermark camera layout. A view tagged
          // "layout/activity_watermark_camera_0" but passed with this layout id throws here.
          if ("layout/fragment_watermark_camera_0".equals(tag)) {
            return new FragmentWatermarkCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_watermark_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKBOOKSLIST: {
          if ("layout/fragment_work_books_list_0".equals(tag)) {
            return new FragmentWorkBooksListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_books_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWORKNOTELISTMONEY: {
          // The one "view_" layout follows the same rule as the activity and fragment layouts. The
          // check depends only on the tag string and the layout id.
          if ("layout/view_worknotelist_money_0".equals(tag)) {
            return new ViewWorknotelistMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_worknotelist_money is invalid. Received: " + tag);
        }
        case  LAYOUT_WAAACTIVITYNOTEBOOKREMOVE: {
          // The final case, number 61. Adding a layout means adding a case like this with its
          // constant, its import, its lookup entry and its tag entry.
          if ("layout/waa_activity_notebook_remove_0".equals(tag)) {
            return new WaaActivityNotebookRemoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for waa_activity_notebook_remove is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup, because every listed case returns or
    // throws.
    return null;
  }

  /**
   * Variant for bindings built from several root views, reading only the first view's tag. The
   * switch lists no case, so for every layout in the lookup this returns null once a tag is
   * present. It throws only when the layout is known and views[0] has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read; reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view variant, with 0 meaning the layout is not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no labels, the switch does nothing for any local number, so control continues to the
      // null below.
      switch(localizedLayoutId) {
      }
    }
    // Returned for a null or empty array, for an unknown layout, and for every known layout whose
    // first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout id, the counterpart of the tag test in
   * getDataBinder. Example: "layout/fragment_group_rec_0" gives R.layout.fragment_group_rec, and
   * that id passed to getDataBinder with the same tag builds a FragmentGroupRecBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the HashMap is touched. 0 is also the result for any
    // tag not listed, so callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers InnerLayoutIdLookup's class initialization, so its 61 entries
    // are built on first use rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because converting a missing (null) Integer straight to
    // int would throw NullPointerException. Listed tags return their resource id unchanged.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name from InnerBrLookup. Ids outside 0 to 4 return null,
   * because SparseArray.get answers a missing key with null when no default is given.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys initializes that holder class the first time this method runs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose static block runs only when sKeys is first read. In this file that happens
   * only from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 5 matches the five ids put below. Keys are binding variable ids and values
     * their names, with 0 mapped to "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      // "vm" and "viewModel" are separate entries under separate ids, 2 and 3. A lookup of 2
      // yields "vm", never "viewModel".
      sKeys.put(2, "vm");
      sKeys.put(3, "viewModel");
      // Id 4 is the highest key, so convertBrIdToString(5) or any negative id returns null.
      sKeys.put(4, "waaViewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. Like InnerBrLookup, it is initialized
   * only on first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, and values are the
     * R.layout ids. The argument 61 is only a sizing hint: HashMap rounds it up to 64 buckets, and
     * with the default load factor of 0.75 the table grows once its size passes 48 during these 61
     * puts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Each key must equal the literal in the matching switch case, or getLayoutId and
      // getDataBinder would disagree about the same layout.
      sKeys.put("layout/activity_attendance_table_0", com.daltato.workandaccount.R.layout.activity_attendance_table);
      sKeys.put("layout/activity_bill_flow_statistics_v3_0", com.daltato.workandaccount.R.layout.activity_bill_flow_statistics_v3);
      // Distinct keys cannot overwrite each other, so the v3 and v3_single tags keep separate
      // values even though one begins with the other's text.
      sKeys.put("layout/activity_bill_flow_statistics_v3_single_0", com.daltato.workandaccount.R.layout.activity_bill_flow_statistics_v3_single);
      sKeys.put("layout/activity_bill_flow_statistics_v4_0", com.daltato.workandaccount.R.layout.activity_bill_flow_statistics_v4);
      sKeys.put("layout/activity_bill_flow_statistics_workmate_0", com.daltato.workandaccount.R.layout.activity_bill_flow_statistics_workmate);
      sKeys.put("layout/activity_bill_flow_statistics_workmate_v4_0", com.daltato.workandaccount.R.layout.activity_bill_flow_statistics_workmate_v4);
      sKeys.put("layout/activity_contact_list_0", com.daltato.workandaccount.R.layout.activity_contact_list);
      sKeys.put("layout/activity_contact_list_wage_0", com.daltato.workandaccount.R.layout.activity_contact_list_wage);
      sKeys.put("layout/activity_create_account_book_0", com.daltato.workandaccount.R.layout.activity_create_account_book);
      sKeys.put("layout/activity_edit_work_and_account_0", com.daltato.workandaccount.R.layout.activity_edit_work_and_account);
      sKeys.put("layout/activity_feedback_0", com.daltato.workandaccount.R.layout.activity_feedback);
      sKeys.put("layout/activity_go_time_keeping_0", com.daltato.workandaccount.R.layout.activity_go_time_keeping);
      sKeys.put("layout/activity_group_statistical_0", com.daltato.workandaccount.R.layout.activity_group_statistical);
      sKeys.put("layout/activity_help_and_feedback_0", com.daltato.workandaccount.R.layout.activity_help_and_feedback);
      sKeys.put("layout/activity_home_group_v2_0", com.daltato.workandaccount.R.layout.activity_home_group_v2);
      sKeys.put("layout/activity_home_v2_0", com.daltato.workandaccount.R.layout.activity_home_v2);
      sKeys.put("layout/activity_income_and_spend_0", com.daltato.workandaccount.R.layout.activity_income_and_spend);
      // Paired with the activity_income_and_spend key above. The two map to different resource
      // ids, so each tag resolves to its own layout.
      sKeys.put("layout/activity_income_spend_0", com.daltato.workandaccount.R.layout.activity_income_spend);
      sKeys.put("layout/activity_invitation_distribute_0", com.daltato.workandaccount.R.layout.activity_invitation_distribute);
      sKeys.put("layout/activity_jgjz_web_0", com.daltato.workandaccount.R.layout.activity_jgjz_web);
      sKeys.put("layout/activity_launch_0", com.daltato.workandaccount.R.layout.activity_launch);
      sKeys.put("layout/activity_mark_edit_remark_0", com.daltato.workandaccount.R.layout.activity_mark_edit_remark);
      sKeys.put("layout/activity_note_contact_list_0", com.daltato.workandaccount.R.layout.activity_note_contact_list);
      sKeys.put("layout/activity_notebook_contact_0", com.daltato.workandaccount.R.layout.activity_notebook_contact);
      sKeys.put("layout/activity_personalstatistical_0", com.daltato.workandaccount.R.layout.activity_personalstatistical);
      sKeys.put("layout/activity_present_exp_finish_0", com.daltato.workandaccount.R.layout.activity_present_exp_finish);
      sKeys.put("layout/activity_present_exp_finish_exception_0", com.daltato.workandaccount.R.layout.activity_present_exp_finish_exception);
      sKeys.put("layout/activity_spend_go_0", com.daltato.workandaccount.R.layout.activity_spend_go);
      sKeys.put("layout/activity_waa_home_entry_0", com.daltato.workandaccount.R.layout.activity_waa_home_entry);
      sKeys.put("layout/activity_wage_income_group_0", com.daltato.workandaccount.R.layout.activity_wage_income_group);
      sKeys.put("layout/activity_wage_income_record_0", com.daltato.workandaccount.R.layout.activity_wage_income_record);
      sKeys.put("layout/activity_watermark_album_0", com.daltato.workandaccount.R.layout.activity_watermark_album);
      sKeys.put("layout/activity_watermark_camera_0", com.daltato.workandaccount.R.layout.activity_watermark_camera);
      sKeys.put("layout/activity_watermark_edit_0", com.daltato.workandaccount.R.layout.activity_watermark_edit);
      sKeys.put("layout/activity_watermark_preview_0", com.daltato.workandaccount.R.layout.activity_watermark_preview);
      sKeys.put("layout/activity_watermark_select_address_0", com.daltato.workandaccount.R.layout.activity_watermark_select_address);
      sKeys.put("layout/activity_watermark_single_preview_0", com.daltato.workandaccount.R.layout.activity_watermark_single_preview);
      sKeys.put("layout/activity_wor_and_account_notebook_file_0", com.daltato.workandaccount.R.layout.activity_wor_and_account_notebook_file);
      sKeys.put("layout/activity_work_and_account_0", com.daltato.workandaccount.R.layout.activity_work_and_account);
      sKeys.put("layout/activity_work_note_book_add_0", com.daltato.workandaccount.R.layout.activity_work_note_book_add);
      sKeys.put("layout/activity_work_note_book_list_0", com.daltato.workandaccount.R.layout.activity_work_note_book_list);
      // The fragment keys use the same "layout/<name>_0" form as the activity keys. getLayoutId
      // treats them identically.
      sKeys.put("layout/fragment_base_income_spend_0", com.daltato.workandaccount.R.layout.fragment_base_income_spend);
      sKeys.put("layout/fragment_edit_income_and_spend_0", com.daltato.workandaccount.R.layout.fragment_edit_income_and_spend);
      sKeys.put("layout/fragment_edit_record_work_and_account_0", com.daltato.workandaccount.R.layout.fragment_edit_record_work_and_account);
      sKeys.put("layout/fragment_group_rec_0", com.daltato.workandaccount.R.layout.fragment_group_rec);
      sKeys.put("layout/fragment_record_debt_0", com.daltato.workandaccount.R.layout.fragment_record_debt);
      sKeys.put("layout/fragment_record_debt_group_0", com.daltato.workandaccount.R.layout.fragment_record_debt_group);
      sKeys.put("layout/fragment_record_expenditure_0", com.daltato.workandaccount.R.layout.fragment_record_expenditure);
      sKeys.put("layout/fragment_record_expenditure_group_0", com.daltato.workandaccount.R.layout.fragment_record_expenditure_group);
      sKeys.put("layout/fragment_record_work_days_0", com.daltato.workandaccount.R.layout.fragment_record_work_days);
      sKeys.put("layout/fragment_record_work_hours_0", com.daltato.workandaccount.R.layout.fragment_record_work_hours);
      sKeys.put("layout/fragment_record_work_load_0", com.daltato.workandaccount.R.layout.fragment_record_work_load);
      sKeys.put("layout/fragment_record_work_package_0", com.daltato.workandaccount.R.layout.fragment_record_work_package);
      sKeys.put("layout/fragment_record_work_wages_0", com.daltato.workandaccount.R.layout.fragment_record_work_wages);
      sKeys.put("layout/fragment_remember_income_0", com.daltato.workandaccount.R.layout.fragment_remember_income);
      sKeys.put("layout/fragment_remember_spend_0", com.daltato.workandaccount.R.layout.fragment_remember_spend);
      // The fragment waa home entry tag maps to a different resource id than the activity tag of
      // the same base name.
      sKeys.put("layout/fragment_waa_home_entry_0", com.daltato.workandaccount.R.layout.fragment_waa_home_entry);
      sKeys.put("layout/fragment_watermark_camera_0", com.daltato.workandaccount.R.layout.fragment_watermark_camera);
      sKeys.put("layout/fragment_work_books_list_0", com.daltato.workandaccount.R.layout.fragment_work_books_list);
      sKeys.put("layout/view_worknotelist_money_0", com.daltato.workandaccount.R.layout.view_worknotelist_money);
      // The last key, making 61 entries in all. This count must match the 61 layouts in
      // INTERNAL_LAYOUT_ID_LOOKUP for every tag to round-trip through getLayoutId and
      // getDataBinder.
      sKeys.put("layout/waa_activity_notebook_remove_0", com.daltato.workandaccount.R.layout.waa_activity_notebook_remove);
    }
  }
}
