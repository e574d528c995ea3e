/*
 * Gson type token for an ApiResponse of RefreshEntity, used when refreshJob parses responses.
 */
package com.daltato.work.findjob.editinfo.viewmodel

import com.base.http.entity.ApiResponse
import com.google.gson.reflect.TypeToken
import com.daltato.work.model.entity.RefreshEntity

class RefreshDataTypeToken : TypeToken<ApiResponse<RefreshEntity>>()
