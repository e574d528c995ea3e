/*
 * Acts as a function object that posts the response's new_info_count, wrapped in a CallNumber, to
 * EventHub with a null owner.
 */
package com.daltato.worknew.findjob.vm

import app.work.phone.CallNumber
import com.daltato.utils.event.EventHub
import com.daltato.worknew.findjob.entity.FindJobListRspEntity

internal object NewInfoCountPoster : (FindJobListRspEntity?) -> Unit {
    override fun invoke(entity: FindJobListRspEntity?) {
        postNewInfoCount(entity)
    }

    fun postNewInfoCount(entity: FindJobListRspEntity?) {
        // A null response or a null count posts nothing.
        if (entity != null) {
            entity.new_info_count?.apply {
                EventHub.forOwner(null)
                        .ofType(CallNumber::class.java)
                        .post(CallNumber(this))
            }
        }
    }
}
