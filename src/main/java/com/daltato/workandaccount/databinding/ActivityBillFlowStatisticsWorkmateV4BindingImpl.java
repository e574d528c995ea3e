/*
 * Implements the V4 binding for a layout with a RelativeLayout root and one FrameLayout found by
 * id at slot 1. The constructor maps the view tree into a two-slot array, hands slot 1 to the
 * base, keeps slot 0 as the root and asks for a first rebind. dirtyFlags, guarded by the object's
 * lock, is set by invalidateAll and cleared by executeBindings. setViewModel only stores the
 * model.
 */
package com.daltato.workandaccount.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBillFlowStatisticsWorkmateV4BindingImpl extends ActivityBillFlowStatisticsWorkmateV4Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Only flContainer is found by id; slot 0 is taken by the root layout.
        viewIdMap.put(com.daltato.workandaccount.R.id.flContainer, 1);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Replaced with 0x2 by the invalidateAll call at the end of construction.
     */
    private long dirtyFlags = -1L;

    public ActivityBillFlowStatisticsWorkmateV4BindingImpl(
            @Nullable
            androidx.databinding.DataBindingComponent bindingComponent, @NonNull
            android.view.View root) {
        // Two slots: 0 for the root RelativeLayout and 1 for flContainer.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private ActivityBillFlowStatisticsWorkmateV4BindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 0x2, and hasPendingBindings true, until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type throws ClassCastException at the
        // cast, while null is stored as is.
        if (com.daltato.workandaccount.BR.viewModel == variableId) {
            setViewModel((com.daltato.workandaccount.business.billFlow.BillFlowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.daltato.workandaccount.business.billFlow.BillFlowViewModel ViewModel) {
        // Sets no dirty bit, so the views are not rebound because of this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every flag without touching a view.
            this.dirtyFlags = 0;
        }
    }
}
