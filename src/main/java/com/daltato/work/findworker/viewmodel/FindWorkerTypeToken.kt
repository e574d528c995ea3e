/*
 * Gson type token for an ApiResponse wrapping a nullable FindWorkerInfo.
 */
package com.daltato.work.findworker.viewmodel

import com.base.http.entity.ApiResponse
import com.google.gson.reflect.TypeToken
import com.daltato.work.model.entity.FindWorkerInfo

class FindWorkerTypeToken : TypeToken<ApiResponse<FindWorkerInfo?>?>()
