/*
 * Asks the repository for the work-unit list on a background coroutine and publishes the reply's
 * data through unitListLiveData for observers.
 */
package com.daltato.workandaccount.business.workandaccount.vm

import androidx.lifecycle.MutableLiveData
import com.daltato.workandaccount.api.worknote.WorkAndAccountRepository
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectWorkUnitInfo
import com.daltato.workandaccount.component.BaseAppViewModel

class UnitViewModel : BaseAppViewModel() {

    private val repository = WorkAndAccountRepository()

    val unitListLiveData = MutableLiveData<List<SelectWorkUnitInfo>>()

    fun loadUnitList() {
        launchRequest({
            repository.fetchUnitList().handleEntity {
                // A null reply or null data leaves unitListLiveData unchanged, so observers keep
                // the list they last had; handleEntity runs this callback on the main thread,
                // which allows setting value directly.
                it?.data?.let {
                    unitListLiveData.value = it
                }
            }
        })
    }

}
