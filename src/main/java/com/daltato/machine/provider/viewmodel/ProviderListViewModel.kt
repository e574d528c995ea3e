/*
 * Holds the state for a paged provider list (page, area and machine type) and fetches matching
 * companies through CompanyApi.getCompanyList. The UI sets the page and filters, then calls
 * loadProviders. Successful results replace providerListLiveData's value, while failures only show
 * the response message.
 */
package com.daltato.machine.provider.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.model.CompanyApi
import com.daltato.machine.model.entity.AreaMacEntity
import com.daltato.machine.model.entity.MacTypeEntity
import com.daltato.machine.model.entity.ProviderListEntity
import io.reactivex.functions.Consumer

class ProviderListViewModel : BaseViewModel() {
    private val providerListLiveData = MutableLiveData<List<ProviderListEntity>>()
    private var page = 1
    /**
     * Whole entities are kept so the UI can read them back through the getters, but only their ids
     * go into the request.
     */
    private var area: AreaMacEntity? = null
    private var macType: MacTypeEntity? = null
    fun getMacType(): MacTypeEntity? {
        return macType
    }

    fun getProviderListLiveData(): MutableLiveData<List<ProviderListEntity>> {
        return providerListLiveData
    }

    fun setPage(page: Int) {
        this.page = page
    }

    fun setArea(area: AreaMacEntity?) {
        this.area = area
    }

    fun setMacType(macType: MacTypeEntity?) {
        this.macType = macType
    }

    fun getArea(): AreaMacEntity? {
        return area
    }

    fun loadProviders() {
        // A null area or macType sends a null id for that filter.
        subscribeWithDialogError(CompanyApi.getCompanyList(page, area?.id, macType?.id), Consumer { response: ApiResponse2<List<ProviderListEntity>?> ->
            if (response.isSuccess) {
                providerListLiveData.value = response.content
            } else {
                showMessage(response.msg)
            }
        })
    }


}
