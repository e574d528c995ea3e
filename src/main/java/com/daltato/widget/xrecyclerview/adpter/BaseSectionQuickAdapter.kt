/*
 * Specializes the multi-type adapter for grouped lists: an item's isHeader chooses one of two
 * registered layouts. Header rows are bound by convertHeader and normal rows by convert.
 */
package com.daltato.widget.xrecyclerview.adpter

import androidx.annotation.LayoutRes
import com.daltato.widget.xrecyclerview.adpter.entity.SectionEntity
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder

/**
 * Describe : 分组adapter：分组头用 sectionHeadResId 布局并由 convertHeader 绑定，其余条目用 layoutResId
 */
abstract class BaseSectionQuickAdapter<T : SectionEntity, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes sectionHeadResId: Int,
    @LayoutRes layoutResId: Int = 0,
    data: MutableList<T>? = null
) : BaseMultiItemQuickAdapter<T, VH>(data) {

    init {
        addItemType(SectionEntity.HEADER_TYPE, sectionHeadResId)
        addItemType(SectionEntity.NORMAL_TYPE, layoutResId)
    }

    protected abstract fun convertHeader(helper: VH, item: T)

    /**
     * Treating headers as fixed makes grids give them the full row and stops the base bind from
     * calling convert on them.
     */
    override fun isFixedViewType(type: Int): Boolean =
        super.isFixedViewType(type) || type == SectionEntity.HEADER_TYPE

    /**
     * Headers are dispatched here because the base bind skips fixed types.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == SectionEntity.HEADER_TYPE) {
            convertHeader(holder, getItem(position - headerLayoutCount))
        } else {
            super.onBindViewHolder(holder, position)
        }
    }
}
