package app.lib.common.ad

import android.app.Activity

/** Stand-in for the floating ad: the ad SDK is not here, so no ad is shown. */
object FloatAdManager {
    fun showFloatAd(activity: Activity, adInfo: Any?, x: Int, y: Int) {}
}
