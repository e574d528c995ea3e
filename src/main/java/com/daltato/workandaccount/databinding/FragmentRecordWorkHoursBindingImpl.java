/*
 * Binds the work-hours layout, whose root LinearLayout contains an inner LinearLayout. mapBindings
 * fills a 9-slot array: slots 0 and 1 are those layouts and slots 2 to 8 are the id'd views. The
 * private constructor then casts the slots into the base-class fields and attaches this binding to
 * the root. mDirtyFlags is shared by invalidateAll, which sets it, hasPendingBindings, which tests
 * it, and executeBindings, which clears it without updating any view.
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

public class FragmentRecordWorkHoursBindingImpl extends FragmentRecordWorkHoursBinding{

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	// view id -> index in the bindings array
	static {
		// There are no included layouts.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots start at 2 after the two untagged layouts. Slots 5 and 6 are registered under the
		// itemsViewWorkDays and flexWorkDays ids, and those are the views that fill
		// itemsViewWorkHours and flexWorkHours.
		sViewsWithIds.put(R.id.rlChooseDate, 2);
		sViewsWithIds.put(R.id.ivArrowR, 3);
		sViewsWithIds.put(R.id.tvDate, 4);
		sViewsWithIds.put(R.id.itemsViewWorkDays, 5);
		sViewsWithIds.put(R.id.flexWorkDays, 6);
		sViewsWithIds.put(R.id.tvSaveAndRetry, 7);
		sViewsWithIds.put(R.id.tvSave, 8);
	}
	/**
	 * Starts at -1, meaning pending, and becomes 0x2 when the constructor calls invalidateAll.
	 */
	private long mDirtyFlags = -1L;

	public FragmentRecordWorkHoursBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 9 slots cover two layouts plus seven ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	/**
	 * Keeps the reference and does nothing else.
	 */
	public void setViewModel(@Nullable WorkAndAccountViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@NonNull
	private final LinearLayout outerLayout;
	@NonNull
	private final LinearLayout innerLayout;

	private FragmentRecordWorkHoursBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 6 is cast to FlexboxLayout and slot 5 to the items view, matching the ids put at
		// those slots above. The TextViews come in the order 4, 8, 7 to match the base parameters
		// tvDate, tvSave and tvSaveAndRetry.
		super(bindingComponent, root, 0
											, (FlexboxLayout) bindings[6]
											, (WorkAndAccountItemsView) bindings[5]
											, (ImageView) bindings[3]
											, (android.widget.RelativeLayout) bindings[2]
											, (TextView) bindings[4]
											, (TextView) bindings[8]
											, (TextView) bindings[7]
											);
		this.outerLayout = (LinearLayout) bindings[0];
		// Clears the lookup tags left on both layouts by mapBindings; setRootTag then records this
		// binding on the root view.
		outerLayout.setTag(null);
		this.innerLayout = (LinearLayout) bindings[1];
		innerLayout.setTag(null);
		setRootTag(root);
		// Leaves the flags nonzero so the first pending-bindings pass runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Locked so this write cannot interleave with the read in hasPendingBindings or the clear
		// in executeBindings.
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
