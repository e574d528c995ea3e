package com.daltato.work.event

import com.daltato.work.model.entity.ProjectExperienceInfo

/**
 * 项目经验编辑/添加事件
 */
class ProjectExperienceEvent(
    val info: ProjectExperienceInfo?,
    val position: Int
)
