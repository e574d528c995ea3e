/*
 * Base binding for the work-days layout: it stores final references to ten views, namely a date
 * row with its arrow and text, an auto-wage row and icon, an items view, a flex container, a tip
 * image and two save buttons, plus a bindable view-model slot for the subclass.
 */
package com.daltato.workandaccount.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel;
import com.daltato.workandaccount.widget.WorkAndAccountItemsView;

public abstract class FragmentRecordWorkDaysBinding extends ViewDataBinding {

	/**
	 * Forwards the component, root and observed-field count to ViewDataBinding, then assigns each
	 * view parameter to the field of the same name. The subclass must pass the arguments in this
	 * order, because several parameters share a type (ImageView, TextView).
	 */
	protected FragmentRecordWorkDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,FlexboxLayout flexWorkDays, WorkAndAccountItemsView itemsViewWorkDays, ImageView ivArrowR, ImageView ivAutoWage, ImageView ivPresentExpTipView, LinearLayout llAutoWage, android.widget.RelativeLayout rlChooseDate, TextView tvDate, TextView tvSave, TextView tvSaveAndRetry) {
		super(_bindingComponent, _root, _localFieldCount);
		this.flexWorkDays = flexWorkDays;
		this.itemsViewWorkDays = itemsViewWorkDays;
		this.ivArrowR = ivArrowR;
		this.ivAutoWage = ivAutoWage;
		this.ivPresentExpTipView = ivPresentExpTipView;
		this.llAutoWage = llAutoWage;
		this.rlChooseDate = rlChooseDate;
		this.tvDate = tvDate;
		this.tvSave = tvSave;
		this.tvSaveAndRetry = tvSaveAndRetry;
	}

	@NonNull
	public final FlexboxLayout flexWorkDays;
	@NonNull
	public final WorkAndAccountItemsView itemsViewWorkDays;
	@NonNull
	public final ImageView ivArrowR;
	@NonNull
	public final ImageView ivAutoWage;
	@NonNull
	public final ImageView ivPresentExpTipView;
	@NonNull
	public final LinearLayout llAutoWage;
	@NonNull
	public final android.widget.RelativeLayout rlChooseDate;
	@NonNull
	public final TextView tvDate;
	@NonNull
	public final TextView tvSave;
	@NonNull
	public final TextView tvSaveAndRetry;
	/**
	 * Filled by the subclass setViewModel; this class never reads it.
	 */
	@Bindable
	protected WorkAndAccountViewModel viewModel;

}
