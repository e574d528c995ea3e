package com.daltato.work.model.entity

/**
 * @Description 找活置前地区选择实体
 */
data class FindWorkerSetTopAreaEntity(
    val first_city_num: Int,
    val first_province_num: Int,
    val top_city_ids: MutableList<String>,
    val top_province_ids: MutableList<String>,
)
