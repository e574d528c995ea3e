/*
 * Hands out the shared Tracker instance used for data tracking.
 */
package com.daltato.common.point.service

import com.base.util.track.Tracker

/** 数据埋点 */
object CommonDataPointService {
    fun getInstance(): Tracker = Tracker.instance
}
