/*
 * Carries the Gson generic type for a wrapped FindJobPushListEntity push-list response.
 */
package com.daltato.work.push.viewmodel

import com.base.http.entity.ApiResponse
import com.google.gson.reflect.TypeToken
import com.daltato.work.model.entity.FindJobPushListEntity

class PushJobResponseType : TypeToken<ApiResponse<FindJobPushListEntity?>?>() {


}
