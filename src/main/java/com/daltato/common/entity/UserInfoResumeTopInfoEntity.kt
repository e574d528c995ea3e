/*
 * Wraps top-placement data and answers checks on placement state, top level and area code, all
 * read from nullable fields.
 */
package com.daltato.common.entity

import androidx.annotation.Keep

@Keep
data class UserInfoResumeTopInfoEntity(
    /** 用户user_id*/
    val user_id: String?,
    /** 招工发布id*/
    val id: String?,
    /** 求职发布uuid*/
    val uuid: String?,
    /** 是否在置顶中,1显示，0隐藏*/
    val is_top: Int?,
    /** 默认置顶地区*/
    val default_top_area: String?,
    /** 默认置顶等级，1 省 2市 3县*/
    val default_top_level: String?,
): BaseData() {

    fun isConfigCity(): Boolean {
        // The level is compared as a string, so only "2" matches.
        return default_top_level == "2"
    }

    // 北京，上海，天津，重庆为直辖市
    fun isDirectlyCity(): Boolean {
        val directlyCity = arrayOf(2, 25, 27, 32)
        // A null area gives false, and a non-numeric area makes toInt throw NumberFormatException.
        return directlyCity.contains(default_top_area?.toInt())
    }

    fun isInTheTop(): Boolean {
        return is_top == 1
    }

    fun isNormalCity(): Boolean {
        // A null area becomes 0 and gives false, so for example "40" gives true while "36" gives
        // false.
        val i = default_top_area?.toInt() ?: 0
        return i > 36
    }
}
