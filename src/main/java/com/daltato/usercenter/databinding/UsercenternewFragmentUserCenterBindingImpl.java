/*
 * Binds the user center screen's views to a UserCenterViewModel, six other bindable variables and
 * one included layout binding, and routes nine view clicks to a MyWorkHandler. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose masks overlap them. Each of
 * the twelve view-model LiveData fields is re-registered under a fixed local id during binding,
 * and onFieldChange maps that id back to the matching dirty bit. Click listeners carry a numeric
 * source id that onItemClick maps to a handler method, which it reads at click time.
 */
package com.daltato.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltato.usercenter.BR;
import com.daltato.usercenter.listener.PositionClickListener;

/**
 * Implements ItemClickListener so each PositionClickListener created in the constructor, given
 * this instance and a source id, calls back into onItemClick here.
 */
public class UsercenternewFragmentUserCenterBindingImpl extends UsercenternewFragmentUserCenterBinding implements PositionClickListener.ItemClickListener {

	/**
	 * Thirty-one binding slots. The included my-work layout is registered with slot 27 as its
	 * container, and its binding is placed in slot 29, matching the casts in the private
	 * constructor.
	 */
	@Nullable 
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
	/**
	 * ivDownload has an id but no binding expression, so it is mapped to slot 30, from which the
	 * constructor reads it.
	 */
	@Nullable 
	private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
	static {
		sIncludes.setIncludes(27, new String[] {"usercenter_fragment_user_center_v3_my_work"}, new int[] {29}, new int[] {com.daltato.usercenter.R.layout.usercenter_fragment_user_center_v3_my_work});
		sViewsWithIds.put(com.daltato.usercenter.R.id.ivDownload, 30);
	}


	/**
	 * Bit set of pending work. Bits 0x1 to 0x800 follow the twelve LiveData fields in local-id
	 * order. Bits 0x1000 to 0x40000 follow the seven variables from viewModel to clickActions, and
	 * 0x80000 means rebind everything. Guarded by synchronized(this). The all-ones start value is
	 * overwritten by invalidateAll at the end of construction.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	/**
	 * Root view of the layout, taken from slot 0.
	 */
	@NonNull
	private final android.widget.FrameLayout mboundView0;
	@NonNull
	private final android.widget.LinearLayout mboundView17;

	/**
	 * Binding of the included my-work layout. executeBindings passes it the handler and three
	 * LiveData objects, and it is invalidated, checked and executed together with this binding.
	 */
	@Nullable 
	private final com.daltato.usercenter.databinding.UsercenterFragmentUserCenterV3MyWorkBinding mboundView29;

	/**
	 * Nine click listeners, each tagged with the source id that onItemClick switches on. They are
	 * created once and attached to views only on a full rebind.
	 */
	@Nullable 
	private final android.view.View.OnClickListener mCallback2;

	@Nullable 
	private final android.view.View.OnClickListener mCallback9;

	@Nullable 
	private final android.view.View.OnClickListener mCallback1;

	@Nullable 
	private final android.view.View.OnClickListener mCallback8;

	@Nullable 
	private final android.view.View.OnClickListener mCallback7;

	@Nullable 
	private final android.view.View.OnClickListener mCallback6;

	@Nullable 
	private final android.view.View.OnClickListener mCallback5;

	@Nullable 
	private final android.view.View.OnClickListener mCallback4;

	@Nullable 
	private final android.view.View.OnClickListener mCallback3;

	/**
	 * mapBindings walks the root view and fills the 31-slot array using sIncludes and
	 * sViewsWithIds, before the private constructor casts each slot to its view type.
	 */
	public UsercenternewFragmentUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
	}
	private UsercenternewFragmentUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 12 here is the number of local observable ids, matching ids 0 to 11 used by
		// updateLiveDataRegistration and onFieldChange.
		super(bindingComponent, root, 12
			, (com.google.android.material.appbar.AppBarLayout) bindings[9]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
			, (com.daltato.widget.DragNestedScrollView) bindings[26]
			, (android.widget.ImageView) bindings[12]
			, (android.widget.ImageView) bindings[30]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.ImageView) bindings[5]
			, (android.widget.ImageView) bindings[16]
			, (android.widget.ImageView) bindings[25]
			, (android.widget.LinearLayout) bindings[7]
			, (android.widget.LinearLayout) bindings[18]
			, (android.widget.LinearLayout) bindings[10]
			, (android.widget.LinearLayout) bindings[11]
			, (android.widget.LinearLayout) bindings[13]
			, (android.widget.LinearLayout) bindings[2]
			, (android.widget.LinearLayout) bindings[23]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
			, (android.widget.LinearLayout) bindings[1]
			, (androidx.recyclerview.widget.RecyclerView) bindings[28]
			, (android.widget.TextView) bindings[15]
			, (android.widget.TextView) bindings[14]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[19]
			, (android.widget.TextView) bindings[17]
			, (android.widget.TextView) bindings[24]
			, (android.widget.TextView) bindings[21]
			, (android.widget.TextView) bindings[22]
			);
		// Bound views carry layout tags that mapBindings used to find them. Clearing the tags
		// afterwards leaves the View tag free for other code.
		this.appBarLayout.setTag(null);
		this.cltAvatarLayout.setTag(null);
		this.dragScrollView.setTag(null);
		this.imavImageView.setTag(null);
		this.ivLeftTabImage.setTag(null);
		this.ivMessage.setTag(null);
		this.ivVerified.setTag(null);
		this.llBanner.setTag(null);
		this.llFavorite.setTag(null);
		this.llJob.setTag(null);
		this.llLayoutBanner.setTag(null);
		this.llLyCollect.setTag(null);
		this.llLyCollectLayout20.setTag(null);
		this.llLySetting.setTag(null);
		this.llLyWallet.setTag(null);
		this.llResume.setTag(null);
		this.llTabLayout.setTag(null);
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView17 = (android.widget.LinearLayout) bindings[27];
		this.mboundView17.setTag(null);
		this.mboundView29 = (com.daltato.usercenter.databinding.UsercenterFragmentUserCenterV3MyWorkBinding) bindings[29];
		// Marks the included binding as contained in this one, so its rebinds are driven from this
		// binding rather than scheduled on their own.
		setContainedBinding(this.mboundView29);
		this.rvFunctions.setTag(null);
		this.tvAvatarId.setTag(null);
		this.tvAvatarName.setTag(null);
		this.tvMsg.setTag(null);
		this.tvTitle.setTag(null);
		this.tvUserIntegral.setTag(null);
		this.tvUserIntegralLabel.setTag(null);
		this.tvUserIntegralMsg.setTag(null);
		this.tvUserIntegralValue.setTag(null);
		this.tvUserVerified.setTag(null);
		// Stores this binding on the root view's tag so it can be looked up from the view later.
		setRootTag(root);
		// listeners
		mCallback2 = new PositionClickListener(this, 2);
		// Source ids 1 to 9 here must match the cases in onItemClick. A listener whose id has no
		// case there does nothing.
		mCallback9 = new PositionClickListener(this, 9);
		mCallback1 = new PositionClickListener(this, 1);
		mCallback8 = new PositionClickListener(this, 8);
		mCallback7 = new PositionClickListener(this, 7);
		mCallback6 = new PositionClickListener(this, 6);
		mCallback5 = new PositionClickListener(this, 5);
		mCallback4 = new PositionClickListener(this, 4);
		mCallback3 = new PositionClickListener(this, 3);
		// Runs last, so every view and listener field is assigned before the first rebind is
		// requested.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs, so any pending bits are replaced by the all-bit
				// 0x80000. Every mask in executeBindings includes that bit, so the next pass
				// updates every view and attaches the listeners.
				mDirtyFlags = 0x80000L;
		}
		// The included binding keeps its own flags, so it is invalidated separately.
		mboundView29.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Work is pending if either this binding's flags or the included binding's flags are
		// non-zero.
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (mboundView29.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Dispatches by BR id and casts to the expected type, so a value of the wrong type throws
		// ClassCastException. Ids not listed return false, which tells the caller no expression
		// here uses that variable.
		if (BR.viewModel == variableId) {
			setViewModel((com.daltato.usercenternew.viewmodel.UserCenterViewModel) variable);
		}
		else if (BR.appBarOffset == variableId) {
			setAppBarOffset((java.lang.Float) variable);
		}
		else if (BR.appBarListener == variableId) {
			setAppBarListener((com.daltato.widget.listener.AppBarStateChangeListener) variable);
		}
		else if (BR.layoutManager == variableId) {
			setLayoutManager((com.base.widget.recyclerview.ScrollControlLinerLayoutManager) variable);
		}
		else if (BR.itemDecoration == variableId) {
			setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
		}
		else if (BR.functionsAdapter == variableId) {
			setFunctionsAdapter((com.daltato.usercenter.adapter.UserCenterFunctionsAdapter) variable);
		}
		else if (BR.clickHandler == variableId) {
			// BR.clickHandler is stored through setClickActions into mClickActions, the field both
			// onItemClick and the included binding use.
			setClickActions((com.daltato.usercenternew.MyWorkHandler) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	/**
	 * Each setter stores the value, ORs in its own bit, notifies property observers and requests a
	 * rebind. The view work waits for executeBindings. Example: setViewModel sets 0x1000, which
	 * lies inside every view-model mask such as 0x81001, so all twelve LiveData fields are re-read
	 * and re-registered.
	 */
	public void setViewModel(@Nullable com.daltato.usercenternew.viewmodel.UserCenterViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1000L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}
	/**
	 * Bit 0x2000 is tested only by the 0x82000 mask, so a new offset moves llTabLayout and touches
	 * nothing else.
	 */
	public void setAppBarOffset(@Nullable java.lang.Float AppBarOffset) {
		this.mAppBarOffset = AppBarOffset;
		synchronized(this) {
			mDirtyFlags |= 0x2000L;
		}
		notifyPropertyChanged(BR.appBarOffset);
		super.requestRebind();
	}
	public void setAppBarListener(@Nullable com.daltato.widget.listener.AppBarStateChangeListener AppBarListener) {
		this.mAppBarListener = AppBarListener;
		synchronized(this) {
			mDirtyFlags |= 0x4000L;
		}
		notifyPropertyChanged(BR.appBarListener);
		super.requestRebind();
	}
	/**
	 * Bit 0x8000 feeds only the 0x88000 mask, which sets the layout manager on rvFunctions.
	 */
	public void setLayoutManager(@Nullable com.base.widget.recyclerview.ScrollControlLinerLayoutManager LayoutManager) {
		this.mLayoutManager = LayoutManager;
		synchronized(this) {
			mDirtyFlags |= 0x8000L;
		}
		notifyPropertyChanged(BR.layoutManager);
		super.requestRebind();
	}
	public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
		this.mItemDecoration = ItemDecoration;
		synchronized(this) {
			mDirtyFlags |= 0x10000L;
		}
		notifyPropertyChanged(BR.itemDecoration);
		super.requestRebind();
	}
	public void setFunctionsAdapter(@Nullable com.daltato.usercenter.adapter.UserCenterFunctionsAdapter FunctionsAdapter) {
		this.mFunctionsAdapter = FunctionsAdapter;
		synchronized(this) {
			mDirtyFlags |= 0x20000L;
		}
		notifyPropertyChanged(BR.functionsAdapter);
		super.requestRebind();
	}
	/**
	 * Bit 0x40000 feeds only the 0xc0000 mask. Clicks read mClickActions directly, so they pick up
	 * a new handler even before the rebind runs.
	 */
	public void setClickActions(@Nullable com.daltato.usercenternew.MyWorkHandler ClickActions) {
		this.mClickActions = ClickActions;
		synchronized(this) {
			mDirtyFlags |= 0x40000L;
		}
		notifyPropertyChanged(BR.clickHandler);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		// The owner is forwarded so the included binding observes its LiveData with the same
		// lifecycle as this one.
		super.setLifecycleOwner(lifecycleOwner);
		mboundView29.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelPrimaryCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
			case 1 :
				return onChangeViewModelMessage((androidx.lifecycle.LiveData<com.daltato.common.entity.OriginalMessage>) object, fieldId);
			case 2 :
				return onChangeViewModelVip((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
			case 3 :
				return onChangeViewModelSecondaryCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
			case 4 :
				return onChangeViewModelUser((androidx.lifecycle.LiveData<com.daltato.common.entity.UserEntity>) object, fieldId);
			case 5 :
				return onChangeViewModelAdBanner((androidx.lifecycle.LiveData<com.base.model.entity.AdBannerEntity>) object, fieldId);
			case 6 :
				return onChangeViewModelTempIntegral((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
			case 7 :
				return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
			case 8 :
				return onChangeViewModelPanelVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
			case 9 :
				return onChangeViewModelCertified((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
			case 10 :
				return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 11 :
				return onChangeViewModelDragEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelPrimaryCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPrimaryCount, int fieldId) {
		// Only a whole-object change (BR._all) marks bit 0x1. A true return tells the caller that
		// a rebind is needed, and false leaves the flags untouched.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData<com.daltato.common.entity.OriginalMessage> ViewModelMessage, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelVip(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVip, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelSecondaryCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSecondaryCount, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.daltato.common.entity.UserEntity> ViewModelUser, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelAdBanner(androidx.lifecycle.LiveData<com.base.model.entity.AdBannerEntity> ViewModelAdBanner, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelTempIntegral(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTempIntegral, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelPanelVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPanelVisible, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelCertified(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCertified, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}
	/**
	 * dragEnabled and title appear out of id order, but their bits match their ids: dragEnabled is
	 * id 11 with 0x800, title is id 10 with 0x400.
	 */
	private boolean onChangeViewModelDragEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDragEnabled, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Flags are copied and zeroed under the lock. A change that arrives while views are being
		// updated sets a fresh bit and causes another pass rather than being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Variables are read once into locals so the whole pass works from one set of values even
		// if a setter runs meanwhile.
		com.daltato.usercenternew.viewmodel.UserCenterViewModel viewModel = mViewModel;
		java.lang.Float appBarOffset = mAppBarOffset;
		com.daltato.widget.listener.AppBarStateChangeListener appBarListener = mAppBarListener;
		com.base.widget.recyclerview.ScrollControlLinerLayoutManager layoutManager = mLayoutManager;
		androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
		com.daltato.usercenter.adapter.UserCenterFunctionsAdapter functionsAdapter = mFunctionsAdapter;
		com.daltato.usercenternew.MyWorkHandler clickActions = mClickActions;
		androidx.lifecycle.LiveData<java.lang.Integer> viewModelPrimaryCount = null;
		androidx.lifecycle.LiveData<com.daltato.common.entity.OriginalMessage> viewModelMessage = null;
		boolean viewModelMessageMessageNumberGreaterThanZero = false;
		java.lang.String viewModelMessageUserCenterFormatCount = null;
		java.lang.Boolean viewModelVipGetValue = null;
		androidx.lifecycle.LiveData<java.lang.Integer> viewModelSecondaryCount = null;
		com.daltato.common.entity.UserEntity viewModelUserGetValue = null;
		boolean viewModelUserNull = false;
		java.lang.String viewModelUserHeadimgurl = null;
		boolean viewModelUserIsTemporaryIntegralGraterThanZero = false;
		java.lang.String viewModelUserId = null;
		boolean viewModelUserIdNull = false;
		java.lang.String viewModelUserNameTel = null;
		java.lang.String viewModelUserCollectCount = null;
		java.lang.String viewModelAdBannerImageUrl = null;
		boolean viewModelAdBannerOpen = false;
		float viewModelAdBannerOpenPadding = 0.0f;
		java.lang.Boolean viewModelTempIntegralGetValue = null;
		int viewModelTempIntegralBackgroundColor = 0;
		java.lang.Boolean viewModelLoadingGetValue = null;
		java.lang.Boolean viewModelPanelVisibleGetValue = null;
		java.lang.Boolean viewModelCertifiedGetValue = null;
		boolean notViewModelCertifiedGetValue = false;
		java.lang.String viewModelTitleGetValue = null;
		java.lang.Boolean viewModelDragEnabledGetValue = null;

		// 0x81fff is every LiveData bit plus the viewModel bit and the all-bit. When none of these
		// is set, every view-model read is skipped and the locals keep their null, false or zero
		// defaults.
		if ((dirtyFlags & 0x81fffL) != 0) {


			// Each block's mask is the all-bit, the viewModel bit and its own LiveData bit; for
			// primaryCount that is 0x80000 | 0x1000 | 0x1 = 0x81001.
			if ((dirtyFlags & 0x81001L) != 0) {

					if (viewModel != null) {
						// read viewModel.primaryCount
						viewModelPrimaryCount = viewModel.getPrimaryCount();
					}
					// Called even when viewModel is null: registering null drops the observer from
					// the previous LiveData, and a non-null value moves observation to the current
					// view model's instance.
					updateLiveDataRegistration(0, viewModelPrimaryCount);


					// The value is read but not kept. The LiveData object itself is later handed
					// to the included binding, which observes it.
					if (viewModelPrimaryCount != null) {
						// read viewModel.primaryCount.getValue()
						viewModelPrimaryCount.getValue();
					}
			}
			if ((dirtyFlags & 0x81002L) != 0) {

					if (viewModel != null) {
						// read viewModel.message
						viewModelMessage = viewModel.getMessage();
					}
					// Id 1 ties this LiveData to onChangeViewModelMessage and bit 0x2, so an
					// emitted message re-runs only this block and the tvMsg updates.
					updateLiveDataRegistration(1, viewModelMessage);


					com.daltato.common.entity.OriginalMessage viewModelMessageGetValue = null;
					if (viewModelMessage != null) {
						// read viewModel.message.getValue()
						viewModelMessageGetValue = viewModelMessage.getValue();
					}
					// A missing message counts as zero, so tvMsg is hidden. Example: messageNumber
					// 3 yields true for visibility and text from getUserCenterFormatCount(3).
					int viewModelMessageMessageNumber = 0;
					if (viewModelMessageGetValue != null) {
						// read viewModel.message.getValue().messageNumber
						viewModelMessageMessageNumber = viewModelMessageGetValue.getMessageNumber();
					}
					// read viewModel.message.getValue().messageNumber > 0
					viewModelMessageMessageNumberGreaterThanZero = (viewModelMessageMessageNumber) > (0);
					// Without a message value the formatted count stays null, so tvMsg gets null
					// text.
					if (viewModelMessageGetValue != null) {
						// read viewModel.message.getValue().getUserCenterFormatCount(messageNumber)
						viewModelMessageUserCenterFormatCount = viewModelMessageGetValue.getUserCenterFormatCount(viewModelMessageMessageNumber);
					}
			}
			if ((dirtyFlags & 0x81004L) != 0) {

					androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVip = null;
					if (viewModel != null) {
						// read viewModel.vip
						viewModelVip = viewModel.getVip();
					}
					updateLiveDataRegistration(2, viewModelVip);


					if (viewModelVip != null) {
						// read viewModel.vip.getValue()
						viewModelVipGetValue = viewModelVip.getValue();
					}
			}
			if ((dirtyFlags & 0x81008L) != 0) {

					if (viewModel != null) {
						// read viewModel.secondaryCount
						viewModelSecondaryCount = viewModel.getSecondaryCount();
					}
					updateLiveDataRegistration(3, viewModelSecondaryCount);


					if (viewModelSecondaryCount != null) {
						// read viewModel.secondaryCount.getValue()
						viewModelSecondaryCount.getValue();
					}
			}
			if ((dirtyFlags & 0x81010L) != 0) {

					androidx.lifecycle.LiveData<com.daltato.common.entity.UserEntity> viewModelUser = null;
					if (viewModel != null) {
						// read viewModel.user
						viewModelUser = viewModel.getUser();
					}
					updateLiveDataRegistration(4, viewModelUser);


					if (viewModelUser != null) {
						// read viewModel.user.getValue()
						viewModelUserGetValue = viewModelUser.getValue();
					}
				// Both counts stay null when there is no user, and are unboxed below to 0.
				java.lang.Integer viewModelUserJobCollectCount = null;
				java.lang.Integer viewModelUserResumeCollectCount = null;
				if (viewModelUserGetValue != null) {
					viewModelUserHeadimgurl = viewModelUserGetValue.getHeadimgurl();
					viewModelUserJobCollectCount = viewModelUserGetValue.getJob_collect_count();
					viewModelUserIsTemporaryIntegralGraterThanZero = viewModelUserGetValue.isTemporaryIntegralGraterThanZero();
					viewModelUserId = viewModelUserGetValue.getId();
					viewModelUserResumeCollectCount = viewModelUserGetValue.getResume_collect_count();
					viewModelUserNameTel = viewModelUserGetValue.getNameTel();
				}


					// read viewModel.user == null
					viewModelUserNull = (viewModelUserGetValue) == (null);
				// Records in the local copy which integral getters apply: 0x100000 and 0x400000
				// for a present user, 0x200000 and 0x800000 for a missing one. The integral text
				// lines after this block test these bits.
				if((dirtyFlags & 0x81010L) != 0) {
					if(viewModelUserNull) {
							dirtyFlags |= 0x200000L | 0x800000L;
					}
					else {
							dirtyFlags |= 0x100000L | 0x400000L;
					}
				}
					// safeUnbox turns a null count into 0. Example: job 2 and resume null give 2 +
					// 0, shown as "2", and with no user the text is "0".
					int safeUnboxViewModelUserJobCollectCount = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserJobCollectCount);
					// read viewModel.user.id == null
					viewModelUserIdNull = (viewModelUserId) == (null);
					int safeUnboxViewModelUserResumeCollectCount = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserResumeCollectCount);
				if((dirtyFlags & 0x81010L) != 0) {
					if(viewModelUserIdNull) {
							dirtyFlags |= 0x8000000L;
					}
					else {
							dirtyFlags |= 0x4000000L;
					}
				}
					// read "" + (job_collect_count + resume_collect_count)
					viewModelUserCollectCount = "" + (safeUnboxViewModelUserJobCollectCount + safeUnboxViewModelUserResumeCollectCount);
			}
			if ((dirtyFlags & 0x81020L) != 0) {

					androidx.lifecycle.LiveData<com.base.model.entity.AdBannerEntity> viewModelAdBanner = null;
					if (viewModel != null) {
						// read viewModel.adBanner
						viewModelAdBanner = viewModel.getAdBanner();
					}
					updateLiveDataRegistration(5, viewModelAdBanner);


					com.base.model.entity.AdBannerEntity viewModelAdBannerGetValue = null;
					if (viewModelAdBanner != null) {
						// read viewModel.adBanner.getValue()
						viewModelAdBannerGetValue = viewModelAdBanner.getValue();
					}
				// Without a banner entity the image URL stays null and open stays false, so the
				// banner is hidden and gets no padding.
				if (viewModelAdBannerGetValue != null) {
					// read viewModel.adBanner.getValue().image_url
					viewModelAdBannerImageUrl = viewModelAdBannerGetValue.getImage_url();
					// read viewModel.adBanner.getValue().open
					viewModelAdBannerOpen = viewModelAdBannerGetValue.isOpen();
				}
				if((dirtyFlags & 0x81020L) != 0) {
					if(viewModelAdBannerOpen) {
							dirtyFlags |= 0x2000000L;
					}
					else {
							dirtyFlags |= 0x1000000L;
					}
				}
				// The padding is 34f for an open banner and stays 0f otherwise.
				if (viewModelAdBannerOpen) {
					viewModelAdBannerOpenPadding = 34.0f;
				}
			}
			if ((dirtyFlags & 0x81040L) != 0) {

					androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTempIntegral = null;
					if (viewModel != null) {
						// read viewModel.tempIntegral
						viewModelTempIntegral = viewModel.getTempIntegral();
					}
					updateLiveDataRegistration(6, viewModelTempIntegral);


					if (viewModelTempIntegral != null) {
						// read viewModel.tempIntegral.getValue()
						viewModelTempIntegralGetValue = viewModelTempIntegral.getValue();
					}
					// A null tempIntegral value unboxes to false, which chooses the white
					// background and leaves the value passed to visible as null.
					boolean safeUnboxViewModelTempIntegralGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTempIntegralGetValue);
				if((dirtyFlags & 0x81040L) != 0) {
					if(safeUnboxViewModelTempIntegralGetValue) {
							dirtyFlags |= 0x20000000L;
					}
					else {
							dirtyFlags |= 0x10000000L;
					}
				}
					// transparent when set, white (-1) otherwise
					viewModelTempIntegralBackgroundColor = ((safeUnboxViewModelTempIntegralGetValue) ? (0) : (-1));
			}
			if ((dirtyFlags & 0x81080L) != 0) {

					androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
					if (viewModel != null) {
						// read viewModel.loading
						viewModelLoading = viewModel.getLoading();
					}
					updateLiveDataRegistration(7, viewModelLoading);


					if (viewModelLoading != null) {
						// read viewModel.loading.getValue()
						viewModelLoadingGetValue = viewModelLoading.getValue();
					}
			}
			if ((dirtyFlags & 0x81100L) != 0) {

					androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPanelVisible = null;
					if (viewModel != null) {
						// read viewModel.panelVisible
						viewModelPanelVisible = viewModel.getPanelVisible();
					}
					updateLiveDataRegistration(8, viewModelPanelVisible);


					if (viewModelPanelVisible != null) {
						// read viewModel.panelVisible.getValue()
						viewModelPanelVisibleGetValue = viewModelPanelVisible.getValue();
					}
			}
			if ((dirtyFlags & 0x81200L) != 0) {

					androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCertified = null;
					if (viewModel != null) {
						// read viewModel.certified
						viewModelCertified = viewModel.getCertified();
					}
					updateLiveDataRegistration(9, viewModelCertified);


					// After the read, the inverse is taken with safeUnbox. With no value,
					// notViewModelCertifiedGetValue is true, so llLyCollectLayout20 gets null
					// visibility while tvUserIntegralLabel is shown.
					if (viewModelCertified != null) {
						// read viewModel.certified.getValue()
						viewModelCertifiedGetValue = viewModelCertified.getValue();
					}


					// read !android.databinding.ViewDataBinding.safeUnbox(viewModelCertified.getValue())
					notViewModelCertifiedGetValue = (!androidx.databinding.ViewDataBinding.safeUnbox(viewModelCertifiedGetValue));
			}
			if ((dirtyFlags & 0x81400L) != 0) {

					androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
					if (viewModel != null) {
						// read viewModel.title
						viewModelTitle = viewModel.getTitle();
					}
					updateLiveDataRegistration(10, viewModelTitle);


					// A missing title LiveData or value leaves the text null, which setText
					// applies as-is.
					if (viewModelTitle != null) {
						// read viewModel.title.getValue()
						viewModelTitleGetValue = viewModelTitle.getValue();
					}
			}
			if ((dirtyFlags & 0x81800L) != 0) {

					androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDragEnabled = null;
					if (viewModel != null) {
						// read viewModel.dragEnabled
						viewModelDragEnabled = viewModel.getDragEnabled();
					}
					updateLiveDataRegistration(11, viewModelDragEnabled);


					if (viewModelDragEnabled != null) {
						// read viewModel.dragEnabled.getValue()
						viewModelDragEnabledGetValue = viewModelDragEnabled.getValue();
					}
			}
		}
		android.graphics.drawable.Drawable userCenterIcDefaultHead = null;
		if ((dirtyFlags & 0x81010L) != 0) {
			// The default head drawable is fetched from the root's context only when the user
			// section is dirty. It is passed to loadUrl together with the avatar URL.
			userCenterIcDefaultHead = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), com.daltato.usercenter.R.mipmap.user_center_ic_default_head);
		}
		java.lang.String viewModelUserIdText = null;
		if ((dirtyFlags & 0x81010L) != 0) {
			// read "会员编号:" + (viewModel.user.id == null ? "" : viewModel.user.id)
			viewModelUserIdText = "会员编号:" + ((viewModelUserIdNull) ? ("") : (viewModelUserId));
		}
		// Each getter runs only when its bit was set above and a user exists, which is always the
		// present-user branch.
		java.lang.String viewModelUserTempIntegralDefaultZero = ((dirtyFlags & 0x400000L) != 0 && viewModelUserGetValue != null) ? viewModelUserGetValue.getTempIntegralDefaultZero() : null;
		java.lang.String viewModelUserIntegralDefaultZero = ((dirtyFlags & 0x100000L) != 0 && viewModelUserGetValue != null) ? viewModelUserGetValue.getIntegralDefaultZero() : null;
		// A missing user shows "0" for both integral texts. Outside the user section both are set
		// to null, and they are only applied under this same mask.
		if ((dirtyFlags & 0x81010L) != 0) {
			if (viewModelUserNull) {
				viewModelUserIntegralDefaultZero = "0";
			}
			if (viewModelUserNull) {
				viewModelUserTempIntegralDefaultZero = "0";
			}
		}
		else {
			viewModelUserTempIntegralDefaultZero = null;
			viewModelUserIntegralDefaultZero = null;
		}
		// 0x84000: the app bar listener is attached on its own change or a full rebind.
		if ((dirtyFlags & 0x84000L) != 0) {
			// api target 1

			com.daltato.widget.bindingadpter.AppBarLayoutBindingAdapterKt.addOffsetChangedListener(this.appBarLayout, appBarListener);
		}
		// Avatar block visibility follows the vip Boolean as read, which may be null when the view
		// model or value is missing.
		if ((dirtyFlags & 0x81004L) != 0) {
			// api target 1

			com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.cltAvatarLayout, viewModelVipGetValue);
		}
		// Only the all-bit passes. The click listeners, the 20f maximum drag offset and the null
		// item animator are therefore applied once per invalidateAll, not on each variable change.
		if ((dirtyFlags & 0x80000L) != 0) {
			// api target 1

			this.cltAvatarLayout.setOnClickListener(mCallback3);
			this.dragScrollView.setMaxDragOffsetDp(20f);
			this.ivMessage.setOnClickListener(mCallback2);
			this.llBanner.setOnClickListener(mCallback9);
			this.llFavorite.setOnClickListener(mCallback4);
			this.llJob.setOnClickListener(mCallback6);
			this.llLyCollect.setOnClickListener(mCallback5);
			this.llLySetting.setOnClickListener(mCallback1);
			this.llLyWallet.setOnClickListener(mCallback8);
			this.llResume.setOnClickListener(mCallback7);
			this.rvFunctions.setItemAnimator(null);
		}
		// Drag enabling follows dragEnabled. The third argument is always null here.
		if ((dirtyFlags & 0x81800L) != 0) {
			// api target 1

			com.daltato.widget.bindingadpter.DragNestedScrollViewBindingAdapterKt.setEnableDrag(this.dragScrollView, viewModelDragEnabledGetValue, null);
		}
		// All avatar and integral views update together whenever the user LiveData, the view model
		// or the all-bit is dirty.
		if ((dirtyFlags & 0x81010L) != 0) {
			// api target 1

			com.daltato.widget.bindingadpter.ImageViewBindingAdapterKt.loadUrl(this.imavImageView, viewModelUserHeadimgurl, userCenterIcDefaultHead, null, null, java.lang.Boolean.TRUE);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvatarId, viewModelUserIdText);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvatarName, viewModelUserNameTel);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserIntegral, viewModelUserIntegralDefaultZero);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserIntegralMsg, viewModelUserCollectCount);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserIntegralValue, viewModelUserTempIntegralDefaultZero);
			// tvUserVerified visibility follows isTemporaryIntegralGraterThanZero, which stays
			// false when there is no user.
			com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.tvUserVerified, viewModelUserIsTemporaryIntegralGraterThanZero);
		}
		if ((dirtyFlags & 0x81040L) != 0) {
			// api target 1

			com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.ivLeftTabImage, viewModelTempIntegralGetValue);
			// The chosen int color is wrapped in a drawable: 0 when tempIntegral is true, -1
			// otherwise.
			androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llTabLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelTempIntegralBackgroundColor));
		}
		if ((dirtyFlags & 0x81080L) != 0) {
			// api target 1

			com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.ivMessage, viewModelLoadingGetValue);
		}
		if ((dirtyFlags & 0x81100L) != 0) {
			// api target 1

			com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.ivVerified, viewModelPanelVisibleGetValue);
		}
		// Banner visibility, image and the parent's padding share one mask, so they always change
		// together.
		if ((dirtyFlags & 0x81020L) != 0) {
			// api target 1

			com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.llBanner, viewModelAdBannerOpen);
			// The banner image is loaded with 3.0f in the fourth argument and no default drawable.
			com.daltato.widget.bindingadpter.ImageViewBindingAdapterKt.loadUrl(this.llBanner, viewModelAdBannerImageUrl, null, null, 3.0f, null);
			com.daltato.widget.bindingadpter.ViewBindingAdapterKt.setPa(this.llLayoutBanner, null, null, null, viewModelAdBannerOpenPadding);
		}
		// The two views get opposite visibility from the same certified value.
		if ((dirtyFlags & 0x81200L) != 0) {
			// api target 1

			com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.llLyCollectLayout20, viewModelCertifiedGetValue);
			com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.tvUserIntegralLabel, notViewModelCertifiedGetValue);
		}
		// 0x82000: only appBarOffset changes or a full rebind move llTabLayout. The offset goes in
		// setPa's second argument.
		if ((dirtyFlags & 0x82000L) != 0) {
			// api target 1

			com.daltato.widget.bindingadpter.ViewBindingAdapterKt.setPa(this.llTabLayout, null, appBarOffset, null, null);
		}
		// 0xc0000: the click handler is passed to the included binding as its viewModel variable.
		if ((dirtyFlags & 0xc0000L) != 0) {
			// api target 1

			this.mboundView29.setViewModel(clickActions);
		}
		// The included binding receives LiveData objects, not their values, and observes them
		// itself. The same applies to the message and primary count below.
		if ((dirtyFlags & 0x81008L) != 0) {
			// api target 1

			this.mboundView29.setCountLiveData(viewModelSecondaryCount);
		}
		if ((dirtyFlags & 0x81002L) != 0) {
			// api target 1

			this.mboundView29.setMessageLiveData(viewModelMessage);
			// Visibility is set before the text, and both come from the same message value read in
			// this pass.
			com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.tvMsg, viewModelMessageMessageNumberGreaterThanZero);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, viewModelMessageUserCenterFormatCount);
		}
		if ((dirtyFlags & 0x81001L) != 0) {
			// api target 1

			this.mboundView29.setIntegerLiveData(viewModelPrimaryCount);
		}
		// The decoration, layout manager and adapter each have their own bit, so replacing one
		// does not re-apply the others.
		if ((dirtyFlags & 0x90000L) != 0) {
			// api target 1

			com.daltato.widget.bindingadpter.recyclerview.RecyclerViewBindingAdapterKt.addItemDecoration(this.rvFunctions, itemDecoration);
		}
		if ((dirtyFlags & 0x88000L) != 0) {
			// api target 1

			com.daltato.widget.bindingadpter.recyclerview.RecyclerViewBindingAdapterKt.setLayoutManager(this.rvFunctions, layoutManager);
		}
		// The adapter is set with fixed trailing arguments: nulls, 0 and false.
		if ((dirtyFlags & 0xa0000L) != 0) {
			// api target 1

			com.daltato.widget.bindingadpter.recyclerview.RecyclerViewBindingAdapterKt.setAdapter(this.rvFunctions, functionsAdapter, null, null, 0, false, null, null);
		}
		if ((dirtyFlags & 0x81400L) != 0) {
			// api target 1

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGetValue);
		}
		// Runs after every variable of the included binding has been set above, so it updates in
		// this same pass.
		executeBindingsOn(mboundView29);
	}
	// callback impls
	@Override
	public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
		// sourceId is the id each PositionClickListener was built with: 1 setting, 2 message, 3
		// avatar, 4 favorite, 5 collect, 6 job, 7 resume, 8 wallet, 9 banner. Ids outside 1 to 9
		// fall through and do nothing.
		switch(sourceId) {
			// mClickActions is read at click time, so a handler set after binding works at once,
			// and a null handler makes the click do nothing.
			case 2: {
				// clickActions
				com.daltato.usercenternew.MyWorkHandler clickActions = mClickActions;
				// clickActions != null
				boolean clickActionsJavaLangObjectNull = (clickActions) != (null);
				if (clickActionsJavaLangObjectNull) {
					clickActions.onMessageClick();
				}
				break;
			}
			case 9: {
				// clickActions
				com.daltato.usercenternew.MyWorkHandler clickActions = mClickActions;
				// clickActions != null
				boolean clickActionsJavaLangObjectNull = (clickActions) != (null);
				if (clickActionsJavaLangObjectNull) {
					clickActions.onBannerClick();
				}
				break;
			}
			case 8: {
				// clickActions
				com.daltato.usercenternew.MyWorkHandler clickActions = mClickActions;
				// clickActions != null
				boolean clickActionsJavaLangObjectNull = (clickActions) != (null);
				if (clickActionsJavaLangObjectNull) {
					clickActions.onWalletClick();
				}
				break;
			}
			case 7: {
				// clickActions
				com.daltato.usercenternew.MyWorkHandler clickActions = mClickActions;
				// clickActions != null
				boolean clickActionsJavaLangObjectNull = (clickActions) != (null);
				if (clickActionsJavaLangObjectNull) {
					clickActions.onResumeClick();
				}
				break;
			}
			case 6: {
				// clickActions
				com.daltato.usercenternew.MyWorkHandler clickActions = mClickActions;
				// clickActions != null
				boolean clickActionsJavaLangObjectNull = (clickActions) != (null);
				if (clickActionsJavaLangObjectNull) {
					clickActions.onJobClick();
				}
				break;
			}
			case 1: {
				// clickActions
				com.daltato.usercenternew.MyWorkHandler clickActions = mClickActions;
				// clickActions != null
				boolean clickActionsJavaLangObjectNull = (clickActions) != (null);
				if (clickActionsJavaLangObjectNull) {
					clickActions.onSettingClick();
				}
				break;
			}
			case 5: {
				// clickActions
				com.daltato.usercenternew.MyWorkHandler clickActions = mClickActions;
				// clickActions != null
				boolean clickActionsJavaLangObjectNull = (clickActions) != (null);
				if (clickActionsJavaLangObjectNull) {
					clickActions.onCollectClick();
				}
				break;
			}
			case 4: {
				// clickActions
				com.daltato.usercenternew.MyWorkHandler clickActions = mClickActions;
				// clickActions != null
				boolean clickActionsJavaLangObjectNull = (clickActions) != (null);
				if (clickActionsJavaLangObjectNull) {
					clickActions.onFavoriteClick();
				}
				break;
			}
			case 3: {
				// clickActions
				com.daltato.usercenternew.MyWorkHandler clickActions = mClickActions;
				// clickActions != null
				boolean clickActionsJavaLangObjectNull = (clickActions) != (null);
				if (clickActionsJavaLangObjectNull) {
					clickActions.onAvatarClick();
				}
				break;
			}
		}
	}
}
