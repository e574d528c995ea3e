/*
 * Keeps the generic type ApiResponse<FindJobRecommendEntity?> at runtime so Gson can parse into
 * it.
 */
package com.daltato.work.findjob.watch.viewmodel

import com.base.http.entity.ApiResponse
import com.google.gson.reflect.TypeToken
import com.daltato.work.model.entity.FindJobRecommendEntity

class RecommendResponseType : TypeToken<ApiResponse<FindJobRecommendEntity?>?>()
