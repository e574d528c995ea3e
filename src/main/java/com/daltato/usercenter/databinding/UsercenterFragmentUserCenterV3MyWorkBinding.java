/*
 * Declares the abstract binding for the "my work" section. It holds final references to four
 * RelativeLayouts, six ImageViews and two FontTextViews, each assigned once in the constructor. It
 * also declares four bindable variables: a handler and three LiveData sources. They are set
 * through abstract setters that a generated subclass implements and uses in its binding pass.
 */
package com.daltato.usercenter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.base.widget.font.FontTextView;
import com.daltato.common.entity.OriginalMessage;
import com.daltato.usercenternew.MyWorkHandler;

public abstract class UsercenterFragmentUserCenterV3MyWorkBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final RelativeLayout layoutThird;

  @NonNull
  public final RelativeLayout layoutFourth;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final ImageView imageSixth;

  @NonNull
  public final FontTextView textFirst;

  @NonNull
  public final FontTextView textSecond;

  @Bindable
  protected MyWorkHandler viewModel;

  @Bindable
  protected LiveData<OriginalMessage> messageLiveData;

  @Bindable
  protected LiveData<Integer> integerLiveData;

  @Bindable
  protected LiveData<Integer> countLiveData;

  /**
   * Views arrive in a fixed order from the subclass's binding array. _localFieldCount is the
   * number of observed fields, such as LiveData slots, the subclass tracks for change callbacks.
   */
  protected UsercenterFragmentUserCenterV3MyWorkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutFirst, RelativeLayout layoutSecond,
      RelativeLayout layoutThird, RelativeLayout layoutFourth, ImageView imageFirst,
      ImageView imageSecond, ImageView imageThird, ImageView imageFourth, ImageView imageFifth,
      ImageView imageSixth, FontTextView textFirst, FontTextView textSecond) {
    // The base class records the root and the field count before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.imageSixth = imageSixth;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  /**
   * With ViewDataBinding, LiveData values are observed only after a lifecycle owner has been set
   * on the binding. Passing null is allowed by the annotation.
   */
  public abstract void setMessageLiveData(@Nullable LiveData<OriginalMessage> messageLiveData);

  public abstract void setIntegerLiveData(@Nullable LiveData<Integer> integerLiveData);

  /**
   * Takes the handler that the layout's expressions call into; null is permitted.
   */
  public abstract void setViewModel(@Nullable MyWorkHandler viewModel);

  public abstract void setCountLiveData(@Nullable LiveData<Integer> countLiveData);
}
