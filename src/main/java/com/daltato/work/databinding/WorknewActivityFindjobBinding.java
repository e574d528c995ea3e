/*
 * Declares the abstract find-job binding that stores the view model, finish handler and list
 * adapter. WorknewActivityFindjobBindingImpl fills these fields through its setters and reads them
 * back when it rebinds the layout.
 */
package com.daltato.work.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.worknew.findjob.FindJobActivity;
import com.daltato.worknew.findjob.adapter.FindJobAdapter;
import com.daltato.worknew.findjob.vm.FindJobViewModel;

public abstract class WorknewActivityFindjobBinding extends ViewDataBinding {
  @Bindable
  protected FindJobViewModel viewModel;

  /**
   * Assigned through setClickHandler, which setVariable reaches with the id BR.handler rather than
   * a clickHandler id.
   */
  @Bindable
  protected FindJobActivity.FinishHandler clickHandler;

  @Bindable
  protected FindJobAdapter adapter;

  protected WorknewActivityFindjobBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
