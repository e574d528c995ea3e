package com.daltato.workandaccount.business.launch.ui.entity

import androidx.annotation.Keep
import com.daltato.widget.xrecyclerview.adpter.entity.SectionEntity

@Keep
class MonthSectionEntity(
    private val isHeader: Boolean,
    val header: String,
    val t: MonthSelectEntity
) : SectionEntity {

    /**
     * Header or item role comes only from the constructor; t is required even for headers.
     */
    override fun isHeader(): Boolean {
        return isHeader
    }
}
