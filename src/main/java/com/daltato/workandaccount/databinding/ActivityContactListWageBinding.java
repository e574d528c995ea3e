/*
 * Abstract binding base for a layout with a WageContactListView, holding it beside a bindable
 * ContactViewModel; the generated subclass passes the view in.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ActivityContactListWageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.daltato.workandaccount.widget.contact.WageContactListView contactListView;
    /**
     * Null until setViewModel in the subclass assigns it; this class never reads it.
     */
    @Bindable
    protected com.daltato.workandaccount.business.contact.vm.ContactViewModel mViewModel;

    protected ActivityContactListWageBinding(Object _bindingComponent, View _root, int _localFieldCount
                                             , com.daltato.workandaccount.widget.contact.WageContactListView contactListView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactListView = contactListView;
    }
}
