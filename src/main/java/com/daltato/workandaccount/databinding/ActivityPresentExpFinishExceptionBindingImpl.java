/*
 * Builds the PresentExpFinishException binding from its root. The IDs for tvContent,
 * vContentDeliver and tvPositive map to slots 1 to 3, the constructor casts them into the
 * superclass fields, and invalidateAll schedules the first rebind. executeBindings does nothing
 * beyond clearing the dirty flags, and setVariable accepts only the shared view model ID.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltato.workandaccount.AccountConstants;
import com.daltato.workandaccount.R;

public class ActivityPresentExpFinishExceptionBindingImpl extends ActivityPresentExpFinishExceptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;

    static {
        // Slot 2 is vContentDeliver, which is cast only to View, so any view type in the layout
        // fits it.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.tvContent, 1);
        sViewIds.put(R.id.vContentDeliver, 2);
        sViewIds.put(R.id.tvPositive, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public ActivityPresentExpFinishExceptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewIds));
    }

    private ActivityPresentExpFinishExceptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 2 feed tvContent, tvPositive and vContentDeliver. The 0 means no
        // observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[2]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the one bit this binding uses. Any non-zero value keeps hasPendingBindings
            // true until executeBindings resets it.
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
            setBaseAppViewModel((com.daltato.workandaccount.component.BaseAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns the inherited field; no dirty bit is set here.
     */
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
