/*
 * Gson type token for an ApiResponse holding a list of AdBannerEntity, used to parse the response
 * in loadAdBanners.
 */
package com.daltato.usercenter.viewmodel

import com.base.http.entity.ApiResponse
import com.base.model.entity.AdBannerEntity
import com.google.gson.reflect.TypeToken

internal class AdBannerListTypeToken : TypeToken<ApiResponse<List<AdBannerEntity?>?>?>()
