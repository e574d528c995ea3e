/*
 * Immutable card model; as a plain class, instances compare by identity, not content.
 */
package com.daltato.workandaccount.entity

import androidx.annotation.Keep

@Keep
class HomeStatisticsData(
    val type: Int,
    val iconResId: Int,
    val backgroundColor: Int,
    val title: String,
    val content: String,
    val showMore: Boolean = false
)
