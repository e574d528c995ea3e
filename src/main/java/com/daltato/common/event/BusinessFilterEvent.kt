/*
 * Immutable carrier of a list's new filter: business type, area id and work-type ids, read through
 * plain getters.
 */
package com.daltato.common.event

/**
 * 列表筛选条件变化：businessType 区分列表（如 find_job），workTypeIds 为逗号分隔的工种 id
 */
class BusinessFilterEvent(
    private val businessType: String?,
    private val areaId: String?,
    private val workTypeIds: String?
) {
    fun getBusinessType(): String? = businessType

    fun getAreaId(): String? = areaId

    fun getWorkTypeIds(): String? = workTypeIds
}
