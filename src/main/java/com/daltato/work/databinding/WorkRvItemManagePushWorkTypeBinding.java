/*
 * Declares the binding for one row of the push work-type list. It holds a single name TextView and
 * a bindable WorkerTypeEntity, which is set through the abstract setWorkerType.
 */
package com.daltato.work.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.base.model.entity.WorkerTypeEntity;

public abstract class WorkRvItemManagePushWorkTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @Bindable
  protected WorkerTypeEntity workerType;

  protected WorkRvItemManagePushWorkTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }

  public abstract void setWorkerType(@Nullable WorkerTypeEntity workerType);
}
