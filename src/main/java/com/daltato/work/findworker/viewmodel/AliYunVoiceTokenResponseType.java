/*
 * Captures the generic type ApiResponse<AliYunVoiceTokenEntity> so Gson can parse replies of that
 * shape.
 */
package com.daltato.work.findworker.viewmodel;

import com.base.http.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;
import com.daltato.work.model.entity.AliYunVoiceTokenEntity;

class AliYunVoiceTokenResponseType extends TypeToken<ApiResponse<AliYunVoiceTokenEntity>> {

}
