/*
 * Gson type token for an ApiResponse of MyFindJobCardRefreshBtnInfo, used when loadRefreshButton
 * parses responses.
 */
package com.daltato.work.findjob.editinfo.viewmodel

import com.base.http.entity.ApiResponse
import com.google.gson.reflect.TypeToken
import com.daltato.work.model.entity.MyFindJobCardRefreshBtnInfo

class RefreshBtnInfoTypeToken : TypeToken<ApiResponse<MyFindJobCardRefreshBtnInfo>>()
