/*
 * Exposes seventeen views of a statistics screen as final public fields, together with a
 * BillFlowViewModel variable. A concrete subclass passes the views into the constructor, which
 * stores each one unchanged. The variable field is protected and has no setter here, so only a
 * subclass can assign it; getBillFlowViewModel returns whatever was last stored, or null before
 * that.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPersonalstatisticalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivDirLeft;
    @NonNull
    public final android.widget.ImageView ivDirRight;
    @NonNull
    public final android.widget.LinearLayout llFilter;
    @NonNull
    public final android.widget.LinearLayout llNoData;
    @NonNull
    public final android.widget.LinearLayout llTime;
    @NonNull
    public final android.widget.LinearLayout nameLayout;
    @NonNull
    public final android.widget.TextView nameTv;
    @NonNull
    public final android.widget.RelativeLayout rlTopContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStatistical;
    /**
     * Typed as the SmartRefreshLayout library class, so its refresh API can be used without a
     * cast.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlBf;
    @NonNull
    public final android.widget.TextView tVMonth;
    @NonNull
    public final android.widget.TextView tvChooseContent;
    @NonNull
    public final android.widget.TextView tvFilter;
    @NonNull
    public final android.widget.TextView tvNodeName;
    @NonNull
    public final android.widget.TextView tvTimeRange;
    @NonNull
    public final android.widget.TextView tvTopLine;
    @NonNull
    public final android.widget.TextView tvYear;

    /**
     * Typed to the concrete BillFlowViewModel rather than the base ViewModel class, so the
     * getter's result needs no cast; it stays null until a subclass assigns it.
     */
    @Bindable
    protected com.daltato.workandaccount.business.billFlow.BillFlowViewModel billFlowViewModel;

    protected ActivityPersonalstatisticalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivDirLeft
        , android.widget.ImageView ivDirRight
        , android.widget.LinearLayout llFilter
        , android.widget.LinearLayout llNoData
        , android.widget.LinearLayout llTime
        , android.widget.LinearLayout nameLayout
        , android.widget.TextView nameTv
        , android.widget.RelativeLayout rlTopContent
        , androidx.recyclerview.widget.RecyclerView rvStatistical
        , com.scwang.smart.refresh.layout.SmartRefreshLayout srlBf
        , android.widget.TextView tVMonth
        , android.widget.TextView tvChooseContent
        , android.widget.TextView tvFilter
        , android.widget.TextView tvNodeName
        , android.widget.TextView tvTimeRange
        , android.widget.TextView tvTopLine
        , android.widget.TextView tvYear
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDirLeft = ivDirLeft;
        this.ivDirRight = ivDirRight;
        this.llFilter = llFilter;
        this.llNoData = llNoData;
        this.llTime = llTime;
        this.nameLayout = nameLayout;
        this.nameTv = nameTv;
        this.rlTopContent = rlTopContent;
        this.rvStatistical = rvStatistical;
        this.srlBf = srlBf;
        this.tVMonth = tVMonth;
        this.tvChooseContent = tvChooseContent;
        this.tvFilter = tvFilter;
        this.tvNodeName = tvNodeName;
        this.tvTimeRange = tvTimeRange;
        this.tvTopLine = tvTopLine;
        this.tvYear = tvYear;
    }

    @Nullable
    public com.daltato.workandaccount.business.billFlow.BillFlowViewModel getBillFlowViewModel() {
        return billFlowViewModel;
    }
}
