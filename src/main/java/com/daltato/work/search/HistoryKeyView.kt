/*
 * Lays out search-history keywords in a multi-row view using the history item layout and forwards
 * a tapped keyword's text to onItemClick.
 */
package com.daltato.work.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.base.widget.BaseMultiRowView
import com.daltato.work.R

class HistoryKeyView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : BaseMultiRowView<String>(context, attrs) {

    var onItemClick: ((String) -> Unit)? = null

    init {
        layoutId = R.layout.item_work_search_histroy_key
    }

    override fun bindItem(position: Int, view: View, itemData: String) {
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        tvContent.text = itemData

        // The listener reads onItemClick when tapped, so the callback may be set after items are
        // bound.
        view.setOnClickListener {
            onItemClick?.invoke(itemData)
        }
    }

}
