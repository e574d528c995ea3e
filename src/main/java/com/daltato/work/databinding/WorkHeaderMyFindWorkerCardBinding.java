/*
 * Exposes the views of the work_header_my_find_worker_card layout as final fields, including a
 * ConstraintLayout Flow helper and two Guidelines, together with two bindable variables for its
 * expressions: a CardActionHandler for clicks and a FindWorkerHomeWithTopMyNewJobViewModel.
 * Instances are created only through the static inflate or bind methods, which pass the layout
 * resource and the default binding component to ViewDataBinding. The abstract setters leave
 * storing each variable and scheduling the rebind to a concrete subclass.
 */
package com.daltato.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.daltato.work.R;
import com.daltato.work.findworker.fragment.FindWorkerHomeFragmentWithTopMyNewJobController;
import com.daltato.work.findworker.viewmodel.FindWorkerHomeWithTopMyNewJobViewModel;

/**
 * Abstract; the static factories return the subclass that ViewDataBinding builds for this layout.
 */
public abstract class WorkHeaderMyFindWorkerCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final Flow flow;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glRightContainer;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivJobManager;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlPublish;

  @NonNull
  public final RelativeLayout rlProcess;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvButton4;

  @NonNull
  public final TextView tvManageMyInfo;

  @NonNull
  public final TextView tvButton5;

  @NonNull
  public final TextView tvMyWorker;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView tvWorkerList;

  @NonNull
  public final TextView tvButton3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopInfo;

  @NonNull
  public final TextView tvButton2;

  @Bindable
  protected FindWorkerHomeFragmentWithTopMyNewJobController.CardActionHandler clickHandler;

  /**
   * Null until setViewModel runs; getViewModel returns the stored value unchanged.
   */
  @Bindable
  protected FindWorkerHomeWithTopMyNewJobViewModel viewModel;

  /**
   * The parameters do not follow alphabetical order: ivState comes before ivJobManager, and
   * tvButton4 sits between tvDetail and tvManageMyInfo. A subclass must match this exact order.
   * With twelve TextViews, two Guidelines, two ImageViews and two RelativeLayouts sharing types, a
   * misplaced argument compiles and binds the wrong view. _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected WorkHeaderMyFindWorkerCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, FrameLayout flRoot, Flow flow, Guideline glRight, Guideline glRightContainer, ImageView ivState, ImageView ivJobManager, View line, LinearLayout llEmpty, RelativeLayout rlPublish, RelativeLayout rlProcess, TextView tvDetail, TextView tvButton4, TextView tvManageMyInfo, TextView tvButton5, TextView tvMyWorker, TextView tvNotice, TextView tvButton1, TextView tvWorkerList, TextView tvButton3, TextView tvTitle, TextView tvTopInfo, TextView tvButton2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.flRoot = flRoot;
    this.flow = flow;
    this.glRight = glRight;
    this.glRightContainer = glRightContainer;
    this.ivState = ivState;
    this.ivJobManager = ivJobManager;
    this.line = line;
    this.llEmpty = llEmpty;
    this.rlPublish = rlPublish;
    this.rlProcess = rlProcess;
    this.tvDetail = tvDetail;
    this.tvButton4 = tvButton4;
    this.tvManageMyInfo = tvManageMyInfo;
    this.tvButton5 = tvButton5;
    this.tvMyWorker = tvMyWorker;
    this.tvNotice = tvNotice;
    this.tvButton1 = tvButton1;
    this.tvWorkerList = tvWorkerList;
    this.tvButton3 = tvButton3;
    this.tvTitle = tvTitle;
    this.tvTopInfo = tvTopInfo;
    this.tvButton2 = tvButton2;
  }

  public abstract void setClickHandler(@Nullable FindWorkerHomeFragmentWithTopMyNewJobController.CardActionHandler handler);

  @Nullable
  public FindWorkerHomeFragmentWithTopMyNewJobController.CardActionHandler getClickHandler() {
    return clickHandler;
  }

  public abstract void setViewModel(@Nullable FindWorkerHomeWithTopMyNewJobViewModel viewModel);

  @Nullable
  public FindWorkerHomeWithTopMyNewJobViewModel getViewModel() {
    return viewModel;
  }

  /**
   * When root is non-null it supplies layout parameters, and attachToRoot decides whether the view
   * is also added to it, as LayoutInflater does. The default component from DataBindingUtil is
   * used.
   */
  @NonNull
  public static WorkHeaderMyFindWorkerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WorkHeaderMyFindWorkerCardBinding>inflateInternal(inflater, R.layout.work_header_my_find_worker_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as passing a null root and false, so the returned view has no parent and no
   * parent-derived layout parameters.
   */
  @NonNull
  public static WorkHeaderMyFindWorkerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<WorkHeaderMyFindWorkerCardBinding>inflateInternal(inflater, R.layout.work_header_my_find_worker_card, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from work_header_my_find_worker_card; the layout id lets the base
   * class match the view to this binding before the cast.
   */
  public static WorkHeaderMyFindWorkerCardBinding bind(@NonNull View view) {
    return (WorkHeaderMyFindWorkerCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.work_header_my_find_worker_card);
  }
}
