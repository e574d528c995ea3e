/*
 * Carries a helper setup with two boolean views over its raw fields.
 */
package com.daltato.usercenternew.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData
import com.daltato.common.locarea.AreaHaveZone

@Keep
data class HelperConfigInfoMsg(
    val choose_type: List<WorkTypeInfoMsg>?,
    val city: List<AreaHaveZone>,
    val max_label: String,
    val recommend_label: List<WorkTypeInfoMsg>,
    val setting_id: Int,
    val is_push: Int
) : BaseData() {

    /**
     * A null and an empty choose_type both mean no helper.
     */
    fun isHaveHelper() = !(choose_type.isNullOrEmpty())

    /**
     * Only is_push equal to 1 counts as push enabled.
     */
    fun isPushOpen() = is_push == 1
}
