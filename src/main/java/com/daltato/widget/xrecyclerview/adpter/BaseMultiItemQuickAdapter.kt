/*
 * Picks each row's layout from a type-to-layout map filled by addItemType, with the item's own
 * itemType as the view type. Rows get their layout from the map instead of the 0 given to the
 * base.
 */
package com.daltato.widget.xrecyclerview.adpter

import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder

/**
 * Describe : 多布局adapter，按条目的 itemType 取 addItemType 登记的布局
 */
abstract class BaseMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder> @JvmOverloads constructor(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(0, data) {

    protected val layouts = SparseIntArray()

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layoutResId = layouts.get(viewType)
        // SparseIntArray.get returns 0 for an unknown key, so a type that was never added fails
        // here with IllegalArgumentException.
        require(layoutResId != 0) { "ViewType: $viewType found layoutResId，please use addItemType() first!" }
        return createBaseViewHolder(parent, layoutResId)
    }

    protected fun addItemType(type: Int, @LayoutRes layoutResId: Int) {
        // Adding the same type again replaces its layout, and every type must be added before the
        // list creates views.
        layouts.put(type, layoutResId)
    }
}
