/*
 * Binds the work-load layout. Its ten id'd views are a date row, a load input with its underline,
 * an items view, a flex container, two save buttons and a tip image. mapBindings collects them
 * into an 11-slot array, with the root LinearLayout at slot 0, and the private constructor casts
 * and forwards them to the superclass. A single flag word connects the other methods:
 * invalidateAll sets it and requests a rebind, hasPendingBindings checks it, and executeBindings
 * clears it without changing any view.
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

public class FragmentRecordWorkLoadBindingImpl extends FragmentRecordWorkLoadBinding{

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	// view id -> index in the bindings array
	static {
		// This layout has no include tags.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 0 is taken by the root, so these ids fill slots 1 to 10 and the array needs 11
		// entries.
		sViewsWithIds.put(R.id.rlChooseDate, 1);
		sViewsWithIds.put(R.id.ivArrowR, 2);
		sViewsWithIds.put(R.id.tvDate, 3);
		sViewsWithIds.put(R.id.edInputWorkLoad, 4);
		sViewsWithIds.put(R.id.vInputLineWorkLoad, 5);
		sViewsWithIds.put(R.id.itemsViewWorkLoad, 6);
		sViewsWithIds.put(R.id.flexWorkLoad, 7);
		sViewsWithIds.put(R.id.tvSaveAndRetry, 8);
		sViewsWithIds.put(R.id.tvSave, 9);
		sViewsWithIds.put(R.id.ivPresentExpTipLoad, 10);
	}
	/**
	 * Nonzero means pending; the constructor's invalidateAll turns this into 0x2.
	 */
	private long mDirtyFlags = -1L;

	public FragmentRecordWorkLoadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 11 slots: the root and ten ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	/**
	 * Only the field is updated; no rebind follows.
	 */
	public void setViewModel(@Nullable WorkAndAccountViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@NonNull
	private final LinearLayout rootLayout;

	private FragmentRecordWorkLoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, so slot numbers jump around. For
		// example, the first is slot 4 (edInputWorkLoad) and the fifth is slot 10
		// (ivPresentExpTipLoad). Field count 0 means no observables are tracked.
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
		// Removes the tag mapBindings matched on the root; setRootTag then stores this binding on
		// it.
		rootLayout.setTag(null);
		setRootTag(root);
		// Ensures the first pending-bindings pass is not skipped.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Same lock as the other flag accesses, so set, test and clear stay consistent.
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
