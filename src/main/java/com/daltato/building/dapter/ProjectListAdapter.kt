/*
 * Lists project details by name, with the owner shown after a fixed label. The adapter holds no
 * state and adds no click handling.
 */
package com.daltato.building.dapter

import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.building.R
import com.daltato.building.model.entity.ProjectDetail

class ProjectListAdapter :
        BaseQuickAdapter<ProjectDetail, BaseViewHolder>(R.layout.building_item_project_list) {
    override fun convert(helper: BaseViewHolder, item: ProjectDetail) {
        helper.setText(R.id.tvName, item.name)
        helper.setText(R.id.tvEnterpriseName, "建设单位：" + item.owner)
    }

}
