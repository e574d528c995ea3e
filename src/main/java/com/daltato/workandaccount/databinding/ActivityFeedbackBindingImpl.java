/*
 * Binds the feedback layout. A static table maps eleven view ids to slots 1 to 11, and mapBindings
 * fills a twelve-slot array with the root in slot 0. The constructor hands the eleven views to the
 * parent class, then tags the root and invalidates. The FeedbackViewModel variable arrives through
 * setVariable or setViewModel. executeBindings only resets the dirty flags, so no view is updated
 * from it.
 */
package com.daltato.workandaccount.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltato.workandaccount.BR;
import com.daltato.workandaccount.R;
import com.daltato.workandaccount.business.feedback.vm.FeedbackViewModel;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its index in the bindings array. Indices must be unique
        // and below the slot count of 12 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edInput, 1);
        sViewsWithIds.put(R.id.ivContent, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.rgStar, 4);
        sViewsWithIds.put(R.id.rbStar1, 5);
        sViewsWithIds.put(R.id.rbStar2, 6);
        sViewsWithIds.put(R.id.rbStar3, 7);
        sViewsWithIds.put(R.id.rbStar4, 8);
        sViewsWithIds.put(R.id.rbStar5, 9);
        sViewsWithIds.put(R.id.tvCopyWx, 10);
        sViewsWithIds.put(R.id.tvConfirm, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: index 0 for the root LinearLayout plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not index order. Slots 5 to 9, the
        // RadioButtons, come before slot 4, the RadioGroup, so reordering needs both sides changed
        // together.
        super(bindingComponent, root, 0
            , (com.daltato.workandaccount.widget.ClickGetFocusEditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root, which mapBindings fills without any id-table entry.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Nonzero flags keep hasPendingBindings true until executeBindings clears them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackViewModel) variable);
        }
        else {
            // Any id other than viewModel returns false, so the caller knows this layout has no
            // such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the same lock that invalidateAll and hasPendingBindings use. That
        // matters because a plain long write is not guaranteed atomic across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at construction; the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
