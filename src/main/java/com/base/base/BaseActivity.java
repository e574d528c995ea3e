package com.base.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.base.model.entity.RestErrorInfo;
import com.base.util.DialogExtKt;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.base.util.StatusBarUtils;
import com.base.util.helpers.KeyboardUtils;
import com.base.util.helpers.ToastUtils2;
import com.base.widget.LoadingView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.daltato.scafold.BaseError;
import com.daltato.share.ShareManager;
import com.daltato.utils.system.AppManager;
import com.daltato.utils.system.ScreenUtil;
import com.daltato.utils.text.TextHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Base for screens using the shared toolbar, loading overlay and error dialogs. Subclasses call
 * setContentView after super.onCreate so the views and the activity field are ready.
 */
public abstract class BaseActivity extends AppCompatActivity{
    static {
        // Runs once at class load, before any subclass inflates a layout, so vector drawables
        // referenced from resources resolve on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Set in onCreate. getSelf returns it, so calling getSelf before onCreate gives null.
     */
    BaseActivity activity;

    private List<BaseViewModel> viewModels = ListUtils2.emptyList();

    public DialogFragment dialog;
    /**
     * 根布局
     */
    protected ViewGroup rootView;
    /**
     * 沉浸式状态栏补偿距离
     */
    protected View stateBar;

    private boolean barImmersive = true;
    private boolean dismissOnFinish = false;
    protected final CompositeDisposable disposables = new CompositeDisposable();
    private View titleImage;
    private WeakReference<AppCompatActivity> activityRef;
    private ViewModelProvider viewModelProvider;
    private BaseViewModel viewModel;
    protected TextView titleView;
    protected Toolbar toolbar;
    protected LoadingView loadingView;

    private RxPermissions permissions;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The scaled context is installed before attach, so every resource lookup in this activity
        // goes through it.
        super.attachBaseContext(ScreenUtil.INSTANCE.scaleContextForWidth(newBase));
    }

    private void handleError(Throwable t) throws Exception {
        showMessageDialog(t.getMessage());
    }

    private void onResultError(BaseError baseError){
        if(baseError != null){
            this.showError(baseError.getCode(),baseError.getMsg());
        }
    }

    private void onLoadingState(Boolean loading){
        if(loading != null){
            this.showLoading(loading);
        }
    }

    private void setDismissOnFinish(boolean dismiss) {
        this.dismissOnFinish = dismiss;
    }

    private void onRestError(RestErrorInfo errorInfo) {
        if (errorInfo != null) {
            showError(errorInfo.code, errorInfo.message);
        }
    }

    private void onRestErrorForModels(RestErrorInfo errorInfo) {
        if (errorInfo != null) {
            showError(errorInfo.code, errorInfo.message);
        }
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void initToolbar() {
        if (toolbar != null) {
            // Sends the toolbar's back arrow through onBackPressed so finish listeners can consume
            // it too.
            toolbar.setNavigationOnClickListener(this::onNavigationClick);
            titleView = findViewById(com.base.http.R.id.toolbar_title);
        }
    }

    public interface ActivityFinishListener {
        boolean consumeBack();
    }

    protected List<ActivityFinishListener> finishListeners = ListUtils2.emptyList();

    /**
     * 下次 onResume 时播放窗口淡入动画
     */
    private boolean pendingEnterAnimation = false;

    /**
     * Fades the window from half to full opacity over 500 ms.
     */
    protected void playEnterAnimation() {
        animateWindowAlpha(0.5f, 1f);
    }

    private void animateWindowAlpha(float startAlpha, float endAlpha) {
        Window window = getWindow();
        final ValueAnimator anim = ValueAnimator.ofFloat(startAlpha, endAlpha);
        anim.setDuration(500);
        anim.addUpdateListener(animation -> {
            // Each frame must be written back with setAttributes; changing the returned params
            // alone does not update the window.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = (Float) animation.getAnimatedValue();
            window.setAttributes(layoutParams);
        });
        anim.start();
    }

    /**
     * The last model added becomes viewModel. Its errors are observed only while this activity's
     * lifecycle is active.
     */
    protected void addViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        viewModels.add(viewModel);
        viewModel.getErrors().observe(this, this::onRestError);
    }

    /**
     * Replaces the list that onDestroy walks, so models registered earlier through addViewModel
     * are no longer cleared there. Each model's toast messages are also shown.
     */
    protected void observeViewModels(BaseViewModel... viewModels) {
        List<BaseViewModel> models = ListUtils2.asList(viewModels);
        for (BaseViewModel viewModel : models) {
            viewModel.getErrors().observe(this, this::onRestErrorForModels);
            viewModel.toastMessage.observe(this, this::showToast);
        }
        this.viewModels = models;
    }


    /**
     * Throws when called before the activity is attached to its Application.
     */
    private Application requireApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }
    private ViewModelProvider.Factory createViewModelFactory(Activity activity) {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(requireApplication(activity));
    }


    /**
     * The overlay is created once but added to the root on every call. A view that already has a
     * parent cannot be added again, so setContentView should run only once.
     */
    private void initLoadingView() {
        if (this.loadingView == null) {
            this.loadingView = new LoadingView(this);
        }
        // Hidden before it is attached so the screen never starts covered.
        showLoading(false);
        this.rootView.addView(loadingView);
    }

    private void initViews() {
        this.toolbar = findViewById(com.base.http.R.id.toolbar);
        this.stateBar = findViewById(com.base.http.R.id.stateBar);
        this.titleImage = findViewById(com.base.http.R.id.imgTitle);
        initToolbar();
        initLoadingView();
      

        // The observer's flag decides whether finish() hides the keyboard.
        KeyboardUtils.observeKeyboard(getSelf(), this::setDismissOnFinish);
    }

    public boolean isDismissOnFinish() {
        return dismissOnFinish;
    }


    public void showLoading(boolean show) {
        if (this.loadingView != null) {
            // Brought to front each time so it stays above views added after it.
            this.loadingView.bringToFront();
            getResources().getInteger(android.R.integer.config_shortAnimTime);
            loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleText(String title) {
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    public void setBarColorRes(@ColorRes int colorRes) {
        if (this.toolbar != null) {
            this.toolbar.setBackgroundColor(ResUtils.getColor4(colorRes));
        }

        if (this.stateBar != null) {
            this.stateBar.setBackgroundColor(ResUtils.getColor4(colorRes));
            // Uses the activity field, so this only works after onCreate.
            StatusBarUtils.setStatusBarDarkMode(activity, true);
        }
    }

    public void setBarColor(@ColorInt int color) {
        if (this.toolbar != null) {
            this.toolbar.setBackgroundColor(color);
        }

        if (this.stateBar != null) {
            this.stateBar.setBackgroundColor(color);
            StatusBarUtils.setStatusBarDarkMode(activity, true);
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden before the window goes away.
        if (this.dismissOnFinish) {
            KeyboardUtils.hideKeyboard(getSelf());
        }
        super.finish();
        // Must follow super.finish() to replace the default exit transition.
        overridePendingTransition(com.base.http.R.anim.anim_left_in, com.base.http.R.anim.anim_right_out);
    }


    public <T> void subscribeOnMain(Observable<T> observable, Consumer<? super T> onNext) {
        // Held in disposables so onDestroy ends it. Stream errors are shown in the message dialog.
        disposables.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, this::handleError));
    }

    protected <T extends BaseViewModel> T getActivityViewModel(Class<T> modelClass) {
        return ViewModelProviders.of(getSelf()).get(modelClass);
    }

    protected <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        return getViewModel2(modelClass);
    }

    protected <T extends ViewModel> T getViewModel2(@NonNull Class<T> modelClass) {
        if (viewModelProvider == null) {
            // Keyed on the application, so models obtained here are shared by all activities and
            // outlive this one. The application context must be a BaseApplication. The provider is
            // cached after the first call.
            viewModelProvider = new ViewModelProvider((BaseApplication) getApplicationContext(), createViewModelFactory(this));
        }
        return viewModelProvider.get(modelClass);
    }

    public BaseActivity getSelf() {
        return activity;
    }

    /** getSelf under the property name Kotlin callers use (baseActivity). */
    public BaseActivity getBaseActivity() {
        return activity;
    }

    protected void addMenuItem(String title, MenuItem.OnMenuItemClickListener clickListener) {
        if (toolbar != null) {
            // Cleared first, so each call leaves exactly one item.
            toolbar.getMenu().clear();
            toolbar.getMenu()
                    .add(title)
                    .setOnMenuItemClickListener(clickListener)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    public void showMessageDialog(String message) {

        // Skips empty text, the literal "null", and any call while a dialog is already open.
        // Cancelling clears the reference so the next message can appear.
        if (TextHelper.INSTANCE.isNonEmpty(message) && !"null".equals(message) && dialog == null) {
            dialog = DialogExtKt.showCommonDialog(this, builder -> {
                builder.setTitle("温馨提示");
                builder.setPositiveText("确定");
                builder.setMessage(message);
                builder.setCancelCallback(() -> {
                    dialog = null;
                    return null;
                });
                return null;
            });
        }
    }

    public void showError(String errorCode, String message) {
        showLoading(false);
        showMessageDialog(message);
    }

    public void showErrorAndFinish(String errorCode, String message) {
        showLoading(false);
        if (TextHelper.INSTANCE.isNonEmpty(message) && !"null".equals(message)) {
            // This dialog is not stored in dialog. Confirming it finishes the activity.
            DialogExtKt.showCommonDialog(getSelf(), builder -> {
                builder.setMessage(message);
                builder.setShowPositive(false);
                builder.setNegativeText("确定");
                builder.setConfirmCallback(() -> {
                    finish();
                    return null;
                });
                return null;
            });
        }
    }


    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // The decor view, not the content layout, so the loading overlay also covers the toolbar.
        rootView = (ViewGroup) this.getWindow().getDecorView();
        initViews();
    }

    /**
     * 设置 activity 结束接口
     */

    public void setOnActivityFinishListener(ActivityFinishListener listener) {
        // Listeners stay registered until onDestroy clears them.
        this.finishListeners.add(listener);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        rootView = (ViewGroup) getWindow().getDecorView();
        initViews();
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        if (this.titleView != null) {
            this.titleView.setText(getString(titleId));
        }
    }

    public void applyLightStyle() {
        if (this.toolbar != null) {
            setBarColorRes(com.base.http.R.color.white);
            // titleView is used without a check, so a layout that has the toolbar must also
            // contain toolbar_title.
            titleView.setTextColor(Color.parseColor("#414344"));
            toolbar.setNavigationIcon(com.base.http.R.drawable.svg_back_black_s);
        }

    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public void showToast(String message) {
        new ToastUtils2(this).showMessage(message);
    }

    public RxPermissions getPermissions() {
        if (this.permissions == null) {
            // Created lazily from getSelf, so the first call must come after onCreate.
            this.permissions = new RxPermissions(getSelf());
        }
        return this.permissions;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results also reach ShareManager after the normal dispatch.
        ShareManager.Companion.from(this).onResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // 返回键 拦截判断
        if (!ListUtils2.isEmpty(finishListeners)) {
            // Every listener is asked even after one consumes, so all of them see the press. Any
            // true result skips the default back handling.
            boolean consumed = false;
            for (ActivityFinishListener finishListener : finishListeners) {
                if (finishListener.consumeBack()) {
                    consumed = true;
                }
            }
            if (consumed) {
                // 有消费了返回键，不再执行后续逻辑
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after attachBaseContext, which has already scaled the context.
        ScreenUtil.INSTANCE.init(getApplication());

        activity = this;

        if (getIntent() != null) {
            // The extra defaults to true, so a screen is immersive unless its starter passes
            // false.
            barImmersive = getIntent().getBooleanExtra("IS_BAR_IMMERSIVE", true);
        }
        // Status bar color
        if (barImmersive) {
            StatusBarUtils.setTranslucentStatusBar(this);
            StatusBarUtils.setTranslucentStatusBarDefault(this);
        }
        // Weak, so the app-wide stack does not keep a destroyed activity alive. The same reference
        // object is removed in onDestroy.
        activityRef = new WeakReference<>(this);
        AppManager.getInstance().pushActivity(activityRef);
    }

    @Override
    protected void onDestroy() {
        // clear() disposes the subscriptions but keeps the container usable.
        this.disposables.clear();
        for (BaseViewModel viewModel : viewModels) {
            if (viewModel != null) {
                viewModel.clearDisposables();
            }
        }
        // dismissAllowingStateLoss avoids the exception thrown when state has already been saved.
        if (this.dialog != null && this.dialog.isAdded()) {
            this.dialog.dismissAllowingStateLoss();
        }
        KeyboardUtils.fixInputMethodLeak(getSelf());
        AppManager.getInstance().removeActivity(activityRef);
        this.finishListeners.clear();
        ShareManager.Companion.from(this).release();
        // Called last so the cleanup above still runs against a live activity.
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (pendingEnterAnimation) {
            playEnterAnimation();
            // Reset so the fade plays on one resume only.
            pendingEnterAnimation = false;
        }
    }

    protected void observeModels(com.daltato.scafold.BaseViewModel... viewModel) {
        if (viewModel != null && viewModel.length > 0) {
            // 任意一个加载中，展示加载中提示。
            for (com.daltato.scafold.BaseViewModel model : viewModel) {
                // Error and loading LiveData are bound to this lifecycle. Null values are ignored
                // by both handlers.
                model.getErrorLiveData().observe(this, this::onResultError);
                model.getLoadingLiveData().observe(this, this::onLoadingState);
            }
        }
    }

}
