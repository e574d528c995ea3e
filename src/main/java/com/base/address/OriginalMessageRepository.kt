/*
 * Holds a LiveData for an OriginalMessage and builds the request to member/original-message.
 * Fetching does not fill the LiveData, so the caller must set it from the Observable's result.
 */
package com.base.address

import androidx.lifecycle.MutableLiveData
import com.base.util.net.CommonParamsRequest
import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.OriginalMessage
import io.reactivex.Observable

class OriginalMessageRepository {
    private val originalMessage = MutableLiveData<OriginalMessage>()

    fun getOriginalMessage(): MutableLiveData<OriginalMessage> {
        return originalMessage
    }

    fun fetchOriginalMessage(): Observable<String> {
        return CommonParamsRequest.buildCommonParams<String>()
            .setResponseType(OriginalMessageTypeToken().type)
            .setMethod("TYPE_POSE")
            .setPath("member/original-message")
            .asObservable()
    }

    /**
     * Records String as the response type, so the body arrives unparsed.
     */
    class OriginalMessageTypeToken : TypeToken<String>()
}
