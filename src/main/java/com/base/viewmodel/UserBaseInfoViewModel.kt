/*
 * Loads the current user's consumed integral. It posts the uid, parses the response into
 * NetRequestInfo wrapping UserConsumedIntegral, and publishes the number through integralLiveData.
 * Failures are swallowed by the empty error Consumer.
 */
package com.base.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.util.net.CommonParamsRequest
import com.google.gson.reflect.TypeToken
import com.daltato.common.UserManager
import com.daltato.common.entity.NetRequestInfo
import io.reactivex.functions.Consumer

/**
 * 用户基础信息
 */
class UserBaseInfoViewModel : BaseViewModel() {
    val integralLiveData = MutableLiveData<Int>()

    fun loadConsumedIntegral() {
        subscribe(CommonParamsRequest.buildCommonParams<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPath("member/consumed-integral")
            .addParam("userId", UserManager.getInstance().uid)
            .asObservable(), Consumer { resp ->
                val respObj = JsonParser2.parse<NetRequestInfo<UserConsumedIntegral>>(resp, object : TypeToken<NetRequestInfo<UserConsumedIntegral>>() {}.type)
                if (respObj != null && respObj.isOK()) {
                    // The string is parsed with toIntOrNull, so "120" publishes 120. Values such
                    // as "12.5", null or a failed response leave the LiveData unchanged.
                    respObj.getData()?.integral?.toIntOrNull()?.let { integralLiveData.value = it }
                }
            }, Consumer { })
    }
}
