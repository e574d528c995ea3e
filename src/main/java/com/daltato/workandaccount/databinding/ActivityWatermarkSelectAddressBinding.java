/*
 * Abstract binding for a layout with two variables, a view model and a RecyclerView adapter;
 * subclasses implement both setters, and only the view model gets a getter here.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWatermarkSelectAddressBinding extends ViewDataBinding {
    @Bindable
    protected androidx.lifecycle.ViewModel mViewModel;
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    protected ActivityWatermarkSelectAddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable androidx.lifecycle.ViewModel viewModel);

    @Nullable
    public androidx.lifecycle.ViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * No getter is declared for the adapter, so it can only be read back through the protected
     * field.
     */
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);
}
