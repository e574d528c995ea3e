/*
 * Base binding for the work-hours layout: it keeps final references to a flex container, an items
 * view, a date row with its arrow and text, and two save buttons, together with a bindable
 * view-model field set by the subclass.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel;
import com.daltato.workandaccount.widget.WorkAndAccountItemsView;

public abstract class FragmentRecordWorkHoursBinding extends ViewDataBinding {

	/**
	 * Passes the component, root and field count up to ViewDataBinding, then assigns the seven
	 * views. The caller must respect this order, because the three TextView parameters are told
	 * apart only by position.
	 */
	protected FragmentRecordWorkHoursBinding(Object _bindingComponent, View _root, int _localFieldCount,FlexboxLayout flexWorkHours, WorkAndAccountItemsView itemsViewWorkHours, ImageView ivArrowR, android.widget.RelativeLayout rlChooseDate, TextView tvDate, TextView tvSave, TextView tvSaveAndRetry) {
		super(_bindingComponent, _root, _localFieldCount);
		this.flexWorkHours = flexWorkHours;
		this.itemsViewWorkHours = itemsViewWorkHours;
		this.ivArrowR = ivArrowR;
		this.rlChooseDate = rlChooseDate;
		this.tvDate = tvDate;
		this.tvSave = tvSave;
		this.tvSaveAndRetry = tvSaveAndRetry;
	}

	@NonNull
	public final FlexboxLayout flexWorkHours;
	@NonNull
	public final WorkAndAccountItemsView itemsViewWorkHours;
	@NonNull
	public final ImageView ivArrowR;
	@NonNull
	public final android.widget.RelativeLayout rlChooseDate;
	@NonNull
	public final TextView tvDate;
	@NonNull
	public final TextView tvSave;
	@NonNull
	public final TextView tvSaveAndRetry;
	/**
	 * Assigned only through the subclass setter.
	 */
	@Bindable
	protected WorkAndAccountViewModel viewModel;

}
