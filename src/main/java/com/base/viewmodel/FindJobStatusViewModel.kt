package com.base.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.base.model.entity.CardStatusInfo
import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Consumer

/**
 * Fetches whether the user has a card and keeps the result in cardStatus, which hasCard reads
 * synchronously.
 */
class FindJobStatusViewModel : BaseViewModel() {

    private val cardStatus = MutableLiveData<CardStatusInfo>()
    private var callBack: Boolean? = true

    /**
     * False until fetchCardStatus succeeds; after a failed fetch it keeps reporting the last
     * stored value.
     */
    fun hasCard(): Boolean {
        val card = cardStatus.value
        return card != null && card.isCardExists()
    }

    fun getCardStatus() = cardStatus

    fun fetchCardStatus() {
        subscribeWithDialogError(AuthRequestFactory.resumeExists(), Consumer {
            val result = JsonParser2.parse<ApiResponse<CardStatusInfo>>(it, object : TypeToken<ApiResponse<CardStatusInfo>>(){}.type)
            if (result != null) {
                if (result.isOk()) {
                    cardStatus.value = result.data
                } else {
                    postErrorInfo(result.errcode, result.errmsg)
                }
            } else {
                // Unlike the other error branch, no response text is passed on when parsing fails.
                postErrorMessage("")
            }
        })
    }
}
