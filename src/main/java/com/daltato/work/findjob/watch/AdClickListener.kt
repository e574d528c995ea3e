/*
 * Tracks clicks at two ad positions derived from the ad interval: with interval 5, index 5 tracks
 * "1210", index 11 tracks "1211", and any other index tracks nothing.
 */
package com.daltato.work.findjob.watch

import com.base.util.track.Tracker
import com.daltato.adinsert.callback.AdActionListener
import com.daltato.work.ad.AdHelper

class AdClickListener(private val adHelper: AdHelper) : AdActionListener {
    override fun onClick(index: Int) {
        when (index) {
            adHelper.getAdInterval() -> Tracker.instance.track("1210")
            adHelper.getAdInterval() * 2 + 1 -> Tracker.instance.track("1211")
        }
    }
}
