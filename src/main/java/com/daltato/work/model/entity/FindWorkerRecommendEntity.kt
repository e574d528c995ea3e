package com.daltato.work.model.entity

/**
 * @Description 找活推荐
 */
data class FindWorkerRecommendEntity(
    val list: MutableList<FindWorkerInfo>?,
    var next_page: String?,
    var type: String?,
    var full_page: String?,
    var position: String?,
)
