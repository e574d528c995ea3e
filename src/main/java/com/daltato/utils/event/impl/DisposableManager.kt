package com.daltato.utils.event.impl

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DisposableManager {

	/**
	 * Entries are keyed by hashCode, so subscribers with equal hash codes share one composite.
	 */
	private val disposables = mutableMapOf<Int, CompositeDisposable>()

	private fun ensureRegistered(subscriber: Any) {
		// Registers on the first add for a subscriber only; a second register would open a second
		// stream for each of its annotated methods.
		if (!disposables.containsKey(subscriber.hashCode())) {
			EventBus.getInstance().register(subscriber)
			disposables[subscriber.hashCode()] = CompositeDisposable()
		}
	}

	fun addDisposable(subscriber: Any?, disposable: Disposable?) {
		subscriber ?: return
		ensureRegistered(subscriber)

		if (disposables.containsKey(subscriber.hashCode())) {
			disposable?.let { disposables[subscriber.hashCode()]?.add(it) }
		}
	}

    fun release(subscriber: Any?) {
        subscriber ?: return

        EventBus.getInstance().unregister(subscriber)
        // clear disposes every subscription in the composite. Removing the entry means a later add
        // starts a fresh one.
        disposables[subscriber.hashCode()]?.clear()
        disposables.remove(subscriber.hashCode())
    }


}
