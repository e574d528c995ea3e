package com.daltato.work.event

import com.daltato.work.model.entity.SkillCertificatesInfo

/**
 * 技能证书Event更新
 */
class SkillCertificatesEvent(
    val info: SkillCertificatesInfo?,
    val position: Int
)
