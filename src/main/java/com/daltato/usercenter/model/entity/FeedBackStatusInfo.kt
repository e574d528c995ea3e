/*
 * Reads is_url_type to decide which feedback screen to open.
 */
package com.daltato.usercenter.model.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
data class FeedBackStatusInfo(
    val is_url_type: String,
) : BaseData() {

    /**
     * Both checks compare strings exactly, so any value other than "1" or "2" makes both of them
     * false.
     */
    fun isGoFeedBackList(): Boolean {
        return is_url_type == "1"
    }

    fun isGoPostFeedBack(): Boolean {
        return is_url_type == "2"
    }
}
