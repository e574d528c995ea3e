/*
 * Wraps an AMap client that takes single high-accuracy location fixes and reports each outcome to
 * callback as a MapInfo. Each successful fix is stored in cachedInfo, which lives in the companion
 * object and is therefore shared by every instance. With onceLatest true, locate answers from that
 * cache once it exists, and the listener hands back the cache. With onceLatest false, each call to
 * locate asks the SDK again, and the listener hands back the new result.
 */
package com.daltato.map

import android.content.Context
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationClientOption.AMapLocationPurpose
import com.amap.api.location.AMapLocationListener

/**
 * 获取地址信息
 */
class LocationHelper(
    context: Context,
    private val onceLatest: Boolean = true,
    private val callback: ((MapInfo?) -> Unit)? = null,
) {
    private var locationClient: AMapLocationClient? = AMapLocationClient(context)

    init {
        val option = AMapLocationClientOption();
        locationClient?.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(location: AMapLocation?) {
                // A null location triggers no callback at all.
                location?.let {
                    Log.e("****vvvvv", "$onceLatest: $it")
                    val mapInfo = MapInfo()
                    if (it.errorCode == 0) {
                        //定位成功回调信息，设置相关消息
                        mapInfo.location = it
                        mapInfo.code = 0
                        cacheInfo(mapInfo)
                    } else {
                        // On failure, location stays null, so getCity on this MapInfo returns
                        // null.
                        mapInfo.code = -1
                    }
                    if (!onceLatest) {
                        callback?.invoke(mapInfo)
                        return
                    }
                    // Sends the shared cache, not mapInfo. After a failed first fix this is null;
                    // after a later failed fix it is the last success.
                    callback?.invoke(cachedInfo)
                }
            }
        })

        option.setLocationMode(AMapLocationMode.Hight_Accuracy)
        option.isOnceLocation = true;
        option.isSensorEnable = true;
        option.locationPurpose = AMapLocationPurpose.SignIn;
        option.isOnceLocationLatest = onceLatest;
        // The SDK's own location cache is switched on only when waiting for the latest fix is off.
        option.isLocationCacheEnable = !onceLatest
        option.httpTimeOut = 3000
        locationClient?.setLocationOption(option)
    }

    fun start() = locate()

    fun locate() {
        if (cachedInfo != null) {
            if (onceLatest) {
                callback?.invoke(cachedInfo)
            } else {
                locationClient?.stopLocation()
                // Stopping first lets a single-fix request start again.
                locationClient?.startLocation()
            }
        } else {
            locationClient?.stopLocation()
            locationClient?.startLocation()
        }
        Log.e("****", "version: ${locationClient?.version}")
    }

    companion object {
        private var cachedInfo: MapInfo? = null
        fun cacheInfo(mapInfo: MapInfo) {
            cachedInfo = mapInfo
        }
    }
}
