/*
 * Reports a push message id to the server by form post and returns the parsed result to the
 * caller.
 */
package com.daltato.workandaccount.contact.api

import com.google.gson.reflect.TypeToken
import com.daltato.net.utils.RequestUtils
import com.daltato.workandaccount.component.BaseAppEntity
import com.daltato.workandaccount.utils.RequestHeaders

class PushRepository {

    suspend fun addPushMessage(
        msgId: String?,
        isSecond: Boolean = false
    ): BaseAppEntity<Any> {
        // isSecond selects type "2" and otherwise "1"; a null msgId is sent as an empty value.
        return RequestUtils.doPostForm(
            url = "api/push/add",
            params = mapOf("msg_id" to msgId, "type" to if (isSecond) "2" else "1").mapValues { it.value ?: "" },
            headers = RequestHeaders.instance.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        )
    }
}
