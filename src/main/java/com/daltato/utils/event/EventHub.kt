/*
 * Singleton entry point: forOwner and its alias with wrap a possibly null LifecycleOwner in a new
 * ActionsFactory on each call. getBus hands out the one shared DisposableManager.
 */
package com.daltato.utils.event

import androidx.lifecycle.LifecycleOwner
import com.daltato.utils.event.api.EventFactory
import com.daltato.utils.event.impl.ActionsFactory
import com.daltato.utils.event.impl.DisposableManager

/**
 * 同一个生命周期通信的辅助类
 */
object EventHub {

    private val bus: DisposableManager = DisposableManager()

    fun forOwner(owner: LifecycleOwner?): EventFactory {
        return ActionsFactory(owner)
    }

    fun with(owner: LifecycleOwner?): EventFactory = forOwner(owner)

    fun getBus(): DisposableManager {
        return bus
    }
}
