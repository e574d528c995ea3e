/*
 * Wraps one row layout, R.layout.worknew_item_find_job, with typed views and three bindable
 * variables: a FindJobListEntityV2, a FindJobViewModel and a FindJobAdapter.LoginChecker. The
 * fields carry an m prefix that the accessors drop, so setEntity pairs with mEntity and getEntity.
 * As in the list bindings, inflate or bind produces the instance and the constructor stores the
 * views. Getters return whatever the subclass's setters last stored, or null before that.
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
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class WorknewItemFindJobBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView findJobIcon;

  /**
   * Typed as the de.hdodenhof CircleImageView. WorknewItemFindJobGdzhBinding uses a plain
   * ImageView, ivHead, in the matching place.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView skillIcon;

  @NonNull
  public final ImageView readPhoneIcon;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final LinearLayout currentAreaLayout;

  @NonNull
  public final LinearLayout llWorkerInfo;

  @NonNull
  public final TypeOfWorkRowView occupationsRow;

  @NonNull
  public final TextView currentAreaText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView introduceText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView activeTimeText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView nationText;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView provincesText;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView experienceText;

  @NonNull
  public final View vLine;

  /**
   * Protected and assigned only by the subclass, as are mViewModel and mItemClickListener.
   * getEntity returns null until setEntity has run.
   */
  @Bindable
  protected FindJobListEntityV2 mEntity;

  @Bindable
  protected FindJobViewModel mViewModel;

  @Bindable
  protected FindJobAdapter.LoginChecker mItemClickListener;

  /**
   * Parameter order matches the field order. The twelve TextView parameters run back to back, so
   * passing ageText where introduceText belongs compiles and silently swaps the two fields.
   */
  protected WorknewItemFindJobBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img1, ImageView findJobIcon, CircleImageView avatarImage, ImageView skillIcon, ImageView readPhoneIcon, ImageView topIcon, LinearLayout currentAreaLayout, LinearLayout llWorkerInfo, TypeOfWorkRowView occupationsRow, TextView currentAreaText, TextView ageText, TextView introduceText, TextView distanceText, TextView activeTimeText, TextView userNameText, TextView nationText, TextView sexText, TextView provincesText, TextView topText, TextView typeText, TextView experienceText, View vLine) {
    // Base state comes first; _localFieldCount is handed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.findJobIcon = findJobIcon;
    this.avatarImage = avatarImage;
    this.skillIcon = skillIcon;
    this.readPhoneIcon = readPhoneIcon;
    this.topIcon = topIcon;
    this.currentAreaLayout = currentAreaLayout;
    this.llWorkerInfo = llWorkerInfo;
    this.occupationsRow = occupationsRow;
    this.currentAreaText = currentAreaText;
    this.ageText = ageText;
    this.introduceText = introduceText;
    this.distanceText = distanceText;
    this.activeTimeText = activeTimeText;
    this.userNameText = userNameText;
    this.nationText = nationText;
    this.sexText = sexText;
    this.provincesText = provincesText;
    this.topText = topText;
    this.typeText = typeText;
    this.experienceText = experienceText;
    this.vLine = vLine;
  }

  public abstract void setEntity(@Nullable FindJobListEntityV2 entity);

  @Nullable
  public FindJobListEntityV2 getEntity() {
    return mEntity;
  }

  public abstract void setViewModel(@Nullable FindJobViewModel viewModel);

  @Nullable
  public FindJobViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The method name says item click, but the parameter type is FindJobAdapter.LoginChecker.
   * WorknewItemFindJobGdzhBinding takes the same type through setListener.
   */
  public abstract void setItemClickListener(@Nullable FindJobAdapter.LoginChecker itemClickListener);

  @Nullable
  public FindJobAdapter.LoginChecker getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static WorknewItemFindJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot as given. When attaching, the binding still refers to the row
    // layout's own top view.
    return ViewDataBinding.<WorknewItemFindJobBinding>inflateInternal(inflater, R.layout.worknew_item_find_job, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorknewItemFindJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the caller adds the row view itself.
    return ViewDataBinding.<WorknewItemFindJobBinding>inflateInternal(inflater, R.layout.worknew_item_find_job, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static WorknewItemFindJobBinding bind(@NonNull View view) {
    // Uses the default component like inflate. The cast assumes a view from worknew_item_find_job.
    return (WorknewItemFindJobBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.worknew_item_find_job);
  }
}
