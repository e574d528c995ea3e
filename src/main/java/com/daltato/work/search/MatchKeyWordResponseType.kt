/*
 * Gives Gson the generic type used to parse a freshly fetched match-keyword response.
 */
package com.daltato.work.search

import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.NetRequestInfo
import com.daltato.work.model.entity.MatchKeyWordEntity

class MatchKeyWordResponseType : TypeToken<NetRequestInfo<MatchKeyWordEntity>?>()
