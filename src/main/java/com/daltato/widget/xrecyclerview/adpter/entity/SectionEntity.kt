/*
 * Derives itemType from isHeader, so an implementer only supplies isHeader; the two negative
 * constants are the types BaseSectionQuickAdapter registers.
 */
package com.daltato.widget.xrecyclerview.adpter.entity

/**
 * Describe : 分组条目，isHeader 为 true 时按分组头绘制
 */
interface SectionEntity : MultiItemEntity {
    val isHeader: Boolean

    override val itemType: Int
        get() = if (isHeader) HEADER_TYPE else NORMAL_TYPE

    companion object {
        const val HEADER_TYPE = -99
        const val NORMAL_TYPE = -100
    }
}
