/*
 * Posts the response's new_info_count to subscribers as a DialNumber event through EventHub;
 * nothing is posted when the response or its count is null.
 */
package com.daltato.worknew.findworker.vm

import app.work.phone.DialNumber
import com.daltato.utils.event.EventHub
import com.daltato.worknew.findworker.entity.FindWorkListRspEntity

internal object NewInfoCountHandler {
    fun publishNewInfoCount(rsp: FindWorkListRspEntity?) {
        if (rsp == null) return
        rsp.new_info_count?.let { count ->
            EventHub.forOwner(null).with(DialNumber::class.java).post(DialNumber(count))
        }
    }
}
