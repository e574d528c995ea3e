/*
 * Binds a sectioned wage bill list: header rows show the section's header text, and body rows
 * unwrap the section's payload as a WageBillListEntity.Detail to fill the title, amount and
 * optional note.
 */
package com.daltato.workandaccount.business.wageincome.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.model.entity.WageBIllSectionEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.WageBillListEntity

class WageBillAdapter(list: MutableList<WageBIllSectionEntity> = arrayListOf()) :
    BaseSectionQuickAdapter<WageBIllSectionEntity, BaseViewHolder>(
        R.layout.item_wage_home,
        R.layout.item_wage_header, list
    ) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: WageBIllSectionEntity?) {
        // Body items must carry a Detail; any other payload type makes this cast throw.
        val t = item?.t as WageBillListEntity.Detail
        // business_type "4" picks the first title and every other value picks the second; a null
        // money shows as 0.00, and the note row is visible only when the note is non-empty.
        helper.setText(R.id.tvTitle, if (t.business_type == "4") "借支" else "工资收入")
            .setText(R.id.tvMoney, "￥${t.money ?: "0.00"}")
            .setGone(R.id.tvNote, !t.note.isNullOrEmpty())
            .setText(R.id.tvNote, "备注：${t.note ?: ""}")
    }


    private var headerBackgroundRes: Int = 0
    override fun convertHead(helper: BaseViewHolder, item: WageBIllSectionEntity) {
        // Zero means no background was chosen, so header rows keep their layout background.
        if (headerBackgroundRes != 0) {
            helper.itemView.setBackgroundResource(headerBackgroundRes)
        }
        helper.setText(
            R.id.tvTitle,
            item.header
        )
    }
}
