/*
 * Wraps a MonthSelectEntity with a header string and an isHeader flag for SectionEntity-based list
 * sections.
 */
package com.daltato.workandaccount.business.launch.ui.entity

import androidx.annotation.Keep
import com.daltato.widget.xrecyclerview.adpter.entity.SectionEntity

@Keep
class MonthSectionEntity(
    override val isHeader: Boolean,
    val header: String,
    val t: MonthSelectEntity
) : SectionEntity

