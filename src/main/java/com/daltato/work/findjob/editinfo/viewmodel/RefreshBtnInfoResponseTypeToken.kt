/*
 * Gson type token for an ApiResponse of MyFindJobCardRefreshBtnInfo, used when refreshResume
 * parses replies.
 */
package com.daltato.work.findjob.editinfo.viewmodel

import com.base.http.entity.ApiResponse
import com.google.gson.reflect.TypeToken
import com.daltato.work.model.entity.MyFindJobCardRefreshBtnInfo

class RefreshBtnInfoResponseTypeToken : TypeToken<ApiResponse<MyFindJobCardRefreshBtnInfo>>()
