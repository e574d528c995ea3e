/*
 * Posts a RefreshJobCardEvent built with true to the default RxBus on each invocation.
 */
package com.daltato.work.findjob.editinfo

import com.luck.picture.lib.rxbus2.RxBus
import com.daltato.work.event.RefreshJobCardEvent

/**
 * 通过 RxBus 发送 [RefreshJobCardEvent]
 */
private object PostRefreshEventFirst : () -> Unit {
    override fun invoke() {
        RxBus.getDefault().post(RefreshJobCardEvent(true))
    }
}
