package com.daltato.scafold.basebinding

import androidx.databinding.ViewDataBinding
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

    override fun setupContent() {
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
