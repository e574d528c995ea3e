/*
 * Fixed id list that AreaHaveZone checks for its all-entry and level rules.
 */
package com.daltato.common.locarea

object AreaIdWhitelist {
    private val AREA_IDS = mutableListOf("2", "27", "32", "25", "33", "34", "35")

    fun containsId(id: String?): Boolean {
        return AREA_IDS.contains(id)
    }
}
