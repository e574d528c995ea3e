/*
 * Declares the abstract binding for the helper home screen. It holds seven @Bindable variables,
 * which a concrete subclass's setters fill and its bindings read, and five non-null view
 * references fixed once in the constructor.
 */
package com.daltato.work.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltato.widget.xrecyclerview.XRecyclerView;

public abstract class WorknewActvityHelperHomeBinding extends ViewDataBinding {

  @Bindable
  protected com.daltato.worknew.helper.home.HomeViewModel viewModel;
  @Bindable
  protected com.daltato.worknew.helper.home.HomeActivity.HomeActions listener;
  @Bindable
  protected com.daltato.worknew.helper.home.WorkTypeAdapter workTypeAdapter;
  @Bindable
  protected com.daltato.worknew.helper.home.AreaAdapter areaAdapter;
  @Bindable
  protected com.daltato.worknew.helper.home.FindJobAdapter findJobAdapter;
  /**
   * showLoading and showEmpty are held as LiveData rather than plain Booleans.
   */
  @Bindable
  protected LiveData<Boolean> showLoading;
  @Bindable
  protected LiveData<Boolean> showEmpty;

  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final XRecyclerView recyclerViewArea;
  @NonNull
  public final RelativeLayout rlHeader;
  @NonNull
  public final RecyclerView recyclerViewFindJob;
  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * subclass may register. The view arguments are stored exactly as given.
   */
  protected WorknewActvityHelperHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, XRecyclerView recyclerViewArea, RelativeLayout rlHeader,
      RecyclerView recyclerViewFindJob, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerViewArea = recyclerViewArea;
    this.rlHeader = rlHeader;
    this.recyclerViewFindJob = recyclerViewFindJob;
    this.tvTitle = tvTitle;
  }
}
