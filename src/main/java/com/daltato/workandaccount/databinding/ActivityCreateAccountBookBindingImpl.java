/*
 * Implements the account book binding for a RelativeLayout root and three ImageViews found by id.
 * viewIdMap puts them in slots 1 to 3 in the order return, person, organization. The constructor
 * reverses that order when calling the base, which expects organization first. invalidateAll sets
 * dirtyFlags to 0x2 under the object's lock and executeBindings clears it; hasPendingBindings
 * reports whether they differ.
 */
package com.daltato.workandaccount.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCreateAccountBookBindingImpl extends ActivityCreateAccountBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Slot numbers here decide which bindings index each cast in the constructor must use.
        viewIdMap.put(com.daltato.workandaccount.R.id.ivGoReturn, 1);
        viewIdMap.put(com.daltato.workandaccount.R.id.ivGoPerson, 2);
        viewIdMap.put(com.daltato.workandaccount.R.id.ivGoOrganization, 3);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Set to 0x2 by invalidateAll before construction ends.
     */
    private long dirtyFlags = -1L;

    public ActivityCreateAccountBookBindingImpl(
            @Nullable
            androidx.databinding.DataBindingComponent bindingComponent, @NonNull
            android.view.View root) {
        // Four slots: the root at 0 plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ActivityCreateAccountBookBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        // bindings[3] is ivGoOrganization because R.id.ivGoOrganization was put at 3, matching the
        // base's first view parameter; slot 1, ivGoReturn, goes last.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass only after the fields and root tag are set.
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
        // Any id but BR.viewModel returns false and changes nothing.
        if (com.daltato.workandaccount.BR.viewModel == variableId) {
            setViewModel((com.daltato.workandaccount.business.watermark.vm.SelectGoProjectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.daltato.workandaccount.business.watermark.vm.SelectGoProjectViewModel ViewModel) {
        // Stores the model without marking the binding dirty.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets dirtyFlags to 0.
            this.dirtyFlags = 0;
        }
    }
}
