/*
 * Gives typed access to the views of the work_header_my_find_job_card_gdzh layout. It carries the
 * same view fields, the same FindJobActions handler and the same FindJobListViewModel variables as
 * WorkHeaderMyFindJobCardBinding, but is tied to a different layout resource. Instances come only
 * from the static inflate and bind methods, which hand that resource and the default binding
 * component to ViewDataBinding. Storing a variable and triggering the rebind is left to the
 * subclass that implements the abstract setters.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.daltato.work.R;
import com.daltato.work.findjob.watch.FindJobListFragment;
import com.daltato.worknew.findjob.vm.FindJobListViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract; the static factories below return the concrete subclass that ViewDataBinding builds
 * for the gdzh layout.
 */
public abstract class WorkHeaderMyFindJobCardGdzhBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInfos;

  @NonNull
  public final FrameLayout flState;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llCheckingTips;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llIntro;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llReviewNum;

  @NonNull
  public final LinearLayout llTel;

  @NonNull
  public final LinearLayout llTypeOfWorker;

  @NonNull
  public final RelativeLayout rlBtns;

  @NonNull
  public final RelativeLayout rlModifySetTop;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvBtn2;

  @NonNull
  public final TextView tvBtn3;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvModifySetTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReleaseFindJob;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvSetTopInfo;

  @NonNull
  public final TextView tvTypeOfWorker;

  @NonNull
  public final View vLine;

  @Bindable
  protected FindJobListFragment.FindJobActions clickHandler;

  /**
   * Null until setViewModel runs; getViewModel reads back whatever was last stored here.
   */
  @Bindable
  protected FindJobListViewModel viewModel;

  /**
   * A subclass must supply the views in exactly this parameter order. Thirteen TextViews and seven
   * LinearLayouts share types, so passing two of them in the wrong order still compiles but wires
   * a field to the wrong view. _localFieldCount tells the base class how many observable fields it
   * tracks.
   */
  protected WorkHeaderMyFindJobCardGdzhBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clInfos, FrameLayout flState, CircleImageView ivHead, ImageView ivState, LinearLayout llCheckingTips, LinearLayout llEmpty, LinearLayout llIntro, LinearLayout llLocation, LinearLayout llReviewNum, LinearLayout llTel, LinearLayout llTypeOfWorker, RelativeLayout rlBtns, RelativeLayout rlModifySetTop, TextView tvBtn1, TextView tvBtn2, TextView tvBtn3, TextView tvInfo, TextView tvIntro, TextView tvLocation, TextView tvModifySetTop, TextView tvName, TextView tvPhone, TextView tvReleaseFindJob, TextView tvReviewCount, TextView tvSetTopInfo, TextView tvTypeOfWorker, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfos = clInfos;
    this.flState = flState;
    this.ivHead = ivHead;
    this.ivState = ivState;
    this.llCheckingTips = llCheckingTips;
    this.llEmpty = llEmpty;
    this.llIntro = llIntro;
    this.llLocation = llLocation;
    this.llReviewNum = llReviewNum;
    this.llTel = llTel;
    this.llTypeOfWorker = llTypeOfWorker;
    this.rlBtns = rlBtns;
    this.rlModifySetTop = rlModifySetTop;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvBtn3 = tvBtn3;
    this.tvInfo = tvInfo;
    this.tvIntro = tvIntro;
    this.tvLocation = tvLocation;
    this.tvModifySetTop = tvModifySetTop;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvReleaseFindJob = tvReleaseFindJob;
    this.tvReviewCount = tvReviewCount;
    this.tvSetTopInfo = tvSetTopInfo;
    this.tvTypeOfWorker = tvTypeOfWorker;
    this.vLine = vLine;
  }

  public abstract void setClickHandler(@Nullable FindJobListFragment.FindJobActions handler);

  @Nullable
  public FindJobListFragment.FindJobActions getClickHandler() {
    return clickHandler;
  }

  public abstract void setViewModel(@Nullable FindJobListViewModel viewModel);

  @Nullable
  public FindJobListViewModel getViewModel() {
    return viewModel;
  }

  /**
   * With a non-null root, the inflated view takes its layout parameters from root, and it is added
   * to root only when attachToRoot is true, as LayoutInflater does. The default binding component
   * from DataBindingUtil is used.
   */
  @NonNull
  public static WorkHeaderMyFindJobCardGdzhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WorkHeaderMyFindJobCardGdzhBinding>inflateInternal(inflater, R.layout.work_header_my_find_job_card_gdzh, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as calling the three-argument form with a null root and false, so the view comes back
   * detached and without parent-derived layout parameters.
   */
  @NonNull
  public static WorkHeaderMyFindJobCardGdzhBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<WorkHeaderMyFindJobCardGdzhBinding>inflateInternal(inflater, R.layout.work_header_my_find_job_card_gdzh, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only for a view inflated from work_header_my_find_job_card_gdzh. The layout id lets the base
   * class match the view to this binding type before the cast.
   */
  public static WorkHeaderMyFindJobCardGdzhBinding bind(@NonNull View view) {
    return (WorkHeaderMyFindJobCardGdzhBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.work_header_my_find_job_card_gdzh);
  }
}
