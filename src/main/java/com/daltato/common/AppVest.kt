/*
 * Identifies the running app variant by comparing a stored name with fixed strings. isDCloud and
 * isAdEnabled both reuse the DCloud check, which also holds when no name is stored.
 */
package com.daltato.common

import com.daltato.common.prefs.DefaultStore

/**
 * 马甲包信息
 */
object AppVest {
    private var vestName: String? = null

    private fun loadVestName(): String {
        // An empty cache is read again on every call, so a name stored later is still seen.
        if (vestName.isNullOrEmpty()) {
            vestName = DefaultStore.getStorage().getString("KEY_APP_VEST_NAME", "")
        }
        return vestName.orEmpty()
    }

    fun isGdzhVest(): Boolean {
        return "com.daltato.gdzh" == loadVestName()
    }

    fun isDcloudVest(): Boolean {
        return loadVestName().let {
            "io.dcloud.H576E6CC7" == it || it.isEmpty()
        }
    }

    fun isDCloud(): Boolean = isDcloudVest()

    /** 广告只在主包（DCloud 马甲）里展示 */
    fun isAdEnabled(): Boolean = isDcloudVest()

    /** 马甲包开关，见 com.daltato.common.RegionUtils */
    val RegionUtils get() = com.daltato.common.RegionUtils
}
