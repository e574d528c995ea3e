/*
 * Forwards an event type id to Tracker.instance. getInstance returns the object itself.
 */
package com.base.util.statistics

import com.base.util.track.Tracker

/** 埋点上报, through the tracker */
object StatisticsManager {
    fun getInstance() = this

    fun report(typeId: String) = Tracker.instance.track(typeId)
}
