/*
 * Carries one location result; location stays null on failure, and LocationHelper never sets
 * message.
 */
package com.daltato.map

import com.amap.api.location.AMapLocation

data class MapInfo(
    var code: Int? = 0, // (可选) 0：成功，-1：失败
    var location: AMapLocation? = null, // (可选)
    var message: String? = null, // (可选)
) {

    fun getCity(): String? {
        return location?.city
    }

    val isSuccess: Boolean
        get() = code == null || code != -1
    

    override fun toString(): String {
        return "MapInfo(code=$code, data=$location, msg=$message)"
    }
}
