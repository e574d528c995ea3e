/*
 * Turns a watermark location into text that uses hemisphere letters instead of signs.
 */
package com.daltato.workandaccount.mark.ui

import com.daltato.workandaccount.business.watermark.entity.MarkLocation
import kotlin.math.abs

/**
 * Coordinates as the watermark shows them, e.g. 30.5, -122.4 gives "30.5°N,122.4°W".
 */
fun MarkLocation.formatLocation(): String {
    // Zero counts as N, and likewise E below.
    val lat = if (latitude >= 0) "${abs(latitude)}°N" else "${abs(latitude)}°S"
    val lng = if (longitude >= 0) "${abs(longitude)}°E" else "${abs(longitude)}°W"
    return "$lat,$lng"
}

/**
 * Both functions would compile to a static formatLocation(MarkLocation), so this one gets a
 * different JVM name.
 */
@JvmName("formatLocationOf")
fun formatLocation(location: MarkLocation): String = location.formatLocation()
