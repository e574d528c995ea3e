/*
 * Builds the fragment's view from its BindingConfig through inflateBinding, keeps the binding for
 * the view's lifetime and releases it in onDestroyView.
 */
package com.daltato.scafold.basebinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.daltato.scafold.BaseViewModel
import com.daltato.scafold.baseui.BaseFragment

/**
 * Fragment whose view is the layout of [getBindingConfig], bound to its view model, whose loading
 * and errors it observes.
 */
abstract class BaseBindFragment : BaseFragment() {

    var binding: ViewDataBinding? = null
        private set

    protected abstract fun getBindingConfig(): BindingConfig?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null config falls back to BaseFragment's own view and leaves binding null.
        val config = getBindingConfig() ?: return super.onCreateView(inflater, container, savedInstanceState)
        val (bound, view) = inflateBinding(config, inflater, container, viewLifecycleOwner)
        binding = bound
        observeViewModel(config.stateViewModel as? BaseViewModel)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and clearing the reference keeps the binding from outliving the destroyed
        // view. binding is null again until the next onCreateView.
        binding?.unbind()
        binding = null
    }
}
