/*
 * Holds the single tvGoMoney TextView of the SpendGo layout and a bindable FeedbackViewModel slot.
 * A subclass finds the view and passes it to the protected constructor, which stores it once.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.workandaccount.business.feedback.vm.FeedbackViewModel;

public abstract class ActivitySpendGoBinding extends ViewDataBinding {
    @Bindable
    protected FeedbackViewModel feedbackViewModel;
    @NonNull
    public final TextView tvGoMoney;
    protected ActivitySpendGoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvGoMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGoMoney = tvGoMoney;
    }
}
