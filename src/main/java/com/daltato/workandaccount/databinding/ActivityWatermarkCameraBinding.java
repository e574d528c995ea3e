/*
 * Abstract binding for a layout with one view model variable; the concrete subclass supplies the
 * setter, while this class keeps the field and returns it.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWatermarkCameraBinding extends ViewDataBinding {
    @Bindable
    protected androidx.lifecycle.ViewModel mViewModel;

    protected ActivityWatermarkCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable androidx.lifecycle.ViewModel viewModel);

    @Nullable
    public androidx.lifecycle.ViewModel getViewModel() {
        // Returns the last stored view model, or null if none was set.
        return mViewModel;
    }
}
