/*
 * Builds the WaaHomeEntry binding, which holds eleven plain views and also wraps a ViewStub whose
 * layout is inflated later. The constructor maps twelve IDs, casts each slot, wraps slot 6 in a
 * ViewStubProxy, links the proxy back to this binding and then invalidates. executeBindings clears
 * the flags and, once the stub has been inflated, also runs the stub's own binding. The shared
 * view model ID is stored as a WaaHomeEntryViewModel.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltato.workandaccount.AccountConstants;
import com.daltato.workandaccount.R;

public class ActivityWaaHomeEntryBindingImpl extends ActivityWaaHomeEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;

    static {
        // The 12 IDs take slots 1 to 12 and the root takes slot 0, giving the 13 passed to
        // mapBindings.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.llWaaTop, 1);
        sViewIds.put(R.id.tvNotebookType, 2);
        sViewIds.put(R.id.tvNodeTitle, 3);
        sViewIds.put(R.id.finishIv, 4);
        sViewIds.put(R.id.srlWaaHome, 5);
        sViewIds.put(R.id.vsHomeEntry, 6);
        sViewIds.put(R.id.cardView, 7);
        sViewIds.put(R.id.llBillFlowAllStatistics, 8);
        sViewIds.put(R.id.textView, 9);
        sViewIds.put(R.id.llAttendance, 10);
        sViewIds.put(R.id.tvRecWork, 11);
        sViewIds.put(R.id.tvRecAccount, 12);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public ActivityWaaHomeEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, sViewIds));
    }

    private ActivityWaaHomeEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, slot 7 becomes the first argument,
        // a ConstraintLayout, and slot 6, the ViewStub, is passed last inside a new ViewStubProxy.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must run before the stub is inflated, because the proxy uses its containing binding when
        // it creates the stub's own binding on inflation.
        vsHomeEntry.setContainingBinding(this);
        setRootTag(root);
        // invalidateAll comes last so the rebind it requests finds the proxy already linked.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (AccountConstants.viewModelId == variableId) {
            setWaaHomeEntryViewModel((com.daltato.workandaccount.business.launch.vm.WaaHomeEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the field only. Nothing is marked dirty, and executeBindings does not read it.
     */
    public void setWaaHomeEntryViewModel(@Nullable com.daltato.workandaccount.business.launch.vm.WaaHomeEntryViewModel WaaHomeEntryViewModel) {
        this.waaHomeEntryViewModel = WaaHomeEntryViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // the stub's binding exists only once the ViewStub has been inflated
        if (vsHomeEntry.getBinding() != null) {
            // Runs the child binding's pending work as part of this pass instead of leaving it to
            // a separate one.
            executeBindingsOn(vsHomeEntry.getBinding());
        }
    }
}
