/*
 * Loads one provider's company info by id and publishes it on providerLiveData, or shows the
 * response message on failure. setProviderId must come before loadProvider, since the id is read
 * when the request is built.
 */
package com.daltato.machine.provider.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.model.CompanyApi
import com.daltato.machine.model.entity.CompanyEntity
import io.reactivex.functions.Consumer

class ProviderDetailsViewModel : BaseViewModel() {
    private val providerLiveData = MutableLiveData<CompanyEntity>()
    private var providerId: String? = null
    fun getProviderLiveData(): MutableLiveData<CompanyEntity> {
        return providerLiveData
    }

    fun loadProvider() {
        // A null providerId is passed to CompanyApi.getCompanyInfo as is, with no check made here.
        subscribeWithDialogError(CompanyApi.getCompanyInfo(providerId), Consumer { response: ApiResponse2<CompanyEntity?> ->
            if (response.isSuccess) {
                providerLiveData.value = response.content
            } else {
                showMessage(response.msg)
            }
        })
    }

    fun setProviderId(providerId: String?) {
        this.providerId = providerId
    }

}
