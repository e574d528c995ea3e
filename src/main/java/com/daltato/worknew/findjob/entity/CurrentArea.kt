package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep

/**
 * Every level is nullable and defaults to null, so any part may be missing.
 */
@Keep
data class CurrentArea(
    /**
     * city_id : 城市地区id
     */
    var city_id: String? = null,
    /**
     * country_id : 国家地区id
     */
    var country_id: String? = null,
    /**
     * county_id : 区县地区id
     */
    var county_id: String? = null,
    /**
     * province_id : 省份地区id
     */
    var province_id: String? = null
)
