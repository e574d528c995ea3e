/*
 * Binds each project to a title and winning-enterprise row, and opens ProjectDetailsFragment on
 * tap.
 */
package com.daltato.building.dapter

import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.building.R
import com.daltato.building.model.entity.ProjectEntity
import com.daltato.building.project.ProjectDetailsFragment

class ProjectAdapter() : BaseQuickAdapter<ProjectEntity, BaseViewHolder>(
    R.layout.building_item_project,null) {
    override fun convert(helper: BaseViewHolder, item: ProjectEntity) {
        // project_detail is nullable; when it is null, both the title here and the uuid passed at
        // launch are null.
        helper.setText(R.id.tvTitle,item.project_detail?.name)
        helper.setText(R.id.tvName,item.winning_enterprise_name)
        helper.itemView?.setOnClickListener {
            ProjectDetailsFragment.launch(baseActivity,item.project_detail?.uuid)
        }
    }
}
