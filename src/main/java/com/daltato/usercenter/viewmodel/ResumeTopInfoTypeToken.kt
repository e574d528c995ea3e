/*
 * Gson type token for ApiResponse<UserInfoResumeTopInfoEntity>, used to parse the
 * loadResumeTopInfo response.
 */
package com.daltato.usercenter.viewmodel

import com.base.http.entity.ApiResponse
import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.UserInfoResumeTopInfoEntity

internal class ResumeTopInfoTypeToken : TypeToken<ApiResponse<UserInfoResumeTopInfoEntity?>>()
