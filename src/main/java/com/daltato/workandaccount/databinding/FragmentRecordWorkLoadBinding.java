/*
 * Keeps direct references to the ten views of a layout, each a final field filled once from a
 * subclass constructor together with the shared binding arguments. It also keeps a bindable
 * WorkAndAccountViewModel slot. Code using the binding reaches the views through these fields
 * rather than by id lookups, and reads the model through getViewModel.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRecordWorkLoadBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edInputWorkLoad;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexWorkLoad;
    @NonNull
    public final com.daltato.workandaccount.widget.WorkAndAccountItemsView itemsViewWorkLoad;
    @NonNull
    public final android.widget.ImageView ivArrowR;
    @NonNull
    public final android.widget.ImageView ivPresentExpTipLoad;
    @NonNull
    public final android.widget.RelativeLayout rlChooseDate;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvSaveAndRetry;
    @NonNull
    public final android.view.View vInputLineWorkLoad;

    @Bindable
    protected com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel viewModel;

    protected FragmentRecordWorkLoadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText edInputWorkLoad
        , com.google.android.flexbox.FlexboxLayout flexWorkLoad
        , com.daltato.workandaccount.widget.WorkAndAccountItemsView itemsViewWorkLoad
        , android.widget.ImageView ivArrowR
        , android.widget.ImageView ivPresentExpTipLoad
        , android.widget.RelativeLayout rlChooseDate
        , android.widget.TextView tvDate
        , android.widget.TextView tvSave
        , android.widget.TextView tvSaveAndRetry
        , android.view.View vInputLineWorkLoad
    ) {
        // The base state is built by super before any field is written. Every final view field is
        // then set exactly once, so all ten views must be passed in, already inflated. @NonNull is
        // only an annotation and is not checked at runtime.
        super(_bindingComponent, _root, _localFieldCount);
        this.edInputWorkLoad = edInputWorkLoad;
        this.flexWorkLoad = flexWorkLoad;
        this.itemsViewWorkLoad = itemsViewWorkLoad;
        this.ivArrowR = ivArrowR;
        this.ivPresentExpTipLoad = ivPresentExpTipLoad;
        this.rlChooseDate = rlChooseDate;
        this.tvDate = tvDate;
        this.tvSave = tvSave;
        this.tvSaveAndRetry = tvSaveAndRetry;
        this.vInputLineWorkLoad = vInputLineWorkLoad;
    }

    @Nullable
    public com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel getViewModel() {
        return viewModel;
    }
}
