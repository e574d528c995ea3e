/*
 * Holds ready references to the ten views of one layout, each a final field passed in once by a
 * subclass constructor along with the shared binding arguments. It also holds a bindable
 * WorkAndAccountViewModel slot. Callers use these fields directly instead of looking the views up
 * by id, and read the model through getViewModel.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRecordExpenditureBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edInputExpenditure;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexExpenditure;
    @NonNull
    public final com.daltato.workandaccount.widget.WorkAndAccountItemsView itemsViewExpenditure;
    @NonNull
    public final android.widget.ImageView ivArrowR;
    @NonNull
    public final android.widget.ImageView ivPresentExpExpenditure;
    @NonNull
    public final android.widget.RelativeLayout rlChooseDate;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvSaveAndRetry;
    @NonNull
    public final android.view.View vInputLineExpenditure;

    @Bindable
    protected com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel viewModel;

    protected FragmentRecordExpenditureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edInputExpenditure
        , com.google.android.flexbox.FlexboxLayout flexExpenditure
        , com.daltato.workandaccount.widget.WorkAndAccountItemsView itemsViewExpenditure
        , android.widget.ImageView ivArrowR
        , android.widget.ImageView ivPresentExpExpenditure
        , android.widget.RelativeLayout rlChooseDate
        , android.widget.TextView tvDate
        , android.widget.TextView tvSave
        , android.widget.TextView tvSaveAndRetry
        , android.view.View vInputLineExpenditure
    ) {
        // super must run first to set up the base binding state. Each final view field is then
        // assigned exactly once, so a subclass has to supply every view already inflated. The
        // @NonNull marks are not enforced at runtime.
        super(_bindingComponent, _root, _localFieldCount);
        this.edInputExpenditure = edInputExpenditure;
        this.flexExpenditure = flexExpenditure;
        this.itemsViewExpenditure = itemsViewExpenditure;
        this.ivArrowR = ivArrowR;
        this.ivPresentExpExpenditure = ivPresentExpExpenditure;
        this.rlChooseDate = rlChooseDate;
        this.tvDate = tvDate;
        this.tvSave = tvSave;
        this.tvSaveAndRetry = tvSaveAndRetry;
        this.vInputLineExpenditure = vInputLineExpenditure;
    }

    @Nullable
    public com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel getViewModel() {
        return viewModel;
    }
}
