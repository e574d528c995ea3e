/*
 * Carries the Gson generic type for a wrapped FindWorkerPushListEntity push-list response, with
 * both parts nullable.
 */
package com.daltato.work.push.viewmodel

import com.base.http.entity.ApiResponse
import com.google.gson.reflect.TypeToken
import com.daltato.work.model.entity.FindWorkerPushListEntity

class PushWorkerResponseType :
    TypeToken<ApiResponse<FindWorkerPushListEntity?>?>() {


}
