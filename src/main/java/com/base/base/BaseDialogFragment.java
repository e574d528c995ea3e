/*
 * Builds a dialog from a subclass layout or view, sizes and dims its window, lays a full-window
 * loading overlay over it, and routes view-model errors to the host activity or to a confirmation
 * dialog. onCreateDialog runs in a fixed order: theme, content, background, window parameters,
 * loading overlay, then the subclass initDialog hook. show sets DialogFragment's private shown and
 * dismissed flags by reflection and commits with state loss allowed, falling back to the normal
 * show. Every dismiss goes through dismissSafely. onDismiss removes the overlay and keeps the
 * dialog's internal listener handler so onDestroyView can drop its pending messages.
 */
package com.base.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.base.http.R;
import com.base.model.entity.RestErrorInfo;
import com.base.util.DialogExtKt;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.base.util.dialog.CommonDialogBuilder;
import com.base.util.helpers.KeyboardUtils;
import com.base.util.system.ScreenTool;
import com.base.widget.LoadingView;
import com.daltato.utils.text.TextHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Subscriptions owned by this dialog; dismissSafely and onDismiss clear them, so work that
     * subclasses add stops when the dialog closes, and the container can still take new work
     * afterwards.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Decor view of the dialog window; attachLoadingView adds the loading overlay to it and
     * onDismiss removes it again.
     */
    ViewGroup decorView;
    protected LoadingView loadingView;
    /**
     * Null until onDismiss reads the dialog's internal listener handler into it; onDestroyView
     * then removes that handler's pending callbacks and messages.
     */
    Handler handler = null;
    /**
     * Both flags are looked up once, in the static block, and stay null if the lookup fails; show
     * then hits a NullPointerException and falls back to super.show.
     */
    private static Field dismissedField;
    private static Field shownByMeField;
    /**
     * Looked up for each dialog in onCreateDialog; if it stays null, onDismiss skips reading the
     * handler.
     */
    private Field listenersHandlerField;
    /**
     * Target object for the reflective flag writes in show.
     */
    DialogFragment self = this;

    static {
        // Lookup failures are swallowed on purpose, leaving the fields null for show to detect.
        try {
            dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
        } catch (Exception ignore) {
        }
    }
    /**
     * Holds each view model passed to bindViewModel.
     */
    private List<BaseViewModel> viewModels = ListUtils2.emptyList();

    /**
     * Adds the overlay to the decor view so it covers the whole window, hidden at first, and
     * reuses an overlay that already exists; onDismiss detaches it so it is not still attached to
     * the old decor view when a later dialog adds it again.
     */
    private void attachLoadingView(Dialog dialog) {
        decorView = (ViewGroup) dialog.getWindow().getDecorView();
        if (loadingView == null) {
            loadingView = new LoadingView(getContext());
        }
        setLoadingVisible(false);
        decorView.addView(loadingView);
    }
    /**
     * Null values are ignored; a non-null error goes to the host activity through showError.
     */
    private void onModelError(RestErrorInfo info){
        if(info != null){
            showError(info.code, info.message);
        }
    }
    /**
     * Null values are ignored; a non-null error opens the confirmation dialog through
     * showErrorDialog.
     */
    private void onModelDialogError(RestErrorInfo info){
        if(info != null){
            showErrorDialog(info.code, info.message);
        }
    }
    /**
     * 获取DialogFragment的布局
     *
     * @return layout 的引用值
     */
    @LayoutRes
    protected abstract int getLayoutRes();

    /**
     * A non-null view replaces getLayoutRes; onCreateDialog calls this twice, once to test for
     * null and once to set the content, so an override that builds a new view on each call sees
     * its first view discarded.
     */
    protected View getContentView() {
        return null;
    }

    /**
     * get background drawable resId
     *
     * @return bg id
     */
    @DrawableRes
    protected int getBackgroundRes() {
        // Returning 0 makes onCreateDialog use a transparent background instead.
        return R.drawable.mvvm_shape_bg_corner_3;
    }

    /**
     * 安全关闭 DialogFragment
     */
    public void dismissSafely() {
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state;
        // any exception is only printed, and the finally block still clears subscriptions and
        // hides the keyboard.
        try {
            dismissAllowingStateLoss();
            if(getActivity() != null){
                KeyboardUtils.hideKeyboard(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            disposables.clear();
            if (getBaseActivity() != null) {
                KeyboardUtils.hideKeyboard(getBaseActivity());
            }
        }
    }

    /**
     * Default window: centered, three quarters of the screen width, height wrapping the content;
     * the division runs first, so a 1081 px screen gives 1081 / 4 = 270, times 3 = 810 px.
     */
    protected void applyWindowParams(Window win, WindowManager.LayoutParams wlp) {
        wlp.gravity = Gravity.CENTER;
        wlp.width = ScreenTool.getScreenWidth() / 4 * 3;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(wlp);
    }

    /**
     * 设置和viewModel进行绑定
     *
     * @param viewModel
     */
    protected void bindViewModel(BaseViewModel viewModel) {
        // Observers use this fragment as lifecycle owner, so errors are delivered only while it is
        // active and stop when it is destroyed.
        this.viewModels.add(viewModel);
        viewModel.getErrors().observe(this, info -> onModelError(info));
        viewModel.getDialogErrors().observe(this, info -> onModelDialogError(info));
    }

    /**
     * 禁止点击外部区域关闭
     *
     * @param dialog
     */
    protected void disableCanceledOnTouchOutside(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 禁止返回键
     *
     * @param dialog
     */
    protected void disableCancelable(Dialog dialog) {
        dialog.setCancelable(false);
        // The key listener returns true for the back key, on both press and release, so the key is
        // consumed and never cancels the dialog; other keys are passed on.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    /**
     * 设置全屏loading的示隐
     *
     * @param visible
     */
    public void setLoadingVisible(final boolean visible) {
        // Does nothing before attachLoadingView has created the overlay; the fade uses the
        // platform short animation duration.
        if (loadingView != null) {
            int shortAnimTime = ResUtils.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
            loadingView.animate()
                    .setDuration(shortAnimTime)
                    .alpha(visible ? 1 : 0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
                        }
                    });
        }
    }

    /**
     * 设置透明背景
     */
    protected void setTransparentBackground(Window win) {
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * setupWindow, initWindow and applyWindowStyle are overridable hooks that by default only make
     * the window background transparent.
     */
    protected void setupWindow(Window win) {
        setTransparentBackground(win);
    }

    protected void initWindow(Window win) {
        setTransparentBackground(win);
    }

    protected void applyWindowStyle(Window win) {
        setTransparentBackground(win);
    }

    public void showDialog(FragmentManager manager) {
        // Every dialog shown this way uses the same tag, "dialog".
        show(manager, "dialog");
    }

    @Override
    public void dismiss() {
        // Routes all dismiss calls through dismissSafely, so subscriptions are cleared and the
        // keyboard hidden on each path.
        dismissSafely();
    }

    @StyleRes
    protected int getThemeRes() {
        // 0 lets the Dialog use the default theme of its context.
        return 0;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getThemeRes());
        // The title feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getContentView() == null) {
            dialog.setContentView(getLayoutRes());
        } else {
            dialog.setContentView(getContentView());
        }
        // Outside taps close the dialog by default; a subclass can turn this off in initDialog
        // with disableCanceledOnTouchOutside.
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        if (getBackgroundRes() != 0){
            win.setBackgroundDrawableResource(getBackgroundRes());
        }else{
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        WindowManager.LayoutParams wlp = win.getAttributes();
        // applyWindowParams gets these attributes with the dim already set; the default writes
        // them back with setAttributes.
        wlp.dimAmount = 0.55f;
        applyWindowParams(win, wlp);
        // The overlay is attached before initDialog, so subclasses can already call
        // setLoadingVisible there.
        attachLoadingView(dialog);

        initDialog(dialog);
        try {
            // A missing field only prints the error; listenersHandlerField then stays null.
            listenersHandlerField = Dialog.class.getDeclaredField("mListenersHandler");
            listenersHandlerField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return dialog;
    }

    protected abstract void initDialog(Dialog dialog);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(handler != null){
            // A null token removes every pending callback and message of that handler.
            handler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // loadingView is created in attachLoadingView, which also sets decorView.
        if (loadingView != null) {
            //清除加载出来的view
            decorView.removeView(loadingView);
        }
        disposables.clear();
        // The keyboard is toggled only when the host is a BaseActivity whose isDismissOnFinish
        // returns true.
        if (getBaseActivity() != null && getBaseActivity().isDismissOnFinish()) {
            KeyboardUtils.toggleKeyboard();
        }
        super.onDismiss(dialog);
        if(listenersHandlerField != null){
            try {
                // Kept for onDestroyView, which clears the messages still queued on it.
                handler = (Handler) listenersHandlerField.get(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // 通过反射设置显示状态，再以 commitAllowingStateLoss 方式添加
        try {
            // Marks the fragment as shown and not dismissed, as DialogFragment.show would, then
            // adds it with commitAllowingStateLoss so showing after state saving does not throw;
            // on failure, super.show commits the usual way.
            dismissedField.set(self, false);
            shownByMeField.set(self, true);
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalAccessException | NullPointerException e) {
            super.show(manager, tag);
        }
    }

    protected void showToastRes(@StringRes int resId){
        // The loading overlay is hidden before any message is shown.
        setLoadingVisible(false);
        showToast(ResUtils.getString3(resId));
    }

    protected void showToast(String message){
        setLoadingVisible(false);
        if(getBaseActivity() != null){
            // The message appears only when the host is a BaseActivity; otherwise nothing is
            // shown.
            getBaseActivity().showMessageDialog(message);
        }
    }

    public void showError(String errorCode, String message) {
        setLoadingVisible(false);
        if(getBaseActivity() != null){
            getBaseActivity().showError(errorCode, message);
        }
    }

    public void showErrorDialog(String errorCode, String message) {
        setLoadingVisible(false);
        // Empty messages and the literal text "null" are skipped, so no empty dialog opens.
        if (TextHelper.INSTANCE.isNonEmpty(message) && !"null".equals(message)) {
            DialogExtKt.showCommonDialog(getBaseActivity(), new Function1<CommonDialogBuilder, Unit>() {
                @Override
                public Unit invoke(CommonDialogBuilder build) {
                    build.setMessage(message);
                    // Only the negative button is shown, with the confirm text.
                    build.setShowPositive(false);
                    build.setNegativeText("确定");
                    build.setConfirmCallback(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // Confirming the message also closes this dialog fragment.
                            dismissSafely();
                            return null;
                        }
                    });
                    return null;
                }
            });
        }
    }

    public BaseActivity getBaseActivity(){
        // Null when the fragment is detached or the host is not a BaseActivity, which is why every
        // caller checks it.
        return getActivity() instanceof BaseActivity? (BaseActivity) getActivity():null;
    }
}
