/*
 * Maps the login module's four binding layouts to their binding classes. INTERNAL_LAYOUT_ID_LOOKUP
 * first turns a layout resource id into a local index from 1 to 4. The root view's tag is then
 * checked before the matching BindingImpl is built. InnerLayoutIdLookup runs the other way, from
 * tag string to resource id, and InnerBrLookup turns variable ids 0 to 3 into names.
 */
package com.daltato.loginnew;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltato.loginnew.databinding.LoginFragmentAccountLoginBindingImpl;
import com.daltato.loginnew.databinding.LoginFragmentAuthCodeLoginBindingImpl;
import com.daltato.loginnew.databinding.LoginFragmentBindTelBindingImpl;
import com.daltato.loginnew.databinding.LoginFragmentForgetPasswordBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LOGINFRAGMENTACCOUNTLOGIN = 1;

  private static final int LAYOUT_LOGINFRAGMENTAUTHCODELOGIN = 2;

  private static final int LAYOUT_LOGINFRAGMENTBINDTEL = 3;

  private static final int LAYOUT_LOGINFRAGMENTFORGETPASSWORD = 4;

  /**
   * Maps resource id to local index. SparseIntArray.get yields 0 for ids that were never put here,
   * which is why the index constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltato.loginnew.R.layout.login_fragment_account_login, LAYOUT_LOGINFRAGMENTACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltato.loginnew.R.layout.login_fragment_auth_code_login, LAYOUT_LOGINFRAGMENTAUTHCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltato.loginnew.R.layout.login_fragment_bind_tel, LAYOUT_LOGINFRAGMENTBINDTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltato.loginnew.R.layout.login_fragment_forget_password, LAYOUT_LOGINFRAGMENTFORGETPASSWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout is not one of this module's, so the method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws instead of returning null, since the layout id already matched this
      // module.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINFRAGMENTACCOUNTLOGIN: {
          // The tag must match exactly. For example, layout login_fragment_bind_tel maps to index
          // 3 and needs the tag layout/login_fragment_bind_tel_0. Any other tag throws, and the
          // message names the tag that was received.
          if ("layout/login_fragment_account_login_0".equals(tag)) {
            return new LoginFragmentAccountLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_account_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTAUTHCODELOGIN: {
          if ("layout/login_fragment_auth_code_login_0".equals(tag)) {
            return new LoginFragmentAuthCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_auth_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTBINDTEL: {
          if ("layout/login_fragment_bind_tel_0".equals(tag)) {
            return new LoginFragmentBindTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_bind_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTFORGETPASSWORD: {
          if ("layout/login_fragment_forget_password_0".equals(tag)) {
            return new LoginFragmentForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_forget_password is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For this module's layouts only the first view's tag is checked. A missing tag throws, and
    // otherwise the result is null for every layout.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from tag to resource id; a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 give _all, click, proxyClick and vm; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists only the base adapters mapper as a dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "proxyClick");
      sKeys.put(3, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the exact tag strings that getDataBinder checks, so both tables have to change
     * together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/login_fragment_account_login_0", com.daltato.loginnew.R.layout.login_fragment_account_login);
      sKeys.put("layout/login_fragment_auth_code_login_0", com.daltato.loginnew.R.layout.login_fragment_auth_code_login);
      sKeys.put("layout/login_fragment_bind_tel_0", com.daltato.loginnew.R.layout.login_fragment_bind_tel);
      sKeys.put("layout/login_fragment_forget_password_0", com.daltato.loginnew.R.layout.login_fragment_forget_password);
    }
  }
}
