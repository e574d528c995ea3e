package com.daltato.work.model.entity

import com.daltato.common.entity.BaseData

// 置顶数据结构
data class FindJobSetTopRInfo(
    val top_data: TopData,
) : BaseData()
