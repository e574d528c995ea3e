/*
 * Requests a data migration through a MemberApi instance inside launch, passes the result to
 * handleResult, and stores the returned data object in resultData for observers.
 */
package com.daltato.workandaccount.business.launch.vm

import androidx.lifecycle.MutableLiveData
import com.daltato.workandaccount.component.BaseAppViewModel
import com.daltato.workandaccount.member.api.MemberApi
import kotlinx.coroutines.Job

class DataTransferViewModel : BaseAppViewModel() {
    var job: Job? = null
        private set

    //数据迁移
    private val migrationData = MemberApi()

    //结果
    val resultData = MutableLiveData<Any>()
    //数量
    val countData = MutableLiveData<Int>()

    fun reset() {

    }


    fun fetchDataMigration() {
        launch {
            val result = migrationData.migrationSuccess()
            handleResult(result) {
                // Setting LiveData.value must happen on the main thread; a null it stores null.
                resultData.value = it?.data
            }
        }
    }
}
