/*
 * Holds typed references to the views of the worknew_item_find_work_gdzh row layout, plus three
 * bindable variables: the row's FindWorkerListEntity item, the adapter's ItemActionHandler and the
 * FindWorkerViewModel. The static inflate and bind methods build an instance from that layout
 * resource through ViewDataBinding's default binding component. The constructor stores each view
 * it is given in the matching final field. The getters return whatever is held in the bindable
 * fields, while the setters are abstract, so storing a value and updating the views belongs to a
 * concrete subclass.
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

public abstract class WorknewItemFindWorkGdzhBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline glArea;

  @NonNull
  public final ImageView ivCompanyAuth;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPersonalAuth;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSetTop;

  @Bindable
  protected FindWorkerAdapter.ItemActionHandler itemHandler;

  @Bindable
  protected FindWorkerListEntity item;

  @Bindable
  protected FindWorkerViewModel viewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, and every view
   * argument is kept as given, so all views must already be looked up by the caller.
   */
  protected WorknewItemFindWorkGdzhBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivAvatar, ConstraintLayout clContainer, Guideline glArea, ImageView ivCompanyAuth, ImageView ivHistory, ImageView ivLocation, ImageView ivPersonalAuth, LinearLayout llTopInfo, TextView tvAddress, TextView tvDetail, TextView tvLabel, TextView tvStatus, TextView tvTime, TextView tvTitle, TextView tvSetTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.clContainer = clContainer;
    this.glArea = glArea;
    this.ivCompanyAuth = ivCompanyAuth;
    this.ivHistory = ivHistory;
    this.ivLocation = ivLocation;
    this.ivPersonalAuth = ivPersonalAuth;
    this.llTopInfo = llTopInfo;
    this.tvAddress = tvAddress;
    this.tvDetail = tvDetail;
    this.tvLabel = tvLabel;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvSetTop = tvSetTop;
  }

  /**
   * Abstract, so getItemHandler only reports what an implementing setter stored in itemHandler.
   */
  public abstract void setItemHandler(@Nullable FindWorkerAdapter.ItemActionHandler itemHandler);

  @Nullable
  public FindWorkerAdapter.ItemActionHandler getItemHandler() {
    return itemHandler;
  }

  public abstract void setItem(@Nullable FindWorkerListEntity item);

  @Nullable
  public FindWorkerListEntity getItem() {
    return item;
  }

  public abstract void setViewModel(@Nullable FindWorkerViewModel viewModel);

  @Nullable
  public FindWorkerViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static WorknewItemFindWorkGdzhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WorknewItemFindWorkGdzhBinding>inflateInternal(inflater, R.layout.worknew_item_find_work_gdzh, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorknewItemFindWorkGdzhBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root element's layout_ attributes have no parent to
    // apply to.
    return ViewDataBinding.<WorknewItemFindWorkGdzhBinding>inflateInternal(inflater, R.layout.worknew_item_find_work_gdzh, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WorknewItemFindWorkGdzhBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from worknew_item_find_work_gdzh.
    return (WorknewItemFindWorkGdzhBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.worknew_item_find_work_gdzh);
  }
}
