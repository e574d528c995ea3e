/*
 * Captures the same NetRequestInfo type as FindWorkerRecommendListType, used by loadResumeList
 * when parsing its response.
 */
package com.daltato.work.findworker.viewmodel

import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.NetRequestInfo
import com.daltato.work.model.entity.FindWorkerRecommendListEntity

class FindWorkerRecommendResumeListType : TypeToken<NetRequestInfo<FindWorkerRecommendListEntity>?>()
