/*
 * Fetches one page of company release items, filtered by area id and keyword, and publishes the
 * result on releaseListLiveData. Callers set page, areaId and keyword first, then call
 * loadReleaseList, which reads them when it builds the request. A failed response only shows its
 * message and leaves the LiveData unchanged.
 */
package com.daltato.machine.provider.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.daltato.machine.model.CompanyApi
import com.daltato.machine.model.entity.CompanyReleaseInfo
import io.reactivex.functions.Consumer

class CompanyReleaseListViewModel : BaseViewModel() {
    private var page = 1
    private val releaseListLiveData = MutableLiveData<List<CompanyReleaseInfo>>()
    private var areaId: String? = null
    private var keyword: String? = null

    fun loadReleaseList() {
        subscribeWithDialogError(CompanyApi.getCompanyReleaseList(page, areaId, keyword), Consumer { response ->
            if (response.isSuccess) {
                // Each page replaces the previous value, so appending pages is left to the
                // observer.
                releaseListLiveData.value = response.content
            } else {
                showMessage(response.msg)
            }
        })
    }

    fun getReleaseListLiveData(): MutableLiveData<List<CompanyReleaseInfo>> {
        return releaseListLiveData
    }

    fun setPage(page: Int) {
        this.page = page
    }

    fun setAreaId(areaId: String?) {
        this.areaId = areaId
    }

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    fun getKeyword(): String? {
        return keyword
    }


}
