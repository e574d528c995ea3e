/*
 * Fills each won-project row with the project's name, the amount formatted by
 * ProjectEntity.getMoney, and the award time, or an empty string when won_at is null.
 */
package com.daltato.building.dapter

import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.building.R
import com.daltato.building.model.entity.ProjectEntity

class ProjectInAdapter : BaseQuickAdapter<ProjectEntity, BaseViewHolder>(R.layout.building_item_project_in,null) {
    override fun convert(helper: BaseViewHolder, item: ProjectEntity?) {
        helper?.setText(R.id.tvName,item?.project_detail?.name)
        helper?.setText(R.id.tvMoney,item?.getMoney())
        helper?.setText(R.id.tvTime,item?.won_at?:"")
    }




}
