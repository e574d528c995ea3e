/*
 * Pairs a checked work type with a list of recommended work types.
 */
package com.daltato.worknew.helper.add_work_type.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
data class CheckAddWorkTypeRInfo(val check_result: WorkTypeInfo,val recommend_label: List<WorkTypeInfo>):BaseData()
