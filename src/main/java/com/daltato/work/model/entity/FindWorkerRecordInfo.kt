/*
 * Worker history record whose string codes in is_check, is_end and top drive the status checks,
 * while top and unread_num can change in place.
 */
package com.daltato.work.model.entity

/**
 * @Description 找活历史记录对象
 */
data class FindWorkerRecordInfo(
    val area_id: Int,
    val city_id: String,
    val detail: String,
    val id: String,
    val is_check: String,
    val is_end: String,
    val province_id: String,
    val sort_time: String,
    val sum_num: Int,
    val title: String,
    var top: String,
    var unread_num: Int,
    val occupations: String,
) {

    /**
     * 待审核
     */
    fun isChecking() = is_check == "1"

    /**
     * 代表审核不通过
     */
    fun isNotPass() = is_check == "0"

    /**
     * Review code "2" means passed, and any other value gives false.
     */
    fun isPassCheck() = is_check == "2"

    /**
     * 是否结束
     */
    fun isEnd() = is_end == "2"

    fun setTopYet() {
        top = "1"
    }

    /**
     * 是否置顶
     */
    fun isTop() = top == "1"

    fun setAllLookOver() {
        unread_num = 0
    }
}
