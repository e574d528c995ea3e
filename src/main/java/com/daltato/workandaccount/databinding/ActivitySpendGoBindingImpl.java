/*
 * Binds the SpendGo layout, whose only mapped view is tvGoMoney at slot 1, under a LinearLayout
 * root at slot 0. Construction maps and casts the views, clears the root tag, attaches the binding
 * and invalidates it; executeBindings then just zeroes the flags. setVariable casts the value for
 * the shared view model ID to FeedbackViewModel.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltato.workandaccount.AccountConstants;
import com.daltato.workandaccount.R;

public class ActivitySpendGoBindingImpl extends ActivitySpendGoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.tvGoMoney, 1);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public ActivitySpendGoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus tvGoMoney.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sViewIds));
    }

    private ActivitySpendGoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                );
        // Clearing the root's tag after mapping removes the layout tag that mapBindings used.
        // setRootTag then stores this binding on root so it can be found later.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
            // A value that is not a FeedbackViewModel throws ClassCastException. Null passes the
            // cast and clears the field.
            setFeedbackViewModel((com.daltato.workandaccount.business.feedback.vm.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedbackViewModel(@Nullable com.daltato.workandaccount.business.feedback.vm.FeedbackViewModel FeedbackViewModel) {
        this.feedbackViewModel = FeedbackViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false tells ViewDataBinding that no observed field change needs a rebind. With 0 local
        // fields, none is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
