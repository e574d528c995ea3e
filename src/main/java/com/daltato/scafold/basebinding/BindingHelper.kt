package com.daltato.scafold.basebinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

/**
 * Inflates the config's layout. Where the layout has a binding, sets the lifecycle owner, the view
 * model and the extra variables on it; a layout without one is inflated plainly.
 */
internal fun inflateBinding(
    config: BindingConfig, inflater: LayoutInflater, parent: ViewGroup?, owner: LifecycleOwner
): Pair<ViewDataBinding?, View> {
    val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, config.layout, parent, false)
    if (binding == null) {
        return Pair(null, inflater.inflate(config.layout, parent, false))
    }
    binding.lifecycleOwner = owner
    if (config.stateViewModel != null) {
        binding.setVariable(config.vmVariableId, config.stateViewModel)
    }
    for (i in 0 until config.bindingParams.size()) {
        binding.setVariable(config.bindingParams.keyAt(i), config.bindingParams.valueAt(i))
    }
    return Pair(binding, binding.root)
}
