/*
 * Fetches the current user's consumed integral into the repository's LiveData, which
 * integralLiveData exposes. Nothing is published until fetchConsumedIntegral runs.
 */
package com.daltato.common.viewmodel

import androidx.lifecycle.LiveData
import com.daltato.common.UserDataModel
import com.daltato.common.api.UserIntegralRepository
import com.daltato.scafold.BaseViewModel

class UserBaseInfoViewModel : BaseViewModel() {
    private val repository: UserIntegralRepository = UserIntegralRepository()

    fun fetchConsumedIntegral() {
        launchRequest({
            val info = repository.getConsumedIntegral(UserDataModel.getInstance().userId)
            // Only a numeric string such as "12" is published; null or non-numeric values leave
            // the old value.
            handleResponse(info) { result ->
                result?.getData()?.integral?.toIntOrNull()?.let { repository.consumedIntegralLiveData.value = it }
            }
        }, isLoading = false)
    }

    val integralLiveData: LiveData<Int>
        get() = repository.consumedIntegralLiveData
}
