/*
 * Shows hot search strings as tappable items over several rows, with its own item layout and a 14
 * dp row margin, and passes each tapped string to onItemClick.
 */
package com.daltato.worknew.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.daltato.utils.system.ScreenUtil
import com.base.widget.BaseMultiRowView
import com.daltato.work.R

class HotKeyView : BaseMultiRowView<String> {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        layoutId = R.layout.worknew_item_work_search_key
        itemRowMargin = ScreenUtil.dpToPx(context, 14f)
    }

    override fun bindItem(position: Int, itemView: View, itemData: String) {
        itemView.findViewById<TextView>(R.id.tvContent).text = itemData
        // Because of the safe call, taps do nothing until a callback is assigned.
        itemView.setOnClickListener {
            onItemClick?.invoke(itemData)
        }
    }

    var onItemClick: ((content: String) -> Unit)? = null
}
