/*
 * Lays out search-history strings as tappable items over several rows, using the item layout and
 * 14 dp row margin set in init, and reports the tapped string through onItemClick.
 */
package com.daltato.worknew.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.daltato.utils.system.ScreenUtil
import com.base.widget.BaseMultiRowView
import com.daltato.work.R

class HistoryKeyView : BaseMultiRowView<String> {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        layoutId = R.layout.worknew_item_work_search_histroy_key
        itemRowMargin = ScreenUtil.dpToPx(context, 14f)
    }

    override fun bindItem(position: Int, itemView: View, itemData: String) {
        itemView.findViewById<TextView>(R.id.tvContent).text = itemData
        // The callback is read when the tap happens, so assigning onItemClick after binding still
        // takes effect.
        itemView.setOnClickListener {
            onItemClick?.invoke(itemData)
        }
    }

    var onItemClick: ((content: String) -> Unit)? = null
}
