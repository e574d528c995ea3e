/*
 * Builds an ActionsImpl for each requested event type. Every one shares the EventBus singleton and
 * this factory's owner; lastClass only records the most recent type asked for.
 */
package com.daltato.utils.event.impl

import androidx.lifecycle.LifecycleOwner
import com.daltato.utils.event.api.EventFactory
import com.daltato.utils.event.api.LiveEvent

class ActionsFactory(private val owner: LifecycleOwner?) : EventFactory {

	private var lastClass: Class<*>? = null

	private var rxBus: EventBus? = null

	override fun <T> getEvent(clazz: Class<T>): LiveEvent<T> {
		this.lastClass = clazz
		rxBus = EventBus.getInstance()
		return ActionsImpl(owner, rxBus, clazz)
	}


}
