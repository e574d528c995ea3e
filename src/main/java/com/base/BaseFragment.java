/*
 * Base for pages hosted by a BaseActivity: it keeps the host activity from onAttach until
 * onDestroy and routes messages, dialogs and the loading indicator through it. onViewCreated finds
 * the toolbar, title views and status-bar placeholder in the fragment's own view, falling back to
 * the activity's, and wires back navigation. It then calls onViewBound, the framework's
 * onViewCreated and the observeViewModels hook, in that order. View models registered through the
 * observe and register methods have their error, loading and toast LiveData forwarded to those
 * same dialogs and indicator. Rx subscriptions and the registered view models' disposables are
 * cleared in onDestroyView.
 */
package com.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.base.base.BaseActivity;
import com.base.base.BaseApplication;
import com.base.base.BaseViewModel;
import com.base.http.R;
import com.base.model.entity.RestErrorInfo;
import com.base.util.DialogExtKt;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.base.util.StatusBarUtils;
import com.base.util.dialog.CommonDialogBuilder;
import com.base.util.helpers.ToastUtils2;
import com.daltato.scafold.BaseError;
import com.daltato.utils.text.TextHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 存储当前的activty
     */
    private BaseActivity baseActivity;

    /**
     * 标题，共用一个toolbar
     */
    protected Toolbar toolbar;

    /**
     * title指当前页面名称
     */

    protected String title;

    /**
     * title
     */
    protected TextView titleText;

    /**
     * title有放置文字的，可能存在图片
     */
    protected ImageView titleImage;

    /**
     * 沉浸式状态栏站位
     */
    protected View stateBarView;

    /**
     * 订阅集合
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 是否后退
     */
    protected boolean isBackEnabled = true;

    /**
     * 当前fragment是否已经可见
     */
    protected boolean isUserVisible;

    /**
     * Not read or written anywhere in this class; subclasses manage it.
     */
    protected boolean isLoaded;

    /** Set by a page once its first load has started. */
    protected boolean hasLoaded;

    /**
     * Mirrors the last value passed to setLoading, even when no activity was there to show it.
     */
    private boolean loading;

    private ViewModelProvider viewModelProvider;
    private ViewModelProvider applicationViewModelProvider;

    /**
     * View models whose disposables onDestroyView clears; filled by observeViewModel, replaced
     * wholesale by observeViewModelList.
     */
    private List<BaseViewModel> viewModels = ListUtils2.emptyList();

    private boolean pendingEnterAnimation = false;

    @Override
    public void onAttach(@Nullable Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other context fails this cast with a
        // ClassCastException.
        baseActivity = (BaseActivity) context;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, helpers that dereference baseActivity without a check (showToast,
        // showMessage, showTitledMessage) throw NullPointerException; setLoading checks for null.
        baseActivity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes the current subscriptions but keeps the container usable, so a
        // recreated view can add new ones.
        disposables.clear();
        for (BaseViewModel viewModel : viewModels) {
            if (viewModel != null) {
                viewModel.clearDisposables();
            }
        }
        viewModels.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden with a transaction gets no onFragmentVisible when it resumes.
        if (!isHidden()) {
            onFragmentVisible();
        }
        //延迟播放窗口渐变动画
        if (pendingEnterAnimation) {
            // The flag is reset so the fade plays at most once per time it is set.
            playEnterAnimation();
            pendingEnterAnimation = false;
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // A missing "KEY_BOOLEAN", or no bundle at all, leaves back navigation as it is.
        if (getArguments() != null)
            isBackEnabled = getArguments().getBoolean("KEY_BOOLEAN", isBackEnabled);

        toolbar = view.findViewById(R.id.toolbar);
        titleText = view.findViewById(R.id.toolbar_title);
        stateBarView = view.findViewById(R.id.stateBar);
        titleImage = view.findViewById(R.id.imgTitle);
        // Only a missing toolbar triggers the fallback; if the layout has its own toolbar, the
        // title views come only from that layout.
        if (toolbar == null) {
            toolbar = getActivity().findViewById(R.id.toolbar);
            titleText = getActivity().findViewById(R.id.toolbar_title);
            titleImage = getActivity().findViewById(R.id.imgTitle);
        }
        if (toolbar!=null){
            if (isBackEnabled){
                // With back disabled the toolbar keeps whatever navigation listener it already
                // had.
                toolbar.setNavigationOnClickListener(this::onNavigationClick);
            }
        }
        if (stateBarView==null){
            if (getBaseActivity()!=null){
                stateBarView = getBaseActivity().findViewById(R.id.stateBar);
            }
        }
        // onViewBound runs before the framework's onViewCreated, and observeViewModels after it,
        // so observers see a created view and bind to its lifecycle.
        onViewBound();
        super.onViewCreated(view, savedInstanceState);
        observeViewModels();
    }

    /** Subclasses observe their view models' data here, once the view exists. */
    protected void observeViewModels() {
    }

    protected void clearToolbarMenu() {
        if (toolbar != null) {
            toolbar.getMenu().clear();
        }
    }

    protected void onViewBound() {
    }

    protected void showToastRes(@StringRes int msg) {
        // Clears the loading indicator first, then shows the string through the activity's message
        // dialog rather than a toast.
        setLoading(false);
        baseActivity.showMessageDialog(ResUtils.getString(msg));
    }

    protected void showToast(String msg) {
        baseActivity.showToast(msg);
    }

    protected void showMessage(String msg) {
        setLoading(false);
        baseActivity.showError("", msg);
    }

    public void showTitledMessage(String title, String msg) {
        baseActivity.showError(title, msg);
    }

    public void showAlertDialog(String msg, String detailMsg) {
        setLoading(false);
        // Only detailMsg is shown; an empty value or the literal text "null" shows nothing, though
        // loading is still cleared. Confirming the single "确定" button goes back.
        if (TextHelper.INSTANCE.isNonEmpty(detailMsg) && !"null".equals(detailMsg)) {
            DialogExtKt.showCommonDialog(getBaseActivity(), (CommonDialogBuilder builder) -> {
                builder.setMessage(detailMsg);
                builder.setShowPositive(Boolean.FALSE);
                builder.setNegativeText("确定");
                builder.setConfirmCallback(() -> {
                    goBack();
                    return null;
                });
                return null;
            });

        }
    }

    /**
     * 移出上一个页面的窗口渐变动画
     */
    protected void playEnterAnimation() {
        animateWindowAlpha(0.5f, 1.f);
    }

    private void animateWindowAlpha(float from, float to) {
        // requireActivity throws IllegalStateException if the fragment is detached. Each animation
        // frame copies the window attributes, sets alpha and reapplies them, so over 500 ms the
        // whole window fades from the start value to the end value.
        Window window = requireActivity().getWindow();
        ValueAnimator alphaAnimation = ValueAnimator.ofFloat(from, to);
        alphaAnimation.setDuration(500);
        alphaAnimation.addUpdateListener(animation -> {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = (Float) animation.getAnimatedValue();
            window.setAttributes(lp);
        });
        alphaAnimation.start();
    }

    /** Called each time the page comes to the front (resumed and not hidden). */
    protected void onFragmentVisible() {
    }

    public boolean getLoading() {
        return loading;
    }

    /** getLoading under the property name Kotlin callers use (isLoading = ...). */
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean isLoading) {
        loading = isLoading;
        // The flag above is stored regardless; only the visible indicator needs the activity.
        if (baseActivity != null)
            baseActivity.showLoading(isLoading);
    }

    protected void setToolbarColor(@ColorRes int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(ResUtils.getColor(color));
        }
        if (stateBarView != null) {
            stateBarView.setBackgroundColor(ResUtils.getColor(color));
        }
    }

    @StringRes
    private int titleRes;

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(@StringRes int title) {
        // titleRes is always stored, but the shown text and the title field change only when both
        // the toolbar and titleText exist.
        titleRes = title;
        if (toolbar != null) {
            if (titleText != null) {
                titleText.setText(getString(title));
                this.title = getString(title);
            }
        }
    }

    public void setTitle(String title) {
        if (toolbar != null) {
            if (titleText != null) {
                titleText.setText(title);
                // Without a toolbar and titleText the call does nothing, and the title field keeps
                // its old value.
                this.title = title;
            }
        }
    }

    protected void goBack() {
        // Requires an attached activity; unlike onNavigationClick it doesn't check for null.
        getBaseActivity().onBackPressed();
    }

    protected void clearNavigation() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationOnClickListener(null);
        }
    }

    private void onNavigationClick(View v) {
        if (getBaseActivity() != null) {
            getBaseActivity().onBackPressed();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each call fires a callback even when the hint hasn't changed, so onVisibleLazyLoad can
        // run more than once.
        if (getUserVisibleHint()) {
            isUserVisible = true;
            onBecomeVisible();
        } else {
            isUserVisible = false;
            onBecomeInvisible();
        }
    }


    protected void addMenuItemRes(@StringRes int title, MenuItem.OnMenuItemClickListener listener) {
        if (toolbar != null) {
            // Clearing first means each call leaves exactly one item, always shown as an action.
            toolbar.getMenu().clear();
            toolbar.getMenu().add(getString(title)).setOnMenuItemClickListener(listener).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    protected void addMenuItemText(String title, MenuItem.OnMenuItemClickListener listener) {
        if (toolbar != null) {
            toolbar.getMenu().clear();
            toolbar.getMenu().add(title).setOnMenuItemClickListener(listener).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }


    protected void onVisibleLazyLoad() {
    }

    protected void onBecomeInvisible() {
    }


    public void onBecomeVisible() {
        onVisibleLazyLoad();
    }

    /**
     * 不要调用 Activity#findViewById，而是使用此方法
     */
    protected <T extends View> T findViewByIdOrThrow(@IdRes int id) {
        // Searches only this fragment's view; with no view, or no match, it throws, e.g. "view
        // 0x7f090062 doesn't exist" for that id.
        T v = null;
        if (getView() != null) {
            v = getView().findViewById(id);
        }
        if (v == null) {
            throw new IllegalArgumentException("view 0x" + Integer.toHexString(id) + " doesn't exist");
        }
        return v;
    }

    /**
     * 设置状态栏占位大小
     */
    protected void applyStatusBarHeight() {
        if (stateBarView != null) {
            ViewGroup.LayoutParams layoutParams;
            try {
                // Builds new params of the placeholder's current class, such as its parent
                // layout's own params type, through its (width, height) constructor, so the parent
                // gets the type it expects. The new params are full width and as tall as the
                // status bar. Other settings of the old params, such as margins, are not carried
                // over. If the reflection fails, the trace is printed and the view is left
                // unchanged.
                Class<? extends ViewGroup.LayoutParams> aClass = stateBarView.getLayoutParams().getClass();
                Constructor<? extends ViewGroup.LayoutParams> declaredConstructor = aClass.getDeclaredConstructor(int.class, int.class);
                layoutParams = declaredConstructor.newInstance(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight());
                stateBarView.setLayoutParams(layoutParams);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }


    private void handleError(Throwable throwable) throws Exception {
        ToastUtils2 toastUtils = new ToastUtils2(getBaseActivity());
        // Used as the onError consumer, so a failing stream shows its message instead of reaching
        // RxJava's global error handler.
        toastUtils.showMessage(throwable.getMessage());
    }

    protected <T> void subscribeOnMain(Observable<T> observable, Consumer<? super T> onNext) {
        // Only delivery moves to the main thread; where the upstream work runs is left as the
        // observable sets it. The disposable joins disposables, so onDestroyView ends the
        // subscription.
        disposables.add(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, this::handleError));
    }

    protected void observeScaffoldViewModels(com.daltato.scafold.BaseViewModel... viewModels) {
        // Null or empty input is ignored. Each view model's errors show as titled messages, and
        // its non-null loading values drive setLoading.
        if (viewModels == null || viewModels.length <= 0)
            return;
        for (com.daltato.scafold.BaseViewModel baseViewModel : viewModels) {
            baseViewModel.getErrorLiveData().observe(observerOwner(), this::onBaseError);
            baseViewModel.getLoadingLiveData().observe(observerOwner(), this::onLoadingChanged);
        }
    }

    protected void observeViewModel(com.base.base.BaseViewModel viewModel) {
        // Added to the list so onDestroyView clears its disposables. Errors go to a titled
        // message, dialog errors to the alert dialog, loading to setLoading and toast text to
        // showToast.
        this.viewModels.add(viewModel);
        viewModel.getErrors().observe(observerOwner(), this::onRestErrorToast);
        viewModel.getDialogErrors().observe(observerOwner(), this::onRestErrorDialog);
        viewModel.getLoadingState().observe(observerOwner(), this::setLoading);
        viewModel.toastMessage.observe(observerOwner(), this::showToast);
    }

    private LifecycleOwner observerOwner() {
        // getViewLifecycleOwner throws before a view exists, so the fragment itself is used then.
        // Observers bound to the view lifecycle are removed in onDestroyView, so a recreated view
        // doesn't stack duplicates.
        return getView() != null ? getViewLifecycleOwner() : this;
    }


    protected void registerViewModel(com.base.base.BaseViewModel viewModel) {
        observeViewModel(viewModel);
    }

    /** The same for the scaffold's view models (their loading and errors). */
    protected void registerViewModel(com.daltato.scafold.BaseViewModel viewModel) {
        observeScaffoldViewModels(viewModel);
    }

    protected void addViewModel(com.base.base.BaseViewModel viewModel) {
        observeViewModel(viewModel);
    }

    protected void bindViewModel(com.base.base.BaseViewModel viewModel) {
        observeViewModel(viewModel);
    }

    protected void registerViewModels(com.base.base.BaseViewModel... viewModels) {
        for (com.base.base.BaseViewModel viewModel : viewModels) {
            observeViewModel(viewModel);
        }
    }

    /** Errors and loading of view models of either base (this package's or the scaffold's). */
    protected void observeViewModels(ViewModel... viewModels) {
        for (ViewModel viewModel : viewModels) {
            // Any view model of neither base type is skipped silently.
            if (viewModel instanceof com.base.base.BaseViewModel) {
                observeViewModel((com.base.base.BaseViewModel) viewModel);
            } else if (viewModel instanceof com.daltato.scafold.BaseViewModel) {
                observeScaffoldViewModels((com.daltato.scafold.BaseViewModel) viewModel);
            }
        }
    }

    //用于subclass观察ViewModel的错误状态

    protected void observeViewModelList(com.base.base.BaseViewModel... viewModels) {
        List<com.base.base.BaseViewModel> viewModelList = ListUtils2.asList(viewModels);
        for (com.base.base.BaseViewModel baseViewModel : viewModelList) {
            // Same forwarding as observeViewModel, except that dialog errors go through
            // onRestErrorDialogMulti.
            baseViewModel.getErrors().observe(observerOwner(), this::onRestErrorSnack);
            baseViewModel.getDialogErrors().observe(observerOwner(), this::onRestErrorDialogMulti);
            baseViewModel.getLoadingState().observe(observerOwner(), this::setLoading);
            baseViewModel.toastMessage.observe(observerOwner(), this::showToast);
        }
        // Replaces the list, so view models earlier added through observeViewModel no longer get
        // their disposables cleared in onDestroyView.
        this.viewModels = viewModelList;
    }

    protected <T extends ViewModel> T getFragmentViewModel(@NonNull Class<T> modelClass) {
        if (viewModelProvider == null) {
            // Created lazily and scoped to this fragment; asking twice for the same class returns
            // the same instance until the fragment is destroyed.
            viewModelProvider = new ViewModelProvider(this);
        }
        return viewModelProvider.get(modelClass);
    }

    protected <T extends ViewModel> T getAppViewModel(@NonNull Class<T> modelClass) {
        return getApplicationViewModel(modelClass);
    }

    protected <T extends ViewModel> T getApplicationViewModel(@NonNull Class<T> modelClass) {
        if (applicationViewModelProvider == null) {
            // The store belongs to the application, so these instances are shared by every screen
            // and outlive activities. Needs baseActivity, i.e. an attached fragment; the
            // AndroidViewModelFactory can build view models that take the Application.
            applicationViewModelProvider =
                    new ViewModelProvider((BaseApplication) baseActivity.getApplicationContext(), createViewModelFactory(baseActivity));
        }
        return applicationViewModelProvider.get(modelClass);
    }

    protected Intent getActivityIntent() {
        return getBaseActivity().getIntent();
    }

    protected <T extends BaseViewModel> T getActivityViewModel(Class<T> viewModelClass) {
        // Scoped to the host activity, so sibling fragments asking for the same class share one
        // instance.
        return ViewModelProviders.of(getBaseActivity()).get(viewModelClass);
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    public BaseActivity requireBaseActivity() {
        // Throws IllegalStateException when detached, and ClassCastException if the host isn't a
        // BaseActivity.
        return (BaseActivity) requireActivity();
    }

    protected void showTitleBar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    private void onLoadingChanged(Boolean isLoading) {
        // Null loading values are dropped rather than treated as false.
        if (isLoading != null) {
            setLoading(isLoading);
        }
    }

    private void onBaseError(BaseError baseError) {
        if (baseError != null) {
            // The error code becomes the dialog title and the message its body.
            showTitledMessage(baseError.getCode(), baseError.getMsg());
        }
    }

    private void onRestErrorSnack(RestErrorInfo info) {
        if (info != null) {
            showTitledMessage(info.code, info.message);
        }
    }

    private void onRestErrorDialog(RestErrorInfo info) {
        if (info != null) {
            // showAlertDialog displays only its second argument, so only info.message appears and
            // info.code is not shown.
            showAlertDialog(info.code, info.message);
        }
    }

    private void onRestErrorDialogMulti(RestErrorInfo info) {
        if (info != null) {
            showAlertDialog(info.code, info.message);
        }
    }

    private void onRestErrorToast(RestErrorInfo info) {
        if (info != null) {
            showTitledMessage(info.code, info.message);
        }
    }

    private ViewModelProvider.Factory createViewModelFactory(Activity activity) {
        // Fails fast with IllegalStateException when detached, and requireApplication does the
        // same when the activity has no Application yet.
        checkAttached(this);
        return ViewModelProvider.AndroidViewModelFactory.getInstance(requireApplication(activity));
    }

    private Application requireApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet" +
                    " attached to Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    private void checkAttached(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached"
                    + " fragment");
        }
    }

    public boolean isFullScreenMode() {
        // Defaults to false; subclasses override it to report full-screen pages.
        return false;
    }
}
