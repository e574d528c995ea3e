/*
 * Decides whether a find-job card opens the set-top screen or the release result page. A failed
 * review goes straight to the result page. Otherwise the card's top status picks the path, and a
 * default top area is passed along unless the level-2 rule clears it.
 */
@file:JvmName("FindJobCardEntityKt")

package com.daltato.work.model.entity

import androidx.appcompat.app.AppCompatActivity

import com.daltato.work.settop.InfoSetTopFragment

import router.work.ReleaseResultRouter

/**
 * 找活卡片的置顶检测
 * 审核未通过或无需置顶时跳转发布结果，否则打开置顶页面
 */
fun FindJobCardEntity.checkToTop(activity: AppCompatActivity) {
    if (info != null && info!!.isNotPass()) {
        ReleaseResultRouter.route(activity)
        return
    }
    //走置顶的逻辑
    val is_not_set_top: Boolean = resume_top?.isHaveSetTop() == false
    // If resume_top is null, both flags end up false, so the result page opens.
    val is_expired: Boolean = resume_top?.isExpired() == true
    // 未置顶过 或者 置顶已过期
    if (is_not_set_top || is_expired) {
        var top_area: String? = default_top_area
        // A non-null default_top_area must be numeric text, because toInt() is called on it.
        // Example: level "2" with area "10" is cleared to null, while "25" is kept. A null area
        // stays null because the fallback 40 is above 36.
        val is_kept_area = top_area?.toInt() in arrayOf(2, 25, 27, 32)
        // 等级为2且区域编号不大于36时，除上述区域外不带默认置顶区域
        if (default_top_level == "2" && (top_area?.toInt() ?: 40) <= 36 && !is_kept_area) {
            top_area = null
        }
        // A null info, or one still under review, hands this card to startWithCard.
        if (info != null && info!!.isPass()) {
            InfoSetTopFragment
                .start(activity, top_area, false)
        } else {
            InfoSetTopFragment
                .startWithCard(activity, top_area, false, null, null, this)
        }
    } else {
        ReleaseResultRouter.route(activity)
    }
}
