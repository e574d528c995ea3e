/*
 * Base binding for the expenditure group layout: it holds final references to the amount input,
 * its underline, the items view and the flex container, and a bindable view-model field for the
 * subclass setter.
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

public abstract class FragmentRecordExpenditureGroupBinding extends ViewDataBinding {

	/**
	 * Forwards the component, root and field count to ViewDataBinding, then keeps the four views
	 * it receives. Nothing here checks them for null.
	 */
	protected FragmentRecordExpenditureGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,EditText edInputExpenditure, FlexboxLayout flexExpenditure, WorkAndAccountItemsView itemsViewExpenditure, View vInputLineExpenditure) {
		super(_bindingComponent, _root, _localFieldCount);
		this.edInputExpenditure = edInputExpenditure;
		this.flexExpenditure = flexExpenditure;
		this.itemsViewExpenditure = itemsViewExpenditure;
		this.vInputLineExpenditure = vInputLineExpenditure;
	}

	@NonNull
	public final EditText edInputExpenditure;
	@NonNull
	public final FlexboxLayout flexExpenditure;
	@NonNull
	public final WorkAndAccountItemsView itemsViewExpenditure;
	@NonNull
	public final View vInputLineExpenditure;
	/**
	 * The subclass assigns this through setViewModel. It is protected so that setter can reach it.
	 */
	@Bindable
	protected WorkAndAccountViewModel viewModel;

}
