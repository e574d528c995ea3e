/*
 * Pairs a used-up marker with a limit, extending BaseData.
 */
package com.daltato.work.model.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
data class ResumesHasUsedUpEntity(
    val has_used_up: Int,
    val limit: Int
): BaseData()
