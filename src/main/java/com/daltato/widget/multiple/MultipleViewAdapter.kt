/*
 * Contract for an item binder: it supplies a layout resource and fills a SelectViewHolder from an
 * item with its selection state, position, select count and level.
 */
package com.daltato.widget.multiple

import androidx.annotation.LayoutRes
import com.daltato.widget.multiple.control.IMultipleItem
import com.daltato.widget.multiple.view.SelectViewHolder

/**
 * description : 自带的一些适配
 */
interface MultipleViewAdapter {

    @LayoutRes
    fun layoutRes(): Int

    fun bindView(
        holder: SelectViewHolder,
        itemData: IMultipleItem,
        isSelect: Boolean,
        position: Int,
        selectCount: Int,
        level: Int
    )
}
