/*
 * Base binding for the debt group layout: it keeps final references to the input field, its
 * underline view, the items view and the flex container, plus a bindable view-model slot that a
 * subclass fills through its setter.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel;
import com.daltato.workandaccount.widget.WorkAndAccountItemsView;

public abstract class FragmentRecordDebtGroupBinding extends ViewDataBinding {

	/**
	 * Passes the binding component, root view and observed-field count to ViewDataBinding, then
	 * stores each view exactly as the subclass resolved it.
	 */
	protected FragmentRecordDebtGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,EditText edInputDebt, FlexboxLayout flexDebt, WorkAndAccountItemsView itemsViewDebt, View vInputLineDebt) {
		super(_bindingComponent, _root, _localFieldCount);
		this.edInputDebt = edInputDebt;
		this.flexDebt = flexDebt;
		this.itemsViewDebt = itemsViewDebt;
		this.vInputLineDebt = vInputLineDebt;
	}

	@NonNull
	public final EditText edInputDebt;
	@NonNull
	public final FlexboxLayout flexDebt;
	@NonNull
	public final WorkAndAccountItemsView itemsViewDebt;
	@NonNull
	public final View vInputLineDebt;
	/**
	 * Protected so the subclass setter can assign it; the base class itself never reads it.
	 */
	@Bindable
	protected WorkAndAccountViewModel viewModel;

}
