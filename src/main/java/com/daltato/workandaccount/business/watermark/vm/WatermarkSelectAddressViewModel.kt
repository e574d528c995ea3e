/*
 * Finds the device's position and then looks up nearby points of interest and the closest district
 * using the AMap location and search services. locateCity is the entry point: a successful fix
 * stores the city code and location, then starts a district search by the fix's adCode and a POI
 * search around the point. searchPoi reads the shared keyword, pageNum and stored location at
 * request time, and returns early until a location has been stored, so locateCity must succeed
 * first. POI results for page 1 and for later pages are published to separate LiveData.
 */
package com.daltato.workandaccount.business.watermark.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.district.DistrictItem
import com.amap.api.services.district.DistrictResult
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.district.DistrictSearchQuery
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.daltato.map.LocationHelper
import com.daltato.utils.ToastUtils2
import com.daltato.widget.bindingadpter.recyclerview.IListUiFuc
import com.daltato.workandaccount.business.watermark.entity.MarkLocation
import com.daltato.workandaccount.component.BaseAppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The list-UI callbacks refresh and loadMore drive paging by resetting or advancing pageNum before
 * each POI search.
 */
class WatermarkSelectAddressViewModel(val context: Context) : BaseAppViewModel(), IListUiFuc<PoiItem> {


    private val keywordData = MutableLiveData<String>()

    private val firstPagePoiItemsData = MutableLiveData<List<PoiItem>>()

    private val nextPagePoiItemsData = MutableLiveData<List<PoiItem>>()

    /**
     * 距离最近的区名
     */
    private val districtNameData = MutableLiveData<String>()

    /**
     * 定位数据
     */
    private val aMapLocationData = MutableLiveData<AMapLocation>()

    private val cityCodeData = MutableLiveData<String>()

    /** The adCode of the picked POI. */
    var adCode: String? = null

    /**
     * Only searchFromFirstPage, refresh and loadMore change this value, and searchPoi copies it
     * into each query.
     */
    var pageNum: Int = 1
        get() {
            return field
        }
        private set(value) {
            field = value
        }
    /**
     * Every POI query asks for pages of 20 items.
     */
    val pageSize = 20

    /**
     * 搜索关键字
     */
    val keyword: LiveData<String>
        get() = keywordData

    /**
     * 地址合集
     */
    val poiItems: LiveData<List<PoiItem>>
        get() = firstPagePoiItemsData

    /**
     * 地址合集
     */
    val nextPoiItems: LiveData<List<PoiItem>>
        get() = nextPagePoiItemsData

    /**
     * 定位数据
     */
    val aMapLocation: LiveData<AMapLocation>
        get() = aMapLocationData

    /**
     * 区域码
     */
    val cityCode: LiveData<String>
        get() = cityCodeData

    /**
     * 区域名
     */
    val districtName: LiveData<String>
        get() = districtNameData

    /**
     * 根据行政区搜索
     */
    fun getDistrictSearch(keywords: String) {
        // The blocking searchDistrict call runs inside launchRequest, and the toast and LiveData
        // update are switched to Dispatchers.Main before they touch the UI state.
        launchRequest {
            val districtSearch = DistrictSearch(context)
            val query = DistrictSearchQuery()
            query.keywords = keywords
            query.isShowBoundary = true
            districtSearch.query = query
            // On failure, a toast is shown and the result becomes null, so the nearest-district
            // step below is skipped.
            val result: DistrictResult? = try {
                districtSearch.searchDistrict()
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    ToastUtils2(context).showShort("您的网络好像不太给力，请稍后再试~ ")
                }
                null
            }
            result?.let { districtResult ->
                var disItem: DistrictItem? = null
                // -1 marks that no distance has been measured yet, so the first sub-district is
                // always taken. For example, distances of 300, 120 and 450 leave the one at 120 as
                // the pick.
                var minDis = -1f
                // Only sub-districts of the first matched district are compared, measured from the
                // stored location, which locateCity sets before calling this.
                districtResult.district[0].subDistrict.forEach {
                    val disTemp = AMapUtils.calculateLineDistance(LatLng(aMapLocationData.value!!.latitude, aMapLocationData.value!!.longitude),
                            LatLng(it.center.latitude, it.center.longitude))
                    //判断是否是第一次计算
                    if (minDis == -1f) {
                        minDis = disTemp
                        disItem = it
                        //判断当前子项与之前距离的大小
                    } else if (disTemp < minDis) {
                        minDis = disTemp
                        disItem = it
                    }
                }
                if (disItem != null) {
                    withContext(Dispatchers.Main) {
                        districtNameData.value = disItem?.name
                    }
                }
            }
        }
    }

    /**
     * 搜素POI
     */
    fun searchPoi() {
        if (aMapLocationData.value == null) {
            return
        }
        // A missing keyword becomes an empty string, and the stored city code limits the search to
        // that city.
        val query = PoiSearch.Query(keywordData.value ?: "", "", cityCodeData.value)
        query.pageSize = pageSize
        query.pageNum = pageNum
        val requestPageNum = pageNum
        PoiSearch(context, query).apply {
            // Results are limited to a 200-metre radius around the stored fix.
            bound = PoiSearch.SearchBound(LatLonPoint(aMapLocationData.value!!.latitude, aMapLocationData.value!!.longitude), 200)
            setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                override fun onPoiItemSearched(poiItem: PoiItem, resultCode: Int) {}

                override fun onPoiSearched(result: PoiResult, resultCode: Int) {
                    // Any other result code leaves both lists unchanged.
                    if (resultCode == 1000) {
                        // The page is taken from when the request was made, not when the callback runs.
                        if (requestPageNum == 1) {
                            // A first page replaces the list, while later pages arrive on
                            // nextPoiItems so an observer can append them.
                            firstPagePoiItemsData.value = result.pois
                        } else {
                            nextPagePoiItemsData.value = result.pois
                        }
                    }
                }

            })
        }.searchPOIAsyn()
    }

    /**
     * 搜索第一页
     */
    fun searchFromFirstPage() {
        // Unlike refresh, this keeps the current keyword.
        pageNum = 1
        searchPoi()
    }

    /**
     * 定位城市
     */
    fun locateCity() {
        LocationHelper(context) {
            it?.let {
                if (it.isSuccess) {
                    it.location?.let { locationInfo ->
                        cityCodeData.value = locationInfo.cityCode
                        val addressDetail = locationInfo.city + locationInfo.district

                        // The location must be stored before the two searches below, because both
                        // read it.
                        aMapLocationData.value = locationInfo


                        val location = locationInfo.run {
                            MarkLocation(addressDetail, this.poiName,
                                this.longitude, this.latitude)
                        }
                        // The district search uses the fix's adCode as its keyword, and its
                        // sub-districts are then compared against the stored location.
                        getDistrictSearch(locationInfo.adCode)
                        searchPoi()
                    }

                }
            }
        }.locate()
    }

    /**
     * 更新搜索String
     */
    fun updateKeyword(keyword: String) {
        // Changing the keyword does not start a search; the caller has to call searchFromFirstPage
        // or searchPoi afterwards.
        keywordData.value = keyword
    }

    override fun loadMore() {
        // The next page is requested with whatever keyword is current.
        pageNum += 1
        searchPoi()
    }

    override fun refresh() {
        pageNum = 1
        // Clearing the keyword makes page 1 list every nearby POI again.
        keywordData.value = ""
        searchPoi()
    }
}
