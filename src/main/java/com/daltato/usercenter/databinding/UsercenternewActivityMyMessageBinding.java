/*
 * Declares the one ReverseXRecyclerView of the message-list layout plus bindable
 * MyMessageViewModel and MyMessageAdapter fields. No setters are declared here; the implementing
 * class sets both fields and uses them to feed the list.
 */
package com.daltato.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.usercenternew.message.MyMessageAdapter;
import com.daltato.usercenternew.viewmodel.MyMessageViewModel;
import com.daltato.widget.xrecyclerview.ReverseXRecyclerView;

public abstract class UsercenternewActivityMyMessageBinding extends ViewDataBinding {
  @NonNull
  public final ReverseXRecyclerView recyclerView;

  @Bindable
  protected MyMessageViewModel mViewModel;

  @Bindable
  protected MyMessageAdapter mAdapter;

  protected UsercenternewActivityMyMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReverseXRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
