/*
 * Gson type token that keeps the full NetRequestInfo<FeedBackStatusInfo> generic type for parsing
 * in loadFeedBackStatus.
 */
package com.daltato.usercenter.viewmodel

import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.NetRequestInfo
import com.daltato.usercenter.model.entity.FeedBackStatusInfo

internal class FeedBackStatusTypeToken : TypeToken<NetRequestInfo<FeedBackStatusInfo>>()
