/*
 * Carries a nullable list of RuleEntity sentences, extending BaseData like ResumesHasUsedUpEntity.
 */
package com.daltato.work.model.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.RuleEntity

@Keep
data class ShareDialogContentEntity(
    val sentence: List<RuleEntity>?
): BaseData()
