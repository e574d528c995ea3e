/*
 * Provides a base fragment that caches its BaseActivity host, hands out view models from an
 * application-wide or an activity-wide store, and wires their loading and error LiveData to the
 * host. Both providers are built on the first request and then reused. Loading goes to the host
 * activity, or to an overlay on the activity's decor view when there is no BaseActivity host.
 * Errors go through onError2 and handleUiEvent to the host. onFirstResume runs on the first
 * onResume only, with the state saved in onCreate.
 */
package com.daltato.scafold.baseui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.daltato.scafold.BaseError
import com.daltato.scafold.BaseViewModel
import com.daltato.scafold.MvvmBaseApplication
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment : Fragment() {

    private var activity: BaseActivity? = null

    private var viewModelProvider: ViewModelProvider? = null

    private var activityViewModelProvider: ViewModelProvider? = null

    private var loadingHelper: LoadingOverlay? = null

    private var dataLoaded = false

    private var savedState: Bundle? = null

    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            activity = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewInit()
        getActivity()?.let {
            // Rebuilt with every new view; its loading view is added only on first use.
            loadingHelper = LoadingOverlay(it.window?.decorView as ViewGroup)
        }
    }

    protected open fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        if (null == viewModelProvider) {
            val context = this.requireActivity().applicationContext
            viewModelProvider =
                ViewModelProvider(context as MvvmBaseApplication, createViewModelFactory(requireActivity())!!)
        }
        return viewModelProvider!![modelClass]
    }

    /** Application-scoped, as [getViewModel]. */
    protected fun <T : ViewModel> getViewModelOf(modelClass: Class<T>): T = getViewModel(modelClass)

    protected open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (activityViewModelProvider == null) {
            // Uses the activity's store and default factory, so fragments of the same activity
            // share these instances.
            activityViewModelProvider = ViewModelProvider(requireActivity())
        }
        return activityViewModelProvider!![modelClass]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedState = savedInstanceState
    }

    protected open fun onViewInit() {
    }

    /**
     * 观察ViewModel事件
     *
     * @param viewModel
     */
    open fun observeViewModel(viewModel: BaseViewModel?) {
        if (null == viewModel) return  // baseViewModels为空，忽略
        // This call creates the activity-scoped instance if none exists yet; a view model equal to
        // it is left unobserved here.
        if (viewModel == getActivityViewModel(
                viewModel.javaClass
            )
        ) return
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed;
        // before a view exists, the fragment itself is the owner.
        val owner = if (view != null) viewLifecycleOwner else this
        viewModel.loadingLiveData.observe(owner) { isLoading: Boolean ->
            showLoading(
                isLoading
            )
        }
        viewModel.errorLiveData.observe(owner) { error: BaseError ->
            onError2(
                error
            )
        }
    }

    open fun onError2(error: BaseError?) = handleUiEvent(error)

    /** Default: the host activity shows the error. */
    open fun handleUiEvent(error: BaseError?) {
        activity?.handleUiEvent(error)
    }

    /** A page that shows its errors itself (in [handleUiEvent]) says so here. */
    open fun isCustomErrorHandling(): Boolean = false

    open fun onFirstResume(view: View?, savedState: Bundle?) {}

    /** Shown to the user: resumed (the current page of a pager) and not hidden. */
    fun isFragmentVisible(): Boolean = isResumed && !isHidden

    fun isDataLoaded(): Boolean {
        return dataLoaded
    }

    protected open fun showLoading(isVisible: Boolean) {
        val activity = this.activity
        // activity is set only for a BaseActivity host or through setBaseActivity; otherwise the
        // overlay is used, and calls made before onViewCreated are dropped.
        if (activity != null) {
            activity.setLoading(isVisible)
        } else {
            loadingHelper?.setLoading(isVisible)
        }
    }

    override fun onResume() {
        super.onResume()
        // dataLoaded is a field, so it stays true across view recreation and resets only with a
        // new fragment instance.
        if (isDataLoaded()) return
        onFirstResume(this.view, savedState)
        dataLoaded = true
    }

    fun getAttachedActivity(): BaseActivity? {
        return activity
    }

    /**
     * Replaces the host used by showLoading, showToast and handleUiEvent.
     */
    fun setBaseActivity(baseActivity: BaseActivity?) {
        activity = baseActivity
    }

    fun getBaseActivity(): BaseActivity? {
        return activity
    }

    /**
     * The JVM name avoids a clash with the getBaseActivity() function.
     */
    @get:JvmName("baseActivityOrNull")
    val baseActivity: BaseActivity? get() = activity

    fun showToast(msg: String?) {
        activity?.showToast(msg)
    }

    private fun createViewModelFactory(activity: Activity): ViewModelProvider.Factory? {
        // Throws IllegalStateException when the fragment is detached.
        checkFragmentAttached(this)
        return ViewModelProvider.AndroidViewModelFactory.getInstance(getApplicationOf(activity))
    }

    private fun checkFragmentAttached(fragment: Fragment) {
        fragment.activity ?: throw IllegalStateException("Can't create ViewModelProvider for detached fragment")
    }

    private fun getApplicationOf(owner: Activity): Application {
        val app = owner.application
        checkNotNull(app) { "Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call." }
        return app
    }
}
