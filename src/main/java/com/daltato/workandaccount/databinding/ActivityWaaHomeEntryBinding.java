/*
 * Exposes twelve views of a home entry screen as final public fields, plus a WaaHomeEntryViewModel
 * variable that is protected, has no setter in this class and is read back through
 * getWaaHomeEntryViewModel. The constructor, called by a concrete subclass, stores each view it
 * receives unchanged.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWaaHomeEntryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardView;
    @NonNull
    public final android.widget.ImageView finishIv;
    @NonNull
    public final android.widget.LinearLayout llAttendance;
    @NonNull
    public final android.widget.LinearLayout llBillFlowAllStatistics;
    @NonNull
    public final android.widget.LinearLayout llWaaTop;
    /**
     * Typed as the SmartRefreshLayout library class, so its refresh calls need no cast.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlWaaHome;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView tvNodeTitle;
    @NonNull
    public final android.widget.TextView tvNotebookType;
    @NonNull
    public final android.widget.TextView tvRecAccount;
    @NonNull
    public final android.widget.TextView tvRecWork;
    /**
     * ViewStubProxy stands in for a ViewStub: before inflation only the stub is available, and the
     * inflated root or its binding can be read only afterwards.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy vsHomeEntry;

    @Bindable
    protected com.daltato.workandaccount.business.launch.vm.WaaHomeEntryViewModel waaHomeEntryViewModel;

    protected ActivityWaaHomeEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cardView
        , android.widget.ImageView finishIv
        , android.widget.LinearLayout llAttendance
        , android.widget.LinearLayout llBillFlowAllStatistics
        , android.widget.LinearLayout llWaaTop
        , com.scwang.smart.refresh.layout.SmartRefreshLayout srlWaaHome
        , android.widget.TextView textView
        , android.widget.TextView tvNodeTitle
        , android.widget.TextView tvNotebookType
        , android.widget.TextView tvRecAccount
        , android.widget.TextView tvRecWork
        , androidx.databinding.ViewStubProxy vsHomeEntry
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.finishIv = finishIv;
        this.llAttendance = llAttendance;
        this.llBillFlowAllStatistics = llBillFlowAllStatistics;
        this.llWaaTop = llWaaTop;
        this.srlWaaHome = srlWaaHome;
        this.textView = textView;
        this.tvNodeTitle = tvNodeTitle;
        this.tvNotebookType = tvNotebookType;
        this.tvRecAccount = tvRecAccount;
        this.tvRecWork = tvRecWork;
        this.vsHomeEntry = vsHomeEntry;
    }

    /**
     * Returns null until a subclass assigns the field.
     */
    @Nullable
    public com.daltato.workandaccount.business.launch.vm.WaaHomeEntryViewModel getWaaHomeEntryViewModel() {
        return waaHomeEntryViewModel;
    }
}
