/*
 * Fills each worker row in a borrow group list with the worker name and that worker's total
 * amount, and reports taps on the row container through the adapter's child click listener.
 */
package com.daltato.workandaccount.business.wageincome.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.model.entity.WageIncomeDetail
import com.daltato.workandaccount.widget.calendar.density.TextTruncator

class WageBorrowGroupAdapter :
    BaseQuickAdapter<WageIncomeDetail.PeopleEntity, BaseViewHolder>(R.layout.item_wageincome_gongyou) {
    override fun convert(helper: BaseViewHolder, item: WageIncomeDetail.PeopleEntity?) {
        item?.apply {
            val truncatedText =
                TextTruncator.truncateWithEllipsis(this.worker_name, 10)
            helper.setText(
                R.id.nameTv,
                   truncatedText
            ).setText(R.id.tvBorrowMoney, "￥${this.data?.all ?: "0.00"}")
                .addOnClickListener(R.id.llBorrowItem)
        }
    }
}
