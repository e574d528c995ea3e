/*
 * Declares the abstract binding for the add-work-type layout. It holds four views that are
 * captured once in the constructor, plus bindable variables that a concrete subclass pushes into
 * the layout. Callers supply the screen's view model, adapters, decoration, callbacks and
 * listeners through the subclass. The subclass must also implement the two listener setters
 * declared here.
 */
package com.daltato.work.databinding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.daltato.widget.xrecyclerview.GridSpaceItemDecoration;
import com.daltato.worknew.helper.add_work_type.AddAdapter;
import com.daltato.worknew.helper.add_work_type.AddWorkTypeActivity;
import com.daltato.worknew.helper.add_work_type.AddWorkTypeViewModel;
import com.daltato.worknew.helper.add_work_type.LabelFilterAdapter;
import com.daltato.worknew.helper.add_work_type.RecommendAdapter;

public abstract class WorknewActivityAddWorkTypeBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @Bindable
  protected AddWorkTypeViewModel mViewModel;

  @Bindable
  protected AddAdapter mAddAdapter;

  @Bindable
  protected RecommendAdapter mRecommendAdapter;

  @Bindable
  protected GridSpaceItemDecoration mGridDecoration;

  @Bindable
  protected AddWorkTypeActivity.WorkAreaPicker mWorkTypeCallback;

  @Bindable
  protected LabelFilterAdapter mItemListener;

  /**
   * Holds the LiveData object itself, not its current value. The element type is Object, so
   * whatever reads it must cast the value it gets.
   */
  @Bindable
  protected LiveData<Object> mCustomData;

  /**
   * An ObservableBoolean, unlike the LiveData above, reports changes through the data-binding
   * property callbacks rather than a lifecycle observer.
   */
  @Bindable
  protected ObservableBoolean mCheckedState;

  @Bindable
  protected View.OnClickListener mConfirmListener;

  @Bindable
  protected AdapterView.OnItemClickListener mAutoCompleteItemClickListener;

  /**
   * Only forwards the binding component, root view and observed-field count to ViewDataBinding. It
   * then keeps the four view references, which stay fixed for the life of the binding.
   */
  protected WorknewActivityAddWorkTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatAutoCompleteTextView autoCompleteTextView,
      SwitchCompat switchView, TextView firstTextView, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteTextView = autoCompleteTextView;
    this.switchView = switchView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  /**
   * A null listener is allowed by the annotation. The subclass decides how it is applied to the
   * views.
   */
  public abstract void setOnConfirmListener(@Nullable View.OnClickListener listener);

  public abstract void setOnAutoCompleteItemClick(@Nullable
      AdapterView.OnItemClickListener listener);
}
