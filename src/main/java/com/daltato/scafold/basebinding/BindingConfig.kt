package com.daltato.scafold.basebinding

import android.util.SparseArray
import androidx.lifecycle.ViewModel

/**
 * What a binding page binds: its layout, the variable id that takes the view model, the view
 * model, and further variables ([addExtraBinding]).
 */
open class BindingConfig(
    val layout: Int,
    val vmVariableId: Int,
    val stateViewModel: ViewModel?
) {
    val bindingParams = SparseArray<Any?>()

    fun addExtraBinding(variableId: Int, value: Any?): BindingConfig {
        bindingParams.put(variableId, value)
        return this
    }
}
