/*
 * Declares the abstract binding for the find-worker layout, holding the view model, finish handler
 * and worker adapter as protected bindable fields for a subclass to fill and read. The constructor
 * only forwards the binding component, root view and observed-field count to ViewDataBinding.
 */
package com.daltato.work.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.worknew.findworker.FindWorkerActivity;
import com.daltato.worknew.findworker.adapter.FindWorkerAdapter;
import com.daltato.worknew.findworker.vm.FindWorkerViewModel;

public abstract class WorknewActivityFindworkBinding extends ViewDataBinding {

  @Bindable
  protected FindWorkerViewModel viewModel;

  @Bindable
  protected FindWorkerActivity.FinishHandler clickHandler;

  @Bindable
  protected FindWorkerAdapter adapter;

  /**
   * Views are not captured here; whatever the subclass needs from the layout it must map itself.
   */
  protected WorknewActivityFindworkBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
