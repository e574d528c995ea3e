/*
 * Abstract binding for a layout with one variable named vm; the concrete subclass implements
 * setVm, and getVm reads the stored field back.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWatermarkEditBinding extends ViewDataBinding {
    @Bindable
    protected androidx.lifecycle.ViewModel mVm;

    protected ActivityWatermarkEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable androidx.lifecycle.ViewModel vm);

    @Nullable
    public androidx.lifecycle.ViewModel getVm() {
        // Null until a subclass setter has stored a value.
        return mVm;
    }
}
