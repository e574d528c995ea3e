package com.daltato.map

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.base.address.AddressRepository
import com.daltato.utils.text.TextHelper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands for AMap's input-tips server under Robolectric: the real Inputtips asks AMap's servers for places matching a
 * typed keyword. Here requestInputtipsAsyn hands the listener, on the main looper as the library does, one real Tip
 * for each city of the app's area data (assets ad_area_file.json) that the query's city names: the keyword (without
 * the city the picker puts in front) in that city, the city's id as adcode, at the point of the setting stub.location.
 */
@Implements(Inputtips::class)
class ShadowInputtips {
    private var query: InputtipsQuery? = null
    private var listener: Inputtips.InputtipsListener? = null
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @Implementation
    protected fun __constructor__(context: Context, query: InputtipsQuery) {
        this.query = query
    }

    @Implementation
    fun setInputtipsListener(listener: Inputtips.InputtipsListener?) {
        this.listener = listener
    }

    @Implementation
    fun requestInputtipsAsyn() {
        val q = query ?: return
        val s = System.getProperty("stub.location", "30.6598,104.0657,四川省,成都市").split(",")
        val tips = AddressRepository.getInstance().getAreas().orEmpty()
            .flatMap { province -> province.children.map { province to it } }
            .filter { (province, city) -> TextHelper.isOneContainedInOther(province.ad_name + city.ad_name, q.city) } // a municipality's districts too
            .map { (province, city) ->
                Tip().apply {
                    name = q.keyword.removePrefix(q.city)
                    district = province.ad_name + city.ad_name
                    address = name
                    adcode = city.id
                    setPostion(LatLonPoint(s[0].toDouble(), s[1].toDouble()))
                }
            }
        handler.post { listener?.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS) }
    }
}
