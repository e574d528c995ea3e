/*
 * Shows each history area as a text cell with the default window background, using parentName for
 * entries marked isAll and name for all others. Each item view's layout params are replaced so it
 * fills the row width and wraps its height.
 */
package com.daltato.work.settop.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.model.entity.SelectTypeEntity
import com.daltato.work.R

class SearchAreaHistoryAdapter : BaseQuickAdapter<SelectTypeEntity, BaseViewHolder>(
        R.layout.work_item_select_city_in_item
){
    override fun convert(helper: BaseViewHolder, item: SelectTypeEntity) {
        val textView = helper.getView<TextView>(R.id.tvContent)
        textView.setBackgroundResource(R.drawable.work_bg_window_default_color)
        if (item.isAll) {
            textView.text = item.parentName
        }else {
            textView.text = item.name
        }
        helper.itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT)
    }
}
