/*
 * Binds each keyword string to the tvContent view of one search-keyword row, so the adapter's data
 * list is plain text.
 */
package com.daltato.worknew.search.adapter

import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.work.R

class KeywordsAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.worknew_item_work_search_key) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvContent, item)
    }
}
