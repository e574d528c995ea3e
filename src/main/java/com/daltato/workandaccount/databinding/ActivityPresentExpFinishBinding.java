/*
 * Holds the three TextViews of the PresentExpFinish layout and a bindable BaseAppViewModel slot. A
 * subclass locates the views and hands them to the protected constructor, which stores each in a
 * final field. The view model starts null until a setter assigns it.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daltato.workandaccount.component.BaseAppViewModel;

public abstract class ActivityPresentExpFinishBinding extends ViewDataBinding {
    @Bindable
    protected BaseAppViewModel baseAppViewModel;
    @NonNull
    public final TextView tvContinue;
    @NonNull
    public final TextView tvExpNumber;
    @NonNull
    public final TextView tvLookOver;
    protected ActivityPresentExpFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvContinue, TextView tvExpNumber, TextView tvLookOver) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContinue = tvContinue;
        this.tvExpNumber = tvExpNumber;
        this.tvLookOver = tvLookOver;
    }
}
