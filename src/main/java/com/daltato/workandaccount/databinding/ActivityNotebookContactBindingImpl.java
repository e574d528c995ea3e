/*
 * Builds the notebook contact binding from an inflated view tree and keeps one word of
 * pending-work flags. The public constructor maps views by ID into an array, and the private one
 * casts each slot to its field. It then calls invalidateAll, which marks the binding dirty and
 * asks for a rebind; executeBindings later clears the flags without writing to any view.
 * setVariable routes the shared view model ID to the ContactViewModel setter.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltato.workandaccount.AccountConstants;
import com.daltato.workandaccount.R;

public class ActivityNotebookContactBindingImpl extends ActivityNotebookContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;

    static {
        // Maps each view ID to its slot in the array mapBindings returns. No ID maps to slot 0,
        // which holds the root, so the array needs 6 entries.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.rlTopContainer, 1);
        sViewIds.put(R.id.tvChosenCount, 2);
        sViewIds.put(R.id.tvChooseAll, 3);
        sViewIds.put(R.id.rvNotebookContact, 4);
        sViewIds.put(R.id.tvConfirm, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts as -1, with every bit set, so the binding never reads as clean before the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public ActivityNotebookContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewIds));
    }

    private ActivityNotebookContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slots 1, 4, 3, 2 and 5
        // become rlTopContainer, rvNotebookContact, tvChooseAll, tvChosenCount and tvConfirm. The
        // 0 means no local fields are observed.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (AccountConstants.viewModelId == variableId) {
            setContactViewModel((com.daltato.workandaccount.business.contact.vm.ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContactViewModel(@Nullable com.daltato.workandaccount.business.contact.vm.ContactViewModel contactViewModel) {
        this.contactViewModel = contactViewModel;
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
