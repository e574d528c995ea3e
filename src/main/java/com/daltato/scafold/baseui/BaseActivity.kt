package com.daltato.scafold.baseui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.daltato.scafold.BaseError
import com.daltato.scafold.BaseViewModel
import com.daltato.scafold.MvvmBaseApplication
import com.daltato.utils.ToastUtils2

/**
 * Base of the app's activities: an optional title bar above the content, a page loading overlay,
 * view models scoped to the activity or to the application, and the view model events
 * (loading, errors) wired to [setLoading] and [handleUiEvent].
 * Order: [setupContent] in onCreate (subclasses bind their layout), then, once the subclasses' onCreate has read
 * its extras, [initObserve] and [onReady] (onPostCreate).
 */
abstract class BaseActivity : com.base.base.BaseActivity() {

    private var toolbar: Toolbar? = null

    private var loadingOverlay: LoadingOverlay? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isStatusBarEnabled() && (isStatusBarTransparent() || isImmersiveMode())) {
            window.statusBarColor = Color.TRANSPARENT
        }
        if (isKeyboardAdjustEnabled()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        setupContent()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initObserve()
        onReady()
    }

    /** Content is set: observe the page's own live data here. */
    open fun initObserve() {}

    /** False: the base leaves the status bar alone. */
    open fun isStatusBarEnabled(): Boolean = true

    /** False: the window keeps its soft-input mode (no resize for the keyboard). */
    open fun isKeyboardAdjustEnabled(): Boolean = true

    /** Sets the content view; the binding activities do it here. */
    protected open fun setupContent() {}

    /** Content is set: observe view models and start loading here. */
    open fun onReady() {}

    open fun isTitleBarEnabled(): Boolean = true

    open fun isTitleBarVisible(): Boolean = true

    open fun isBackEnabled(): Boolean = true

    open fun isStatusBarTransparent(): Boolean = false

    open fun isImmersiveMode(): Boolean = false

    open fun allowsSwipeBack(): Boolean = true

    override fun setContentView(layoutResID: Int) {
        setContentView(layoutInflater.inflate(layoutResID, null))
    }

    override fun setContentView(view: View) {
        if (!isTitleBarEnabled() || isImmersiveMode()) {
            super.setContentView(view)
            return
        }
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val bar = Toolbar(this)
        bar.title = title
        bar.visibility = if (isTitleBarVisible()) View.VISIBLE else View.GONE
        if (isBackEnabled()) {
            bar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            bar.setNavigationOnClickListener { onBackPressed() }
        }
        toolbar = bar
        root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        super.setContentView(root)
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        toolbar?.title = title
    }

    fun setNavigationIcon(@DrawableRes resId: Int) {
        toolbar?.setNavigationIcon(resId)
    }

    fun getSelfActivity(): BaseActivity = this

    /** The title bar put above the content (null without one). */
    protected fun toolbarView(): Toolbar? = toolbar

    fun setTitleColorRes(@ColorRes color: Int) {
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, color))
    }

    fun setTitleTextColorRes(@ColorRes color: Int) = setTitleColorRes(color)

    /** View model scoped to this activity. */
    override fun <T : ViewModel> getViewModel(modelClass: Class<T>): T = ViewModelProvider(this)[modelClass]

    open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T = ViewModelProvider(this)[modelClass]

    /** Application-scoped, as [getAppViewModel]. */
    fun <T : ViewModel> getViewModelOf(modelClass: Class<T>): T = getAppViewModel(modelClass)

    /** View model shared by the whole application. */
    open fun <T : ViewModel> getAppViewModel(modelClass: Class<T>): T = ViewModelProvider(
        application as MvvmBaseApplication,
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    )[modelClass]

    /** Shows the view model's loading state and passes its errors to [handleUiEvent]. */
    open fun observeViewModel(vm: BaseViewModel) {
        vm.loadingLiveData.observe(this) { setLoading(it) }
        vm.errorLiveData.observe(this) { handleUiEvent(it) }
    }

    /** A page that shows its errors itself (in [handleUiEvent]) says so here. */
    open fun isCustomErrorHandling(): Boolean = false

    /** Default: the message as a toast. */
    open fun handleUiEvent(error: BaseError?) {
        error?.msg?.takeIf { it.isNotEmpty() }?.let { showToast(it) }
    }

    open fun setLoading(isLoading: Boolean) {
        if (loadingOverlay == null) {
            loadingOverlay = LoadingOverlay(window.decorView as ViewGroup)
        }
        loadingOverlay?.setLoading(isLoading)
    }

    override fun showToast(msg: String?) {
        ToastUtils2(this).showShort(msg ?: "")
    }
}
