/*
 * Immutable card-change notice; needQuery is read through isNeedQuery, and area and occupation
 * default to null.
 */
package com.daltato.common.event

/**
 * 找活名片状态变化；from 为发出页面，needQuery 为 false 时直接用已取到的名片状态
 */
class FindJobCardEvent(
    val from: String?,
    private val needQuery: Boolean,
    val areaId: String? = null,
    val occupationId: String? = null
) {
    fun isNeedQuery(): Boolean = needQuery
}
