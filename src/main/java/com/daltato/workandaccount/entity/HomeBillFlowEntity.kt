/*
 * Pairs a name with a list of BusinessWork children and hands that list to ExpendEntity through
 * getRace.
 */
package com.daltato.workandaccount.entity

import androidx.annotation.Keep

@Keep
data class HomeBillFlowEntity(
    val name: String,
    val child: List<HomeBillFlowEntity2.BusinessWork>,
) : ExpendEntity() {
    override fun getRace(): List<HomeBillFlowEntity2.BusinessWork> {
        return child
    }
}
