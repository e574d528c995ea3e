/*
 * Card-status reply whose isCardExists is true only when exists is exactly "1".
 */
package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
data class CardStatusInfo(
    val exists: String, // 1
    val title: String,
    val area_id: String?,
    val occupation_id: String?
) : BaseData() {

    val isCardExists: Boolean
        get() {
            return exists == "1"
        }
}
