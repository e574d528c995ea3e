package com.base.locarea

import com.base.util.Lists

object AreaConfig {

    private val specialAreaIds: List<String> = Lists.newArrayList(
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
     * Exact string match; null or an unlisted id gives false.
     */
    fun isSpecialArea(areaId: String?): Boolean = areaId in specialAreaIds
}
