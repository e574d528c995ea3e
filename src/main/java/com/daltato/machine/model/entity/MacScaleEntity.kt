/*
 * Exposes the device scale string array as a raw list, as positions, and as 1-based MacScaleEntity
 * items.
 */
package com.daltato.machine.model.entity

import com.base.model.entity.SelectTypeEntity
import com.base.util.ResUtils
import com.daltato.machine.R
import com.daltato.utils.text.TextHelper

class MacScaleEntity : SelectTypeEntity() {
    companion object {
        /**
         * The array is read once, when the companion is first touched, so later resource changes
         * are not seen.
         */
        private val macScale = ResUtils.getStringArray(R.array.array_mac_scale)

        /**获取设备规模内容*/
        fun getMacScale() = macScale

        /**
         * Both an empty name and an unknown name give -1.
         */
        fun getPosition(name: String?) = if (TextHelper.isNonEmpty(name)) getMacScale().indexOf(name) else -1

        /**获取设备规模数据*/
        fun getData(): MutableList<MacScaleEntity> {
            val ret = mutableListOf<MacScaleEntity>()
            getMacScale().forEachIndexed { i, it ->
                ret.add(MacScaleEntity().apply {
                    name = it
                    // A 1-based id means the item at index 2 gets id "3".
                    id = (i + 1).toString()
                })
            }
            return ret
        }
    }
}
