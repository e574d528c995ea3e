package com.daltato.worknew.widget.areaselect

import com.daltato.common.locarea.AreaHaveZone

/**
 * Area helpers of the list screens, over the bundled area table (AreaZoneCache).
 */
object AreaUtil {

    /**
     * A "全X" entry: the whole of its parent area.
     */
    fun isAreaAll(zone: AreaHaveZone): Boolean = zone.isAll()

    /**
     * 全国, a fresh object each call, so callers may rename it.
     */
    fun getDefaultArea(): AreaHaveZone = AreaZoneCache.createRootZone()

    fun getAreaRepository(): AreaZoneCache = AreaZoneCache.getInstance()
}
