/*
 * Builds the list of watermark choices shown to the user and restores their saved settings from
 * KeyValueStore. getBeans either reuses the list handed in through setBeans or creates one bean
 * per MarkType in a fixed order. In both cases it reads the saved selection into selectedIndex.
 * createBean fills the project and time-and-location beans from two stored JSON entries per type,
 * one read by loadMarkInfo and one by loadParcelable, and falls back to defaults when nothing was
 * saved.
 */
package com.daltato.workandaccount.json

import com.daltato.common.text.isNotEmpty
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.watermark.entity.MarkInfo
import com.daltato.workandaccount.business.watermark.entity.ProjectMarkInfo
import com.daltato.workandaccount.business.watermark.entity.TimeAndLocationMarkInfo
import com.daltato.workandaccount.business.watermark.entity.WatermarkBean
import com.daltato.workandaccount.cache.KeyValueStore
import com.daltato.workandaccount.watermark.model.MarkType

object WatermarkConfig {

    /**
     * In the freshly built list, index 0 is no watermark, 1 is project and 2 is time and location,
     * following the add order in getBeans.
     */
    var selectedIndex = 1 //默认选中

    private var cachedBeans: ArrayList<WatermarkBean>? = null

    fun getBeans(): ArrayList<WatermarkBean> {
        //如果初始化过则直接返回
        if (cachedBeans != null && cachedBeans!!.size > 0) {
            // Every bean's location and time are cleared on each reuse, so they must be filled in
            // again before a photo is drawn.
            for (bean in cachedBeans!!) {
                bean.mark?.location = null
                bean.mark?.time = null
            }
            val s = KeyValueStore.getStore().get("KEY_MARK_REMARK_SELECT_INDEX")
            if (s.isNotEmpty()) {
                // A stored value that is not a decimal integer makes parseInt throw
                // NumberFormatException.
                var index = Integer.parseInt(s!!)
                if (index < 0 && index >= cachedBeans!!.size) {
                    index = 1
                }
                selectedIndex = index
            }
            return cachedBeans!!
        }
        // The fresh list is returned without being stored; cachedBeans is only ever filled by
        // setBeans.
        val beans: ArrayList<WatermarkBean> = arrayListOf()
        beans.add(createBean(MarkType.MARK_NO))
        beans.add(createBean(MarkType.MARK_PROJECT))
        beans.add(createBean(MarkType.MARK_TIME_AND_LOCATION))

        val s = KeyValueStore.getStore().get("KEY_MARK_REMARK_SELECT_INDEX")
        if (s.isNotEmpty()) {
            var index = Integer.parseInt(s!!)
            if (index < 0 && index >= beans.size) {
                index = 1
            }
            selectedIndex = index
        }

        return beans
    }

    fun createBean(type: MarkType): WatermarkBean {
        when (type) {
            MarkType.MARK_NO -> {
                return WatermarkBean(
                    type, R.mipmap.ic_item_watermark_wsy,
                    R.string.watermark_list_item_no_name, null
                )
            }
            MarkType.MARK_PROJECT -> {
                return WatermarkBean(
                    type,
                    R.mipmap.ic_item_watermark_gcsy,
                    R.string.watermark_list_item_project_name,
                    R.string.mark_project_tip,
                    loadMarkInfo(
                        ProjectMarkInfo::class.java,
                        MarkInfo(alpha = 50)
                    ),
                    loadParcelable(ProjectMarkInfo::class.java)
                )
            }
            MarkType.MARK_TIME_AND_LOCATION -> {
                return WatermarkBean(
                    type, R.mipmap.ic_item_watermark_sjsy,
                    R.string.watermark_list_item_time_name,
                    null,
                    loadMarkInfo(
                        TimeAndLocationMarkInfo::class.java,
                        MarkInfo(alpha = 100)
                    ),
                    loadParcelable(TimeAndLocationMarkInfo::class.java)
                )
            }
            else -> {
                return WatermarkBean(
                    type, R.mipmap.ic_item_watermark_wsy,
                    R.string.watermark_list_item_no_name, null
                )
            }
        }
    }

    /**
     * Reads the JSON stored under the class's toString plus "_mark", e.g. "class
     * ...ProjectMarkInfo_mark", and returns the given default when it is absent. A loaded value
     * has its location and time dropped.
     */
    fun <T> loadMarkInfo(type: Class<T>, markInfo: MarkInfo): MarkInfo {
        val json = KeyValueStore.getStore().get(type.toString() + "_mark")
        if (json.isNullOrEmpty()) return markInfo
        val loaded = GsonUtils.fromJson(json, MarkInfo::class.java)
        loaded.location = null
        loaded.time = null
        return loaded
    }

    fun <T> loadParcelable(type: Class<T>): T {
        val json = KeyValueStore.getStore().get(type.toString())
        // newInstance needs an accessible no-argument constructor on the type; otherwise it
        // throws.
        if (json.isNullOrEmpty()) return type.newInstance()
        return GsonUtils.fromJson(json, type)
    }

    fun setBeans(beans: ArrayList<WatermarkBean>?) {
        cachedBeans = beans
    }
}
