/*
 * Wires the personal statistics screen's view tree into its binding and tracks pending work in one
 * flag word. Seventeen view IDs map to slots 1 to 17. The private constructor casts each slot to
 * the type its superclass parameter expects and then invalidates the binding. executeBindings only
 * resets the flags, and the only variable it accepts is the shared view model ID, cast to
 * BillFlowViewModel.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daltato.workandaccount.AccountConstants;
import com.daltato.workandaccount.R;

public class ActivityPersonalstatisticalBindingImpl extends ActivityPersonalstatisticalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;

    static {
        // Slot numbers run from 1 to 17. Slot 0 is the root, which is why mapBindings is asked for
        // 18 entries.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.llTime, 1);
        sViewIds.put(R.id.tvYear, 2);
        sViewIds.put(R.id.ivDirLeft, 3);
        sViewIds.put(R.id.tVMonth, 4);
        sViewIds.put(R.id.ivDirRight, 5);
        sViewIds.put(R.id.tvTimeRange, 6);
        sViewIds.put(R.id.llFilter, 7);
        sViewIds.put(R.id.tvFilter, 8);
        sViewIds.put(R.id.tvTopLine, 9);
        sViewIds.put(R.id.rlTopContent, 10);
        sViewIds.put(R.id.tvChooseContent, 11);
        sViewIds.put(R.id.llNoData, 12);
        sViewIds.put(R.id.srlBf, 13);
        sViewIds.put(R.id.tvNodeName, 14);
        sViewIds.put(R.id.nameLayout, 15);
        sViewIds.put(R.id.nameTv, 16);
        sViewIds.put(R.id.rvStatistical, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings returns true from construction on; invalidateAll
     * then replaces the value with 0x2.
     */
    private long dirtyFlags = -1;

    public ActivityPersonalstatisticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, sViewIds));
    }

    private ActivityPersonalstatisticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or a ClassCastException is thrown
        // here. For example, slot 13 must be a SmartRefreshLayout and slot 17 a RecyclerView. Each
        // slot goes to the position its superclass parameter expects, not in slot order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.RelativeLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                );
        // rootLayout comes from slot 0. Its tag is cleared and the binding is attached to root
        // before invalidateAll, so the rebind request sees a fully built object.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Any other ID returns false so the caller can report an unknown variable. A value of the
        // wrong type fails at the cast.
        if (AccountConstants.viewModelId == variableId) {
            setBillFlowViewModel((com.daltato.workandaccount.business.billFlow.BillFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBillFlowViewModel(@Nullable com.daltato.workandaccount.business.billFlow.BillFlowViewModel BillFlowViewModel) {
        this.billFlowViewModel = BillFlowViewModel;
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
