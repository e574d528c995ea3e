/*
 * Exposes twenty-two views of a layout as public final fields and holds one BillFlowViewModel
 * variable. The constructor takes the binding component, root and local field count, plus every
 * view. It hands the first three to ViewDataBinding and then stores each view in its matching
 * field. No setter for the variable is declared here, and getViewModel returns the field as it
 * stands.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBillFlowStatisticsWorkmateBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so the set of views is fixed
     * for the life of the binding.
     */
    @NonNull
    public final android.widget.LinearLayout bottomShareView;
    @NonNull
    public final android.widget.LinearLayout downExcel;
    /**
     * Typed as a plain View rather than a layout class, so using anything beyond View methods
     * needs a cast.
     */
    @NonNull
    public final android.view.View inFilterView;
    @NonNull
    public final android.widget.ImageView ivDirLeft;
    @NonNull
    public final android.widget.ImageView ivDirRight;
    @NonNull
    public final android.widget.LinearLayout llAttendanceGroup;
    @NonNull
    public final android.widget.LinearLayout llFilter;
    @NonNull
    public final android.widget.LinearLayout llGroupTab;
    @NonNull
    public final android.widget.LinearLayout llNodeNameView;
    @NonNull
    public final android.widget.LinearLayout llTime;
    @NonNull
    public final android.widget.RelativeLayout rlTopContent;
    @NonNull
    public final android.widget.TextView tVMonth;
    @NonNull
    public final android.widget.TextView tvChooseContent;
    @NonNull
    public final android.widget.TextView tvFilter;
    @NonNull
    public final android.widget.TextView tvGroupAll;
    @NonNull
    public final android.widget.TextView tvGroupMate;
    @NonNull
    public final android.widget.TextView tvNodeName;
    @NonNull
    public final android.widget.TextView tvTimeRange;
    @NonNull
    public final android.widget.TextView tvTopLine;
    @NonNull
    public final android.widget.TextView tvYear;
    /**
     * Declared with its concrete CustomViewPager type, so that class's own methods can be called
     * without a cast.
     */
    @NonNull
    public final com.daltato.widget.CustomViewPager vpGroupRec;
    @NonNull
    public final android.widget.LinearLayout workLayout;

    /**
     * Named viewModel without the m prefix used elsewhere and typed to BillFlowViewModel;
     * getViewModel returns it unchanged.
     */
    @Bindable
    protected com.daltato.workandaccount.business.billFlow.BillFlowViewModel viewModel;

    /**
     * Subclasses must pass the views in exactly this parameter order. Many of them share a type
     * (ten TextViews, seven LinearLayouts, two ImageViews), so a swapped pair still compiles but
     * binds the wrong view to a field.
     */
    protected ActivityBillFlowStatisticsWorkmateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomShareView
        , android.widget.LinearLayout downExcel
        , android.view.View inFilterView
        , android.widget.ImageView ivDirLeft
        , android.widget.ImageView ivDirRight
        , android.widget.LinearLayout llAttendanceGroup
        , android.widget.LinearLayout llFilter
        , android.widget.LinearLayout llGroupTab
        , android.widget.LinearLayout llNodeNameView
        , android.widget.LinearLayout llTime
        , android.widget.RelativeLayout rlTopContent
        , android.widget.TextView tVMonth
        , android.widget.TextView tvChooseContent
        , android.widget.TextView tvFilter
        , android.widget.TextView tvGroupAll
        , android.widget.TextView tvGroupMate
        , android.widget.TextView tvNodeName
        , android.widget.TextView tvTimeRange
        , android.widget.TextView tvTopLine
        , android.widget.TextView tvYear
        , com.daltato.widget.CustomViewPager vpGroupRec
        , android.widget.LinearLayout workLayout
    ) {
        // ViewDataBinding is initialised first, as Java requires, and only then are the views
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomShareView = bottomShareView;
        this.downExcel = downExcel;
        this.inFilterView = inFilterView;
        this.ivDirLeft = ivDirLeft;
        this.ivDirRight = ivDirRight;
        this.llAttendanceGroup = llAttendanceGroup;
        this.llFilter = llFilter;
        this.llGroupTab = llGroupTab;
        this.llNodeNameView = llNodeNameView;
        this.llTime = llTime;
        this.rlTopContent = rlTopContent;
        this.tVMonth = tVMonth;
        this.tvChooseContent = tvChooseContent;
        this.tvFilter = tvFilter;
        this.tvGroupAll = tvGroupAll;
        this.tvGroupMate = tvGroupMate;
        this.tvNodeName = tvNodeName;
        this.tvTimeRange = tvTimeRange;
        this.tvTopLine = tvTopLine;
        this.tvYear = tvYear;
        this.vpGroupRec = vpGroupRec;
        this.workLayout = workLayout;
    }

    /**
     * Returns null until something assigns the viewModel field.
     */
    @Nullable
    public com.daltato.workandaccount.business.billFlow.BillFlowViewModel getViewModel() {
        return viewModel;
    }
}
