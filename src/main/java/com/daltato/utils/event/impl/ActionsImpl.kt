/*
 * Adapts the EventBus to LiveEvent for one event class. post and postDelayed publish values, and
 * observe subscribes a callback and passes the disposable to EventHub's bus under the owner. When
 * there is an owner, this watches its lifecycle and releases that owner's subscriptions on
 * destroy.
 */
package com.daltato.utils.event.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.daltato.utils.RxTimerUtils
import com.daltato.utils.event.EventHub
import com.daltato.utils.event.api.LiveEvent

class ActionsImpl<T>(private val owner: LifecycleOwner?, val rxBus: EventBus?, private val clazz: Class<T>) :
		LiveEvent<T>, LifecycleObserver {

	override fun post(value: T) {
		rxBus?.post(value)
	}

	override fun observe(onNext: (T) -> Unit) {
		val disposable = rxBus?.observe(clazz)?.subscribe(ConsumerAdapter(onNext))
		EventHub.getBus().addDisposable(owner, disposable)

		if (owner == null) {
			return
		}

		owner.lifecycle.addObserver(this)
	}

	override fun postDelayed(value: T, delay: Long) {
		RxTimerUtils.timerOnMainThread(delay) {
			rxBus?.post(value)
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	fun onDestroy() {
		EventHub.getBus().release(owner)
	}
}
