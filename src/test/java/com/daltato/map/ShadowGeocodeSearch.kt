package com.daltato.map

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.services.core.AMapException
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands for AMap's reverse geocoding under Robolectric: the real GeocodeSearch asks AMap's servers which province and
 * city a point lies in. Here getFromLocationAsyn hands the listener, on the main looper as the library does, a real
 * RegeocodeResult naming the province and city of the setting stub.location (the device's place, as
 * ShadowAMapLocationClient reports it).
 */
@Implements(GeocodeSearch::class)
class ShadowGeocodeSearch {
    private var listener: GeocodeSearch.OnGeocodeSearchListener? = null
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @Implementation
    protected fun __constructor__(context: Context) {
    }

    @Implementation
    fun setOnGeocodeSearchListener(listener: GeocodeSearch.OnGeocodeSearchListener?) {
        this.listener = listener
    }

    @Implementation
    fun getFromLocationAsyn(query: RegeocodeQuery) {
        val s = System.getProperty("stub.location", "30.6598,104.0657,四川省,成都市").split(",")
        val address = RegeocodeAddress().apply {
            province = s[2]
            city = s[3]
        }
        handler.post { listener?.onRegeocodeSearched(RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS) }
    }
}
