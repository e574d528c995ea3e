/*
 * Area-id rules: an exact match on "1", and membership in a fixed id list.
 */
package com.base.locarea

import com.base.util.ListUtils2

object AreaConfig {

    private val specialAreaIds: List<String> = ListUtils2.newArrayList(
        "2",
        "27",
        "32",
        "25",
        "33",
        "34",
        "35",
    )

    fun isTypeOne(areaId: String?): Boolean = "1" == areaId

    /**
     * A null id is not in the list, so it returns false.
     */
    fun isSpecialArea(areaId: String?): Boolean = areaId in specialAreaIds
}
