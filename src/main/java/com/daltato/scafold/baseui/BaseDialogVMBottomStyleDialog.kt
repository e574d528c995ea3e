/*
 * Full-width dialog fragment anchored to the bottom of the window with the AnimBottomDialog window
 * animation, a transparent background and a loading overlay in the decor view. It creates its main
 * view model by the same hierarchy search and lets subclasses register further view models whose
 * loading and error events share one overlay and error path. onCreate creates vm, runs onPreCreate
 * and registers vm; onViewCreated attaches the overlay, then applies the bottom window attributes
 * and background. onDestroyView cancels the coroutine scope of every registered model, and
 * dismissAllowingStateLoss also hides the soft keyboard.
 */
package com.daltato.scafold.baseui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import com.daltato.mvvm.R
import com.daltato.scafold.BaseError
import com.daltato.scafold.BaseViewModel
import com.base.util.helpers.KeyboardUtils
import com.daltato.scafold.utils.ViewModelFinder
import kotlinx.coroutines.cancel

/**
 * 基础的ViewModel Dialog
 * 封装统一的ViewModel事件处理
 */
abstract class BaseDialogVMBottomStyleDialog<VM : BaseViewModel> : DialogFragment() {

    // ViewModel实例
    lateinit var vm: VM

    // 悬浮Loading视图
    private var loadingView: LoadingView? = null

    // Loading应用的父容器
    private var decorGroup: ViewGroup? = null

    /**
     * 已注册监听的ViewModel集合
     */
    private val viewModels = mutableListOf<BaseViewModel>()

    /**
     * 提供布局资源ID
     */
    abstract fun getLayoutRes(): Int


    /**
     * 创建ViewModel实例
     */
    private fun createViewModel(): VM {
        // Walks up the superclass chain until ViewModelFinder reports a type, falling back to a
        // plain BaseViewModel when none is found or creation returns null.
        var clazz: Class<*>? = javaClass
        var tClass: Class<*>? = null
        // 向上查找泛型类型
        while (tClass == null && clazz != null) {
            tClass = ViewModelFinder.findViewModelClass(clazz, BaseViewModel::class.java)
            clazz = clazz.superclass
        }
        // 使用ViewModelFinder创建实例
        val value: BaseViewModel? = if (tClass == null) {
            // 如果无法获取泛型类，返回默认实现
            BaseViewModel()
        } else {
            ViewModelFinder.createInstance(tClass) as BaseViewModel?
        }
        @Suppress("UNCHECKED_CAST")
        return (value ?: BaseViewModel()) as VM
    }

    /**
     * 注册并观察ViewModel的加载与错误事件
     */
    protected fun registerViewModels(vararg models: BaseViewModel) {
        // Every model added here is cancelled in onDestroyView; registering the same model twice
        // stores it twice and adds two sets of observers.
        viewModels.addAll(models)
        models.forEach {
            observeViewModel(it)
        }
    }

    /**
     * 观察单个ViewModel的加载与错误事件
     */
    private fun observeViewModel(viewModel: BaseViewModel) {
        // The fragment is the lifecycle owner, so these observers outlive any single dialog view.
        viewModel.loadingLiveData.observe(this) { loading ->
            setLoadingVisible(loading)
        }
        viewModel.errorLiveData.observe(this) { baseError ->
            setLoadingVisible(false)
            // The loading overlay is already hidden before the hook decides whether the activity
            // sees the error.
            if (!onViewModelError(baseError)) {
                baseActivity?.handleUiEvent(baseError)
            }
        }
    }

    /**
     * ViewModel错误处理钩子
     */
    protected open fun onViewModelError(baseError: BaseError?): Boolean = false

    /**
     * 设置Loading可见性
     */
    open fun setLoadingVisible(isVisible: Boolean) {
        // Only visibility changes here; no start or stop call is made on the LoadingView.
        val loading = loadingView ?: return
        loading.bringToFront()
        loading.visibility = if (isVisible) View.VISIBLE else View.GONE
    }



    /**
     * 应用底部Bottom Window样式（从底部弹出，宽=MATCH_PARENT，高=WRAP_CONTENT）
     */
    private fun applyBottomWindow(window: Window?) {
        // Every step tolerates a null window, in which case nothing is applied.
        val attributes = window?.attributes
        attributes?.gravity = Gravity.BOTTOM
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setWindowAnimations(R.style.AnimBottomDialog)
        window?.attributes = attributes
    }

    /**
     * 附加悬浮Loading视图
     */
    private fun attachLoadingView() {
        // The overlay is created only once per fragment instance and is moved into the current
        // dialog window when needed. Later calls also hide it.
        val dialog = dialog!!
        // Throws if the dialog has no window; with the !! on dialog, this requires onCreateDialog
        // to have run.
        val window = dialog.window!!
        decorGroup = window.decorView as ViewGroup
        if (loadingView == null) {
            loadingView = LoadingView(requireContext())
        }
        // Reference comparison; detaching from the old parent first avoids the exception
        // ViewGroup.addView throws for a child that already has a parent.
        if (loadingView?.parent !== decorGroup) {
            (loadingView?.parent as? ViewGroup)?.removeView(loadingView)
            decorGroup?.addView(loadingView!!)
        }
        // Leaves the overlay hidden after every attach, even if loading had been shown before.
        setLoadingVisible(false)
    }

    /**
     * Fragment生命周期：附加到Context
     */
    override fun onAttach(context: Context) {
        // baseActivity stays null for other hosts, so unhandled errors are then dropped.
        super.onAttach(context)
        if (context is BaseActivity) {
            baseActivity = context
        }
    }

    /**
     * Fragment生命周期：创建
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 创建ViewModel实例
        vm = createViewModel()
        // Runs after vm is created but before vm is registered, so subclasses can use vm here and
        // register extra models.
        onPreCreate()
        // 观察主ViewModel事件
        registerViewModels(vm)
    }

    /**
     * Fragment生命周期：预创建钩子
     * 在onCreate中、注册ViewModel之前调用，可用于初始化一些成员变量
     */
    protected open fun onPreCreate() {}

    /**
     * Fragment生命周期：创建View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutRes(), container, true)
    }

    /**
     * Fragment生命周期：销毁View
     */
    override fun onDestroyView() {
        try {
            // One try wraps the whole loop, so an exception from one model stops the cancelling of
            // the models after it.
            viewModels.forEach { it.viewModelScope.coroutineContext.cancel() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    /**
     * Fragment生命周期：View创建完成
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化悬浮Loading视图
        attachLoadingView()

        // 初始化底部样式Window
        val dialog = dialog
        // Attributes are applied after the overlay is attached, and after onCreateDialog,
        // overriding any size or gravity set there.
        applyBottomWindow(dialog?.window)

        // 默认透明背景
        makeWindowTransparent()
    }

    override fun dismissAllowingStateLoss() {
        // Only this path hides the keyboard; dismiss() is not overridden here.
        super.dismissAllowingStateLoss()
        hideSoftInput()
    }


    private fun makeWindowTransparent() {
        val dlg = dialog ?: return
        val window = dlg.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    var baseActivity: BaseActivity? = null
        private set

    open fun hideSoftInput() {
        try {
            // Skipped when not attached; exceptions from KeyboardUtils are printed and swallowed.
            if (activity != null && KeyboardUtils.isKeyboardShowing(activity)) {
                KeyboardUtils.hideKeyboard(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
