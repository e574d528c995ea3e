/*
 * Lists project entities by name, showing either an organization tag or a person tag for each row.
 */
package com.daltato.workandaccount.business.watermark.ui.adapter

import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity

class SelectGoProjectAdapter : BaseQuickAdapter<RecordNoteEntity, BaseViewHolder>(R.layout.item_mark_go_project) {
    override fun convert(holder: BaseViewHolder, item: RecordNoteEntity) {
        // identity 1 shows only the organization tag; any other value shows only the person tag,
        // so each row has exactly one of the two.
        if (item.identity == 1) {
            holder.setGone(R.id.tvGoProjectOrganization, false)
            holder.setGone(R.id.tvGoProjectPerson, true)
        } else {
            holder.setGone(R.id.tvGoProjectOrganization,true)
            holder.setGone(R.id.tvGoProjectPerson, false)
        }
        holder.setText(R.id.tvGoProjectName, item.name)

    }
}
