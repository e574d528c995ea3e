/*
 * Binds the work-days layout, which nests an inner LinearLayout inside the root. mapBindings walks
 * the root into a 12-slot array: slots 0 and 1 hold the two untagged layouts and slots 2 to 11
 * hold the views listed in sViewsWithIds. The private constructor casts those slots into the
 * base-class fields and clears the layouts' tags. mDirtyFlags ties the remaining methods together:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * writing any view.
 */
package com.daltato.workandaccount.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class FragmentRecordWorkDaysBindingImpl extends FragmentRecordWorkDaysBinding{

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	// view id -> index in the bindings array
	static {
		// This layout has no included layouts.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Ids begin at slot 2 because slots 0 and 1 are the outer and inner LinearLayouts; the
		// highest slot, 11, sets the array size of 12.
		sViewsWithIds.put(R.id.rlChooseDate, 2);
		sViewsWithIds.put(R.id.ivArrowR, 3);
		sViewsWithIds.put(R.id.tvDate, 4);
		sViewsWithIds.put(R.id.llAutoWage, 5);
		sViewsWithIds.put(R.id.ivAutoWage, 6);
		sViewsWithIds.put(R.id.itemsViewWorkDays, 7);
		sViewsWithIds.put(R.id.flexWorkDays, 8);
		sViewsWithIds.put(R.id.tvSaveAndRetry, 9);
		sViewsWithIds.put(R.id.tvSave, 10);
		sViewsWithIds.put(R.id.ivPresentExpTipView, 11);
	}
	/**
	 * Any nonzero value counts as pending. invalidateAll in the constructor sets it to 0x2.
	 */
	private long mDirtyFlags = -1L;

	public FragmentRecordWorkDaysBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 12 slots: two layouts plus ten id'd views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	/**
	 * Stores the reference only; nothing is marked dirty.
	 */
	public void setViewModel(@Nullable WorkAndAccountViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@NonNull
	private final LinearLayout outerLayout;
	@NonNull
	private final LinearLayout innerLayout;

	private FragmentRecordWorkDaysBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base constructor's order, not slot order. For example, the first is
		// slot 8 (flexWorkDays) and the last is slot 9 (tvSaveAndRetry).
		super(bindingComponent, root, 0
											, (FlexboxLayout) bindings[8]
											, (WorkAndAccountItemsView) bindings[7]
											, (ImageView) bindings[3]
											, (ImageView) bindings[6]
											, (ImageView) bindings[11]
											, (LinearLayout) bindings[5]
											, (android.widget.RelativeLayout) bindings[2]
											, (TextView) bindings[4]
											, (TextView) bindings[10]
											, (TextView) bindings[9]
											);
		this.outerLayout = (LinearLayout) bindings[0];
		// Both layouts had tags that mapBindings used to locate them; clearing them leaves them
		// untagged. setRootTag then stores this binding on the root.
		outerLayout.setTag(null);
		this.innerLayout = (LinearLayout) bindings[1];
		innerLayout.setTag(null);
		setRootTag(root);
		// Starts the binding with work pending so the first pass runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// The same lock guards every read and write of mDirtyFlags.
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
