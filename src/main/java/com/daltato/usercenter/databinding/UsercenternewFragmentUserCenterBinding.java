/*
 * Data-binding base for the usercenternew_fragment_user_center layout. It exposes the layout's
 * twenty-eight views as final fields, plus seven bindable values: the view model, the app bar
 * offset and listener, the layout manager, item decoration and adapter for the functions list, and
 * the tap handler. DataBindingUtil builds the concrete subclass through inflate; that subclass
 * fills the fields through the protected constructor and implements each abstract setter. Each
 * getter returns the protected field directly, which is null until the matching setter has stored
 * a value.
 */
package com.daltato.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class UsercenternewFragmentUserCenterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cltAvatarLayout;
    @NonNull
    public final com.daltato.widget.DragNestedScrollView dragScrollView;
    @NonNull
    public final android.widget.ImageView imavImageView;
    @NonNull
    public final android.widget.ImageView ivDownload;
    @NonNull
    public final android.widget.ImageView ivLeftTabImage;
    @NonNull
    public final android.widget.ImageView ivMessage;
    @NonNull
    public final android.widget.ImageView ivVerified;
    /**
     * The ll prefix does not mean LinearLayout here: llBanner is an ImageView and llResume a
     * ConstraintLayout. Use the declared types when casting or styling them.
     */
    @NonNull
    public final android.widget.ImageView llBanner;
    @NonNull
    public final android.widget.LinearLayout llFavorite;
    @NonNull
    public final android.widget.LinearLayout llJob;
    @NonNull
    public final android.widget.LinearLayout llLayoutBanner;
    @NonNull
    public final android.widget.LinearLayout llLyCollect;
    @NonNull
    public final android.widget.LinearLayout llLyCollectLayout20;
    @NonNull
    public final android.widget.LinearLayout llLySetting;
    @NonNull
    public final android.widget.LinearLayout llLyWallet;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llResume;
    @NonNull
    public final android.widget.LinearLayout llTabLayout;
    /**
     * This is the only RecyclerView in the layout. The layout manager, item decoration and
     * functions adapter bound below are all list types.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFunctions;
    @NonNull
    public final android.widget.TextView tvAvatarId;
    @NonNull
    public final android.widget.TextView tvAvatarName;
    @NonNull
    public final android.widget.TextView tvMsg;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvUserIntegral;
    @NonNull
    public final android.widget.TextView tvUserIntegralLabel;
    @NonNull
    public final android.widget.TextView tvUserIntegralMsg;
    @NonNull
    public final android.widget.TextView tvUserIntegralValue;
    @NonNull
    public final android.widget.TextView tvUserVerified;

    /**
     * The m fields are protected so the subclass can store into them. Each stays null until its
     * setter runs.
     */
    @Bindable
    protected com.daltato.usercenternew.viewmodel.UserCenterViewModel mViewModel;
    /**
     * A boxed Float, so null is a distinct not-set state rather than 0f. Unboxing it without a
     * check throws a NullPointerException.
     */
    @Bindable
    protected java.lang.Float mAppBarOffset;
    @Bindable
    protected com.daltato.widget.listener.AppBarStateChangeListener mAppBarListener;
    /**
     * Typed as ScrollControlLinerLayoutManager rather than a general LayoutManager, so only that
     * class or a subclass of it can be bound.
     */
    @Bindable
    protected com.base.widget.recyclerview.ScrollControlLinerLayoutManager mLayoutManager;
    /**
     * Any RecyclerView.ItemDecoration is accepted here, while the message item binding requires a
     * GridSpaceItemDecoration.
     */
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.ItemDecoration mItemDecoration;
    @Bindable
    protected com.daltato.usercenter.adapter.UserCenterFunctionsAdapter mFunctionsAdapter;
    /**
     * Holds a MyWorkHandler, the interface that declares the screen's tap callbacks.
     */
    @Bindable
    protected com.daltato.usercenternew.MyWorkHandler mClickActions;

    /**
     * Twenty-eight view parameters in field order. Many of them share a type (ImageView,
     * LinearLayout or TextView), so a swapped pair compiles but binds the wrong view.
     */
    protected UsercenternewFragmentUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.constraintlayout.widget.ConstraintLayout cltAvatarLayout
        , com.daltato.widget.DragNestedScrollView dragScrollView
        , android.widget.ImageView imavImageView
        , android.widget.ImageView ivDownload
        , android.widget.ImageView ivLeftTabImage
        , android.widget.ImageView ivMessage
        , android.widget.ImageView ivVerified
        , android.widget.ImageView llBanner
        , android.widget.LinearLayout llFavorite
        , android.widget.LinearLayout llJob
        , android.widget.LinearLayout llLayoutBanner
        , android.widget.LinearLayout llLyCollect
        , android.widget.LinearLayout llLyCollectLayout20
        , android.widget.LinearLayout llLySetting
        , android.widget.LinearLayout llLyWallet
        , androidx.constraintlayout.widget.ConstraintLayout llResume
        , android.widget.LinearLayout llTabLayout
        , androidx.recyclerview.widget.RecyclerView rvFunctions
        , android.widget.TextView tvAvatarId
        , android.widget.TextView tvAvatarName
        , android.widget.TextView tvMsg
        , android.widget.TextView tvTitle
        , android.widget.TextView tvUserIntegral
        , android.widget.TextView tvUserIntegralLabel
        , android.widget.TextView tvUserIntegralMsg
        , android.widget.TextView tvUserIntegralValue
        , android.widget.TextView tvUserVerified
        ) {
        // _localFieldCount is passed to ViewDataBinding unchanged; the subclass supplies its
        // value.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cltAvatarLayout = cltAvatarLayout;
        this.dragScrollView = dragScrollView;
        this.imavImageView = imavImageView;
        this.ivDownload = ivDownload;
        this.ivLeftTabImage = ivLeftTabImage;
        this.ivMessage = ivMessage;
        this.ivVerified = ivVerified;
        this.llBanner = llBanner;
        this.llFavorite = llFavorite;
        this.llJob = llJob;
        this.llLayoutBanner = llLayoutBanner;
        this.llLyCollect = llLyCollect;
        this.llLyCollectLayout20 = llLyCollectLayout20;
        this.llLySetting = llLySetting;
        this.llLyWallet = llLyWallet;
        this.llResume = llResume;
        this.llTabLayout = llTabLayout;
        this.rvFunctions = rvFunctions;
        this.tvAvatarId = tvAvatarId;
        this.tvAvatarName = tvAvatarName;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
        this.tvUserIntegral = tvUserIntegral;
        this.tvUserIntegralLabel = tvUserIntegralLabel;
        this.tvUserIntegralMsg = tvUserIntegralMsg;
        this.tvUserIntegralValue = tvUserIntegralValue;
        this.tvUserVerified = tvUserVerified;
    }

    /**
     * Abstract like every setter here. Storing the value and updating the views belong to the
     * subclass, and getViewModel reads the stored field.
     */
    public abstract void setViewModel(@Nullable com.daltato.usercenternew.viewmodel.UserCenterViewModel viewModel);

    @Nullable
    public com.daltato.usercenternew.viewmodel.UserCenterViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAppBarOffset(@Nullable java.lang.Float appBarOffset);

    @Nullable
    public java.lang.Float getAppBarOffset() {
        return mAppBarOffset;
    }

    public abstract void setAppBarListener(@Nullable com.daltato.widget.listener.AppBarStateChangeListener appBarListener);

    @Nullable
    public com.daltato.widget.listener.AppBarStateChangeListener getAppBarListener() {
        return mAppBarListener;
    }

    public abstract void setLayoutManager(@Nullable com.base.widget.recyclerview.ScrollControlLinerLayoutManager layoutManager);

    @Nullable
    public com.base.widget.recyclerview.ScrollControlLinerLayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public abstract void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration);

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    public abstract void setFunctionsAdapter(@Nullable com.daltato.usercenter.adapter.UserCenterFunctionsAdapter functionsAdapter);

    @Nullable
    public com.daltato.usercenter.adapter.UserCenterFunctionsAdapter getFunctionsAdapter() {
        return mFunctionsAdapter;
    }

    public abstract void setClickActions(@Nullable com.daltato.usercenternew.MyWorkHandler clickActions);

    @Nullable
    public com.daltato.usercenternew.MyWorkHandler getClickActions() {
        return mClickActions;
    }

    @NonNull
    public static UsercenternewFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.daltato.usercenter.R.layout.usercenternew_fragment_user_center, root, attachToRoot);
    }
}
