/*
 * Holds typed references to five views of the notebook contact screen and a bindable
 * ContactViewModel slot, so screen code can reach the views without looking them up by ID. A
 * subclass finds the views and passes them to the protected constructor, which assigns each final
 * field once. The view model field stays null until a subclass setter fills it.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltato.workandaccount.business.contact.vm.ContactViewModel;

public abstract class ActivityNotebookContactBinding extends ViewDataBinding {
    @Bindable
    protected ContactViewModel contactViewModel;
    @NonNull
    public final RelativeLayout rlTopContainer;
    @NonNull
    public final RecyclerView rvNotebookContact;
    @NonNull
    public final TextView tvChooseAll;
    @NonNull
    public final TextView tvChosenCount;
    @NonNull
    public final TextView tvConfirm;
    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass tracks; the view arguments must already be non-null.
     */
    protected ActivityNotebookContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rlTopContainer, RecyclerView rvNotebookContact, TextView tvChooseAll,
        TextView tvChosenCount, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlTopContainer = rlTopContainer;
        this.rvNotebookContact = rvNotebookContact;
        this.tvChooseAll = tvChooseAll;
        this.tvChosenCount = tvChosenCount;
        this.tvConfirm = tvConfirm;
    }
}
