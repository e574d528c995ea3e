/*
 * Reads member review fields and turns the string codes in check_degree and is_check into three
 * boolean states.
 */
package com.daltato.common.entity

import androidx.annotation.Keep

@Keep
data class MemberEntity(
    val username: String?,
    val id: String?,
    val check_degree: String?,
    val is_check: String?,
    val status: String?
) {
    /**
     * 没做真名认证
     */
    fun notRealNameYet(): Boolean {
        // A null or non-numeric check_degree counts as 0, so null or "abc" gives true and "2"
        // gives false.
        return (check_degree?.toIntOrNull() ?: 0) < 2
    }

    /**
     * 审核中
     */
    fun isChecking(): Boolean {
        return check_degree == "2" && is_check == "1"
    }

    /**
     * 审核不通过
     */
    fun notPass(): Boolean {
        return check_degree == "2" && is_check == "0"
    }
}
