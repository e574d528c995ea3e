/*
 * Loads the area hierarchy once from the bundled JSON asset and serves it as two lists plus an id
 * index. The single instance is built on the first getInstance call, and its init parses the asset
 * twice. areaZones gets a leading "全部" child under every top-level area, while areaList gets one
 * only under whitelisted ids. zoneById maps top-level and second-level ids to their objects, with
 * parent name and id filled in on children. getZoneById and withAllOptions read that index, and
 * findZoneByAdName scans areaZones.
 */
package com.daltato.worknew.base

import com.google.gson.reflect.TypeToken
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.common.locarea.AreaIdWhitelist
import com.daltato.scafold.MvvmBaseApplication
import com.base.util.io.StreamUtils as StreamUtil
import com.daltato.utils.json.JsonUtils
import java.io.IOException
import java.lang.reflect.Type

class AreaZoneRepository private constructor() {
    private val areaListLazy = lazy { arrayListOf<AreaHaveZone>() }
    val areaList: MutableList<AreaHaveZone>
        get() = areaListLazy.value

    companion object {
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AreaZoneRepository()
        }

        fun getInstance(): AreaZoneRepository {
            return instanceHolder.value
        }
    }

    /**
     * Declared before the init block so it already exists when loadAreaData fills it; keys are ids
     * converted with toString.
     */
    private val zoneById = HashMap<String, AreaHaveZone>()

    /**
     * Assigned only at the end of a successful load; if reading the asset throws IOException it
     * stays unset and reading it throws.
     */
    lateinit var areaZones: List<AreaHaveZone>

    init {
        loadAreaData()
    }

    /**
     * 将区域列表中存在下一层级的区域替换为其全部选项
     *
     * @param refresh 需要处理的区域列表
     *
     * @return 返回处理后的区域列表
     */
    fun withAllOptions(refresh: List<AreaHaveZone>?): List<AreaHaveZone> {
        // Keeps input order, one output per input: an entry whose indexed area has a next level
        // becomes a "全部" entry for that area, e.g. id 10 gives id "-1_10" with pid 10; null input
        // gives an empty list.
        val areas = mutableListOf<AreaHaveZone>()
        refresh?.forEach { zone ->
            // 根据zone.id查找对应的AreaHaveZone对象
            val areaHaveZone = getZoneById(zone.id)
            // 判断是否存在下一层级的区域
            if (areaHaveZone?.isHaveNextLevel() == true) {
                // 如果存在下一层级的区域，则以该区域的全部选项代替当前zone
                val zoneAll = AreaHaveZone()
                zoneAll.name = "全部"
                zoneAll.id = "-1_${areaHaveZone.id}"
                zoneAll.pid = areaHaveZone.id
                zoneAll.pName = areaHaveZone.name
                areas.add(zoneAll)
            } else {
                // 否则将当前zone添加到areas列表中
                areas.add(zone)
            }
        }
        return areas
    }

    fun getZoneById(id: String?) = zoneById[id]

    fun findZoneByAdName(name: String?): AreaHaveZone? {
        // Checks each top-level area, then its direct children, returning the first whose ad_name
        // equals name; no deeper level is searched and no match yields null.
        areaZones.forEach {
            if (name == it.ad_name) {
                return it
            } else {
                it.children?.forEach { child ->
                    if (child.ad_name == name) {
                        return child
                    }
                }
            }
        }
        return null
    }

    private fun loadAreaData() {
        try {
            val open = MvvmBaseApplication.getInstance().assets
                .open("area_zone_new.json")
            val json = StreamUtil.readString(open, "utf-8")
            val type: Type = object : TypeToken<List<AreaHaveZone>>() {}.type
            val zones: MutableList<AreaHaveZone> =
                JsonUtils.fromJson3(json, type)
            for (zone in zones) {
                // Indexes each top-level area and flattens its children, dropping grandchildren
                // and giving each child its parent's name and id.
                zoneById[zone.id.toString()] = zone
                zone.children?.forEach {
                    it.children = null
                    it.pName = zone.name
                    it.pid = zone.id
                    zoneById[it.id.toString()] = it
                }
            }

            // Added after indexing, so these "全部" entries stay out of zoneById; index 0 puts them
            // first.
            zones.forEach {
                val zoneAll = AreaHaveZone()
                zoneAll.name = "全部"
                zoneAll.id = "-1_${it.id}"
                zoneAll.pid = it.id
                zoneAll.pName = it.name
                it.children?.add(0, zoneAll)
            }

            areaZones = zones

            // A separate parse, so areaList holds its own objects; re-indexing replaces the first
            // pass's zoneById entries with these.
            val areas: MutableList<AreaHaveZone> =
                JsonUtils.fromJson3(json, type)
            for (zone in areas) {
                zoneById[zone.id.toString()] = zone
                zone.children?.forEach {
                    it.children = null
                    it.pName = zone.name
                    it.pid = zone.id
                    zoneById[it.id.toString()] = it
                }
            }
            areas.forEach {
                // In this copy only whitelisted top-level ids get the leading "全部" child.
                if (AreaIdWhitelist.containsId(it.id)) {
                    val zoneAll = AreaHaveZone()
                    zoneAll.name = "全部"
                    zoneAll.id = "-1_${it.id}"
                    zoneAll.pid = it.id
                    zoneAll.pName = it.name
                    it.children?.add(0, zoneAll)
                }
            }
            areaList.clear()
            areaList.addAll(areas)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
