/*
 * Builds the base request parameters: the current token, system_type fixed to "android", and uid
 * only when UserDataModel holds a non-empty uid.
 */
package com.daltato.common.request

import com.daltato.common.UserDataModel
import com.daltato.utils.text.TextHelper

object RequestParams {
    fun buildCommonParams(): MutableMap<String, String?> {
        val params = mutableMapOf<String, String?>(
            "token" to UserDataModel.getInstance().token,
            "system_type" to "android"
        )
        if (TextHelper.isNonEmpty(UserDataModel.getInstance().uid)) {
            params["uid"] = UserDataModel.getInstance().uid
        }
        return params
    }

}
