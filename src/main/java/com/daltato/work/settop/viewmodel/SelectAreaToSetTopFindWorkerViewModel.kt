package com.daltato.work.settop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.ApiErrorHelper
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.base.model.entity.AddressEntity
import com.base.model.entity.ScoreRules
import com.base.model.entity.SelectTypeEntity
import com.base.util.Lists
import com.google.gson.reflect.TypeToken
import com.daltato.common.CommonData
import com.daltato.work.api.TopCityApi
import com.daltato.work.model.entity.FindWorkerSetTopAreaEntity
import io.reactivex.functions.Consumer

/**
 * Area choices for setting a worker's top placement. Each request ends in one of three ways:
 * parsed and OK fills LiveData, parsed with an error code is reported, and an unparseable body
 * goes to the raw-response handler.
 */
class SelectAreaToSetTopFindWorkerViewModel : BaseViewModel() {

    val areaList = MutableLiveData<List<SelectTypeEntity>>()

    val topAreaList = MutableLiveData<List<SelectTypeEntity>>()

    /**
     * Holds two values in the order [first province num, first city num], which is the reverse of
     * the cities-then-provinces order of topAreaList.
     */
    val firstNums = MutableLiveData<List<Int>>()

    val scoreRules = MutableLiveData<ApiResponse<ScoreRules>>()

    var regionCode = ""

    var workerId: String? = null
    var selectedAreas: List<SelectTypeEntity>? = null

    fun loadAreas() {
        // Only when regionCode equals CommonData.USER_DEFAULT_CODE is the full hot-city list
        // loaded. Any other value, including the default empty string, loads the worker-specific
        // list.
        if (CommonData.USER_DEFAULT_CODE == regionCode) {
            loadAllAreas()
        } else {
            subscribeWithError(TopCityApi.getWorkerSetTopHotCities(),
                    Consumer<String> { response ->
                        val result = JsonParser2.parse<ApiResponse<List<SelectTypeEntity>>>(response, object : TypeToken<ApiResponse<List<SelectTypeEntity>>?>() {}.type)
                        if (result != null) {
                            if (result.isOk()) {
                                areaList.value = result.data
                            } else {
                                postErrorInfo(result.errcode, result.errmsg)
                            }
                        } else {
                            postErrorMessage(response)
                        }
                    })
        }
    }

    private fun loadAllAreas() {
        subscribeWithError(TopCityApi.getTopHotCities(),
                Consumer<String> { response ->
                    val result = JsonParser2.parse<ApiResponse<List<SelectTypeEntity>>>(response, object : TypeToken<ApiResponse<List<SelectTypeEntity>>?>() {}.type)
                    if (result != null) {
                        if (result.isOk()) {
                            areaList.value = result.data
                        } else {
                            postErrorInfo(result.errcode, result.errmsg)
                        }
                    } else {
                        postErrorMessage(response)
                    }
                })
    }

    fun loadTopAreas() {
        subscribeWithError(TopCityApi.getWorkerInfoTopCity(workerId),
                Consumer<String> { response ->
                    val result = JsonParser2.parse<ApiResponse<FindWorkerSetTopAreaEntity>>(response, object : TypeToken<ApiResponse<FindWorkerSetTopAreaEntity>?>() {}.type)
                    if (result != null) {
                        if (result.isOk()) {
                            // Cities go in first and provinces after them, so list order follows
                            // the response, not the map.
                            val res = ArrayList<SelectTypeEntity>()
                            result.data.top_city_ids.forEach { cityId ->
                                res.add(AddressEntity.getByCityId(cityId))
                            }
                            result.data.top_province_ids.forEach { provinceId ->
                                res.add(AddressEntity.getByProvinceId(provinceId))
                            }
                            topAreaList.value = res
                            firstNums.value = listOf(result.data.first_province_num, result.data.first_city_num)
                        } else {
                            postErrorInfo(result.errcode, result.errmsg)
                        }
                    } else {
                        postErrorMessage(response)
                    }
                })
    }

    /**
     * A province entry, or a city entry that isAll(), is sent as a province id (its pid for the
     * latter). Every other entry is sent as a city id. For example, with one province and one
     * "all" city selected, two province ids and no city ids are sent. A null selectedAreas still
     * sends the request, with both lists empty.
     */
    fun saveTopAreas() {
        val cityIds = mutableListOf<String>()
        val provinceIds = mutableListOf<String>()
        selectedAreas?.forEach {
            if (AddressEntity.isProvince(it)) {
                provinceIds.add(it.id)
            } else {
                if (it.isAll()) {
                    provinceIds.add(it.pid)
                } else {
                    cityIds.add(it.id)
                }
            }
        }
        subscribeWithError(TopCityApi.modifyWorkerInfoTopCity(workerId,
                Lists.appendStringByList(provinceIds),
                Lists.appendStringByList(cityIds)),
                Consumer<String> { response ->
                    val modifyResult = JsonParser2.parse<ApiResponse<ScoreRules>>(response, object : TypeToken<ApiResponse<ScoreRules?>?>() {}.type)
                    if (modifyResult != null) {
                        if (modifyResult.isOk()) {
                            scoreRules.value = modifyResult
                        } else {
                            // Unlike the load calls, errors here go through ApiErrorHelper with
                            // the raw response too.
                            ApiErrorHelper.handleApiError(this, modifyResult, response)
                        }
                    } else {
                        postErrorMessage(response)
                    }
                })
    }
}
