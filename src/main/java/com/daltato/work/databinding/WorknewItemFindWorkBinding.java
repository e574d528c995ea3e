/*
 * Wraps the row layout R.layout.worknew_item_find_work with typed views and three bindable
 * variables: a FindWorkerListEntity, a FindWorkerViewModel and a
 * FindWorkerAdapter.ItemActionHandler. The handler type is nested in FindWorkerAdapter, the same
 * class WorknewFragmentFindWorkerListBinding holds as its adapter variable. As in the other row
 * bindings, fields carry an m prefix that the accessors drop. Getters return what the subclass's
 * setters stored, or null before any set.
 */
package com.daltato.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.daltato.work.R;
import com.daltato.worknew.findworker.adapter.FindWorkerAdapter;
import com.daltato.worknew.findworker.entity.FindWorkerListEntity;
import com.daltato.worknew.findworker.vm.FindWorkerViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class WorknewItemFindWorkBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ConstraintLayout clExhaustedTip;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Guideline is a ConstraintLayout helper that draws nothing. The four guides are still held here
   * as final references, like the visible views.
   */
  @NonNull
  public final Guideline glArea;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivCompanyAuth;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPersonalAuth;

  @NonNull
  public final ImageView ivRecruitmentFinished;

  @NonNull
  public final ImageView ivTelIcon;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContactBoss;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWannaSetTop;

  @NonNull
  public final View vBg;

  /**
   * Protected and assigned only by the subclass, as are mViewModel and mListener.
   * getWorkerListEntity returns null until setWorkerListEntity runs.
   */
  @Bindable
  protected FindWorkerListEntity mWorkerListEntity;

  @Bindable
  protected FindWorkerViewModel mViewModel;

  @Bindable
  protected FindWorkerAdapter.ItemActionHandler mListener;

  /**
   * Parameter order matches the field order: one CircleImageView, two ConstraintLayouts and four
   * Guidelines, then seven ImageViews, seven TextViews and one View. Swapping two parameters
   * inside a same-typed run, such as tvTime and tvTitle, compiles but misbinds them.
   */
  protected WorknewItemFindWorkBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivAvatar, ConstraintLayout clExhaustedTip, ConstraintLayout clContainer, Guideline glArea, Guideline glLeft, Guideline glRight, Guideline glTop, ImageView ivCompanyAuth, ImageView ivHistory, ImageView ivLocation, ImageView ivPersonalAuth, ImageView ivRecruitmentFinished, ImageView ivTelIcon, ImageView ivTop, TextView tvAddress, TextView tvContactBoss, TextView tvDetail, TextView tvDistance, TextView tvTime, TextView tvTitle, TextView tvWannaSetTop, View vBg) {
    // Base ViewDataBinding is built before any field; _localFieldCount passes through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.clExhaustedTip = clExhaustedTip;
    this.clContainer = clContainer;
    this.glArea = glArea;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.ivCompanyAuth = ivCompanyAuth;
    this.ivHistory = ivHistory;
    this.ivLocation = ivLocation;
    this.ivPersonalAuth = ivPersonalAuth;
    this.ivRecruitmentFinished = ivRecruitmentFinished;
    this.ivTelIcon = ivTelIcon;
    this.ivTop = ivTop;
    this.tvAddress = tvAddress;
    this.tvContactBoss = tvContactBoss;
    this.tvDetail = tvDetail;
    this.tvDistance = tvDistance;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWannaSetTop = tvWannaSetTop;
    this.vBg = vBg;
  }

  public abstract void setWorkerListEntity(@Nullable FindWorkerListEntity workerListEntity);

  @Nullable
  public FindWorkerListEntity getWorkerListEntity() {
    return mWorkerListEntity;
  }

  public abstract void setViewModel(@Nullable FindWorkerViewModel viewModel);

  @Nullable
  public FindWorkerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes FindWorkerAdapter.ItemActionHandler, unlike the find-job rows, which take
   * FindJobAdapter.LoginChecker through their listener setters.
   */
  public abstract void setListener(@Nullable FindWorkerAdapter.ItemActionHandler listener);

  @Nullable
  public FindWorkerAdapter.ItemActionHandler getListener() {
    return mListener;
  }

  @NonNull
  public static WorknewItemFindWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot. When attaching, the binding refers to the row layout's own
    // top view.
    return ViewDataBinding.<WorknewItemFindWorkBinding>inflateInternal(inflater, R.layout.worknew_item_find_work, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorknewItemFindWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller adds the row view.
    return ViewDataBinding.<WorknewItemFindWorkBinding>inflateInternal(inflater, R.layout.worknew_item_find_work, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WorknewItemFindWorkBinding bind(@NonNull View view) {
    // Shares the default component with inflate. The cast assumes a view from
    // worknew_item_find_work.
    return (WorknewItemFindWorkBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.worknew_item_find_work);
  }
}
