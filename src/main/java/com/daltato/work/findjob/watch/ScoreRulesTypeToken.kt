/*
 * Subclassed so Gson can read the full generic type ApiResponse<ScoreRules> at runtime.
 */
package com.daltato.work.findjob.watch

import com.base.http.entity.ApiResponse
import com.base.model.entity.ScoreRules
import com.google.gson.reflect.TypeToken

class ScoreRulesTypeToken : TypeToken<ApiResponse<ScoreRules>>()
