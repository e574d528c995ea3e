/*
 * Wraps R.layout.worknew_fragment_find_worker_list with typed views and seven bindable variables.
 * Unlike the two find-job list bindings, it holds no header binding. It also keeps a
 * FunctionsAdapter beside the FindWorkerAdapter and carries a refresh listener of the
 * com.scwang.smart.refresh OnRefreshListener type. Instances come from inflate or bind, and the
 * constructor stores each view once. The subclass's setters store the variables, and each getter
 * returns its protected field, which is null until set.
 */
package com.daltato.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.daltato.widget.listener.AppBarStateChangeListener;
import com.daltato.work.R;
import com.daltato.worknew.findworker.FindWorkerListFragment;
import com.daltato.worknew.findworker.adapter.FindWorkerAdapter;
import com.daltato.worknew.findworker.vm.FindWorkerListViewModel;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class WorknewFragmentFindWorkerListBinding extends ViewDataBinding {
  /**
   * Most types here are written fully qualified even where an import exists. The qualified and
   * imported names refer to the same classes, so either spelling may be used when editing.
   */
  @NonNull
  public final com.daltato.worknew.widget.areaselect.AreaHaveZoneSingleSelectView areaSelectView;

  @NonNull
  public final com.daltato.common.view.contact_us.ContactUsNoticeView contactUsView;

  @NonNull
  public final com.daltato.widget.work.FindWorkerOrFindJobPickWorkView pickWorkView;

  @NonNull
  public final android.widget.ImageView areaArrow;

  @NonNull
  public final android.widget.ImageView sortArrow;

  @NonNull
  public final android.widget.ImageView workTypeArrow;

  @NonNull
  public final android.widget.LinearLayout llHeaderContainer;

  @NonNull
  public final android.widget.LinearLayout searchContainer;

  @NonNull
  public final android.widget.LinearLayout cityView;

  @NonNull
  public final android.widget.LinearLayout refreshView;

  @NonNull
  public final com.daltato.widget.work.SingleColumnPickView pickView;

  @NonNull
  public final android.widget.TextView selectView;

  @NonNull
  public final android.widget.TextView sortButton;

  @NonNull
  public final android.widget.TextView sortText;

  @NonNull
  public final android.widget.TextView workTypeText;

  @NonNull
  public final com.daltato.widget.xrecyclerview.XRecyclerView xrecyclerview;

  /**
   * This and the six bindable fields below are protected and never assigned in this class. Each
   * getter returns null until the subclass's matching setter has stored a value.
   */
  @Bindable
  protected com.daltato.worknew.findworker.adapter.FindWorkerAdapter adapter;

  @Bindable
  protected com.daltato.widget.listener.AppBarStateChangeListener offsetListener;

  @Bindable
  protected com.daltato.worknew.findworker.FindWorkerListFragment.ListActions findWorkerActions;

  /**
   * A separate field from adapter, with its own setter and getter. Setting one adapter does not go
   * through the other's accessors.
   */
  @Bindable
  protected com.daltato.common.adapter.FunctionsAdapter functionsAdapter;

  @Bindable
  protected com.daltato.worknew.findworker.vm.FindWorkerListViewModel viewModel;

  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.OnScrollListener scrollListener;

  /**
   * The only bindable type given by its imported simple name. Its accessors are
   * setOnRefreshListener and getOnRefreshListener while the field is refreshListener, so a search
   * for setRefreshListener finds nothing.
   */
  @Bindable
  protected OnRefreshListener refreshListener;

  /**
   * Parameter order matches the field order top to bottom. It includes four LinearLayout and four
   * TextView parameters in a row, so swapping two inside either run, say sortText and
   * workTypeText, compiles without complaint but misbinds the views.
   */
  protected WorknewFragmentFindWorkerListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.daltato.worknew.widget.areaselect.AreaHaveZoneSingleSelectView areaSelectView, com.daltato.common.view.contact_us.ContactUsNoticeView contactUsView, com.daltato.widget.work.FindWorkerOrFindJobPickWorkView pickWorkView, android.widget.ImageView areaArrow, android.widget.ImageView sortArrow, android.widget.ImageView workTypeArrow, android.widget.LinearLayout llHeaderContainer, android.widget.LinearLayout searchContainer, android.widget.LinearLayout cityView, android.widget.LinearLayout refreshView, com.daltato.widget.work.SingleColumnPickView pickView, android.widget.TextView selectView, android.widget.TextView sortButton, android.widget.TextView sortText, android.widget.TextView workTypeText, com.daltato.widget.xrecyclerview.XRecyclerView xrecyclerview) {
    // ViewDataBinding is built before any field is assigned, and the first three arguments pass
    // through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaSelectView = areaSelectView;
    this.contactUsView = contactUsView;
    this.pickWorkView = pickWorkView;
    this.areaArrow = areaArrow;
    this.sortArrow = sortArrow;
    this.workTypeArrow = workTypeArrow;
    this.llHeaderContainer = llHeaderContainer;
    this.searchContainer = searchContainer;
    this.cityView = cityView;
    this.refreshView = refreshView;
    this.pickView = pickView;
    this.selectView = selectView;
    this.sortButton = sortButton;
    this.sortText = sortText;
    this.workTypeText = workTypeText;
    this.xrecyclerview = xrecyclerview;
  }

  public abstract void setAdapter(@Nullable com.daltato.worknew.findworker.adapter.FindWorkerAdapter adapter);

  @Nullable
  public com.daltato.worknew.findworker.adapter.FindWorkerAdapter getAdapter() {
    return adapter;
  }

  public abstract void setOffsetListener(@Nullable com.daltato.widget.listener.AppBarStateChangeListener offsetListener);

  @Nullable
  public com.daltato.widget.listener.AppBarStateChangeListener getOffsetListener() {
    return offsetListener;
  }

  /**
   * Takes FindWorkerListFragment.ListActions, a different type from the FindJobActions used by the
   * find-job list bindings. Handlers cannot be shared between the two list screens through these
   * setters.
   */
  public abstract void setFindWorkerActions(@Nullable com.daltato.worknew.findworker.FindWorkerListFragment.ListActions findWorkerActions);

  @Nullable
  public com.daltato.worknew.findworker.FindWorkerListFragment.ListActions getFindWorkerActions() {
    return findWorkerActions;
  }

  public abstract void setFunctionsAdapter(@Nullable com.daltato.common.adapter.FunctionsAdapter functionsAdapter);

  @Nullable
  public com.daltato.common.adapter.FunctionsAdapter getFunctionsAdapter() {
    return functionsAdapter;
  }

  public abstract void setViewModel(@Nullable com.daltato.worknew.findworker.vm.FindWorkerListViewModel viewModel);

  @Nullable
  public com.daltato.worknew.findworker.vm.FindWorkerListViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setScrollListener(@Nullable androidx.recyclerview.widget.RecyclerView.OnScrollListener scrollListener);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.OnScrollListener getScrollListener() {
    return scrollListener;
  }

  public abstract void setOnRefreshListener(@Nullable OnRefreshListener refreshListener);

  @Nullable
  public OnRefreshListener getOnRefreshListener() {
    return refreshListener;
  }

  @NonNull
  public static WorknewFragmentFindWorkerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot are forwarded as given. With attachToRoot true the layout is added to
    // root, while the binding keeps the layout's own top view.
    return ViewDataBinding.<WorknewFragmentFindWorkerListBinding>inflateInternal(inflater, R.layout.worknew_fragment_find_worker_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorknewFragmentFindWorkerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller places the returned view.
    return ViewDataBinding.<WorknewFragmentFindWorkerListBinding>inflateInternal(inflater, R.layout.worknew_fragment_find_worker_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WorknewFragmentFindWorkerListBinding bind(@NonNull View view) {
    // Uses the same default component as inflate. The cast assumes the view was inflated from the
    // find-worker list layout.
    return (WorknewFragmentFindWorkerListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.worknew_fragment_find_worker_list);
  }
}
