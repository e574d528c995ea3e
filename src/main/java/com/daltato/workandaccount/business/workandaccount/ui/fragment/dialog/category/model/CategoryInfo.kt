/*
 * A category entry whose equality and hash use only id. Two entries with the same id but a
 * different name or isSelect count as equal in sets, maps and list lookups. isDel is true only
 * when is_deleted is exactly "1".
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model

import androidx.annotation.Keep

/** 分类数据 */
@Keep
data class CategoryInfo(
    var id: String?,
    var name: String?,
    val is_deleted: String? = null,//1已删除
    var isSelect:Boolean = false
){
    override fun equals(other: Any?): Boolean {
        if (other is CategoryInfo) {
            return this.id == other.id
        }
        return false
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    fun isDel(): Boolean {
        return is_deleted == "1"
    }
}
