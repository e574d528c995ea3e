/*
 * Gson type token for ApiResponse<OriginalMessage>, which loadOriginalMessage passes to
 * JsonParser2.
 */
package com.daltato.usercenter.viewmodel

import com.base.http.entity.ApiResponse
import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.OriginalMessage

internal class OriginalMessageTypeToken : TypeToken<ApiResponse<OriginalMessage?>?>()
