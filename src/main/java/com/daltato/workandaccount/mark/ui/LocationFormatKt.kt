package com.daltato.workandaccount.mark.ui

import com.daltato.workandaccount.business.watermark.entity.MarkLocation

/**
 * Coordinates as the watermark shows them, e.g. 30.5, -122.4 gives "30.5°N,-122.4°W".
 */
fun MarkLocation.formatLocation(): String {
    val lat = if (latitude > 0) "${latitude}°N" else "${latitude}°S"
    val lng = if (longitude > 0) "${longitude}°E" else "${longitude}°W"
    return "$lat,$lng"
}

@JvmName("formatLocationOf")
fun formatLocation(location: MarkLocation): String = location.formatLocation()
