/*
 * Binds the debt group layout to its views. The public constructor walks the root view tree with
 * mapBindings, which places each view listed in sViewsWithIds at a fixed array slot. The private
 * constructor then unpacks that array into the base-class fields. mDirtyFlags is the only state
 * the methods share: invalidateAll sets it and requests a rebind, hasPendingBindings reports it,
 * and executeBindings only clears it, so no view is ever written from the view model.
 */
package com.daltato.workandaccount.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.daltato.workandaccount.BR;
import com.daltato.workandaccount.R;
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel;
import com.daltato.workandaccount.widget.WorkAndAccountItemsView;

public class FragmentRecordDebtGroupBindingImpl extends FragmentRecordDebtGroupBinding{

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	// view id -> index in the bindings array
	static {
		// The layout has no include tags, so there is no include table to pass to mapBindings.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 0 is reserved for the root LinearLayout, so the four ids take slots 1 to 4, which
		// is why mapBindings is asked for 5 slots.
		sViewsWithIds.put(R.id.edInputDebt, 1);
		sViewsWithIds.put(R.id.vInputLineDebt, 2);
		sViewsWithIds.put(R.id.itemsViewDebt, 3);
		sViewsWithIds.put(R.id.flexDebt, 4);
	}
	/**
	 * Any nonzero value means pending work; the constructor's invalidateAll replaces this starting
	 * value with 0x2 before the binding is handed out.
	 */
	private long mDirtyFlags = -1L;

	public FragmentRecordDebtGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 5 passed to mapBindings is the array size: the root plus the four id'd views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	/**
	 * Stores the reference in the inherited field only; neither the flags nor any view changes.
	 */
	public void setViewModel(@Nullable WorkAndAccountViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@NonNull
	private final LinearLayout rootLayout;

	private FragmentRecordDebtGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 registers no observable fields. Each cast must match the slot
		// given in sViewsWithIds, for example slot 4 is flexDebt and slot 2 is vInputLineDebt.
		super(bindingComponent, root, 0
											, (EditText) bindings[1]
											, (FlexboxLayout) bindings[4]
											, (WorkAndAccountItemsView) bindings[3]
											, (View) bindings[2]
											);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the tag mapBindings used to recognise the root, then setRootTag stores this
		// binding on the root view so it can be found from the view.
		rootLayout.setTag(null);
		setRootTag(root);
		// Marks the binding dirty so the first pending-bindings pass runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// The lock keeps writes to the flag word consistent with the reads in hasPendingBindings
		// and the clear in executeBindings.
		synchronized(this) {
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
			setViewModel((WorkAndAccountViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
