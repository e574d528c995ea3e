/*
 * Sends tracking events: track or buriedPut launches a coroutine that posts the event code with a
 * GET request and ignores the result; failures are only logged.
 */
package com.daltato.workandaccount.utils

import com.google.gson.reflect.TypeToken
import com.daltato.net.utils.RequestUtils
import com.daltato.utils.ext.logByClassName
import com.daltato.workandaccount.component.BaseAppEntity
import com.daltato.workandaccount.entity.DialogTrackEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A TypeToken subclass keeps the generic response type for Gson.
 */
private class EventTypeToken: TypeToken<BaseAppEntity<Any>>()

class BuriedPointUtil {

    companion object {
        private suspend fun postEvent(eventId: DialogTrackEvent): BaseAppEntity<Any> {

            val reqHeaders = RequestHeaders.buildHeaders()
            val reqPrams = mapOf(
                "event_id" to eventId.code
            )

            return RequestUtils.doGet("api/event/event_add",reqPrams, reqHeaders,EventTypeToken().type)
        }

        /**
         * A null event is ignored and the call returns null; otherwise it returns Unit.
         */
        fun track(eventId: DialogTrackEvent?) = eventId?.let { buriedPut(it) }

        fun buriedPut(eventId: DialogTrackEvent) {
            // GlobalScope ties the request to no screen, so it keeps running after the caller is
            // gone.
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    try {
                        postEvent(eventId)
                    }catch (e:Exception) {
                        this.logByClassName("埋点异常")
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
