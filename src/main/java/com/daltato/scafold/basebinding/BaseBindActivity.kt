package com.daltato.scafold.basebinding

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.daltato.scafold.BaseViewModel
import com.daltato.scafold.baseui.BaseActivity

/**
 * Activity whose content is the layout of [getBindingConfig], bound to its view model, whose
 * loading and errors it observes.
 */
abstract class BaseBindActivity : BaseActivity() {

    var binding: ViewDataBinding? = null
        private set

    protected abstract fun getBindingConfig(): BindingConfig?

    /** When false the content is not bound from [getBindingConfig]. */
    open fun isBindingEnabled(): Boolean = true

    /** The view model scoped to this activity. */
    fun <T : ViewModel> obtainViewModel(modelClass: Class<T>): T = getViewModel(modelClass)

    override fun setupContent() {
        if (!isBindingEnabled()) return
        val config = getBindingConfig() ?: return
        val (bound, view) = inflateBinding(config, layoutInflater, null, this)
        binding = bound
        setContentView(view)
        (config.stateViewModel as? BaseViewModel)?.let { observeViewModel(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
    }
}
