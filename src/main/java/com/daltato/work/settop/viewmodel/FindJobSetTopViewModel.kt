/*
 * Holds the state and network calls for setting a job or resume to the top in chosen areas, and
 * publishes each outcome through LiveData for the screen to observe. A caller sets areaType,
 * areas, days, isAllArea, isCheckedRule and the ids first. loadConfigInfo then fetches the
 * per-level integral costs, and submitSetTop or submitSetTopV2 validates the selection, splits the
 * areas into province and city id strings and posts them. Successful submits store the returned
 * topAreaId, occupationId and, on one path, areaId. replaceArea and replaceJobArea change the
 * areas of an existing top and report through toastMessage, while failures go through the error
 * helpers of BaseViewModel.
 */
package com.daltato.work.settop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.base.ApiErrorHelper
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.base.model.entity.AddressEntity
import com.base.model.entity.ScoreRules
import com.base.model.entity.SelectTypeEntity
import com.base.util.ListUtils2
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.daltato.common.CommonData
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.NetRequestInfo
import com.daltato.work.R
import com.daltato.work.api.FindJobApi
import com.daltato.work.api.TopCityApi
import com.daltato.work.model.entity.InfoSetTopConfigInfo
import com.daltato.work.model.entity.ResumeTopInfoEntity
import com.daltato.work.model.entity.SetTopV2Entity
import io.reactivex.functions.Consumer

class FindJobSetTopViewModel:BaseViewModel() {


    /** 基础置顶费用相关 */
    var countryIntegral = 0
    /**
     * Filled from the config data, like countryIntegral, each time loadConfigInfo succeeds. All
     * three stay 0 until then.
     */
    var provinceIntegral = 0
    var cityIntegral = 0

    var jobId: String? = null
    var resumeId: String? = null
    /**
     * Kept as a string and read with toInt() in both submit methods, so it must hold an integer.
     * The default "0" fails their days check and stops the submit.
     */
    var days: String = "0"
    /**
     * Null or empty stops either submit before any request is made. Each entry is sorted into the
     * province or city id list there.
     */
    var areas: List<SelectTypeEntity>? = null
    /**
     * When true, both submit methods clear the province and city id lists after the split, so only
     * this flag marks the whole area.
     */
    var isAllArea: Boolean = false
    val configInfo = MutableLiveData<InfoSetTopConfigInfo>()
    /**
     * Sent to getSetTopConfig and compared with CommonData.typeResume to pick which endpoint a
     * submit uses.
     */
    var areaType: String? = null
    /**
     * Passed only on the setWorkerInfoTop path. replaceArea and replaceJobArea take their own
     * topId argument instead.
     */
    var topId: String? = null
    /**
     * Receives submitSetTop's FindJobApi response, while setTopV2Result receives the same response
     * from submitSetTopV2. The two score-rule fields below pair up the same way for the TopCityApi
     * path.
     */
    val setTopResult = MutableLiveData<ApiResponse<SetTopV2Entity>>()
    val setTopV2Result = MutableLiveData<ApiResponse<SetTopV2Entity>>()
    val scoreRulesResult = MutableLiveData<ApiResponse<ScoreRules>>()
    val scoreRulesV2Result = MutableLiveData<ApiResponse<ScoreRules>>()
    /**
     * These are set from successful submit responses. On the FindJobApi path they come from
     * data.resume, and on the TopCityApi path from area_id and occ_id in the raw data object.
     */
    var topAreaId: String? = null
    var occupationId: String? = null
    var areaId: String? = null

    val resumeTopInfo = MutableLiveData<ResumeTopInfoEntity>()

    fun loadResumeTopInfo() {
        // There are three outcomes: an unparsable body posts the raw string, an OK response with
        // null data posts an error, and a non-OK response posts its errcode and errmsg. Only a
        // present data object reaches resumeTopInfo.
        subscribeWithDialogError(TopCityApi.getResumeTopInfo(),object : Consumer<String> {
            override fun accept(s: String?) {
                val apiResponse: ApiResponse<ResumeTopInfoEntity>? =
                    JsonParser2.parse(s, object : TypeToken<ApiResponse<ResumeTopInfoEntity>>() {}.type)
                if (apiResponse != null) {
                    if (apiResponse.isOk()) {
                        if (apiResponse.data != null) {
                            resumeTopInfo.value = apiResponse.data
                        } else {
                            postErrorMessage("")
                        }
                    } else {
                        postErrorInfo(apiResponse.errcode, apiResponse.errmsg)
                    }
                } else {
                    postErrorMessage(s)
                }
            }
        })
    }

    /** 找活时 置顶到不同单位 做 选中后的区域筛选排序 */
    fun sortAreas(data: MutableList<SelectTypeEntity>): List<SelectTypeEntity> {
        // Builds a new list ordered as entries under a province, then "all" or province-with-city
        // entries, then the rest, with each group keeping its input order. Matched entries are
        // removed from data itself, so the caller's list ends up holding only the rest.
        val provinceHaveParent = mutableListOf<SelectTypeEntity>()
        val cityHaveParent = mutableListOf<SelectTypeEntity>()
        val allList = mutableListOf<SelectTypeEntity>()
        var i = 0
        // i advances only when nothing is removed, because remove shifts the next entry into slot
        // i. For example, [C other, B all, A under province] keeps C and moves i to 1. B is
        // removed, then A is removed, and the result is [A, B, C].
        while (i < data.size) {
            // The "all" or province-with-city test runs first, so an entry that also counts as
            // under a province goes to allList.
            if (data[i].isAll() || AddressEntity.isProvinceHaveCity(data[i])) {
                allList.add(data[i])
                data.remove(data[i])
            } else if (AddressEntity.isUnderProvince(data[i])) {
                cityHaveParent.add(data[i])
                data.remove(data[i])
            } else {
                i++
            }
        }
        provinceHaveParent.addAll(cityHaveParent)
        provinceHaveParent.addAll(allList)
        provinceHaveParent.addAll(data)
        return provinceHaveParent
    }


    /** 加载 置顶配置信息 */
    fun loadConfigInfo() {
        // The request takes areaType, so set it before calling.
        subscribeWithError(FindJobApi.getSetTopConfig(this@FindJobSetTopViewModel.areaType), object :
            Consumer<String> {

            override fun accept(s: String) {
                val apiResponse: ApiResponse<InfoSetTopConfigInfo>? =
                    JsonParser2.parse(s, object : TypeToken<ApiResponse<InfoSetTopConfigInfo>>() {}.type)

                if (apiResponse != null) {
                    if (apiResponse.isOk()) {
                        // The three costs are copied into the fields before configInfo is set, so
                        // an observer of configInfo already sees the new values. Failures here use
                        // the dialog variants instead of postErrorInfo.
                        countryIntegral = apiResponse.data.country_integral
                        provinceIntegral = apiResponse.data.province_integral
                        cityIntegral = apiResponse.data.city_integral
                        configInfo.value = apiResponse.data
                    } else {
                        postDialogInfo(apiResponse.errcode, apiResponse.errmsg)
                    }
                } else {
                    postDialogMessage(s)
                }
            }
        })
    }

    fun replaceArea(cityIds: String, topId: String) {
        // The response is parsed as NetRequestInfo, which uses code, msg and isOK instead of
        // ApiResponse's fields. On success the server's msg is shown through toastMessage.
        subscribeWithDialogError(TopCityApi.replaceResumeArea(cityIds, topId), object : Consumer<String> {
            override fun accept(s: String?) {
                val apiResponse: NetRequestInfo<BaseData>? =
                    JsonParser2.parse(s, object : TypeToken<NetRequestInfo<BaseData>>() {}.type)
                if (apiResponse != null) {
                    if (apiResponse.isOK()) {
                        toastMessage.value = apiResponse.msg
                    } else if (apiResponse.code == "top_info_expired") {
                        postErrorInfo(apiResponse.code, apiResponse.msg)
                    } else {
                        postErrorInfo(apiResponse.code, apiResponse.msg)
                    }
                } else {
                    postErrorMessage(s)
                }
            }
        })
    }

    fun replaceJobArea(jobId: String, cityId: String, topId: String) {
        // Uses the same response handling as replaceArea, but the request also carries jobId.
        subscribeWithDialogError(TopCityApi.replaceJobArea(jobId, cityId, topId), object : Consumer<String>{
            override fun accept(s: String?) {
                val apiResponse: NetRequestInfo<BaseData>? =
                    JsonParser2.parse(s, object : TypeToken<NetRequestInfo<BaseData>>() {}.type)
                if (apiResponse != null) {
                    if (apiResponse.isOK()) {
                        toastMessage.value = apiResponse.msg
                    } else {
                        postErrorInfo(apiResponse.code, apiResponse.msg)
                    }
                } else {
                    postErrorMessage(s)
                }
            }
        })
    }

    /** 提交设置置顶 */
    fun submitSetTop() {
        // A country-type area (areaType equal to CommonData.typeResume) goes to
        // FindJobApi.submitTopV2 with jobId and resumeId, and its result goes to setTopResult. Any
        // other type goes to TopCityApi.setWorkerInfoTop with topId, and its result goes to
        // scoreRulesResult.
        val isCountryType = CommonData.typeResume == areaType
        // Both branches run the same checks and the same area split. They differ in the empty-area
        // message, the endpoint, the ids sent and the LiveData that receives the result.
        if (isCountryType) {
            if (areas.isNullOrEmpty()) {
                postErrorRes(R.string.work_pleas_choose_area_to_set_top)
                return
            }
            // days must parse as an integer. Any value below 1, including the default "0", stops
            // here.
            if (days.toInt() < 1) {
                postErrorMessage("请选择置顶天数")
                return
            }
            val cityIdList = mutableListOf<String>()
            val provinceIdList = mutableListOf<String>()
            // A province adds its own id, and an "all" entry adds its pid to the province list.
            // Anything else counts as a city. The province test runs first.
            areas?.forEach { entity ->
                if (AddressEntity.isProvince(entity)) {// 省
                    provinceIdList.add(entity.id)
                } else if (entity.isAll()) {// 全部
                    provinceIdList.add(entity.pid)
                } else {// 市
                    cityIdList.add(entity.id)
                }
            }
            // Because the lists are cleared after the split, the chosen areas are not sent once
            // isAllArea is true.
            if (isAllArea) {
                cityIdList.clear()
                provinceIdList.clear()
            }
            // appendStringByList turns each id list into the single string the request takes.
            val provinceIds = ListUtils2.appendStringByList(provinceIdList)
            val cityIds = ListUtils2.appendStringByList(cityIdList)

            subscribeWithDialogError(FindJobApi.submitTopV2(provinceIds, cityIds, days, isAllArea, isCheckedRule, jobId, resumeId), object : Consumer<String>{
                override fun accept(s: String) {
                    val apiResponse: ApiResponse<SetTopV2Entity>? =
                        JsonParser2.parse(s, object : TypeToken<ApiResponse<SetTopV2Entity>>() {}.type)
                    if (apiResponse != null) {
                        if (apiResponse.isOk()) {
                            // resume is read with safe calls, so a response without it resets all
                            // three ids to null.
                            topAreaId = apiResponse.data.resume?.top_area_id
                            occupationId = apiResponse.data.resume?.occupation_id
                            areaId = apiResponse.data.resume?.area_id
                            setTopResult.value = apiResponse
                        } else {
                            // Non-OK responses are handed whole, together with the raw string, to
                            // ApiErrorHelper.
                            ApiErrorHelper.handleApiError(this@FindJobSetTopViewModel, apiResponse, s)
                        }
                    } else {
                        postErrorMessage(s)
                    }
                }
            })
        } else {
            if (areas.isNullOrEmpty()) {
                postErrorMessage("请选择置顶城市")
                return
            }
            if (days.toInt() < 1) {
                postErrorMessage("请选择置顶天数")
                return
            }
            val cityIdList = mutableListOf<String>()
            val provinceIdList = mutableListOf<String>()
            areas?.forEach { entity ->
                if (AddressEntity.isProvince(entity)) {// 省
                    provinceIdList.add(entity.id)
                } else if (entity.isAll()) {// 全部
                    provinceIdList.add(entity.pid)
                } else {// 市
                    cityIdList.add(entity.id)
                }
            }

            if (isAllArea) {
                cityIdList.clear()
                provinceIdList.clear()
            }
            val provinceIds = ListUtils2.appendStringByList(provinceIdList)
            val cityIds = ListUtils2.appendStringByList(cityIdList)

            subscribeWithDialogError(TopCityApi.setWorkerInfoTop(topId, provinceIds, cityIds, days, isAllArea, isCheckedRule), object : Consumer<String>{
                override fun accept(s: String) {
                    val apiResponse: ApiResponse<ScoreRules>? =
                        JsonParser2.parse(s, object : TypeToken<ApiResponse<ScoreRules>>() {}.type)
                    if (apiResponse != null) {
                        // errcode checking_top is handled like success: the ids are still read and
                        // scoreRulesResult still receives the response.
                        if (apiResponse.isOk() || apiResponse.errcode == "checking_top") {// 更新置顶
                            try {
                                // The ids are read from the raw JSON's data object, not from the
                                // typed response. A missing or non-object value throws and is
                                // swallowed, which leaves earlier values in place. If only occ_id
                                // fails, topAreaId is already updated. areaId is not touched on
                                // this path.
                                val `object` = JsonParser().parse(s).asJsonObject["data"].asJsonObject
                                topAreaId = `object`["area_id"].asString
                                occupationId = `object`["occ_id"].asString
                            } catch (ignored: Exception) {
                            }
                            scoreRulesResult.value = apiResponse
                        } else {
                            ApiErrorHelper.handleApiError(this@FindJobSetTopViewModel, apiResponse, s)
                        }
                    } else {
                        postErrorMessage(s)
                    }
                }
            })
        }
    }
    /** 提交设置置顶 */
    fun submitSetTopV2() {
        // Repeats submitSetTop step for step. The only difference is that results go to
        // setTopV2Result and scoreRulesV2Result.
        val isCountryType = CommonData.typeResume == areaType
        if (isCountryType) {
            if (areas.isNullOrEmpty()) {
                postErrorRes(R.string.work_pleas_choose_area_to_set_top)
                return
            }
            if (days.toInt() < 1) {
                postErrorMessage("请选择置顶天数")
                return
            }
            val cityIdList = mutableListOf<String>()
            val provinceIdList = mutableListOf<String>()
            areas?.forEach { entity ->
                if (AddressEntity.isProvince(entity)) {// 省
                    provinceIdList.add(entity.id)
                } else if (entity.isAll()) {// 全部
                    provinceIdList.add(entity.pid)
                } else {// 市
                    cityIdList.add(entity.id)
                }
            }
            if (isAllArea) {
                cityIdList.clear()
                provinceIdList.clear()
            }
            val provinceIds = ListUtils2.appendStringByList(provinceIdList)
            val cityIds = ListUtils2.appendStringByList(cityIdList)

            subscribeWithDialogError(FindJobApi.submitTopV2(provinceIds, cityIds, days, isAllArea, isCheckedRule, jobId, resumeId), object : Consumer<String>{
                override fun accept(s: String) {
                    val apiResponse: ApiResponse<SetTopV2Entity>? =
                        JsonParser2.parse(s, object : TypeToken<ApiResponse<SetTopV2Entity>>() {}.type)
                    if (apiResponse != null) {
                        if (apiResponse.isOk()) {
                            topAreaId = apiResponse.data.resume?.top_area_id
                            occupationId = apiResponse.data.resume?.occupation_id
                            areaId = apiResponse.data.resume?.area_id
                            setTopV2Result.value = apiResponse
                        } else {
                            ApiErrorHelper.handleApiError(this@FindJobSetTopViewModel, apiResponse, s)
                        }
                    } else {
                        postErrorMessage(s)
                    }
                }
            })
        } else {
            if (areas.isNullOrEmpty()) {
                postErrorMessage("请选择置顶城市")
                return
            }
            if (days.toInt() < 1) {
                postErrorMessage("请选择置顶天数")
                return
            }
            val cityIdList = mutableListOf<String>()
            val provinceIdList = mutableListOf<String>()
            areas?.forEach { entity ->
                if (AddressEntity.isProvince(entity)) {// 省
                    provinceIdList.add(entity.id)
                } else if (entity.isAll()) {// 全部
                    provinceIdList.add(entity.pid)
                } else {// 市
                    cityIdList.add(entity.id)
                }
            }

            if (isAllArea) {
                cityIdList.clear()
                provinceIdList.clear()
            }
            val provinceIds = ListUtils2.appendStringByList(provinceIdList)
            val cityIds = ListUtils2.appendStringByList(cityIdList)

            subscribeWithDialogError(TopCityApi.setWorkerInfoTop(topId, provinceIds, cityIds, days, isAllArea, isCheckedRule), object : Consumer<String>{
                override fun accept(s: String) {
                    val apiResponse: ApiResponse<ScoreRules>? =
                        JsonParser2.parse(s, object : TypeToken<ApiResponse<ScoreRules>>() {}.type)
                    if (apiResponse != null) {
                        // As in submitSetTop, checking_top counts as success here and the response
                        // reaches scoreRulesV2Result.
                        if (apiResponse.isOk() || apiResponse.errcode == "checking_top") {// 更新置顶
                            try {
                                val `object` = JsonParser().parse(s).asJsonObject["data"].asJsonObject
                                topAreaId = `object`["area_id"].asString
                                occupationId = `object`["occ_id"].asString
                            } catch (ignored: Exception) {
                            }
                            scoreRulesV2Result.value = apiResponse
                        } else {
                            ApiErrorHelper.handleApiError(this@FindJobSetTopViewModel, apiResponse, s)
                        }
                    } else {
                        postErrorMessage(s)
                    }
                }
            })
        }
    }

    /**
     * This nullable flag is passed as-is to both submit endpoints and starts as false.
     */
    var isCheckedRule: Boolean? = false

    /**
     * Receives the server's msg after a successful replaceArea or replaceJobArea.
     */
    val toastMessage = MutableLiveData<String>()

}
