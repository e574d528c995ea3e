/*
 * Holds a list of FindWorkerInfo entries plus string flags for the refresh option and posting
 * state. Its methods turn those string fields into an Int cost and Boolean checks, so callers
 * never parse the raw strings themselves.
 */
package com.daltato.usercenter.model.entity

import androidx.annotation.Keep

@Keep
class MyReleaseFindWorkerEntity {
    /**
     * 刷新功能。
     * 0：不显示，1：显示
     */
    var refresh_switch: String? = null

    /**
     * 刷新功能需要消费的积分
     */
    var expend_integral: String? = null

    /**
     * 是否已经发布,0：否，1：是
     */
    var has_issue: String? = null


    /**
     * 数据
     */
    var lists: List<FindWorkerInfo>? = null


    /**
     * 获取刷新列表的积分
     */
    fun getRefreshExpendIntegral(): Int {
        // Null or non-numeric text such as "abc" falls back to 0.
        return expend_integral?.toIntOrNull() ?: 0
    }

    /**
     * 是否显示刷新功能
     */
    fun isShowRefresh(): Boolean {
        return refresh_switch == "1"
    }

    /**
     * 是否已经发布找活信息
     */
    fun isHaveFindWorkerInfo(): Boolean {
        return has_issue == "1"
    }

    /**
     * False when lists is null or empty, true once it has at least one entry.
     */
    fun isNotEmpty() = !lists.isNullOrEmpty()


}
