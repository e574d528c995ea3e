/*
 * Binds the expenditure group layout. The public constructor has mapBindings walk the root view
 * and file each view listed in sViewsWithIds into a 5-slot array. The private constructor then
 * casts those slots into the base-class fields and tags the root with this binding. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags: the first sets it, the second tests it
 * and the third clears it, and no view is ever updated from the view model.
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

public class FragmentRecordExpenditureGroupBindingImpl extends FragmentRecordExpenditureGroupBinding{

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	// view id -> index in the bindings array
	static {
		// No included layouts, so there is no include table.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 0 is the root LinearLayout, leaving slots 1 to 4 for these ids; a 5-slot array
		// therefore covers every view.
		sViewsWithIds.put(R.id.edInputExpenditure, 1);
		sViewsWithIds.put(R.id.vInputLineExpenditure, 2);
		sViewsWithIds.put(R.id.itemsViewExpenditure, 3);
		sViewsWithIds.put(R.id.flexExpenditure, 4);
	}
	/**
	 * Nonzero means pending. The constructor overwrites this starting value with 0x2 through
	 * invalidateAll.
	 */
	private long mDirtyFlags = -1L;

	public FragmentRecordExpenditureGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 5 is the slot count: the root plus four id'd views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	/**
	 * Assigns the field only; the dirty flags stay as they are.
	 */
	public void setViewModel(@Nullable WorkAndAccountViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@NonNull
	private final LinearLayout rootLayout;

	private FragmentRecordExpenditureGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Field count 0 means no observables are tracked. Each cast uses the slot from
		// sViewsWithIds, for example slot 3 is itemsViewExpenditure.
		super(bindingComponent, root, 0
											, (EditText) bindings[1]
											, (FlexboxLayout) bindings[4]
											, (WorkAndAccountItemsView) bindings[3]
											, (View) bindings[2]
											);
		this.rootLayout = (LinearLayout) bindings[0];
		// Removes the tag that marked the root for mapBindings; setRootTag then stores this
		// binding on the root view.
		rootLayout.setTag(null);
		setRootTag(root);
		// Leaves a pending rebind so the first pending-bindings pass is not skipped.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// The lock guards the shared flag word against concurrent reads and clears.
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
