/*
 * Gson type token for ApiResponse<UuidEntity>, used when parsing the loadUuid response.
 */
package com.daltato.usercenter.viewmodel

import com.base.http.entity.ApiResponse
import com.google.gson.reflect.TypeToken
import com.daltato.usercenter.model.entity.UuidEntity

internal class UuidTypeToken : TypeToken<ApiResponse<UuidEntity>>()
