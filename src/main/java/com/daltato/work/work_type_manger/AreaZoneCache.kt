/*
 * Process-wide cache of area zones, parsed once from the area_zone_new.json asset when instance is
 * first read. It flattens the two-level tree into zoneMap keyed by id string, so getZone finds
 * both top-level areas and their children. Each child gets its parent's name and id and has its
 * own children cleared. A special area has its children cleared before indexing, so they are never
 * added. If the asset read throws IOException, zones stays unset and getZone returns null.
 */
package com.daltato.work.work_type_manger

import com.base.locarea.AreaConfig
import com.base.locarea.AreaHaveZone
import com.base.util.ResUtils
import com.base.util.io.StreamUtils
import com.base.util.net.GsonUtil
import java.io.IOException

class AreaZoneCache {
    lateinit var zones: List<AreaHaveZone>
    private val zoneMap = HashMap<String?, AreaHaveZone>()

    init {
        loadZones()
    }

    private fun loadZones() {
        try {
            val `is` = ResUtils.getApp().assets.open("area_zone_new.json")
            val json = StreamUtils.readString(`is`, "utf-8")
            val result: List<AreaHaveZone> = GsonUtil.fromJson(json, ZoneListType().type)
            for (zone in result) {
                if (AreaConfig.isSpecialArea(zone.id)) {
                    zone.children = null
                }
                zoneMap[zone.id.toString()] = zone
                val children = zone.children
                if (children != null) {
                    for (child in children) {
                        child.children = null
                        child.pName = zone.name
                        child.pid = zone.id
                        zoneMap[child.id.toString()] = child
                    }
                }
            }
            this.zones = result
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun getZone(id: String?): AreaHaveZone? {
        return zoneMap[id]
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AreaZoneCache() }
    }
}
