/*
 * Gives Gson the full generic type of a keyword list API response.
 */
package com.daltato.work.search

import com.base.http.entity.ApiResponse
import com.google.gson.reflect.TypeToken
import com.daltato.work.model.entity.KeywordInfo

class KeywordInfoResponseType : TypeToken<ApiResponse<List<KeywordInfo?>?>?>()
