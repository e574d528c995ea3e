/*
 * Shows each matched keyword string in the tvMatch view of a match row; the adapter keeps nothing
 * but the list of strings.
 */
package com.daltato.worknew.search.adapter

import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.work.R

class SearchMatchKeyAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.worknew_item_simple_text_search_match) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvMatch, item)
    }
}
