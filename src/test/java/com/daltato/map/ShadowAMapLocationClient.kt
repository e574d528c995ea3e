package com.daltato.map

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands for the device under Robolectric: the real AMapLocationClient gets its fix and city from the device and
 * AMap's servers. Here startLocation hands the registered listener a real AMapLocation from the setting
 * stub.location ("lat,lng,province,city"), on the main looper as the library does; stopLocation drops a pending one.
 */
@Implements(AMapLocationClient::class)
class ShadowAMapLocationClient {
    private var listener: AMapLocationListener? = null
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @Implementation
    protected fun __constructor__(context: Context) {
    }

    @Implementation
    fun setLocationOption(option: AMapLocationClientOption?) {
    }

    @Implementation
    fun setLocationListener(listener: AMapLocationListener?) {
        this.listener = listener
    }

    @Implementation
    fun startLocation() {
        val s = System.getProperty("stub.location", "30.6598,104.0657,四川省,成都市").split(",")
        val fix = AMapLocation("stub").apply {
            latitude = s[0].toDouble()
            longitude = s[1].toDouble()
            province = s[2]
            city = s[3]
            errorCode = 0
        }
        handler.post { listener?.onLocationChanged(fix) }
    }

    @Implementation
    fun stopLocation() {
        handler.removeCallbacksAndMessages(null)
    }

    @Implementation
    fun onDestroy() {
        stopLocation()
    }
}
