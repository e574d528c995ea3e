/*
 * Abstract binding base for a layout containing a ContactListView; it keeps that view and a
 * bindable ContactViewModel for the generated subclass.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ActivityContactListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.daltato.workandaccount.widget.contact.ContactListView contactListView;
    @Bindable
    protected com.daltato.workandaccount.business.contact.vm.ContactViewModel mViewModel;

    protected ActivityContactListBinding(Object _bindingComponent, View _root, int _localFieldCount
                                         , com.daltato.workandaccount.widget.contact.ContactListView contactListView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactListView = contactListView;
    }
}
