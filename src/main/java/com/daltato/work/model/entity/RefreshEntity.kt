/*
 * Holds a refresh result whose status codes are strings; each check compares refresh_status or
 * is_top to one literal, so null or unlisted values make every check return false.
 */
package com.daltato.work.model.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
data class RefreshEntity(
    val refresh_status: String?,    //0=》认证中或审核失败,  3 刷新成功, 5，去看视频， 2 积分不足
    val is_integral: Int?,      //是否是积分刷新
    val integral: Int?,         //积分数量
    var is_top: String?,
    var watch_video_limit: String?
): BaseData(){

    fun isCheckingOrFail() = refresh_status == "0"

    fun isRefreshSuccess() = refresh_status == "3"

    fun isGoToWatchVideo() = refresh_status == "5"

    fun isIntegralNotEnough() = refresh_status == "2"

    fun isTop() = is_top == "1"

}
