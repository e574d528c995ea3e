/*
 * Binds the expenditure layout, which has ten id'd views including a date row, an amount input,
 * items and flex containers, and two save buttons. mapBindings fills an 11-slot array from
 * sViewsWithIds; the private constructor casts each slot and passes them in the superclass's
 * parameter order. A single dirty-flag word links the methods: invalidateAll sets it and schedules
 * a rebind, hasPendingBindings checks it, and executeBindings clears it without touching any view.
 */
package com.daltato.workandaccount.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.daltato.workandaccount.BR;
import com.daltato.workandaccount.R;
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel;
import com.daltato.workandaccount.widget.WorkAndAccountItemsView;

public class FragmentRecordExpenditureBindingImpl extends FragmentRecordExpenditureBinding{

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	// view id -> index in the bindings array
	static {
		// This layout has no include tags, so the include table is null.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 0 holds the root LinearLayout, so ids take slots 1 to 10; the order of the put
		// calls fixes which cast reads which slot.
		sViewsWithIds.put(R.id.rlChooseDate, 1);
		sViewsWithIds.put(R.id.ivArrowR, 2);
		sViewsWithIds.put(R.id.tvDate, 3);
		sViewsWithIds.put(R.id.edInputExpenditure, 4);
		sViewsWithIds.put(R.id.vInputLineExpenditure, 5);
		sViewsWithIds.put(R.id.itemsViewExpenditure, 6);
		sViewsWithIds.put(R.id.flexExpenditure, 7);
		sViewsWithIds.put(R.id.tvSaveAndRetry, 8);
		sViewsWithIds.put(R.id.tvSave, 9);
		sViewsWithIds.put(R.id.ivPresentExpExpenditure, 10);
	}
	/**
	 * Starts as -1, meaning everything pending, and is set to 0x2 by the constructor's
	 * invalidateAll.
	 */
	private long mDirtyFlags = -1L;

	public FragmentRecordExpenditureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// An array size of 11 covers the root plus the ten ids registered above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	/**
	 * Only assigns the inherited field; no rebind is requested here.
	 */
	public void setViewModel(@Nullable WorkAndAccountViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@NonNull
	private final LinearLayout rootLayout;

	private FragmentRecordExpenditureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The argument order follows the superclass constructor, not slot order. For example, the
		// first argument is slot 4 (edInputExpenditure) and the last is slot 5
		// (vInputLineExpenditure). Reordering the ids above without changing these casts would
		// give views of the wrong type.
		super(bindingComponent, root, 0
											, (EditText) bindings[4]
											, (FlexboxLayout) bindings[7]
											, (WorkAndAccountItemsView) bindings[6]
											, (ImageView) bindings[2]
											, (ImageView) bindings[10]
											, (android.widget.RelativeLayout) bindings[1]
											, (TextView) bindings[3]
											, (TextView) bindings[9]
											, (TextView) bindings[8]
											, (View) bindings[5]
											);
		this.rootLayout = (LinearLayout) bindings[0];
		// Drops the root's lookup tag left by mapBindings; setRootTag then records this binding on
		// the root view.
		rootLayout.setTag(null);
		setRootTag(root);
		// Forces one pending-bindings pass after construction.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// The synchronized block pairs with the ones in hasPendingBindings and executeBindings,
		// which read and clear the same word.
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
