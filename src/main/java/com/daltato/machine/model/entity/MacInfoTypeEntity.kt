/*
 * Turns the device-info category string array into selectable entries and list positions, and maps
 * category names to fragment type keys and back. getFragmentType and getTypeName are inverses over
 * the same four resource strings.
 */
package com.daltato.machine.model.entity

import com.base.model.entity.SelectTypeEntity
import com.base.util.ResUtils
import com.daltato.machine.R

/**
 * 设备信息类型
 */
class MacInfoTypeEntity {
    companion object {
        /**获取类别*/
        fun get() =
                mutableListOf<SelectTypeEntity>().apply {
                    ResUtils.getStringArray(R.array.array_mac_info_type).forEachIndexed { i, s ->
                        add(SelectTypeEntity().apply {
                            // Ids are 1-based, so the first array item gets id "1" and the fourth
                            // gets "4".
                            id = (i + 1).toString()
                            name = s
                        })
                    }
                }

        /**获取设备信息fragment类型*/
        fun getFragmentType(name: String) = when (name) {
            // Matching is against the current localized strings, so a name not among the four
            // gives an empty string.
            ResUtils.getString(R.string.rent_info) -> "TYPE_WANTED_RENT"
            ResUtils.getString(R.string.mac_rent_out) -> "TYPE_MAC_RENT_OUT"
            ResUtils.getString(R.string.mac_transfer) -> "TYPE_MAC_TRANSFER_INFO"
            ResUtils.getString(R.string.mac_wanted_buy) -> "TYPE_WANTED_BUY_MAC"
            else -> ""
        }

        /**获取选择该设备信息的位置*/
        fun getPosition(name: String?) = if (!name.isNullOrEmpty())
            /**
             * A null or empty name gives 0, but a name missing from the array gives -1 from
             * indexOf.
             */
            ResUtils.getStringArray(R.array.array_mac_info_type).indexOf(name) else 0

        /**根据fragment类型获取选择的是哪种设备信息*/
        fun getTypeName(fragmentType: String?): String? {
            // A null or empty key short-circuits to null, the same result as an unknown key.
            if (fragmentType.isNullOrEmpty()) return null
            return when (fragmentType) {
                "TYPE_MAC_RENT_OUT" -> ResUtils.getString(R.string.mac_rent_out)
                "TYPE_MAC_TRANSFER_INFO" -> ResUtils.getString(R.string.mac_transfer)
                "TYPE_WANTED_BUY_MAC" -> ResUtils.getString(R.string.mac_wanted_buy)
                "TYPE_WANTED_RENT" -> ResUtils.getString(R.string.rent_info)
                else -> null
            }
        }
    }
}
