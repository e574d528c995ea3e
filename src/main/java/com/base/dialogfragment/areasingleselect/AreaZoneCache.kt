/*
 * A process-wide, lazily created store of the area tree read from the area_zone_new.json asset.
 * Construction parses the JSON and inserts a synthetic "全"-prefixed option at the head of every
 * child list. It then prepends a root zone and walks the tree to set each node's depth and fill
 * the id and name indexes, exposing the resulting list as data. findById, getById and getByNames
 * answer from those indexes, and the companion helpers build or recognise the root and placeholder
 * zones by fixed id or name.
 */
package com.base.dialogfragment.areasingleselect

import com.base.locarea.AreaHaveZone
import com.base.util.ResUtils
import com.base.util.io.StreamUtils
import com.base.util.net.JsonUtils
import com.google.gson.reflect.TypeToken
import java.io.IOException

/**
 * Description: 地区数据缓存
 */
class AreaZoneCache constructor() {
    companion object {
        /**
         * The getter is renamed on the JVM so it does not clash with the getInstance() function
         * below.
         */
        @get:JvmName("instanceValue")
        val instance: AreaZoneCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AreaZoneCache()
        }

        /** instance under the call form Kotlin callers use (Java callers: Companion.getInstance()). */
        fun getInstance() = instance

        fun createRootZone(): AreaHaveZone {
            val areaHaveZone = AreaHaveZone()
            areaHaveZone.id = "1"
            areaHaveZone.pid = "0"
            areaHaveZone.name = "全国"
            areaHaveZone.level = 0
            return areaHaveZone
        }

        /**
         * Recognises the root only by its id "1", so any zone with that id matches.
         */
        fun isRootZone(areaHaveZone: AreaHaveZone): Boolean {
            return areaHaveZone.id == "1"
        }

        fun isPlaceholderZone(areaHaveZone: AreaHaveZone): Boolean {
            return areaHaveZone.name == "选择城市"
        }
    }


    //原始数据
    private lateinit var parseData: MutableList<AreaHaveZone>

    //树形结构数据
    lateinit var data: List<AreaHaveZone>

    //使用id作为缓存key的地区缓存
    private val idToZone = HashMap<String, AreaHaveZone>()

    //使用地区树形名称作为缓存key的地区缓存
    private val nameToZone = HashMap<String, AreaHaveZone>()

    /**
     * Loading runs in the constructor, so the singleton is fully indexed before first use.
     */
    init {
        loadData()
    }

    /**
     * 根据地区id获取地区信息
     */
    fun findById(id: String?): AreaHaveZone? = id?.let { getById(it) }

    /**
     * Keys are the primaryKey() values stored by indexZones.
     */
    fun getById(id: String): AreaHaveZone? {
        return idToZone[id]
    }

    /**
     * 根据地区名称获取地区信息
     */
    fun getByNames(pName: String?, cName: String?, name: String?): AreaHaveZone? {
        // Picks the most specific pair available: city_district, else province_city, else province
        // alone. For example ("A","B","C") gives "B_C", ("A",null,"C") gives "A", and
        // (null,"B",null) gives null. Keys follow the parent_child ad_name form built in
        // indexZones, so the names must match ad_name values.
        val key = if (!cName.isNullOrEmpty() && !name.isNullOrEmpty()) {
            cName + "_" + name
        } else if (!pName.isNullOrEmpty() && !cName.isNullOrEmpty()) {
            pName + "_" + cName
        } else if (!pName.isNullOrEmpty()) {
            pName
        } else {
            null
        }

        return key?.let { nameToZone.get(it) }
    }

    private fun addNationalItem() {
        val rootZone = createRootZone()
        // Inserted after addAllOption has run, so the root gets no "全" option of its own and is
        // indexed as a level-0 entry.
        parseData.add(0, rootZone)
    }

    /**
     * 在每个有上级地区的列表开头加入“全+上级名称”的全地区选项
     */
    private fun addAllOption(parentZone: AreaHaveZone?, currentList: MutableList<AreaHaveZone>?) {
        // Children are processed before this list gets its own option, so the inserted item is
        // never visited, and the top-level list (null parent) receives none. A parent named X with
        // id 5 yields name 全X, id -1_5 and pid 5.
        currentList?.forEach {
            if (it.isHaveNextLevel()) {
                addAllOption(it, it.children)
            }
        }

        parentZone?.let {
            val areaHaveZone = AreaHaveZone()
            areaHaveZone.name = "全" + it.name
            areaHaveZone.id = "-1_" + it.id
            areaHaveZone.pid = it.id
            areaHaveZone.pName = it.name
            currentList?.add(0, areaHaveZone)
        }
    }

    /**
     * 设置地区层级，并建立以id和以名称为key的地区缓存
     */
    private fun indexZones(level: Int, parentZone: AreaHaveZone?, currentList: List<AreaHaveZone>?) {
        // Depth comes from recursion: top-level items get 0, their children 1 and grandchildren 2.
        // A repeated key overwrites the earlier entry in either map.
        currentList?.forEach {
            it.level = level
            idToZone[it.primaryKey()] = it
            val key = if (parentZone != null) {
                "${parentZone.ad_name}_${it.ad_name}"
            } else {
                it.ad_name
            }
            // Only a top-level zone with a null ad_name is left out, because nested keys are built
            // by a string template and are never null.
            if (key != null) {
                nameToZone[key] = it
            }
            if (it.isHaveNextLevel()) {
                indexZones(level + 1, it, it.children)
            }
        }
    }

    private fun loadData() {
        try {
            val inputStream = ResUtils.getContext().assets.open("area_zone_new.json")
            val areaJson = StreamUtils.readString(inputStream, "utf-8")
            val typeToken = object : TypeToken<List<AreaHaveZone>>() {}
            parseData = JsonUtils.fromJson2(areaJson, typeToken.type)

            // The order matters: options first, then the root, then indexing, so every inserted
            // item is given a level and cached.
            addAllOption(null, parseData)

            addNationalItem()

            indexZones(0, null, parseData)
            data = parseData

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
