/*
 * One row of the find-work list, holding raw string and integer fields decoded from the server and
 * exposing them through checks and converters. The status checks compare is_check, check_degree,
 * is_end and top against fixed codes, so a null field reads as false. Read state lives in a nested
 * History object that setIsRead creates on demand. topGap uses dataPosition and isEnd to pick the
 * row's top spacing in dp.
 */
package com.daltato.worknew.findworker.entity

import android.text.Html
import android.text.Spanned
import androidx.annotation.Keep
import app.map.model.LatLngPoint
import com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity

@Keep
open class FindWorkerListEntity: MultiItemEntity {
    /**
     * 状态 1已发布 2招聘中  3 已结束
     */
    var state: String? = null

    companion object {
        const val TYPE_INFO = 0
        const val TYPE_NEW_INFO = 4
    }

    var detail: String? = null
    var top: Int? = null
    var sort_time: Int? = null
    var location: String? = null
    var view_count: Int? = null
    var time: String? = null
    var area_str: String? = null
    var id: String? = null
    var user_id: Int? = null
    var title: String? = null
    var header_img: String? = null

    var user_mobile: String? = null
    var area_id: String? = null
    var check_degree: String? = null
    var image: String? = null
    var detail_highlight: String? = null
    var is_check: Int? = null

    //0是没结束 2是即将结束
    var is_end: Int? = null

    var history: History? = null
    var user_name: String? = null

    var uuid: String? = null
    var occupations: List<String>? = null
    var time_str: String? = null
    var user_uuid: String? = null
    var title_highlight: String? = null
    var show_address: String? = null
    var tag: List<Any>? = null
    var label: List<Any>? = null
    var state_arr: StateArr? = null

    //标注显示在第几个位置
    var dataPosition: Int? = null

    //距离上一条数据的距离 dp
    val alwayTopGap5 = 5f
    override var itemType: Int = 0

    fun detail_highlight2html(): Spanned = Html.fromHtml(detail_highlight)

    /**
     * 位置：log,lat
     * 经度：log
     * 纬度：lat
     */
    fun getLatLngDelegate(): LatLngPoint? {
        val parts = location?.split(",")?.toTypedArray()
        if (parts?.size == 2) {
            val latitude = parts[1].toDouble()
            val longitude = parts[0].toDouble()
            return LatLngPoint(latitude, longitude)
        }
        return null
    }

    fun isChecking() = is_check == 1

    fun isCompanyAuth() = "2" == check_degree

    fun isEnd() = is_end == 2

    fun isNotPass() = is_check == 0

    fun isPass() = is_check == 2

    fun isPersonalAuth() = "1" == check_degree

    /**
     * 置顶
     */
    fun isTop() = top == 1

    fun isUseHistory() = history?.useHistory == 1

    //标注为未读默认是0
    fun setIsNotRead() {
        // Does nothing when history is null, which isUseHistory already reads as unread.
        history?.useHistory = 0
    }

    //标注为已读
    fun setIsRead() {
        // A History object is created only when absent; an existing one is reused and only its
        // useHistory changes.
        history = history ?: History(useHistory = 1)
        history?.useHistory = 1
    }

    fun showAddress() = show_address ?: area_str

    fun title_highlight2html(): Spanned = Html.fromHtml(title_highlight)

    // 第一条且不是即将结束时间隔0dp，其余间隔5dp
    fun topGap(): Float = if (dataPosition == 0 && !isEnd()) 0f else alwayTopGap5
}
