/*
 * Loads the area tree from the bundled asset area_zone_new.json once and keeps it for a single
 * shared instance. While loading, it adds a "全<parent name>" entry to the head of each child list,
 * then puts the nationwide root at the head of the top list, then walks the tree. That walk sets
 * each zone's level and fills an id index and a name index. getZoneById and findZoneByNames only
 * read those two maps, so they return results only after the constructor's loadZones has finished.
 */
package com.daltato.worknew.widget.areaselect

import com.google.gson.reflect.TypeToken
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.scafold.MvvmBaseApplication
import com.base.util.io.StreamUtils as StreamUtil
import com.daltato.utils.json.GsonUtil
import java.io.IOException

class AreaZoneCache {

    companion object {
        /**
         * With SYNCHRONIZED, the first getInstance call builds the cache and reads the asset on
         * the calling thread. Other threads that call at the same time wait for that work to
         * finish instead of building a second copy.
         */
        private val instanceLazy: Lazy<AreaZoneCache> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AreaZoneCache()
        }

        fun getInstance(): AreaZoneCache {
            return instanceLazy.value
        }

        /**
         * The root's id "1" is the value isNationwide checks for. The name and level 0 are the
         * same as in createPlaceholderZone.
         */
        fun createRootZone(): AreaHaveZone {
            return AreaHaveZone().apply {
                id = "1"
                pid = "0"
                name = "全国"
                level = 0
            }
        }

        /**
         * This zone has the same name and level as the root but id "-1", so isNationwide returns
         * false for it.
         */
        fun createPlaceholderZone(): AreaHaveZone {
            return AreaHaveZone().apply {
                id = "-1"
                pid = "0"
                name = "全国"
                level = 0
            }
        }

        fun isNationwide(zone: AreaHaveZone): Boolean {
            return zone.id == "1"
        }

        /**
         * The match is by display name only, so any zone with that name counts, whatever its id.
         */
        fun isCitySelectPlaceholder(zone: AreaHaveZone): Boolean {
            return zone.name == "选择城市"
        }
    }

    private lateinit var parsedZones: MutableList<AreaHaveZone>
    private val idIndex = HashMap<String, AreaHaveZone>()
    private val nameIndex = HashMap<String, AreaHaveZone>()

    lateinit var zones: List<AreaHaveZone>

    init {
        loadZones()
    }

    /**
     * Puts a "全<parent name>" entry at the head of every child list below [parentZone].
     */
    private fun prependFullNameEntries(parentZone: AreaHaveZone?, children: MutableList<AreaHaveZone>?) {
        // The method recurses into the children before adding the parent's own entry, so the new
        // entry is never visited by the walk. Example: a parent with id "44" and name X gets an
        // entry at index 0 with name "全X", id "-1_44" and pid "44". Its level is set later by
        // indexZones.
        children?.forEach {
            if (it.isHaveNextLevel()) {
                prependFullNameEntries(it, it.children)
            }
        }
        // The top-level call passes null, so the top list gets no "全" entry. The nationwide root
        // is added separately.
        if (parentZone != null) {
            children?.add(0, AreaHaveZone().apply {
                name = "全${parentZone.name}"
                id = "-1_${parentZone.id}"
                pid = parentZone.id
                pName = parentZone.name
            })
        }
    }

    private fun addNationwideRoot() {
        parsedZones.add(0, createRootZone())
    }

    /**
     * Sets the level of every zone and indexes it by primary key and by "parent_child" name.
     */
    private fun indexZones(level: Int, parentZone: AreaHaveZone?, children: List<AreaHaveZone>?) {
        // Levels count from 0 at the top list, which includes the root. On duplicate keys, a later
        // zone in traversal order replaces the earlier one in either map.
        children?.forEach { child ->
            child.level = level
            idIndex[child.primaryKey()] = child
            // When a parent exists, string concatenation never gives null, so the null check only
            // matters for top-level zones. Those use their own ad_name as the key.
            val key = if (parentZone != null) {
                parentZone.ad_name + "_" + child.ad_name
            } else {
                child.ad_name
            }
            if (key != null) {
                nameIndex[key] = child
            }
            if (child.isHaveNextLevel()) {
                indexZones(level + 1, child, child.children)
            }
        }
    }

    private fun loadZones() {
        try {
            val seperateZones = GsonUtil.fromJson<MutableList<AreaHaveZone>>(
                StreamUtil.readText(
                    MvvmBaseApplication.getAppContext().assets.open("area_zone_new.json"),
                    "utf-8"
                ),
                object : TypeToken<List<AreaHaveZone>>() {}.type
            )
            // The order matters. The "全" entries and the root must be in place before indexZones,
            // so that they also get levels and index keys.
            parsedZones = seperateZones
            prependFullNameEntries(null, parsedZones)
            addNationwideRoot()
            indexZones(0, null, parsedZones)
            zones = parsedZones
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun getZoneById(id: String?): AreaHaveZone? {
        if (id == null) return null
        return idIndex[id]
    }

    /**
     * The key is picked by priority: "city_region", then "province_city", then the province alone.
     * For example, province P, city C and an empty region give the key "P_C". A region given
     * without a city falls through to the province branches. The names must match the ad_name
     * values used in indexZones.
     */
    fun findZoneByNames(provinceName: String?, cityName: String?, regionName: String?): AreaHaveZone? {
        var zoneKey: String? = null
        if (!regionName.isNullOrEmpty() && !cityName.isNullOrEmpty()) {
            zoneKey = cityName + "_" + regionName
        } else if (!cityName.isNullOrEmpty() && !provinceName.isNullOrEmpty()) {
            zoneKey = provinceName + "_" + cityName
        } else if (!provinceName.isNullOrEmpty()) {
            zoneKey = provinceName
        }
        return if (zoneKey != null) {
            nameIndex[zoneKey]
        } else {
            null
        }
    }
}
