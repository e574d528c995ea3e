/*
 * Loads the quick-release find-job info through ResumeCardRepository and exposes it as read-only
 * LiveData. handleResult writes the response's data into the private MutableLiveData, and
 * observers read it through getFastReleaseInfo.
 */
package com.daltato.work.dialogfragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.scafold.BaseViewModel
import com.daltato.worknew.findjob.entity.QuickReleaseFindJobRspEntity
import com.daltato.worknew.findjob.repository2.ResumeCardRepository

class NewRegisterReleaseGuidanceDialogViewModel : BaseViewModel() {
    private val LiveData = MutableLiveData<QuickReleaseFindJobRspEntity>()


    //获取数据
    fun fetchFastReleaseFindJobInfo() {
        launchRequest({
            val info = repository.quickRelease()
            handleResult(info) {
                // A null result or null data leaves the previous value in place, so observers get
                // no update.
                it?.data?.let { info ->
                    LiveData.value = info
                }
            }
        })
    }

    fun getFastReleaseInfo(): LiveData<QuickReleaseFindJobRspEntity> {
        return LiveData
    }

    //数据源
    val repository = ResumeCardRepository()
}
