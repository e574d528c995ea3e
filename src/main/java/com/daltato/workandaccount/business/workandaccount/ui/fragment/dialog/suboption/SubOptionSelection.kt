/*
 * Pairs a sub-option's info with a selection flag fixed at construction.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption

import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SubOptionInfo

class SubOptionSelection(val info: SubOptionInfo, private val selected: Boolean) {
    /**
     * Read-only view of the private flag, so callers cannot change it.
     */
    val isSelected: Boolean
        get() = selected

}
