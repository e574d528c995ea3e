/*
 * Maps this module's nine data binding layouts to their binding classes and back. getDataBinder
 * turns a layout resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the one tag that layout carries, and builds the matching binding. getLayoutId
 * goes from such a tag to the layout resource id through InnerLayoutIdLookup, and
 * convertBrIdToString names a binding variable id with the same numbers as BR. Ids and tags it
 * doesn't know give null or 0 rather than an error, and collectDependencies names the one other
 * mapper it depends on.
 */
package com.daltato.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltato.usercenter.databinding.FragmentAuthorityManageBindingImpl;
import com.daltato.usercenter.databinding.UsercenterFragmentUserCenterV3MyWorkBindingImpl;
import com.daltato.usercenter.databinding.UsercenterItemHomemessageBindingImpl;
import com.daltato.usercenter.databinding.UsercenternewActivityMyMessageBindingImpl;
import com.daltato.usercenter.databinding.UsercenternewActivityRealNameBindingImpl;
import com.daltato.usercenter.databinding.UsercenternewFragmentMessageListBindingImpl;
import com.daltato.usercenter.databinding.UsercenternewFragmentUserCenterBindingImpl;
import com.daltato.usercenter.databinding.UsercenternewItemMyMessageBindingImpl;
import com.daltato.usercenter.databinding.UsercenternewSubItemMyMessageBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes 1 to 9 for the nine layouts; 0 is left free because SparseIntArray.get returns 0
   * for a missing key, which getDataBinder reads as "not one of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTAUTHORITYMANAGE = 1;

  private static final int LAYOUT_USERCENTERFRAGMENTUSERCENTERV3MYWORK = 2;

  private static final int LAYOUT_USERCENTERITEMHOMEMESSAGE = 3;

  private static final int LAYOUT_USERCENTERNEWACTIVITYMYMESSAGE = 4;

  private static final int LAYOUT_USERCENTERNEWACTIVITYREALNAME = 5;

  private static final int LAYOUT_USERCENTERNEWFRAGMENTMESSAGELIST = 6;

  private static final int LAYOUT_USERCENTERNEWFRAGMENTUSERCENTER = 7;

  private static final int LAYOUT_USERCENTERNEWITEMMYMESSAGE = 8;

  private static final int LAYOUT_USERCENTERNEWSUBITEMMYMESSAGE = 9;

  /**
   * Turns a layout resource id into the index that the switch in getDataBinder runs on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // One entry per layout; a layout added here also needs an index, a switch case and a tag entry
    // in InnerLayoutIdLookup, or one of the lookups won't know it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltato.usercenter.R.layout.fragment_authority_manage, LAYOUT_FRAGMENTAUTHORITYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltato.usercenter.R.layout.usercenter_fragment_user_center_v3_my_work, LAYOUT_USERCENTERFRAGMENTUSERCENTERV3MYWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltato.usercenter.R.layout.usercenter_item_homemessage, LAYOUT_USERCENTERITEMHOMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltato.usercenter.R.layout.usercenternew_activity_my_message, LAYOUT_USERCENTERNEWACTIVITYMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltato.usercenter.R.layout.usercenternew_activity_real_name, LAYOUT_USERCENTERNEWACTIVITYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltato.usercenter.R.layout.usercenternew_fragment_message_list, LAYOUT_USERCENTERNEWFRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltato.usercenter.R.layout.usercenternew_fragment_user_center, LAYOUT_USERCENTERNEWFRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltato.usercenter.R.layout.usercenternew_item_my_message, LAYOUT_USERCENTERNEWITEMMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltato.usercenter.R.layout.usercenternew_sub_item_my_message, LAYOUT_USERCENTERNEWSUBITEMMYMESSAGE);
  }

  /**
   * Builds the binding for a single-root layout from its inflated root view, and returns null for
   * layouts outside this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag carries the layout name plus a suffix; without a tag the view can't be
      // matched, so a missing tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag its layout has (suffix _0); a known layout with any
      // other tag fails with IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAUTHORITYMANAGE: {
          // Example: R.layout.fragment_authority_manage maps to index 1, and a root tagged
          // layout/fragment_authority_manage_0 gives a FragmentAuthorityManageBindingImpl.
          if ("layout/fragment_authority_manage_0".equals(tag)) {
            return new FragmentAuthorityManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authority_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCENTERFRAGMENTUSERCENTERV3MYWORK: {
          if ("layout/usercenter_fragment_user_center_v3_my_work_0".equals(tag)) {
            return new UsercenterFragmentUserCenterV3MyWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for usercenter_fragment_user_center_v3_my_work is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCENTERITEMHOMEMESSAGE: {
          if ("layout/usercenter_item_homemessage_0".equals(tag)) {
            return new UsercenterItemHomemessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for usercenter_item_homemessage is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCENTERNEWACTIVITYMYMESSAGE: {
          if ("layout/usercenternew_activity_my_message_0".equals(tag)) {
            return new UsercenternewActivityMyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for usercenternew_activity_my_message is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCENTERNEWACTIVITYREALNAME: {
          if ("layout/usercenternew_activity_real_name_0".equals(tag)) {
            return new UsercenternewActivityRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for usercenternew_activity_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCENTERNEWFRAGMENTMESSAGELIST: {
          if ("layout/usercenternew_fragment_message_list_0".equals(tag)) {
            return new UsercenternewFragmentMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for usercenternew_fragment_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCENTERNEWFRAGMENTUSERCENTER: {
          if ("layout/usercenternew_fragment_user_center_0".equals(tag)) {
            return new UsercenternewFragmentUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for usercenternew_fragment_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCENTERNEWITEMMYMESSAGE: {
          if ("layout/usercenternew_item_my_message_0".equals(tag)) {
            return new UsercenternewItemMyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for usercenternew_item_my_message is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCENTERNEWSUBITEMMYMESSAGE: {
          if ("layout/usercenternew_sub_item_my_message_0".equals(tag)) {
            return new UsercenternewSubItemMyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for usercenternew_sub_item_my_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids with no local index, that is, a lookup result of 0.
    return null;
  }

  /**
   * Variant for layouts with several root views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of the nine layouts is built here: a known layout whose first view has no tag throws,
    // and every other path returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of getDataBinder's lookup: from a root tag to the layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags miss the map and give 0, as a null tag does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id back into its name, using the same numbering as BR.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id outside 0 to 20.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the one dependency mapper, from the base adapters library; a new instance is made on
   * each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is built only when convertBrIdToString first needs it.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the 21 ids, 0 (_all) through 20 (vm), matching BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actions");
      sKeys.put(2, "adapter");
      sKeys.put(3, "appBarListener");
      sKeys.put(4, "appBarOffset");
      sKeys.put(5, "clickHandler");
      sKeys.put(6, "countLiveData");
      sKeys.put(7, "functionsAdapter");
      sKeys.put(8, "homeMessage");
      sKeys.put(9, "integerLiveData");
      sKeys.put(10, "item");
      sKeys.put(11, "itemAdapter");
      sKeys.put(12, "itemDecoration");
      sKeys.put(13, "layoutManager");
      sKeys.put(14, "messageAdapter");
      sKeys.put(15, "messageLiveData");
      sKeys.put(16, "myMessageViewModel");
      sKeys.put(17, "spanSizeLookup");
      sKeys.put(18, "tab");
      sKeys.put(19, "viewModel");
      sKeys.put(20, "vm");
    }
  }

  /**
   * Tag to layout id, loaded on the first getLayoutId call, as InnerBrLookup is.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // The keys are exactly the tags getDataBinder's cases accept, so the id getLayoutId returns
      // for a tag is one getDataBinder accepts for a view carrying that tag.
      sKeys.put("layout/fragment_authority_manage_0", com.daltato.usercenter.R.layout.fragment_authority_manage);
      sKeys.put("layout/usercenter_fragment_user_center_v3_my_work_0", com.daltato.usercenter.R.layout.usercenter_fragment_user_center_v3_my_work);
      sKeys.put("layout/usercenter_item_homemessage_0", com.daltato.usercenter.R.layout.usercenter_item_homemessage);
      sKeys.put("layout/usercenternew_activity_my_message_0", com.daltato.usercenter.R.layout.usercenternew_activity_my_message);
      sKeys.put("layout/usercenternew_activity_real_name_0", com.daltato.usercenter.R.layout.usercenternew_activity_real_name);
      sKeys.put("layout/usercenternew_fragment_message_list_0", com.daltato.usercenter.R.layout.usercenternew_fragment_message_list);
      sKeys.put("layout/usercenternew_fragment_user_center_0", com.daltato.usercenter.R.layout.usercenternew_fragment_user_center);
      sKeys.put("layout/usercenternew_item_my_message_0", com.daltato.usercenter.R.layout.usercenternew_item_my_message);
      sKeys.put("layout/usercenternew_sub_item_my_message_0", com.daltato.usercenter.R.layout.usercenternew_sub_item_my_message);
    }
  }
}
