/*
 * Holds message counts and update details, and adds up the counts or formats one into short badge
 * text.
 */
package com.daltato.common.entity

import androidx.annotation.Keep

@Keep
data class OriginalMessage(
    val appVersion: String,
    val checking: String?,
    val active: String?,
    //是否可以签到
    val canSignIn: Int,
    //平台新工单数量
    val jobNumber: Int,
    //消息总数量
    val messageNumber: Int,
    //浏览职位消息
    val job_view_count: Int = 0,
    //浏览简历消息
    val resume_view_count: Int = 0,
    val desc: String = "",
    val package_path: String = "",
    val update_type: String = "",
) : BaseData() {

    /**
     * 所有求职、招聘消息
     */
    fun computeNumber(): Int {
        return job_view_count + resume_view_count + messageNumber
    }

    fun getUserCenterFormatCount(count: Int): String {
        // Counts above 9 show as "9+" and negative counts as "". For example, 10 gives "9+", 0
        // gives "0" and -1 gives "".
        return when {
            count > 9 -> {
                "9+"
            }
            count < 0 -> {
                ""
            }
            else -> count.toString()
        }
    }
}
