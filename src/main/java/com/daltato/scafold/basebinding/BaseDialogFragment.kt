/*
 * Builds a centered dialog fragment with a loading overlay added to the dialog's decor view, and
 * routes a view model's loading and error LiveData into that overlay and into the hosting
 * BaseActivity. show() sets DialogFragment's private dismissed/shown flags through fields cached
 * reflectively in the companion object, then commits an add transaction that allows state loss; if
 * reflection fails it falls back to the standard show. onCreateDialog builds the Dialog, applies
 * background, dim and window size, attaches the overlay and only then hands the dialog to
 * setupDialog. On dismiss the overlay is removed and the Dialog's mListenersHandler is read
 * reflectively, so that onDestroyView can clear its pending messages.
 */
package com.daltato.scafold.basebinding

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.daltato.mvvm.R
import com.daltato.scafold.BaseError
import com.daltato.scafold.BaseViewModel
import com.daltato.scafold.baseui.BaseActivity
import com.daltato.scafold.baseui.LoadingView
import com.daltato.utils.system.ScreenUtil2
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Field

/**
 * 基础DialogFragment
 * - 提供统一的悬浮Loading、ViewModel事件接入
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Looked up in each onCreateDialog and read in onDismiss; stays null if the lookup throws
     * NoSuchFieldException, and then no handler is ever captured.
     */
    private var mListenersHandlerField: Field? = null

    // 悬浮Loading视图引用
    private var loadingView: LoadingView? = null

    // Loading应用的父容器引用
    private var decorGroup: ViewGroup? = null

    // 监听器处理器引用
    private var handler: Handler? = null

    // 自身Dialog引用
    private val selfDialog: DialogFragment = this

    /**
     * Cleared in both dismissSafely and onDismiss, so clearing can run twice for one dismissal.
     */
    private val disposables = CompositeDisposable()


    companion object {
        // 通过反射访问的DialogFragment字段
        private var dismissedField: Field? = null
        // Null when its lookup fails; show() relies on this, because the !! on a null field throws
        // the NullPointerException that triggers the fallback.
        private var shownByMeField: Field? = null

        // 预缓存反射字段
        init {
            // Both lookups share one try, so if the first throws, the second is skipped and both
            // fields stay null for the life of the class.
            try {
                dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed").also {
                    it.isAccessible = true
                }
                shownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe").also {
                    it.isAccessible = true
                }
            } catch (e: Exception) {
                // 忽略异常
            }
        }
    }

    /**
     * 提供布局资源ID
     */
    @LayoutRes
    protected abstract fun getLayoutRes(): Int

    /**
     * 自定义视图，默认无
     */
    protected fun getCustomView(): View? = null

    /**
     * Dialog主题，默认0
     */
    @StyleRes
    protected fun getDialogTheme(): Int = 0

    /**
     * 设置Dialog（子类必须实现）
     * @param dialog 当前Dialog实例
     */
    protected abstract fun setupDialog(dialog: Dialog?)

    /**
     * 提供Dialog背景资源（可选）
     * 默认使用圆角背景，子类可重写提供自定义背景
     * 返回0表示不设置背景，使用透明背景
     */
    @DrawableRes
    protected open fun getDialogBackground(): Int = com.daltato.mvvm.R.drawable.mvvm_shape_bg_corner_3

    /**
     * 显示Dialog，标签为"dialog"
     * @param manager FragmentManager
     */
    fun showDialog(manager: FragmentManager) {
        // Every dialog shown through this method uses the same tag, so a tag lookup in the
        // FragmentManager cannot tell two such dialogs apart.
        show(manager, "dialog")
    }

    fun show(manager: FragmentManager) = showDialog(manager)

    /**
     * 安全地隐藏Dialog
     */
    override fun dismiss() {
        // Routing dismiss here means plain dismiss() calls also use state-loss dismissal and also
        // clear disposables.
        dismissSafely()
    }

    /**
     * 安全地隐藏Dialog
     * 捕获异常并确保资源清理
     */
    fun dismissSafely() {
        try {
            // Any exception is printed and swallowed, and the finally block still clears
            // disposables.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // 清理Rx资源
            disposables.clear()
        }
    }

    /**
     * 显示Dialog
     * @param manager FragmentManager
     * @param tag Dialog标签
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Only IllegalAccessException and NullPointerException fall back to super.show; any other
        // exception from the reflective set or the transaction propagates to the caller.
        try {
            // 重置Dialog状态
            dismissedField!!.set(selfDialog, false)
            shownByMeField!!.set(selfDialog, true)

            // 添加Dialog到Fragment管理器
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalAccessException) {
            // 降级处理：如果反射失败，使用标准方式
            super.show(manager, tag)
        } catch (e: NullPointerException) {
            // 降级处理：反射字段未找到，使用标准方式
            super.show(manager, tag)
        }
    }

    /**
     * 创建Dialog实例
     * @param savedInstanceState 保存的状态
     * @return Dialog实例
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached; a theme of 0 makes Dialog use the context's
        // default dialog theme.
        val fullDialog = Dialog(activity!!, getDialogTheme())
        fullDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 优先使用自定义视图，否则使用布局资源
        val view = getCustomView()
        // A non-null custom view takes priority and the layout resource is then never inflated.
        if (view != null) {
            fullDialog.setContentView(view)
        } else {
            fullDialog.setContentView(getLayoutRes())
        }
        // Outside touches cancel by default; subclasses can reverse this in setupDialog via
        // disableCanceledOnTouchOutside.
        fullDialog.setCanceledOnTouchOutside(true)
        val window = fullDialog.window!!

        // 设置背景：优先使用子类自定义背景，否则使用默认圆角背景
        val background = getDialogBackground()
        // 0 is read as no resource, and a transparent ColorDrawable is set instead.
        if (background != 0) {
            window.setBackgroundDrawableResource(background)
        } else {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val attributes = window.attributes
        // Only written to the window once configureWindow assigns attributes back, so an override
        // must keep that assignment for the dim to apply.
        attributes.dimAmount = 0.55f

        // 配置窗口位置与尺寸
        configureWindow(window, attributes)

        // Attached before setupDialog, so any view setupDialog adds lands above it until
        // setLoadingVisible calls bringToFront again.
        attachLoadingView(context!!, fullDialog)

        // 子类完成自定义配置
        setupDialog(fullDialog)

        // 获取监听器处理器引用
        try {
            mListenersHandlerField =
                Dialog::class.java.getDeclaredField("mListenersHandler").apply {
                    isAccessible = true
                }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }

        return fullDialog
    }

    /**
     * 配置Window
     * 默认居中，宽度为屏幕宽度的3/4，高度自适应
     */
    protected open fun configureWindow(window: Window?, attributes: WindowManager.LayoutParams) {
        attributes.gravity = Gravity.CENTER
        // Integer division truncates before multiplying: a 1080 px width gives 1080 / 4 = 270,
        // then 270 * 3 = 810; 1083 px also gives 810.
        attributes.width = ScreenUtil2.getScreenWidth(context!!) / 4 * 3
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
    }

    /**
     * 附加悬浮Loading视图
     * @param context 上下文
     * @param dialog Dialog实例
     */
    private fun attachLoadingView(context: Context, dialog: Dialog) {
        val window = dialog.window!!
        decorGroup = window.decorView as ViewGroup
        // The same LoadingView is reused for every dialog this fragment creates; onDismiss removes
        // it from the old decor view so it can be added again.
        if (loadingView == null) {
            loadingView = LoadingView(context)
        }
        // 防止穿透点击
        loadingView?.setOnClickListener(NoOpClickListener)
        // The overlay starts hidden, and this also calls stopLoading.
        setLoadingVisible(false)
        decorGroup!!.addView(loadingView)
    }

    /**
     * 设置Loading可见性
     * @param isVisible 是否可见
     */
    fun setLoadingVisible(isVisible: Boolean) {
        // A no-op until onCreateDialog has attached the overlay, so loading events arriving
        // earlier are dropped.
        val loading = loadingView ?: return
        // Re-raising on every toggle keeps the overlay above siblings added after it.
        loading.bringToFront()
        loading.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) loading.startLoading() else loading.stopLoading()
    }

    /**
     * 观察ViewModel的Loading和Error事件
     * @param vm ViewModel实例
     */
    protected fun observeViewModel(vm: BaseViewModel?) {
        if (vm == null) return
        // Observers use the fragment as lifecycle owner, so they live until the fragment is
        // destroyed; calling this twice with the same vm registers a second pair of observers.
        vm.loadingLiveData.observe(this) { isLoading: Boolean ->
            setLoadingVisible(isLoading)
        }
        vm.errorLiveData.observe(this) { err: BaseError ->
            handleError(err)
        }
    }

    /**
     * 统一错误处理
     * 默认实现：透传给BaseActivity处理
     * @param err 错误对象
     */
    protected open fun handleError(err: BaseError?) {
        // Errors are forwarded only when the host is a BaseActivity; with any other host they are
        // dropped.
        val activity = getActivity()
        if (activity is BaseActivity) {
            activity.handleUiEvent(err)
        }
    }

    /**
     * Dialog消失时的回调
     * @param dialog DialogInterface实例
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 移除Loading视图
        loadingView?.let { decorGroup?.removeView(it) }
        // 清理Rx资源
        disposables.clear()

        // 处理监听器处理器
        mListenersHandlerField?.let { field ->
            try {
                // This handler is the one whose queued messages onDestroyView removes; a failed
                // read or cast is printed and leaves the previous value.
                handler = field.get(dialog) as Handler
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 设置Dialog透明背景
     * @param window Dialog窗口
     */
    protected fun makeTransparentBackground(window: Window) {
        // 设置透明背景
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * 禁用Dialog外部点击取消
     * @param dialog Dialog实例
     */
    @Suppress("unused")
    protected fun disableCanceledOnTouchOutside(dialog: Dialog) {
        dialog.setCanceledOnTouchOutside(false)
    }

    /**
     * 禁用Dialog返回键取消
     * @param dialog Dialog实例
     */
    protected fun disableCancel(dialog: Dialog) {
        dialog.setCancelable(false)
        // setCancelable(false) already stops back-key cancelling; this listener also consumes back
        // key events so they reach no other handling.
        dialog.setOnKeyListener(BackKeyListener)
    }

    /**
     * 视图销毁时的回调
     */
    override fun onDestroyView() {
        // The handler is null if onDismiss has not run or the reflective lookup failed, and then
        // nothing is cleared.
        super.onDestroyView()
        // 清除监听器处理器中的消息
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * 获取宿主Activity（带空安全检查）
     */
    fun getHostActivity(): FragmentActivity? =
        if (activity is FragmentActivity) activity as FragmentActivity else null


}

/**
 * 无操作点击监听器
 * 用于防止点击穿透
 */
private object NoOpClickListener : View.OnClickListener {
    /**
     * The empty body is the point: the listener only needs to exist so the overlay consumes
     * clicks.
     */
    override fun onClick(v: View?) {
        // 拦截点击事件，防止穿透到底层视图
    }
}

/**
 * 返回键监听器
 * 用于禁用返回键取消Dialog
 */
private object BackKeyListener : DialogInterface.OnKeyListener {
    /**
     * True only for the back key, on both key down and key up, so every other key reaches the
     * dialog's normal handling.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // 拦截返回键
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
