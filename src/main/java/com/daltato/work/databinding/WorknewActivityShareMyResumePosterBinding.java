/*
 * Declares the base binding for a share-resume poster screen. It holds a poster image, a text
 * banner and a ViewPager2 as final fields, plus a bindable view model and click proxy that
 * subclasses bind.
 */
package com.daltato.work.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.daltato.widget.textbanner.TextBanner;
import com.daltato.worknew.findjob.shareresume.ShareMyResumePosterActivity;
import com.daltato.worknew.findjob.shareresume.ShareMyResumeViewModel;

public abstract class WorknewActivityShareMyResumePosterBinding extends ViewDataBinding {

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextBanner posterBanner;

  @NonNull
  public final ViewPager2 posterPager;

  @Bindable
  protected ShareMyResumeViewModel mViewModel;

  @Bindable
  protected ShareMyResumePosterActivity.ClickProxy mListener;

  /**
   * Hands the local field count to ViewDataBinding unchanged. The three views are fixed at
   * construction and cannot be reassigned.
   */
  protected WorknewActivityShareMyResumePosterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView posterImage, TextBanner posterBanner,
      ViewPager2 posterPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterImage = posterImage;
    this.posterBanner = posterBanner;
    this.posterPager = posterPager;
  }
}
