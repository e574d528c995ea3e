/*
 * Abstract binding base holding three ImageViews and a bindable SelectGoProjectViewModel. The
 * subclass passes the views in the constructor's parameter order: organization, then person, then
 * return.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ActivityCreateAccountBookBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivGoOrganization;
    @NonNull
    public final android.widget.ImageView ivGoPerson;
    @NonNull
    public final android.widget.ImageView ivGoReturn;
    @Bindable
    protected com.daltato.workandaccount.business.watermark.vm.SelectGoProjectViewModel mViewModel;

    /**
     * The three parameters share one type, so a swapped argument still compiles; the subclass
     * passes slots 3, 2 and 1 in this order.
     */
    protected ActivityCreateAccountBookBinding(Object _bindingComponent, View _root, int _localFieldCount
                                               , android.widget.ImageView ivGoOrganization
                                               , android.widget.ImageView ivGoPerson
                                               , android.widget.ImageView ivGoReturn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGoOrganization = ivGoOrganization;
        this.ivGoPerson = ivGoPerson;
        this.ivGoReturn = ivGoReturn;
    }
}
