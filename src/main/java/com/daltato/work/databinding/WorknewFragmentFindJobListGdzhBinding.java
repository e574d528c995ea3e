/*
 * Wraps R.layout.worknew_fragment_find_job_list_gdzh with typed view references and six bindable
 * variables, following the same inflate, bind and setter pattern as
 * WorknewFragmentFindJobListBinding. The bindable variables share that class's types, but three
 * carry other names. The FindJobActions value is callback, the AppBarStateChangeListener is
 * appBarStateListener and the library listener is bannerClickListener. Code driving both layouts
 * must therefore call setCallback here where the other class uses setFragmentActions. The getters
 * only return the protected fields, which stay null until a subclass setter stores them.
 */
package com.daltato.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.daltato.widget.listener.AppBarStateChangeListener;
import com.daltato.widget.work.FindWorkerOrFindJobPickWorkView;
import com.daltato.widget.work.SingleColumnPickView;
import com.daltato.work.R;
import com.daltato.work.widget.SearchInListView;
import com.daltato.work.findjob.watch.FindJobListFragment;
import com.daltato.worknew.findjob.adapter.FindJobAdapter;
import com.daltato.worknew.findjob.vm.FindJobListViewModel;

public abstract class WorknewFragmentFindJobListGdzhBinding extends ViewDataBinding {
  /**
   * Typed as WorkHeaderMyFindJobCardGdzhBinding rather than WorkHeaderMyFindJobCardBinding. The
   * two find-job list bindings cannot swap header bindings, even though their other view fields
   * match type for type.
   */
  @NonNull
  public final WorkHeaderMyFindJobCardGdzhBinding includeMyFindJobCard;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llTab4;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final RelativeLayout llTopContainer;

  @NonNull
  public final SingleColumnPickView singleColumnPickView1;

  @NonNull
  public final SingleColumnPickView singleColumnPickView2;

  @NonNull
  public final FindWorkerOrFindJobPickWorkView workPickView;

  @NonNull
  public final SearchInListView searchView;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final View viewLine;

  /**
   * Protected and written only by the subclass, like the five bindable fields below it. getAdapter
   * returns null until setAdapter runs.
   */
  @Bindable
  protected FindJobAdapter adapter;

  @Bindable
  protected AppBarStateChangeListener appBarStateListener;

  @Bindable
  protected FindJobListFragment.FindJobActions callback;

  @Bindable
  protected com.superluo.textbannerlibrary.a_2 bannerClickListener;

  @Bindable
  protected FindJobListViewModel viewModel;

  @Bindable
  protected RecyclerView.OnScrollListener scrollListener;

  /**
   * Parameters are assigned by name, and their order puts tab 4 ahead of tabs 3 and 2 in each
   * group: ivTab1, ivTab4, ivTab3, ivTab2. A positional caller that passes ivTab2 second would
   * silently store it as ivTab4.
   */
  protected WorknewFragmentFindJobListGdzhBinding(Object _bindingComponent, View _root, int _localFieldCount, WorkHeaderMyFindJobCardGdzhBinding includeMyFindJobCard, ImageView ivTab1, ImageView ivTab4, ImageView ivTab3, ImageView ivTab2, LinearLayout ll1, LinearLayout llTab4, LinearLayout llTab1, LinearLayout llTab3, LinearLayout llTab2, RelativeLayout llTopContainer, SingleColumnPickView singleColumnPickView1, SingleColumnPickView singleColumnPickView2, FindWorkerOrFindJobPickWorkView workPickView, SearchInListView searchView, TextView tvTab1, TextView tvTab4, TextView tvTab3, TextView tvTab2, View viewLine) {
    // Base state is built first, and _localFieldCount passes through unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeMyFindJobCard = includeMyFindJobCard;
    this.ivTab1 = ivTab1;
    this.ivTab4 = ivTab4;
    this.ivTab3 = ivTab3;
    this.ivTab2 = ivTab2;
    this.ll1 = ll1;
    this.llTab4 = llTab4;
    this.llTab1 = llTab1;
    this.llTab3 = llTab3;
    this.llTab2 = llTab2;
    this.llTopContainer = llTopContainer;
    this.singleColumnPickView1 = singleColumnPickView1;
    this.singleColumnPickView2 = singleColumnPickView2;
    this.workPickView = workPickView;
    this.searchView = searchView;
    this.tvTab1 = tvTab1;
    this.tvTab4 = tvTab4;
    this.tvTab3 = tvTab3;
    this.tvTab2 = tvTab2;
    this.viewLine = viewLine;
  }

  public abstract void setAdapter(@Nullable FindJobAdapter adapter);

  @Nullable
  public FindJobAdapter getAdapter() {
    return adapter;
  }

  public abstract void setAppBarStateListener(@Nullable AppBarStateChangeListener appBarStateListener);

  @Nullable
  public AppBarStateChangeListener getAppBarStateListener() {
    return appBarStateListener;
  }

  /**
   * Takes the same FindJobActions type that WorknewFragmentFindJobListBinding accepts in
   * setFragmentActions; only the method name differs.
   */
  public abstract void setCallback(@Nullable FindJobListFragment.FindJobActions callback);

  @Nullable
  public FindJobListFragment.FindJobActions getCallback() {
    return callback;
  }

  public abstract void setBannerClickListener(@Nullable com.superluo.textbannerlibrary.a_2 bannerClickListener);

  @Nullable
  public com.superluo.textbannerlibrary.a_2 getBannerClickListener() {
    return bannerClickListener;
  }

  public abstract void setViewModel(@Nullable FindJobListViewModel viewModel);

  @Nullable
  public FindJobListViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setScrollListener(@Nullable RecyclerView.OnScrollListener scrollListener);

  @Nullable
  public RecyclerView.OnScrollListener getScrollListener() {
    return scrollListener;
  }

  @NonNull
  public static WorknewFragmentFindJobListGdzhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot are passed straight through. When attaching, the binding still refers
    // to the layout's own top view rather than to root.
    return ViewDataBinding.<WorknewFragmentFindJobListGdzhBinding>inflateInternal(inflater, R.layout.worknew_fragment_find_job_list_gdzh, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorknewFragmentFindJobListGdzhBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null root and attachToRoot false, so the caller must add the returned view to a
    // parent itself.
    return ViewDataBinding.<WorknewFragmentFindJobListGdzhBinding>inflateInternal(inflater, R.layout.worknew_fragment_find_job_list_gdzh, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WorknewFragmentFindJobListGdzhBinding bind(@NonNull View view) {
    // Shares the default component with the inflate methods. The cast assumes the view came from
    // the _gdzh layout, not from the plain find-job list layout.
    return (WorknewFragmentFindJobListGdzhBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.worknew_fragment_find_job_list_gdzh);
  }
}
