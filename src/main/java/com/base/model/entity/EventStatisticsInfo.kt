/*
 * Holds a device token and push type; the type "1" marks a register event.
 */
package com.base.model.entity

data class EventStatisticsInfo(
    var devToken: String? = null,
    var pushType: String? = null
) {
    fun isRegisterEvent() = pushType == "1"
}
