/*
 * Carries the default top-placement level and area plus the resume's top info. isConfigCity is
 * true only when default_top_level is "2".
 */
package com.daltato.work.model.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
data class FindJobTopInfoREntity(
    val default_top_level: String?,
    val default_top_area: String?,
    val resume_top: FindJobSetTopInfo?,
) : BaseData() {
    fun isNormalCity() = default_top_area?.toInt() ?: 0 > 36


    fun isDirectlyCity() = default_top_area?.toInt() in
            arrayOf(2, 25, 27, 32)


    fun isConfigCity() = default_top_level == "2"
}
