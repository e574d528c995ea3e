/*
 * Describes one function entry with icon, text, link and type; isWeb is true only when type is
 * "1".
 */
package com.daltato.common.entity

import androidx.annotation.Keep

@Keep
class FunctionEntity(
    val icon: String? = null,
    val desc: String? = null,
    val url: String? = null,
    val type: String? = null,
    val full_icon_url: String? = null,
    val iconResId: Int = 0
) {

    val isWeb: Boolean
        get() = "1" == type

    companion object {
        /**
         * Same value as HomeListDataEntity.BannerEntity.YP_NOVEL.
         */
        const val YP_NOVEL = "go_ypxssc"
    }
}
