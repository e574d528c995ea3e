/*
 * Singleton entry point for tracking, created lazily under synchronization, which forwards each id
 * to its own EventDispatcher.
 */
package com.base.util.track

class Tracker {

    private val dispatcher = EventDispatcher()

    fun track(typeId:String) {
        dispatcher.dispatch(typeId)
    }

    companion object {
        val instance: Tracker by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { Tracker() }
    }


}
