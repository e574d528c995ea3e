/*
 * Connects the PresentExpFinish layout to its binding. Three view IDs map to slots 1 to 3, the
 * private constructor casts them into the superclass fields, and the binding is marked dirty so a
 * rebind is scheduled. executeBindings only clears the dirty bits, and the single accepted
 * variable is stored as a BaseAppViewModel.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltato.workandaccount.AccountConstants;
import com.daltato.workandaccount.R;

public class ActivityPresentExpFinishBindingImpl extends ActivityPresentExpFinishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;

    static {
        // mapBindings gets 4 slots: the 3 IDs plus the root at slot 0.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.tvExpNumber, 1);
        sViewIds.put(R.id.tvLookOver, 2);
        sViewIds.put(R.id.tvContinue, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Holds -1 until invalidateAll runs. Any non-zero value makes hasPendingBindings report true.
     */
    private long dirtyFlags = -1;

    public ActivityPresentExpFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewIds));
    }

    private ActivityPresentExpFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order is tvContinue, tvExpNumber, tvLookOver, so slots 3, 1 and 2 are
        // passed in that order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The rebind is requested after the lock is released. It schedules executeBindings, which
        // sets the flags back to 0.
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
            setBaseAppViewModel((com.daltato.workandaccount.component.BaseAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBaseAppViewModel(@Nullable com.daltato.workandaccount.component.BaseAppViewModel baseAppViewModel) {
        this.baseAppViewModel = baseAppViewModel;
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
    }
}
