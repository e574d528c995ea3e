/*
 * Wraps the row layout R.layout.worknew_item_find_job_gdzh and binds the same three variable types
 * as WorknewItemFindJobBinding under other names. The entity is mJobListEntity, set through
 * setJobListEntity, and the LoginChecker is mListener, set through setListener, while mViewModel
 * keeps its name. Its views differ too: ivHead is a plain ImageView and there is no vLine field.
 * Code written against one row binding needs renaming before it compiles against the other.
 * Inflate and bind create the instance, and getters return the subclass-stored fields, which are
 * null until set.
 */
package com.daltato.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.daltato.work.R;
import com.daltato.work.widget.TypeOfWorkRowView;
import com.daltato.worknew.findjob.adapter.FindJobAdapter;
import com.daltato.worknew.findjob.entity.FindJobListEntityV2;
import com.daltato.worknew.findjob.vm.FindJobViewModel;

public abstract class WorknewItemFindJobGdzhBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final ImageView ivSkill;

  @NonNull
  public final ImageView ivReadPhone;

  @NonNull
  public final ImageView ivSetTop;

  @NonNull
  public final LinearLayout llCurrentArea;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final TypeOfWorkRowView typeOfWorkRow;

  @NonNull
  public final TextView tvCurrentArea;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvActiveTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvNation;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvProvinces;

  @NonNull
  public final TextView tvSetTop;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvExperience;

  /**
   * Protected and written only by the subclass, like mViewModel and mListener. getJobListEntity
   * returns null before setJobListEntity runs.
   */
  @Bindable
  protected FindJobListEntityV2 mJobListEntity;

  @Bindable
  protected FindJobViewModel mViewModel;

  @Bindable
  protected FindJobAdapter.LoginChecker mListener;

  /**
   * Takes twenty-one views ending with tvExperience, where WorknewItemFindJobBinding takes
   * twenty-two ending with a View. The twelve TextView parameters in a row can be swapped by
   * position without a compile error.
   */
  protected WorknewItemFindJobGdzhBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img1, ImageView ivHead, ImageView ivRealName, ImageView ivSkill, ImageView ivReadPhone, ImageView ivSetTop, LinearLayout llCurrentArea, LinearLayout llAuth, TypeOfWorkRowView typeOfWorkRow, TextView tvCurrentArea, TextView tvAge, TextView tvIntroduce, TextView tvDistance, TextView tvActiveTime, TextView tvUserName, TextView tvNation, TextView tvSex, TextView tvProvinces, TextView tvSetTop, TextView tvType, TextView tvExperience) {
    // ViewDataBinding is built first, and the leading three arguments pass through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.ivHead = ivHead;
    this.ivRealName = ivRealName;
    this.ivSkill = ivSkill;
    this.ivReadPhone = ivReadPhone;
    this.ivSetTop = ivSetTop;
    this.llCurrentArea = llCurrentArea;
    this.llAuth = llAuth;
    this.typeOfWorkRow = typeOfWorkRow;
    this.tvCurrentArea = tvCurrentArea;
    this.tvAge = tvAge;
    this.tvIntroduce = tvIntroduce;
    this.tvDistance = tvDistance;
    this.tvActiveTime = tvActiveTime;
    this.tvUserName = tvUserName;
    this.tvNation = tvNation;
    this.tvSex = tvSex;
    this.tvProvinces = tvProvinces;
    this.tvSetTop = tvSetTop;
    this.tvType = tvType;
    this.tvExperience = tvExperience;
  }

  public abstract void setJobListEntity(@Nullable FindJobListEntityV2 jobListEntity);

  @Nullable
  public FindJobListEntityV2 getJobListEntity() {
    return mJobListEntity;
  }

  public abstract void setViewModel(@Nullable FindJobViewModel viewModel);

  @Nullable
  public FindJobViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same FindJobAdapter.LoginChecker type that WorknewItemFindJobBinding takes in
   * setItemClickListener.
   */
  public abstract void setListener(@Nullable FindJobAdapter.LoginChecker listener);

  @Nullable
  public FindJobAdapter.LoginChecker getListener() {
    return mListener;
  }

  @NonNull
  public static WorknewItemFindJobGdzhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot are forwarded. The binding always refers to the row layout's own top
    // view, not to root.
    return ViewDataBinding.<WorknewItemFindJobGdzhBinding>inflateInternal(inflater, R.layout.worknew_item_find_job_gdzh, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorknewItemFindJobGdzhBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the row view.
    return ViewDataBinding.<WorknewItemFindJobGdzhBinding>inflateInternal(inflater, R.layout.worknew_item_find_job_gdzh, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WorknewItemFindJobGdzhBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from worknew_item_find_job_gdzh, not from the plain
    // row layout.
    return (WorknewItemFindJobGdzhBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.worknew_item_find_job_gdzh);
  }
}
