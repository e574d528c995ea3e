/*
 * Holds a resume's contact details, expected cities and related links.
 */
package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep

@Keep
data class InfoEntity(
    val resume_id: String?, //简历id
    val username: String?,//用户名
    val tel: String?,//手机号
    val expect_city: List<String>?, //期望城市
    val expect_city_id: List<String>?,//	期望城市id
    val check: String?,//	是否提交审核
    val txt: String?,
    val text: String?,
    val img: String?,
    private val realname: String?,
    val original_id: String?,
    val path: String?,
    val web_url: String?,
) {
    /**
     * String.toBoolean returns true only for "true", ignoring case. So "1", any other text or a
     * null realname all give false.
     */
    fun isRealName(): Boolean {
        return realname?.toBoolean() ?: false
    }
}
