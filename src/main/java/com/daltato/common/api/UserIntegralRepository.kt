/*
 * Posts a userId form field to fetch a user's consumed points. The LiveData is exposed with its
 * mutable type, and the request does not fill it.
 */
package com.daltato.common.api

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.NetRequestInfo
import com.daltato.common.viewmodel.UserConsumedIntegral
import com.daltato.net.utils.RequestUtils

class UserIntegralRepository {
    private val consumedIntegral: MutableLiveData<Int> = MutableLiveData()
    val consumedIntegralLiveData
        get() = consumedIntegral

    suspend fun getConsumedIntegral(userId: String): NetRequestInfo<UserConsumedIntegral> {
        val type = object : TypeToken<NetRequestInfo<UserConsumedIntegral>>() {}.type
        // Returns the parsed response only; consumedIntegral is not updated here.
        return RequestUtils.doPostForm("/member/consumed-integral", type = type, params = mapOf("userId" to userId))
    }
}
