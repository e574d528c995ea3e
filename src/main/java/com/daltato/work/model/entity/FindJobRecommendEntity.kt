package com.daltato.work.model.entity

import com.daltato.worknew.findjob.entity.FindJobListInfo

/**
 * @Describe 推荐数据返回
 */
data class FindJobRecommendEntity(
    val list: MutableList<FindJobListInfo>,
    var next_page: String?,
    var type: String?,
)
