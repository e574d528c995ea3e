/*
 * Gives Gson the generic type used to parse the cached match-keyword response.
 */
package com.daltato.work.search

import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.NetRequestInfo
import com.daltato.work.model.entity.MatchKeyWordEntity

class MatchKeyWordCacheType:TypeToken<NetRequestInfo<MatchKeyWordEntity>?>()
