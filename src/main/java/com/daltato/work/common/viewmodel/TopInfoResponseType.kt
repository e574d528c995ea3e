/*
 * Keeps the full generic type ApiResponse<FindJobTopInfoREntity> at runtime for JSON parsing in
 * FindJobTopViewModel.
 */
package com.daltato.work.common.viewmodel

import com.base.http.entity.ApiResponse
import com.google.gson.reflect.TypeToken
import com.daltato.work.model.entity.FindJobTopInfoREntity

internal class TopInfoResponseType : TypeToken<ApiResponse<FindJobTopInfoREntity>>()
