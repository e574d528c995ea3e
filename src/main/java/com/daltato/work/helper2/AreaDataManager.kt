/*
 * Loads the region tree from the area_zone_new.json asset once, inside a lazily created singleton,
 * and turns stored id and name strings back into region entries. loadZones indexes every top-level
 * region and its direct children by id in zoneMap and links each child to its parent through pid
 * and pName. It then adds a synthetic catch-all child with id -1_<parent id> to the front of each
 * parent's children. resolveZones uses zoneMap to decide whether an id has a lower level.
 */
package com.daltato.work.helper2

import com.base.locarea.AreaHaveZone
import com.base.util.ResUtils
import com.base.util.io.StreamUtils
import com.base.util.net.GsonUtil
import com.google.gson.reflect.TypeToken
import com.daltato.common.text.isNotEmpty
import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

//地区管理
class AreaDataManager private constructor() {

    /**
     * Stays uninitialized if reading the asset throws IOException, so a later read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: List<AreaHaveZone>

    private val zoneMap = HashMap<String, AreaHaveZone>()


    init {
        loadZones()
    }

    //ids=1,2,3,names=1|2|3
    fun resolveZones(ids: String?, names: String?): List<AreaHaveZone> {
        val list = ArrayList<AreaHaveZone>()
        if (ids.isNotEmpty() && names.isNotEmpty()) {
            val idList = ids!!.split(",")
            val nameList = names!!.split("|")
            // Ids are split on commas and names on pipes; if the counts differ, the result is
            // empty. For ids 11,1101 and names A|B, where 11 has a lower level and 1101 does not,
            // the result is a catch-all entry with id -1_11, pid 11 and pName A, followed by an
            // entry with id 1101 and name B.
            if (idList.size == nameList.size) {
                idList.forEachIndexed { i, s ->
                    var areaHaveZone = AreaHaveZone()
                    if (zoneMap[idList[i]]?.isHaveNextLevel() == true) {
                        //表示有下一级，生成一个对象
                        areaHaveZone.name = "全部"
                        areaHaveZone.id = "-1_${idList.get(i)}"
                        areaHaveZone.pid = idList.get(i)
                        areaHaveZone.pName = nameList.get(i)
                    } else {
                        areaHaveZone.id = idList.get(i)
                        areaHaveZone.name = nameList.get(i)
                    }
                    list.add(areaHaveZone)
                }
            }
        }
        return list
    }

    private fun loadZones() {
        try {
            val orDefault =
                StreamUtils.readString(ResUtils.getApp().assets.open("area_zone_new.json"),
                    "utf-8")
            val type: Type =
                object : TypeToken<List<AreaHaveZone?>?>() {}.type
            val list =
                GsonUtil.fromJson<List<AreaHaveZone>>(orDefault, type)
            list.forEach { z ->
                zoneMap[z.id.toString()] = z
                z.children?.forEach { c ->
                    c.children = null
                    c.pName = z.name
                    c.pid = z.id
                    zoneMap[c.id.toString()] = c

                }
            }
            // This runs after indexing, so the synthetic catch-all entries appear in the children
            // lists but not in zoneMap.
            list.forEach {
                val zoneAll = AreaHaveZone()
                zoneAll.name = "全部"
                zoneAll.id = "-1_${it.id}"
                zoneAll.pid = it.id
                zoneAll.pName = it.name
                it.children?.add(0, zoneAll)

            }

            data = list
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    companion object {

        private val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AreaDataManager()
        }

        fun getInstance(): AreaDataManager {
            return instance.value
        }

    }
}
