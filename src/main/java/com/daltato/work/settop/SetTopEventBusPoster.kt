/*
 * An RxJava Consumer that ignores its Long value and posts a new SetTopChangedEvent on the default
 * EventBus.
 */
package com.daltato.work.settop

import com.daltato.work.event.SetTopChangedEvent
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

internal object SetTopEventBusPoster : Consumer<Long> {
    override fun accept(t: Long) {
        EventBus.getDefault().post(SetTopChangedEvent())
    }
}
