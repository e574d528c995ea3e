/*
 * Lets a user change the regions a worker-seeking posting is pinned to the top in, and buy extra
 * pinned days, paid for in points. loadTopInfo and loadConfigInfo fetch the current pinning and
 * the daily point prices per region type. Each sets its own flag, and dataReady turns true once
 * both have arrived, in either order. The current pinning becomes a sorted area list. Setting
 * validDays or calling calculateScore publishes the point cost through needScore. submitTop and
 * submitTopAlt split the areas into province and city ids, recompute the cost, send the change and
 * publish the parsed reply.
 */
package com.daltato.work.settop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.address.AddressRepository
import com.base.base.ApiErrorHelper
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.base.model.entity.AddressEntity
import com.base.model.entity.ScoreRules
import com.base.model.entity.SelectTypeEntity
import com.base.util.Lists
import com.base.util.helpers.NumberUtils
import com.daltato.common.TimeUtils
import com.google.gson.reflect.TypeToken
import com.daltato.common.CommonData
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.NetRequestInfo
import com.daltato.utils.LogUtils
import com.daltato.work.R
import com.daltato.work.api.FindJobApi
import com.daltato.work.api.TopCityApi
import com.daltato.work.model.entity.FindWorkerTopInfo
import com.daltato.work.model.entity.InfoSetTopConfigInfo
import com.daltato.work.model.entity.SetTopV2Entity
import io.reactivex.functions.Consumer

class FindWorkerModifySetTopViewModel : BaseViewModel() {

    /**
     * Receives the server message after removeCityTop or removeJobTop succeeds.
     */
    val saveMessage = MutableLiveData<String>()

    var jobId: String? = null

    var businessType: String? = null

    /**
     * Current pinning, written only by applyTopInfo. While it is null, calculateScore yields 0 and
     * the end time text stays empty.
     */
    private var topInfo: FindWorkerTopInfo? = null

    /**
     * Only readable from outside, and nothing in this class moves it off "0".
     */
    var sortType = "0"
        private set

    /**
     * Selected regions that are read by calculateScore and both submit methods. applyTopInfo
     * replaces the list, and callers may also assign it directly.
     */
    var areas: List<SelectTypeEntity>? = null

    val configInfo : MutableLiveData<InfoSetTopConfigInfo> = MutableLiveData()

    val needScore: MutableLiveData<Int> = MutableLiveData<Int>()

    val endTimeText = MutableLiveData<String>()

    /**
     * A successful submitTop reply goes here when businessType equals CommonData.typeInformation,
     * and to setTopResult otherwise. submitTopAlt uses the two alt fields the same way, so
     * observers can tell which call answered.
     */
    val scoreRulesResult = MutableLiveData<ApiResponse<ScoreRules?>?>()

    val altScoreRulesResult = MutableLiveData<ApiResponse<ScoreRules?>?>()

    val setTopResult = MutableLiveData<ApiResponse<SetTopV2Entity?>?>()

    val altSetTopResult = MutableLiveData<ApiResponse<SetTopV2Entity?>?>()

    /**
     * Daily point prices per city, province and nationwide entry, copied from the config by
     * loadConfigInfo. They stay 0 until it succeeds, so earlier calculations come out lower.
     */
    var cityIntegral = 0
    var provinceIntegral = 0
    var countryIntegral = 0
    /**
     * Set true by applyTopInfo for a nationwide pinning and never set back to false here. While it
     * is true, splitAreaIds leaves both id lists empty.
     */
    var country = false
    /**
     * Copy of topInfo.max_price, defaulting to 0 when applyTopInfo gets no data.
     */
    private var maxPrice = 0
    /**
     * Neither flag is cleared. Once both are set, each later successful load sets dataReady to
     * true again.
     */
    private var configLoaded = false
    private var topInfoLoaded = false
    /**
     * Rebuilt from areas by splitAreaIds on every submit.
     */
    private val provinceIds: MutableList<String?> = ArrayList()
    private val cityIds: MutableList<String?> = ArrayList()
    val dataReady = MutableLiveData<Boolean?>()

    // Setting the extra days recalculates the score and the new end time
    var validDays = 0
        set(value) {
            // The field is stored before calculateScore runs, so the cost uses the new day count.
            field = value
            calculateScore()
            var endTime = ""
            val info = topInfo
            if (field > 0 && info != null) {
                // end_time is in seconds, so it is scaled to milliseconds before the added days
                // are. For example, 3 days adds 3 × 86,400,000 ms to the current end.
                endTime = TimeUtils.formatDate(
                    info.end_time.toLong() * 1000 + field * 1000 * 60 * 60 * 24L,
                    "yyyy-MM-dd HH:mm"
                )
            }
            // An empty string is published when no days are added or topInfo is missing, which
            // clears any earlier end time.
            this.endTimeText.setValue(endTime)
        }

    /**
     * Called after each of the two loads, because they can finish in either order. It never sets
     * dataReady to false.
     */
    private fun checkReady() {
        if (topInfoLoaded && configLoaded) {
            dataReady.setValue(true)
        }
    }

    /**
     * A province entry adds its own id to the province list, and an isAll entry adds its pid
     * there. Every other entry adds its id to the city list.
     */
    private fun splitAreaIds() {
        provinceIds.clear()
        cityIds.clear()
        if (!country && areas != null) {
            for (entity in areas!!) {
                if (AddressEntity.isProvince(entity) || AddressEntity.isProvince(entity)) {
                    provinceIds.add(entity.id)
                } else if (entity.isAll()) {
                    provinceIds.add(entity.pid)
                } else {
                    cityIds.add(entity.id)
                }
            }
        }
    }

    @JvmOverloads
    fun calculateScore() {
        var needScore = 0.0f
        if (topInfo != null && areas != null && !areas!!.isEmpty()) {
            var totalPrice = 0
            //城市积分
            for (entity in areas!!) {
                // A nationwide entry costs countryIntegral. A province or isAll entry costs
                // provinceIntegral, and anything else costs cityIntegral.
                totalPrice += if (AddressEntity.isCountry(entity)) countryIntegral
                else if (entity.isAll() || AddressEntity.isProvince(entity)) provinceIntegral
                else cityIntegral
            }
            //减去原来的积分（当前已经设置置顶城市的积分）
            val priceDifference = totalPrice - topInfo!!.max_price
            //计算单价差
            val unitPrice = priceDifference / SECONDS_PER_DAY.toFloat()
            //剩余时间
            val residue = topInfo!!.getReTime()
            // Only a rise is charged for the remaining time. A cheaper region set adds nothing
            // here.
            if (unitPrice > 0 && residue > 0) {
                //单价差*剩余时间
                needScore += unitPrice * residue
            }
            //计算新增天数
            if (validDays > 0) {
                // When the new set is cheaper, added days are charged at the old max_price.
                // Otherwise they use the new daily total, and when the two are equal both give the
                // same result.
                if (unitPrice < 0.0f) {
                    needScore += validDays * topInfo!!.max_price
                } else {
                    needScore += validDays * totalPrice
                }
            }
            LogUtils.logObject("价格差：" + unitPrice + "，剩余时间：" + residue + ", 需要积分" + needScore)
        }
        this.needScore.setValue(NumberUtils.roundDouble(needScore.toDouble(), 0).toInt())
    }

    /**
     * Reorders the areas: entries under a province come first, then isAll or province-with-cities
     * entries, then the rest, such as a nationwide entry. It removes the moved entries from the
     * list it is given.
     */
    fun sortAreas(data: MutableList<SelectTypeEntity>): MutableList<SelectTypeEntity> {
        val result: MutableList<SelectTypeEntity> = ArrayList()

        val betweenCities: MutableList<SelectTypeEntity> = ArrayList()
        val betweenProvince: MutableList<SelectTypeEntity> = ArrayList()
        var i = 0
        while (i < data.size) {
            if (data[i].isAll || AddressEntity.isProvinceHaveCity(data[i])) {
                betweenProvince.add(data[i])
                // i does not advance after a removal, because the next element shifts into slot i.
                data.remove(data[i])
            } else if (AddressEntity.isUnderProvince(data[i])) {
                betweenCities.add(data[i])
                data.remove(data[i])
            } else {
                ++i
            }
        }
        result.addAll(betweenCities)
        result.addAll(betweenProvince)
        result.addAll(data)
        return result
    }

    @JvmOverloads
    fun loadTopInfo() {
        // A parsed success applies the pinning, toasts the server message and marks the top info
        // loaded. An error code goes to postErrorInfo, and unparseable text is passed raw to
        // postErrorMessage.
        subscribeWithError<String?>(
            FindJobApi.getSetTopInfo(
                jobId,
                businessType
            ),
            object : Consumer<String?> {
                override fun accept(s: String?) {
                    val result: ApiResponse<FindWorkerTopInfo?>? =
                        JsonParser2.parse<ApiResponse<FindWorkerTopInfo?>?>(
                            s,
                            object : TypeToken<ApiResponse<FindWorkerTopInfo?>?>() {}.type
                        )
                    if (result != null) {
                        if (result.isOk()) {
                            applyTopInfo(result.data)
                            toastMessage.setValue(result.errmsg)
                            topInfoLoaded = true
                            checkReady()
                        } else {
                            postErrorInfo(result.errcode, result.errmsg)
                        }
                    } else {
                        postErrorMessage(s)
                    }
                }
            })
    }

    @JvmOverloads
    fun loadConfigInfo() {
        // Failures here go to the dialog variants rather than the error ones used by loadTopInfo.
        // On success, the config is published before the three prices are copied.
        subscribeWithError<String?>(FindJobApi.getSetTopConfig(businessType), object : Consumer<String?> {
            override fun accept(s: String?) {
                val result: ApiResponse<InfoSetTopConfigInfo?>? =
                    JsonParser2.parse<ApiResponse<InfoSetTopConfigInfo?>?>(
                        s,
                        object : TypeToken<ApiResponse<InfoSetTopConfigInfo?>?>() {}.type
                    )
                if (result != null) {
                    if (result.isOk()) {
                        configInfo.setValue(result.data)
                        countryIntegral = result.data!!.country_integral
                        provinceIntegral = result.data!!.province_integral
                        cityIntegral = result.data!!.city_integral
                        configLoaded = true
                        checkReady()
                    } else {
                        postDialogInfo(result.errcode, result.errmsg)
                    }
                } else {
                    postDialogMessage(s)
                }
            }
        })
    }

    /**
     * JvmName keeps the Java-visible getter name fixed.
     */
    @JvmName("getTopInfoDetails")
    fun getTopInfoDetails(): FindWorkerTopInfo? {
        return this.topInfo
    }

    @JvmOverloads
    fun submitTop() {
        // Without areas there is nothing to pin, so the user gets an error string and no request
        // is sent.
        if (areas == null || areas!!.isEmpty()) {
            postErrorRes(R.string.work_pleas_choose_area_to_set_top)
            return
        }

        // The ids are split and the cost recomputed first, so the request matches the current
        // areas. setValue updates needScore at once, so its value is fresh when read below.
        splitAreaIds()

        calculateScore()

        val proId: String = Lists.appendStringByList(provinceIds)
        // The local name shadows the field, so the field is reached through the qualified this.
        val cityIds: String = Lists.appendStringByList(this@FindWorkerModifySetTopViewModel.cityIds)
        val scores = needScore.value.toString()
        val validDays = validDays.toString()
        subscribeWithDialogError<String?>(
            FindJobApi.modifySetTopCity(jobId, proId, cityIds,
                scores, validDays, country, businessType),
            object : Consumer<String?> {
                override fun accept(s: String?) {
                    // The reply shape depends on businessType. The information type parses
                    // ScoreRules, and every other type parses SetTopV2Entity.
                    if (businessType == CommonData.typeInformation) {
                        val result: ApiResponse<ScoreRules?>? = JsonParser2.parse<ApiResponse<ScoreRules?>?>(
                            s,
                            object : TypeToken<ApiResponse<ScoreRules?>?>() {}.type
                        )
                        if (result != null) {
                            if (result.isOk()) {
                                scoreRulesResult.setValue(result)
                            } else {
                                // A parsed error reply is handed to ApiErrorHelper along with the
                                // raw text, where a null text becomes an empty string.
                                ApiErrorHelper.handleApiError(this@FindWorkerModifySetTopViewModel, result, s ?: "")
                            }
                        } else {
                            postErrorMessage(s)
                        }
                    } else {
                        val result: ApiResponse<SetTopV2Entity?>? = JsonParser2.parse<ApiResponse<SetTopV2Entity?>?>(
                            s,
                            object : TypeToken<ApiResponse<SetTopV2Entity?>?>() {}.type
                        )
                        if (result != null) {
                            if (result.isOk()) {
                                setTopResult.setValue(result)
                            } else {
                                ApiErrorHelper.handleApiError(this@FindWorkerModifySetTopViewModel, result, s ?: "")
                            }
                        } else {
                            postErrorMessage(s)
                        }
                    }
                }
            })
    }

    @JvmOverloads
    fun submitTopAlt() {
        if (areas == null || areas!!.isEmpty()) {
            postErrorRes(R.string.work_pleas_choose_area_to_set_top)
            return
        }

        splitAreaIds()

        calculateScore()

        val proId: String = Lists.appendStringByList(provinceIds)
        val cityIds: String = Lists.appendStringByList(this@FindWorkerModifySetTopViewModel.cityIds)
        val scores = needScore.value.toString()
        val validDays = validDays.toString()
        subscribeWithDialogError<String?>(
            FindJobApi.modifySetTopCity(
                jobId, proId, cityIds,
                scores, validDays, country, businessType
            ),
            object : Consumer<String?> {
                override fun accept(s: String?) {
                    if (businessType == CommonData.typeInformation) {
                        val result: ApiResponse<ScoreRules?>? = JsonParser2.parse<ApiResponse<ScoreRules?>?>(
                            s,
                            object : TypeToken<ApiResponse<ScoreRules?>?>() {}.type
                        )
                        if (result != null) {
                            if (result.isOk()) {
                                altScoreRulesResult.setValue(result)
                            } else {
                                ApiErrorHelper.handleApiError(this@FindWorkerModifySetTopViewModel, result, s ?: "")
                            }
                        } else {
                            postErrorMessage(s)
                        }
                    } else {
                        val result: ApiResponse<SetTopV2Entity?>? = JsonParser2.parse<ApiResponse<SetTopV2Entity?>?>(
                            s,
                            object : TypeToken<ApiResponse<SetTopV2Entity?>?>() {}.type
                        )
                        if (result != null) {
                            if (result.isOk()) {
                                altSetTopResult.setValue(result)
                            } else {
                                ApiErrorHelper.handleApiError(this@FindWorkerModifySetTopViewModel, result, s ?: "")
                            }
                        } else {
                            postErrorMessage(s)
                        }
                    }
                }
            })
    }

    /**
     * Sends the given city ids and top id through TopCityApi.replaceResumeArea. The reply is
     * parsed as NetRequestInfo, whose isOK, getCode and getMsg replace the ApiResponse fields used
     * elsewhere.
     */
    fun removeCityTop(cityIds: String?, topId: String?) {
        subscribeWithDialogError<String?>(
            TopCityApi.replaceResumeArea(
                cityIds,
                topId
            ),
            object : Consumer<String?> {
                override fun accept(s: String?) {
                    val result: NetRequestInfo<BaseData>? = JsonParser2.parse<NetRequestInfo<BaseData>?>(
                        s,
                        object : TypeToken<NetRequestInfo<BaseData>?>() {}.type
                    )
                    if (result != null) {
                        if (result.isOK()) {
                            saveMessage.setValue(result.getMsg())
                        } else {
                            postErrorInfo(result.getCode(), result.getMsg())
                        }
                    } else {
                        postErrorMessage(s)
                    }
                }
            })
    }

    /**
     * Same flow as removeCityTop, but through replaceJobArea with an explicit job id that can
     * differ from the jobId field.
     */
    fun removeJobTop(jobId: String?, cityId: String?, topId: String?) {
        subscribeWithDialogError<String?>(
            TopCityApi.replaceJobArea(
                jobId,
                cityId,
                topId
            ),
            object : Consumer<String?> {
                override fun accept(s: String?) {
                    val result: NetRequestInfo<BaseData>? = JsonParser2.parse<NetRequestInfo<BaseData>?>(
                        s,
                        object : TypeToken<NetRequestInfo<BaseData>?>() {}.type
                    )
                    if (result != null) {
                        if (result.isOK()) {
                            saveMessage.setValue(result.getMsg())
                        } else {
                            postErrorInfo(result.getCode(), result.getMsg())
                        }
                    } else {
                        postErrorMessage(s)
                    }
                }
            })
    }

    /**
     * Builds the area list from province ids, then city ids, skipping null or empty ids. A
     * nationwide pinning also adds the first flat address entry. A null value leaves topInfo null
     * and areas empty.
     */
    fun applyTopInfo(value: FindWorkerTopInfo?) {
        topInfo = value
        val top: MutableList<SelectTypeEntity> = ArrayList()
        if (topInfo != null && topInfo!!.top_province_ids != null) {
            for (id in topInfo!!.top_province_ids) {
                if (id == null || id.isEmpty()) {
                    continue
                }
                val area = AddressEntity.getByProvinceId(id)
                top.add(area)
            }
        }
        if (topInfo != null && topInfo!!.top_city_ids != null) {
            for (id in topInfo!!.top_city_ids) {
                if (id == null || id.isEmpty()) {
                    continue
                }
                val area = AddressEntity.getByCityId(id)
                top.add(area)
            }
        }
        if (topInfo != null && topInfo!!.isCountry()) {
            //置顶全国
            var country: AddressEntity? = null
            val addresses = AddressRepository.lazyInstance.getFlatAddresses()
            if (addresses != null) {
                // The first entry of the flat address list is taken as the nationwide entry.
                country = addresses[0]
            }
            if (country != null) {
                top.add(country)
                this.country = true
            }
        }
        maxPrice = topInfo?.max_price ?: 0
        // The cost is not recalculated here. needScore changes on the next validDays assignment or
        // submit.
        areas = sortAreas(top)
    }

    companion object {
        /**
         * Divides a daily price into a per-second price, to match the remaining time used in
         * calculateScore.
         */
        private const val SECONDS_PER_DAY = 86400
    }
}
