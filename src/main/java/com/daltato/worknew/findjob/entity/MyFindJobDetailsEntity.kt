package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep

/**
 * 找活-详情 基本信息
 */
@Keep // 保持不被混淆
data class MyFindJobDetailsEntity(
    val info: FindJobDetailsInfo?,
    val project: MutableList<ProjectExperienceInfo>?,
    val certificates: MutableList<SkillCertificatesInfo>?,
    val introduces: FindJobIntroduceInfo?,
    val is_introduces: String?,
    val project_count: Int = 2,
    val certificate_count: Int = 2,
    val is_integral: Int,
    val watch_video_limit: String?,
    val integral: Int,
    val is_popup: String?,
    val popup_text: ArrayList<String>?,
    val resume_top: FindJobSetTopInfo?,
    val default_top_area: String?,

    val show_refresh_btn: String? = null, // 是否显示刷新按钮
    val has_to_real_name: String? = null,

    val is_refreshed_today: String? = null, // 今日是否刷新

    val resume_looked_sum_num: String?, // 浏览简历总次数
    val resume_looked_unread_num: String?
)
