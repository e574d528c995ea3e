/*
 * Holds one day's entries as a list of Detail records, each with an id, a business type, money and
 * a note kept as strings.
 */
package com.daltato.workandaccount.business.workandaccount.model.entity

import androidx.annotation.Keep

/**
 * One day of wage and borrowing entries.
 */
@Keep
class WageBillListEntity(
    val day: String? = null,
    val list: List<Detail> = emptyList()
) {
    @Keep
    class Detail(
        val id: String? = null,
        val business_type: String? = null,
        val money: String? = null,
        val note: String? = null
    )
}
