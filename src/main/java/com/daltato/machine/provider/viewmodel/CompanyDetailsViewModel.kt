/*
 * Loads a company through CompanyApi.getMyCompany and publishes it on two LiveData streams. Every
 * response goes to responseLiveData, while companyLiveData changes only on success.
 */
package com.daltato.machine.provider.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.model.CompanyApi
import com.daltato.machine.model.entity.MyCompanyEntity
import io.reactivex.functions.Consumer

class CompanyDetailsViewModel : BaseViewModel() {
    private val responseLiveData = MutableLiveData<ApiResponse2<MyCompanyEntity?>>()
    private val companyLiveData = MutableLiveData<MyCompanyEntity>()

    fun loadCompany() {
        subscribeWithDialogError(CompanyApi.getMyCompany(), Consumer { response ->
            responseLiveData.value = response
            if (response.isSuccess) {
                companyLiveData.value = response.content
            }
        })
    }

    fun getResponseLiveData(): MutableLiveData<ApiResponse2<MyCompanyEntity?>> {
        return responseLiveData
    }

    fun getCompanyLiveData(): MutableLiveData<MyCompanyEntity> {
        return companyLiveData
    }

}
