/*
 * Acts as a function object that ignores its argument and posts a CallNumber with an empty string
 * to EventHub, with a null owner.
 */
package com.daltato.worknew.findjob.vm

import app.work.phone.CallNumber
import com.daltato.utils.event.EventHub

internal object NewInfoCountClearer : (String?) -> Unit {
    override fun invoke(p1: String?) {
        postEmptyInfoCount(p1)
    }

    fun postEmptyInfoCount(entity: String?) {
        EventHub.forOwner(null)
                .ofType(CallNumber::class.java)
                .post(CallNumber(""))
    }
}
