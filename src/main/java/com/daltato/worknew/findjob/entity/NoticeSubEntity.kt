/*
 * A notice with a type, text and a string visibility flag.
 */
package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep

@Keep // 保持不被混淆
data class NoticeSubEntity(
    val type: String?,
    val text: String?,
    private val is_show: String?
) {

    fun isShow(): Boolean {
        // Only "true", in any case, shows the notice; null or any other text hides it.
        return is_show?.toBoolean() ?: false
    }
}
