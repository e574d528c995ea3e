/*
 * Loads the user's present-experience status from ExpApi and exposes the results through read-only
 * LiveData. getIfPresentExp updates the stored PresentExpKey flags from its response, and only
 * when first_integral is not 1 does it chain into checkIsNewWaaUser, whose result is published
 * separately. Both requests run without a loading indicator, and a response with no entity or data
 * changes nothing.
 */
package com.daltato.workandaccount.business.exp.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.workandaccount.business.exp.api.ExpApi
import com.daltato.workandaccount.business.exp.entity.NewWaaEntity
import com.daltato.workandaccount.business.exp.entity.PresentExpEntity
import com.daltato.workandaccount.business.exp.key.PresentExpKey
import com.daltato.workandaccount.component.BaseAppViewModel

class PresentExpViewModel : BaseAppViewModel() {
    private val repository = ExpApi()

    private val firstIntegralLiveData = MutableLiveData<Boolean?>()
    private val newWaaLiveData = MutableLiveData<NewWaaEntity?>()

    val newWaaLiveDataStore: LiveData<NewWaaEntity?>
        get() = newWaaLiveData
    val firstIntegralLiveDataStore: LiveData<Boolean?>
        get() = firstIntegralLiveData

    public override fun onCleared() {
        super.onCleared()
    }

    /**
     * 查询用户是否首次领取赠送积分
     */
    fun getIfPresentExp() {
        launch({
            val res = repository.checkFirstIntegral()
            postEntity(res) { entity ->
                entity?.data?.let { data: PresentExpEntity ->
                    val firstGive = data.first_integral == 1
                    if (firstGive) {
                        // The icon flag only moves from 3 to 1; a stored 1 or 2 is left unchanged.
                        if (PresentExpKey.getHomeIsShowIcon() == "3") {
                            PresentExpKey.setHomeIsShowIcon("1")
                        }
                    } else {
                        PresentExpKey.setHomeIsShowIcon("2")
                        checkIsNewWaaUser()
                    }
                    firstIntegralLiveData.value = firstGive
                    // first_give_process maps to the stored flag in the same way: 1 gives "1", and
                    // anything else gives "2".
                    if (data.first_give_process == 1) {
                        PresentExpKey.setIsPresentExp("1")
                    } else {
                        PresentExpKey.setIsPresentExp("2")
                    }
                }
            }
        }, { }, isLoading = false)
    }

    /**
     * 查询用户是否为新WAA用户
     */
    fun checkIsNewWaaUser() {
        launch({
            val res = repository.checkMemberBookkeeping()
            postEntity(res) { entity ->
                entity?.data?.let { data ->
                    newWaaLiveData.value = data
                }
            }
        }, { }, isLoading = false)
    }
}
