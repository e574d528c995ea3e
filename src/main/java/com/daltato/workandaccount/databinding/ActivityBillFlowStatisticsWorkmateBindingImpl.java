/*
 * Binds a layout whose views sit in 24 binding slots to the fields of
 * ActivityBillFlowStatisticsWorkmateBinding. The static viewIdMap ties 22 view ids to slots 2 to
 * 23 of the array that ViewDataBinding.mapBindings fills. The private constructor casts those
 * slots into the base fields and keeps slots 0 and 1 itself. One dirtyFlags value, guarded by the
 * object's lock, is set by invalidateAll and cleared by executeBindings, so hasPendingBindings
 * reports true between those calls. No expression writes to any view, and setting the view model
 * marks nothing dirty.
 */
package com.daltato.workandaccount.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBillFlowStatisticsWorkmateBindingImpl extends ActivityBillFlowStatisticsWorkmateBinding {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry, so
        // they are not looked up through this map.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.daltato.workandaccount.R.id.inFilterView, 2);
        viewIdMap.put(com.daltato.workandaccount.R.id.llTime, 3);
        viewIdMap.put(com.daltato.workandaccount.R.id.tvYear, 4);
        viewIdMap.put(com.daltato.workandaccount.R.id.ivDirLeft, 5);
        viewIdMap.put(com.daltato.workandaccount.R.id.tVMonth, 6);
        viewIdMap.put(com.daltato.workandaccount.R.id.ivDirRight, 7);
        viewIdMap.put(com.daltato.workandaccount.R.id.tvTimeRange, 8);
        viewIdMap.put(com.daltato.workandaccount.R.id.llFilter, 9);
        viewIdMap.put(com.daltato.workandaccount.R.id.tvFilter, 10);
        viewIdMap.put(com.daltato.workandaccount.R.id.tvTopLine, 11);
        viewIdMap.put(com.daltato.workandaccount.R.id.rlTopContent, 12);
        viewIdMap.put(com.daltato.workandaccount.R.id.tvChooseContent, 13);
        viewIdMap.put(com.daltato.workandaccount.R.id.llNodeNameView, 14);
        viewIdMap.put(com.daltato.workandaccount.R.id.tvNodeName, 15);
        viewIdMap.put(com.daltato.workandaccount.R.id.llGroupTab, 16);
        viewIdMap.put(com.daltato.workandaccount.R.id.tvGroupMate, 17);
        viewIdMap.put(com.daltato.workandaccount.R.id.tvGroupAll, 18);
        viewIdMap.put(com.daltato.workandaccount.R.id.workLayout, 19);
        viewIdMap.put(com.daltato.workandaccount.R.id.vpGroupRec, 20);
        viewIdMap.put(com.daltato.workandaccount.R.id.bottomShareView, 21);
        viewIdMap.put(com.daltato.workandaccount.R.id.llAttendanceGroup, 22);
        viewIdMap.put(com.daltato.workandaccount.R.id.downExcel, 23);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final android.widget.LinearLayout linearRoot;
    /**
     * Starts with all bits set, but the invalidateAll call at the end of the constructor
     * overwrites it with 0x2 before construction finishes.
     */
    private long dirtyFlags = -1L;

    public ActivityBillFlowStatisticsWorkmateBindingImpl(
            @Nullable
            androidx.databinding.DataBindingComponent bindingComponent, @NonNull
            android.view.View root) {
        // The count 24 sizes the bindings array so that indices 0 to 23 are valid; 23 is the
        // highest slot put in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includedLayouts, viewIdMap));
    }

    private ActivityBillFlowStatisticsWorkmateBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        // A local field count of 0 means no observable is watched. Each cast matches a base
        // constructor parameter in order: R.id.bottomShareView was put at slot 21, so bindings[21]
        // is the first view passed.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[23]
                , (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (com.daltato.widget.CustomViewPager) bindings[20]
                , (android.widget.LinearLayout) bindings[19]
        );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view's tag once the view is held in the field; the same is done for the
        // LinearLayout below.
        this.constraintRoot.setTag(null);
        this.linearRoot = (android.widget.LinearLayout) bindings[1];
        this.linearRoot.setTag(null);
        // Records this binding on the root view before the first rebind is asked for.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; any nonzero value makes
            // hasPendingBindings true.
            dirtyFlags = 0x2L;
        }
        // Called outside the lock; it asks the base class to schedule a pass that ends in
        // executeBindings instead of binding here.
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
        // Only BR.viewModel is accepted. A null value reaches setViewModel unchanged, while an
        // object of another type fails the cast with ClassCastException.
        if (com.daltato.workandaccount.BR.viewModel == variableId) {
            setViewModel((com.daltato.workandaccount.business.billFlow.BillFlowViewModel) variable);
        } else {
            // False tells the caller that this id is not a variable of the layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.daltato.workandaccount.business.billFlow.BillFlowViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so no view is
        // refreshed by this call.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notification can lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding pass. No view is written, and
            // hasPendingBindings turns false right after.
            this.dirtyFlags = 0;
        }
    }
}
