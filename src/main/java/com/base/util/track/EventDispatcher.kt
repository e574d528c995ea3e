/*
 * Logs each tracking id through LogUtils, then passes it to each listener in its private list, in
 * list order.
 */
package com.base.util.track

import com.daltato.utils.LogUtils

class EventDispatcher {

    private val listeners: MutableList<TrackListener> = mutableListOf()

    fun dispatch(typeId:String) {
        LogUtils.logObject("埋点：埋点ID："+typeId)
        listeners.forEach {
            it.onTrack(typeId)
        }
    }

}
