/*
 * Shows each matched keyword string in the tvMatch text view of an item_simple_text_search_match
 * row, one row per list item, through the base adapter's convert hook.
 */
package com.daltato.work.search.adapter

import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.work.R

class SearchMatchKeyAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_text_search_match) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(
            R.id.tvMatch,item
        )
    }

}
