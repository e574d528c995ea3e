/*
 * Wraps the find-job list layout R.layout.worknew_fragment_find_job_list, giving typed access to
 * its views and to six bindable variables that its expressions read. An instance comes from either
 * inflate overload, which inflates the layout, or from bind, which attaches to a view already
 * inflated from it. Either way the constructor stores every view reference once. The setters are
 * abstract, so a concrete subclass stores each value into the matching protected field. Each
 * getter simply returns that field, which reads null until its setter has run.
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

public abstract class WorknewFragmentFindJobListBinding extends ViewDataBinding {
  @NonNull
  public final WorkHeaderMyFindJobCardBinding myFindJobCard;

  @NonNull
  public final ImageView firstTabArrow;

  @NonNull
  public final ImageView fourthTabArrow;

  @NonNull
  public final ImageView thirdTabArrow;

  @NonNull
  public final ImageView secondTabArrow;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout fourthTab;

  @NonNull
  public final LinearLayout firstTab;

  @NonNull
  public final LinearLayout thirdTab;

  @NonNull
  public final LinearLayout secondTab;

  @NonNull
  public final RelativeLayout llTopContainer;

  @NonNull
  public final SingleColumnPickView primaryPickView;

  @NonNull
  public final SingleColumnPickView secondaryPickView;

  @NonNull
  public final FindWorkerOrFindJobPickWorkView pickWorkView;

  @NonNull
  public final SearchInListView searchView;

  @NonNull
  public final TextView firstTabText;

  @NonNull
  public final TextView fourthTabText;

  @NonNull
  public final TextView thirdTabText;

  @NonNull
  public final TextView secondTabText;

  @NonNull
  public final View viewLine;

  /**
   * Like the five bindable fields after it, this is protected and never assigned in this class.
   * Only the subclass setter writes it, so getViewModel returns null until setViewModel has been
   * called.
   */
  @Bindable
  protected FindJobListViewModel viewModel;

  @Bindable
  protected RecyclerView.OnScrollListener scrollListener;

  @Bindable
  protected com.superluo.textbannerlibrary.a_2 bannerListener;

  @Bindable
  protected AppBarStateChangeListener appBarListener;

  @Bindable
  protected FindJobAdapter adapter;

  @Bindable
  protected FindJobListFragment.FindJobActions fragmentActions;

  /**
   * Views are matched to fields by parameter name, not by position, so a positional caller must
   * follow this exact order. In the image, layout and text groups the tabs run first, fourth,
   * third, second. Passing firstTab where fourthTab is expected would still compile, since both
   * are LinearLayout, but the two tabs would be swapped.
   */
  protected WorknewFragmentFindJobListBinding(Object _bindingComponent, View _root, int _localFieldCount, WorkHeaderMyFindJobCardBinding myFindJobCard, ImageView firstTabArrow, ImageView fourthTabArrow, ImageView thirdTabArrow, ImageView secondTabArrow, LinearLayout ll1, LinearLayout fourthTab, LinearLayout firstTab, LinearLayout thirdTab, LinearLayout secondTab, RelativeLayout llTopContainer, SingleColumnPickView primaryPickView, SingleColumnPickView secondaryPickView, FindWorkerOrFindJobPickWorkView pickWorkView, SearchInListView searchView, TextView firstTabText, TextView fourthTabText, TextView thirdTabText, TextView secondTabText, View viewLine) {
    // The base ViewDataBinding must be built before any view field is set. The three leading
    // arguments go to it unchanged, and _localFieldCount sizes its array of listeners for observed
    // local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.myFindJobCard = myFindJobCard;
    this.firstTabArrow = firstTabArrow;
    this.fourthTabArrow = fourthTabArrow;
    this.thirdTabArrow = thirdTabArrow;
    this.secondTabArrow = secondTabArrow;
    this.ll1 = ll1;
    this.fourthTab = fourthTab;
    this.firstTab = firstTab;
    this.thirdTab = thirdTab;
    this.secondTab = secondTab;
    this.llTopContainer = llTopContainer;
    this.primaryPickView = primaryPickView;
    this.secondaryPickView = secondaryPickView;
    this.pickWorkView = pickWorkView;
    this.searchView = searchView;
    this.firstTabText = firstTabText;
    this.fourthTabText = fourthTabText;
    this.thirdTabText = thirdTabText;
    this.secondTabText = secondTabText;
    this.viewLine = viewLine;
  }

  /**
   * Each abstract setter below pairs with a getter that only reads the protected field back. A
   * getter therefore returns the argument only if the subclass actually stored it there.
   */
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

  public abstract void setBannerListener(@Nullable com.superluo.textbannerlibrary.a_2 bannerListener);

  @Nullable
  public com.superluo.textbannerlibrary.a_2 getBannerListener() {
    return bannerListener;
  }

  public abstract void setAppBarListener(@Nullable AppBarStateChangeListener appBarListener);

  @Nullable
  public AppBarStateChangeListener getAppBarListener() {
    return appBarListener;
  }

  public abstract void setAdapter(@Nullable FindJobAdapter adapter);

  @Nullable
  public FindJobAdapter getAdapter() {
    return adapter;
  }

  public abstract void setFragmentActions(@Nullable FindJobListFragment.FindJobActions fragmentActions);

  @Nullable
  public FindJobListFragment.FindJobActions getFragmentActions() {
    return fragmentActions;
  }

  @NonNull
  public static WorknewFragmentFindJobListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attachToRoot straight through. With attachToRoot true the
    // inflated layout is added to root, and the returned binding still refers to the layout's own
    // top view, not to root.
    return ViewDataBinding.<WorknewFragmentFindJobListBinding>inflateInternal(inflater, R.layout.worknew_fragment_find_job_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorknewFragmentFindJobListBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with a null root and attachToRoot false. The view is
    // not added to a parent and gets no layout params from one until the caller places it.
    return ViewDataBinding.<WorknewFragmentFindJobListBinding>inflateInternal(inflater, R.layout.worknew_fragment_find_job_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WorknewFragmentFindJobListBinding bind(@NonNull View view) {
    // Uses the same default component as both inflate methods. The cast assumes the view was
    // inflated from this same layout.
    return (WorknewFragmentFindJobListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.worknew_fragment_find_job_list);
  }
}
