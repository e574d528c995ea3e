package com.daltato.work.findworker.viewmodel

import com.base.http.entity.ApiResponse
import com.google.gson.reflect.TypeToken
import com.daltato.work.model.entity.FindWorkerRecordInfoListResp

/**
 * 招工列表的gson解析类
 * data:[ApiResponse<FindWorkerRecordInfoListResp>]
 */
class RecordListTypeToken : TypeToken<ApiResponse<FindWorkerRecordInfoListResp?>?>()
