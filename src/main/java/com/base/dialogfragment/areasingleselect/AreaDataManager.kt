package com.base.dialogfragment.areasingleselect

import com.base.locarea.AreaHaveZone

/** The area tree of the job list. */
object AreaDataManager {
    fun getInstance(): AreaZoneCache = AreaZoneCache.instance

    /** An area shown by its own (district) name rather than its city's. */
    fun isShowZoneName(area: AreaHaveZone): Boolean = area.isDistrict()
}
