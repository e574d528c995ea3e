/*
 * Declares the find-worker list header binding: handles for the banner, the functions list and the
 * progress seek bar, plus a view model and a banner click listener that a subclass applies to
 * those views through the abstract setters.
 */
package com.daltato.work.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltato.widget.mzbanner.MZBannerView;
import com.daltato.worknew.findworker.vm.FindWorkerListViewModel;

public abstract class WorknewHeaderFindWorkerListBinding extends ViewDataBinding {
  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final RecyclerView functionsRecycler;

  @NonNull
  public final SeekBar progressBar;

  @Bindable
  protected FindWorkerListViewModel viewModel;

  @Bindable
  protected MZBannerView.BannerPageClickListener bannerClickListener;

  /**
   * Views are stored as passed. _localFieldCount sizes the observable slots the subclass will use.
   */
  protected WorknewHeaderFindWorkerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MZBannerView banner, RecyclerView functionsRecycler,
      SeekBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.functionsRecycler = functionsRecycler;
    this.progressBar = progressBar;
  }

  public abstract void setBannerClickListener(@Nullable MZBannerView.BannerPageClickListener listener);

  public abstract void setViewModel(@Nullable FindWorkerListViewModel viewModel);
}
