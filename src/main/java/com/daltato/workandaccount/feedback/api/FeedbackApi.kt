/*
 * Sends a feedback entry made of type, note and an image string as a form POST, and parses the
 * reply into BaseAppEntity of Any.
 */
package com.daltato.workandaccount.feedback.api

import com.google.gson.reflect.TypeToken
import com.daltato.net.utils.RequestUtils
import com.daltato.workandaccount.component.BaseAppEntity
import com.daltato.workandaccount.utils.RequestHeaders

class FeedbackApi {

    /**
     * Null arguments are replaced by empty strings, so all three fields always appear in the body.
     */
    suspend fun addFeedback(
        type: String?,
        note: String?,
        img: String?
    ): BaseAppEntity<Any> =
        RequestUtils.doPostForm(
            "api/feedback/add",
            // the fields go in the request's body parameters, the query parameters keep their default
            body = mapOf(
                "note" to note,
                "type" to type,
                "img" to img
            ).mapValues { it.value ?: "" },
            headers = RequestHeaders.instance.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        )
}
