/*
 * Shows each record as either a group card or a person card, chosen by its identity. The card rows
 * carry the child view ids that the dialog registers for clicks.
 */
package com.daltato.workandaccount.business.incomespending.adapter

import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity

class ProjectIncomeSpendingAdapter :
    BaseQuickAdapter<RecordNoteEntity, BaseViewHolder>(R.layout.item_project_income_and_spending) {
    override fun convert(holder: BaseViewHolder, item: RecordNoteEntity) {
        // Any identity other than 1, including 0 or unknown values, is treated as a person.
        // setGone(id, true) hides the group card.
        if (item.identity != 1) {
            holder.setGone(R.id.cvGroupView, true)
            holder.setGone(R.id.cvPersonView, false)
            holder.setText(R.id.tvPersonName, item.name)
        } else {
            holder.setGone(R.id.cvGroupView, false)
            holder.setGone(R.id.cvPersonView, true)
            holder.setText(R.id.tvGroupName, item.name)
        }
    }
}
