/*
 * Abstract binding base that holds a FrameLayout reference and a bindable BillFlowViewModel; the
 * generated subclass supplies the view through the constructor.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ActivityBillFlowStatisticsWorkmateV4Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @Bindable
    protected com.daltato.workandaccount.business.billFlow.BillFlowViewModel mViewModel;

    protected ActivityBillFlowStatisticsWorkmateV4Binding(Object _bindingComponent, View _root, int _localFieldCount
                                                          , android.widget.FrameLayout flContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
    }
}
