/*
 * A Gson TypeToken that keeps the generic type ApiResponse<ScoreRules?> available at runtime for
 * parsing.
 */
package com.daltato.usercenter.score

import com.base.http.entity.ApiResponse
import com.base.model.entity.ScoreRules
import com.google.gson.reflect.TypeToken

internal class ApiResponseScoreRulesType : TypeToken<ApiResponse<ScoreRules?>>()
