/*
 * Implements the wage contact list binding for a LinearLayout root in slot 0 and a
 * WageContactListView found by id in slot 1. After the base stores the list view, the constructor
 * keeps the root, clears its tag, records the binding on it and calls invalidateAll. dirtyFlags
 * moves from 0x2 to 0 when executeBindings runs, and hasPendingBindings follows it.
 */
package com.daltato.workandaccount.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityContactListWageBindingImpl extends ActivityContactListWageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Id R.id.contactListView maps to slot 1, the view cast to WageContactListView below.
        viewIdMap.put(com.daltato.workandaccount.R.id.contactListView, 1);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Holds all bits only until invalidateAll sets it to 0x2 during construction.
     */
    private long dirtyFlags = -1L;

    public ActivityContactListWageBindingImpl(
            @Nullable
            androidx.databinding.DataBindingComponent bindingComponent, @NonNull
            android.view.View root) {
        // Two slots, 0 and 1, matching the highest mapped slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private ActivityContactListWageBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.daltato.workandaccount.widget.contact.WageContactListView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must follow every field assignment, so the rebind it requests sees a complete binding.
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
        // Only BR.viewModel sets anything; an object of another type fails the cast with
        // ClassCastException.
        if (com.daltato.workandaccount.BR.viewModel == variableId) {
            setViewModel((com.daltato.workandaccount.business.contact.vm.ContactViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.daltato.workandaccount.business.contact.vm.ContactViewModel ViewModel) {
        // Only keeps the reference; no rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state without writing to any view.
            this.dirtyFlags = 0;
        }
    }
}
