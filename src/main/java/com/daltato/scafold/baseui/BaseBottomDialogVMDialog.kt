/*
 * Bottom-sheet dialog fragment that creates its view model by searching the class hierarchy for a
 * BaseViewModel type, then sends loading LiveData to a LoadingOverlay on the dialog's decor view
 * and errors to a hook or the host BaseActivity. onAttach captures the activity and creates vm,
 * onCreate runs onPreCreate and then observes vm, onViewCreated builds the overlay, and onDestroy
 * cancels vm's coroutine scope.
 */
package com.daltato.scafold.baseui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daltato.scafold.BaseError
import com.daltato.scafold.BaseViewModel
import com.daltato.scafold.utils.ViewModelFinder
import kotlinx.coroutines.cancel

/**
 * 基础的ViewModel Bottom Dialog
 * 封装统一的ViewModel事件处理
 */
abstract class BaseBottomDialogVMDialog<VM : BaseViewModel> : BottomSheetDialogFragment() {

    // ViewModel实例
    lateinit var vm: VM

    // 悬浮Loading管理器
    private var loadingHelper: LoadingOverlay? = null

    /**
     * 提供布局资源ID
     */
    abstract fun getLayoutRes(): Int

    /**
     * 创建ViewModel实例
     */
    private fun createViewModel(): VM {
        // Walks up from the concrete subclass until ViewModelFinder reports a type; the loop ends
        // when superclass returns null past Object.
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
            // A null from createInstance, like a failed search, falls back to a plain
            // BaseViewModel.
            ViewModelFinder.createInstance(tClass) as BaseViewModel?
        }
        @Suppress("UNCHECKED_CAST")
        return (value ?: BaseViewModel()) as VM
    }

    /**
     * Fragment生命周期：附加到Context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // baseActivity stays null for other hosts, and errors the hook does not handle are then
        // dropped.
        if (context is BaseActivity) {
            baseActivity = context
        }
        // 创建ViewModel实例
        vm = createViewModel()
    }

    /**
     * Fragment生命周期：创建
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hook runs after vm exists, since onAttach already created it, but before any
        // observer is registered.
        onPreCreate()
        // 观察ViewModel事件
        observeViewModel()
    }

    /**
     * Fragment生命周期：预创建钩子
     * 在onCreate中、观察ViewModel事件之前调用，可用于初始化一些成员变量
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
        return inflater.inflate(getLayoutRes(),container,true)

    }

    /**
     * Fragment生命周期：View创建完成
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化悬浮Loading管理器
        // 基于Dialog的Window的decorView来Attach
        loadingHelper =
            LoadingOverlay((dialog?.window?.decorView as ViewGroup))
    }

    /**
     * 观察ViewModel事件
     */
    private fun observeViewModel() {
        // The overlay is built only in onViewCreated, so loading events delivered before that find
        // loadingHelper null and are ignored.
        vm.loadingLiveData.observe(this) { loading ->
            loadingHelper?.setLoading(loading)
        }

        vm.errorLiveData.observe(this) { baseError ->
            loadingHelper?.setLoading(false)
            // The hook returning true stops the error from reaching the activity; the loading
            // overlay is hidden either way.
            if (!onViewModelError(baseError)) {
                baseActivity?.handleUiEvent(baseError)
            }
        }
    }


    /**
     * ViewModel错误处理钩子
     * @param baseError 错误对象
     * @return true 表示已处理，不再向上传递；false 表示继续传递
     */
    protected open fun onViewModelError(baseError: BaseError?): Boolean = false

    /**
     * Fragment生命周期：销毁
     */
    override fun onDestroy() {
        // 取消ViewModel的协程
        try {
            // vm is created directly rather than through a provider, so its scope is cancelled
            // here; any exception is printed and destruction continues.
            vm.viewModelScope.coroutineContext.cancel()
        }catch (e:Exception){
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * 保证 Dialog 背景透明
     */
    protected open fun makeTransparentBackground() {
        // Returns without effect before the dialog or its window exists.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * 所属Activity
     */
    var baseActivity: BaseActivity? = null
        private set


}
