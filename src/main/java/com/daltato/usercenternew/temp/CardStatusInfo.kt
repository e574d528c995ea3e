/*
 * Holds a card's status and title; exists "1" means the card exists.
 */
package com.daltato.usercenternew.temp

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
data class CardStatusInfo(
    val exists: String,
    val title: String
) : BaseData() {
    fun isCardExists(): Boolean {
        return exists == "1"
    }
}
