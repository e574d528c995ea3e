/*
 * Declares the binding for one row of the work-type management list. It holds the row's icon,
 * container and name views and three bindable inputs: the WorkerTypeEntity, a title string and a
 * list of IColorSpanner values. Each input is set through its own abstract setter.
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

import com.base.model.entity.WorkerTypeEntity;
import com.daltato.widget.bindingadpter.IColorSpanner;

import java.util.List;

public abstract class WorkRvItemManageWorkTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameView;

  @Bindable
  protected WorkerTypeEntity workerType;

  @Bindable
  protected String title;

  @Bindable
  protected List<IColorSpanner> spanners;

  protected WorkRvItemManageWorkTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, LinearLayout container, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.nameView = nameView;
  }

  public abstract void setWorkerType(@Nullable WorkerTypeEntity workerType);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSpanners(@Nullable List<IColorSpanner> spanners);
}
