package com.daltato.game

import com.daltato.adinsert.callback.AdSource

class AdManager {

    private val adLoaders = HashMap<Int, AdSource>()

    fun registerAd(loader: AdSource) {
        // Keyed by getSlotCount(); a second loader with the same count replaces the first.
        adLoaders[loader.getSlotCount()] = loader
    }

    /** 播放广告 */
    fun playAdById(adId: Int) {
        // An unregistered id does nothing.
        adLoaders[adId]?.load()
    }

    /** 播放广告 */
    fun playAdByType(type: String) {
        // Unknown types map to 1, the same as "tx".
        val adId = when(type) {
            "tx" -> 1
            "tt1" -> 115121
            "tt2" -> 115122
            "tt3" -> 115123
            else -> 1
        }
        this.playAdById(adId)
    }
}
