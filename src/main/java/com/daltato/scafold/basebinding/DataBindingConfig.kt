package com.daltato.scafold.basebinding

import androidx.lifecycle.ViewModel

/**
 * [BindingConfig] under its other name; [addBindingParam] adds a variable.
 */
class DataBindingConfig(layout: Int, vmVariableId: Int, stateViewModel: ViewModel?) :
    BindingConfig(layout, vmVariableId, stateViewModel) {

    fun addBindingParam(variableId: Int, value: Any?): DataBindingConfig {
        addExtraBinding(variableId, value)
        return this
    }
}
