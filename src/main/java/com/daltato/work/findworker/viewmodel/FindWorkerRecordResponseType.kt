package com.daltato.work.findworker.viewmodel

import com.base.http.entity.ApiResponse
import com.google.gson.reflect.TypeToken
import com.daltato.work.model.entity.FindWorkerViewRecordEntity

/**
 * A TypeToken subclass keeps the full generic type for Gson at runtime.
 */
class FindWorkerRecordResponseType : TypeToken<ApiResponse<FindWorkerViewRecordEntity?>>()
