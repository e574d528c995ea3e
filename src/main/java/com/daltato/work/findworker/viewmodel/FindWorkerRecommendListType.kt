/*
 * Captures the generic type NetRequestInfo of FindWorkerRecommendListEntity so JsonParser can
 * rebuild it at runtime.
 */
package com.daltato.work.findworker.viewmodel

import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.NetRequestInfo
import com.daltato.work.model.entity.FindWorkerRecommendListEntity

class FindWorkerRecommendListType : TypeToken<NetRequestInfo<FindWorkerRecommendListEntity>?>()
