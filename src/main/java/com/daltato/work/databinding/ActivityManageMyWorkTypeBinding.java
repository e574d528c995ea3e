/*
 * Declares the binding for the work-type management screen. It exposes a FrameLayout container and
 * two bottom pickers, one for area and one for work type, as public views. The screen's variables
 * are kept as bindable fields: the view model, the context, two adapters, click actions, counts,
 * worker-type lists and pick data. Only the two picker confirm-listener setters are declared
 * abstract here, so a concrete binding has to supply them.
 */
package com.daltato.work.databinding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.base.model.entity.WorkerTypeEntity;
import com.daltato.widget.work.BottomPickWorkView;
import com.daltato.widget.work.BottomSinglePickAreaView;
import com.daltato.widget.work.ListPickData;
import com.daltato.work.work_type_manger.WorkTypeAdapter;
import com.daltato.work.work_type_manger.push.ManageMyWorkTypeActivity;
import com.daltato.work.work_type_manger.push.ManageMyWorkTypeViewModel;
import com.daltato.work.work_type_manger.push.PushWorkTypeAdapter;

import java.util.List;

public abstract class ActivityManageMyWorkTypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BottomSinglePickAreaView areaPicker;

  @NonNull
  public final BottomPickWorkView workPicker;

  @Bindable
  protected ManageMyWorkTypeViewModel viewModel;

  @Bindable
  protected Context context;

  @Bindable
  protected WorkTypeAdapter workTypeAdapter;

  @Bindable
  protected PushWorkTypeAdapter pushWorkTypeAdapter;

  @Bindable
  protected ManageMyWorkTypeActivity.PushActions clickHandler;

  /**
   * The counts and the all and selected type lists are LiveData, which a binding implementation
   * can observe. workerTypes, pickDataList and pickNames are plain lists that carry no change
   * notification of their own.
   */
  @Bindable
  protected LiveData<Integer> totalCount;

  @Bindable
  protected LiveData<Integer> selectedCount;

  @Bindable
  protected List<WorkerTypeEntity> workerTypes;

  @Bindable
  protected LiveData<List<WorkerTypeEntity>> allWorkerTypes;

  @Bindable
  protected List<ListPickData> pickDataList;

  @Bindable
  protected List<String> pickNames;

  @Bindable
  protected BottomPickWorkView.OnPickViewClickListener workConfirmListener;

  @Bindable
  protected BottomSinglePickAreaView.OnPickViewClickListener areaConfirmListener;

  @Bindable
  protected LiveData<List<WorkerTypeEntity>> selectedWorkerTypes;

  /**
   * _localFieldCount tells the base class how many observables the concrete binding will register.
   * The three views come from the layout lookup and are stored as given.
   */
  protected ActivityManageMyWorkTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, BottomSinglePickAreaView areaPicker, BottomPickWorkView workPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.areaPicker = areaPicker;
    this.workPicker = workPicker;
  }

  public abstract void setOnWorkConfirmListener(@Nullable BottomPickWorkView.OnPickViewClickListener onWorkConfirmListener);

  public abstract void setOnAreaConfirmListener(@Nullable BottomSinglePickAreaView.OnPickViewClickListener onAreaConfirmListener);
}
