/*
 * Implements the work-and-account edit binding for a layout whose only bound view is its root
 * FrameLayout. With no id map, mapBindings fills one slot, index 0, and the base constructor turns
 * it into flContainer. invalidateAll sets dirtyFlags to 0x2 under the object's lock and
 * executeBindings clears it again.
 */
package com.daltato.workandaccount.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityEditWorkAndAccountBindingImpl extends ActivityEditWorkAndAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Null map: no view is looked up by id, and the root alone fills the array.
        viewIdMap = null;
    }

    /**
     * Becomes 0x2 during construction through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ActivityEditWorkAndAccountBindingImpl(
            @Nullable
            androidx.databinding.DataBindingComponent bindingComponent, @NonNull
            android.view.View root) {
        // One slot, for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    private ActivityEditWorkAndAccountBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
        );
        // Uses the inherited field, which super() has already assigned from slot 0; there is no
        // separate root field.
        this.flContainer.setTag(null);
        setRootTag(root);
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
        if (com.daltato.workandaccount.BR.viewModel == variableId) {
            // Accepts only BR.viewModel; a value of any other type fails the cast with
            // ClassCastException.
            setViewModel((com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel ViewModel) {
        // Keeps the reference without requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags ends the pass; no view is updated.
            this.dirtyFlags = 0;
        }
    }
}
