/*
 * Declares the binding contract for a layout whose one variable is a plain ViewModel: subclasses
 * implement setWaaViewModel to fill the protected field, and getWaaViewModel returns that field,
 * or null if nothing was set.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIncomeAndSpendBinding extends ViewDataBinding {
    @Bindable
    protected androidx.lifecycle.ViewModel mWaaViewModel;

    protected ActivityIncomeAndSpendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setWaaViewModel(@Nullable androidx.lifecycle.ViewModel waaViewModel);

    @Nullable
    public androidx.lifecycle.ViewModel getWaaViewModel() {
        return mWaaViewModel;
    }
}
