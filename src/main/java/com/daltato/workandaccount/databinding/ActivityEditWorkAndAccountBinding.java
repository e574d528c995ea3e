/*
 * Abstract binding base whose only view is a FrameLayout container, with a bindable
 * WorkAndAccountViewModel set by the generated subclass.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ActivityEditWorkAndAccountBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @Bindable
    protected com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel mViewModel;

    /**
     * The subclass passes its root view here, so flContainer is also the layout root.
     */
    protected ActivityEditWorkAndAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                , android.widget.FrameLayout flContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
    }
}
