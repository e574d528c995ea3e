/*
 * Renders a grid of selectable options and records which one is highlighted. Each option's text
 * comes from its showContent(), and its style is chosen by asking selectManager about the row's
 * position. A tap only forwards the item to onItemSelect and does not change the highlight itself.
 * Callers mark the current choice with selectItem.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog

import android.graphics.Color
import android.widget.TextView
import com.daltato.widget.BaseGridViewAdapter
import com.daltato.widget.select.SelectManager
import com.daltato.workandaccount.R
import com.daltato.workandaccount.widget.content.ContentSupplier

/**
 * 用于选项的适配
 *
 */
class SelectOptionAdapter<S : ContentSupplier> : BaseGridViewAdapter<S>(
    R.layout.item_work_duration_select, null
) {

    /**
     * Selection state is kept here by list index, not by item, so it only matches while the
     * adapter's list keeps the same order.
     */
    private val selectManager = SelectManager()
    var onItemSelect: ((S) -> Unit)? = null

    override fun convert(helper: GridImageViewHolder, item: S) {
        val tvContent = helper.getView<TextView>(R.id.tvContent)
        tvContent?.apply {
            this.text = item.showContent()
        }
        // Selected rows get a blue background with white text, and all others get a gray
        // background with low-gray text.
        val selected = selectManager.getSelectStatus(helper.itemPosition)
        if (selected) {
            tvContent.setBackgroundResource(R.drawable.workandaccount_shape_text_button_blue)
            tvContent.setTextColor(Color.WHITE)
        } else {
            tvContent.setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
            tvContent.setTextColor(mContext.resources.getColor(R.color.colorTextLowGray))
        }
        // The listener is set again on every bind, and the item is read by the row's position at
        // click time.
        helper.itemView.setOnClickListener {
            onItemSelect?.invoke(getItem(helper.itemPosition))
        }
    }

    fun selectItem(item: S) {
        // indexOf matches by equality, so an item that is absent, or a null list, leaves the
        // selection unchanged.
        val index = getList()?.indexOf(item)
        if (index != null && index != -1) {
            selectManager.setSelect(index)
        }
    }

}
