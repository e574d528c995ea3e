package com.daltato.work.model.entity

import com.daltato.worknew.findjob.entity.FindJobListInfo

/**
 * @Describe 推荐数据返回
 */
data class FindJobPushListEntity(
    val list: List<FindJobListInfo>,
    val type: String,
    val next_page: String,
)
