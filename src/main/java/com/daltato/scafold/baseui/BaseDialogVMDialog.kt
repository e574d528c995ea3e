/*
 * Serves as a base dialog fragment that builds its typed view model by reflection, shows a loading
 * overlay on the dialog window and routes view-model errors. onAttach caches a BaseActivity host.
 * onCreate creates the view model, runs the onViewModelReady hook and registers the view model.
 * onViewCreated adds the loading view, centers and sizes the window and clears its background.
 * Every registered view model gets the same loading and error handling, and onDestroy cancels the
 * coroutine scope of each one.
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
import com.daltato.scafold.BaseError
import com.daltato.scafold.BaseViewModel
import com.daltato.scafold.utils.DimensionUtils
import com.base.util.helpers.KeyboardUtils
import com.daltato.scafold.utils.ViewModelFinder
import kotlinx.coroutines.cancel

@Suppress("UNCHECKED_CAST")
abstract class BaseDialogVMDialog<VM : BaseViewModel> : DialogFragment() {
    private var loadingView: LoadingView? = null
    private var decorView: ViewGroup? = null
    private var activity: BaseActivity? = null
    private val viewModels: MutableList<BaseViewModel> = mutableListOf()
    lateinit var viewModel: VM
    protected open fun onViewModelReady() = Unit
    protected open fun handleError(error: BaseError): Boolean = false

    fun getBaseActivity(): BaseActivity? = activity
    abstract fun getLayoutId(): Int
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) activity = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        onViewModelReady()
        // Registration observes with the fragment as lifecycle owner, so it works here before any
        // view exists.
        registerViewModels(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(getLayoutId(), container, true)

    override fun onDestroy() {
        try {
            // Stop the coroutine work of every registered view model
            for (viewModel in viewModels) viewModel.viewModelScope.coroutineContext.cancel()
        } catch (ex: Exception) {
            // A failure while cancelling is only printed, so super.onDestroy still runs.
            ex.printStackTrace()
        }
        super.onDestroy()
    }

    protected fun registerViewModels(vararg viewModels: BaseViewModel) {
        // Kept in viewModels so onDestroy can cancel their scopes; registering the same instance
        // twice adds two sets of observers.
        this.viewModels.addAll(viewModels)
        for (viewModel in viewModels) observeViewModel(viewModel)
    }

    private fun observeViewModel(viewModel: BaseViewModel) {
        viewModel.loadingLiveData.observe(this) { isLoading -> setLoadingVisible(isLoading) }
        viewModel.errorLiveData.observe(this) { error ->
            setLoadingVisible(false)
            // handleError returns true when the dialog has consumed the error; otherwise the host
            // activity shows it, and nothing happens when there is no BaseActivity host.
            if (!handleError(error)) {
                getBaseActivity()?.handleUiEvent(error)
            }
        }
    }

    open fun setLoadingVisible(loading: Boolean) {
        loadingView?.apply {
            // Keeps the overlay above views added to the decor after it.
            bringToFront()
            visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    protected open fun getDialogWidth(): Int {
        val activity = this.activity
        return if (activity != null) {
            DimensionUtils.dp2px(activity, 360F)
        } else {
            // Without a BaseActivity host the window wraps its content.
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLoadingView()
        applyDialogLayout(dialog?.window)
        setTransparentBackground()
    }

    fun setupLoadingView() {
        val window = dialog!!.window!!
        decorView = window.decorView as ViewGroup
        if (null == loadingView) {
            loadingView = LoadingView(requireContext())
        }
        // Starts hidden until a view model reports loading.
        setLoadingVisible(false)
        (loadingView?.parent as? ViewGroup)?.removeView(loadingView)
        decorView?.addView(loadingView)
    }

    private fun applyDialogLayout(window: Window?) {
        val params = window?.attributes
        params?.apply {
            gravity = Gravity.CENTER
        }
        params?.width = getDialogWidth()
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Assigning the attributes back is what applies the gravity and size to the window.
        window?.attributes = params
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // Only this dismiss path hides the keyboard.
        hideKeyboard()
    }

    open fun hideKeyboard() {
        try {
            if (getActivity() != null && KeyboardUtils.isKeyboardShowing(getActivity())) {
                KeyboardUtils.hideKeyboard(getActivity())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setTransparentBackground() {
        // Lets the layout's own background show instead of the default window frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun createViewModel(): VM {
        // Walk up the class hierarchy until the view model type argument is found
        var vmClass: Class<*>? = null
        var tempClass: Class<*>? = javaClass
        // Stops at the first class for which ViewModelFinder returns a class, or once the
        // superclass chain runs out past Object.
        while (null == vmClass && null != tempClass) {
            vmClass = ViewModelFinder.findViewModelClass(tempClass, BaseViewModel::class.java)
            tempClass = tempClass.superclass
        }
        // Falls back to a plain BaseViewModel when no class is found or no instance is created.
        val viewModel: BaseViewModel? = if (null == vmClass) BaseViewModel() else ViewModelFinder.createInstance(
            vmClass
        ) as BaseViewModel?
        return (viewModel ?: BaseViewModel()) as VM
    }

    /**
     * Like viewModel, this throws before onCreate has assigned it.
     */
    fun getVm(): VM = viewModel
}
