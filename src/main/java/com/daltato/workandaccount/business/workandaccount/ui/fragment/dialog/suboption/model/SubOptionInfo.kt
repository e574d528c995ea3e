/*
 * Tag entry whose equality and hash depend only on its id.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model

import androidx.annotation.Keep

@Keep
data class SubOptionInfo(
    var id: String?,
    var name: String?,
    val is_deleted: String? = "0"
) {
    /**
     * Only "1" means deleted; the default "0" or a null value reads as not deleted.
     */
    val isDel: Boolean get() = is_deleted == "1"

    override fun equals(other: Any?): Boolean {
        return (other is SubOptionInfo) && other.id == id
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
