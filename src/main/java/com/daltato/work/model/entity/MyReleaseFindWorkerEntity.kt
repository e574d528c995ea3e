/*
 * Holds the response for a released find-worker post, with its string flags and cost kept as text.
 * Getters turn the flags into booleans, where only the exact string "1" counts as true, and turn
 * the point cost into an Int.
 */
package com.daltato.work.model.entity

class MyReleaseFindWorkerEntity {
    //0为不展示未找到工人弹窗,1为展示未找到工人弹窗
    var refresh_switch: String? = null
    //每日发布不刷新工人意向，系统每日自动扣除对应的积分数
    var expend_integral: String? = null
    //是否"0"无未找到工人的信息,"1"有未找到工人的信息
    var has_issue: String? = null
    var lists: List<FindWorkerInfo>? = null

    /**
     * A null or non-numeric cost gives 0, so "5" gives 5 and "x" gives 0.
     */
    val refreshExpendIntegral: Int
        get() {
            expend_integral?.toIntOrNull()?.let {
                return it
            }
            return 0
        }

    val isHaveFindWorkerInfo: Boolean
        get() = "1" == has_issue

    val isNotEmpty: Boolean
        get() = !lists.isNullOrEmpty()

    val isShowRefresh: Boolean
        get() = "1".equals(refresh_switch)
}
