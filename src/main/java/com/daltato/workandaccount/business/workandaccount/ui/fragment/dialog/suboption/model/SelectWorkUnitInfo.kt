package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model

import androidx.annotation.Keep
import com.daltato.workandaccount.widget.content.ContentSupplier

/**
 * A work unit (unit of piece work) as listed by the server: its id and its name.
 */
@Keep
data class SelectWorkUnitInfo(
    var id: String? = null,
    var name: String? = null
) : ContentSupplier {
    override fun showContent(): String = name ?: ""
}
