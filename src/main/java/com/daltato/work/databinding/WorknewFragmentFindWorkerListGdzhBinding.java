/*
 * Declares typed handles for the find-worker list screen's views and the bindable variables that
 * layout expressions can read, as a ViewDataBinding subclass. A subclass passes the inflated views
 * into the constructor, which stores each one in a final field so callers reach them without
 * lookups. The @Bindable fields hold the view model, list adapters and listeners. The refresh and
 * scroll listener setters are left abstract for the subclass to apply.
 */
package com.daltato.work.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.daltato.common.adapter.FunctionsAdapter;
import com.daltato.widget.listener.AppBarStateChangeListener;
import com.daltato.widget.work.FindWorkerOrFindJobPickWorkView;
import com.daltato.widget.work.SingleColumnPickView;
import com.daltato.widget.xrecyclerview.XRecyclerView;
import com.daltato.worknew.findworker.FindWorkerListFragment;
import com.daltato.worknew.findworker.adapter.FindWorkerAdapter;
import com.daltato.worknew.findworker.vm.FindWorkerListViewModel;
import com.daltato.worknew.widget.areaselect.AreaHaveZoneSingleSelectView;

public abstract class WorknewFragmentFindWorkerListGdzhBinding extends ViewDataBinding {
  @NonNull
  public final AreaHaveZoneSingleSelectView areaSelectView;

  @NonNull
  public final FindWorkerOrFindJobPickWorkView pickWorkView;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final SingleColumnPickView singleColumnPicker;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final XRecyclerView workerList;

  @Bindable
  protected FindWorkerListViewModel viewModel;

  @Bindable
  protected FindWorkerAdapter adapter;

  @Bindable
  protected FindWorkerListFragment.ListActions itemListener;

  @Bindable
  protected FunctionsAdapter functionsAdapter;

  @Bindable
  protected AppBarStateChangeListener appBarListener;

  @Bindable
  protected OnRefreshListener refreshListener;

  @Bindable
  protected RecyclerView.OnScrollListener scrollListener;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * Each view argument is stored unchanged in its field, so the argument order must match the
   * parameter list exactly.
   */
  protected WorknewFragmentFindWorkerListGdzhBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AreaHaveZoneSingleSelectView areaSelectView,
      FindWorkerOrFindJobPickWorkView pickWorkView, ImageView sortIcon, ImageView filterIcon,
      ImageView backIcon, LinearLayout filterLayout, LinearLayout sortLayout,
      LinearLayout areaLayout, LinearLayout emptyLayout, SingleColumnPickView singleColumnPicker,
      TextView sortText, TextView filterText, TextView areaText, XRecyclerView workerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaSelectView = areaSelectView;
    this.pickWorkView = pickWorkView;
    this.sortIcon = sortIcon;
    this.filterIcon = filterIcon;
    this.backIcon = backIcon;
    this.filterLayout = filterLayout;
    this.sortLayout = sortLayout;
    this.areaLayout = areaLayout;
    this.emptyLayout = emptyLayout;
    this.singleColumnPicker = singleColumnPicker;
    this.sortText = sortText;
    this.filterText = filterText;
    this.areaText = areaText;
    this.workerList = workerList;
  }

  public abstract void setOnRefreshListener(@Nullable OnRefreshListener listener);

  /**
   * The subclass receives the scroll listener here. Null is accepted, as with the refresh
   * listener.
   */
  public abstract void setScrollListener(@Nullable RecyclerView.OnScrollListener listener);
}
