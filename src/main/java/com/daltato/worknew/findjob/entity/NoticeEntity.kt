/*
 * Holds optional edit and auth notices, matches a type string against either, and gathers the
 * non-null ones into a list.
 */
package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep

@Keep // 保持不被混淆
data class NoticeEntity(
    private val to_edit: NoticeSubEntity?,
    private val to_auth: NoticeSubEntity?
) {
    fun isTypeToAuth(type: String) = type == to_auth?.type

    fun isTypeToEdit(type: String) = type == to_edit?.type

    /**
     * Edit comes before auth; null notices are skipped, giving 0 to 2 entries.
     */
    fun toList(): MutableList<NoticeSubEntity> {
        val list = arrayListOf<NoticeSubEntity>()
        to_edit?.run {
            list.add(this)
        }
        to_auth?.run {
            list.add(this)
        }
        return list
    }
}
