/*
 * Recommended worker list page with label info, an offset and area-match fields, all nullable.
 */
package com.daltato.work.model.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
data class FindWorkerRecommendListEntity(
    val label_info: List<RecommendLabelInfoEntity>?,
    val list: List<FindWorkerInfo>?,
    val offset: String?,
    val area_match: String?,
    val area_level: String?
) : BaseData()
