/*
 * Holds the enterprise search state (keyword, page and sort field) and loads one page per
 * loadEnterprises call. The rows and the overall total are published through LiveData. The setters
 * only store values, and the request is built from whatever is stored when loadEnterprises runs,
 * so callers set them first.
 */
package com.daltato.building.enterprises.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2 as JsonParser
import com.daltato.building.api.BuildApi
import com.daltato.building.model.entity.EnterpriseEntity
import com.daltato.building.model.entity.EnterprisesListREntity
import io.reactivex.functions.Consumer

class EnterprisesListViewModel : BaseViewModel() {
    private val enterprises = MutableLiveData<List<EnterpriseEntity>>()


    fun getEnterprises(): MutableLiveData<List<EnterpriseEntity>> {
        return enterprises
    }

    /**
     * Typed Int, unlike the String totals in the other list view models, so observers format it
     * themselves.
     */
    private val total = MutableLiveData<Int>()

    fun getTotal():MutableLiveData<Int>{
        return total
    }

    /**
     * Empty by default and passed to the request as it is.
     */
    private var sortField : String = ""

    fun setSortField(sortField: String) {
        this.sortField = sortField
    }

    /**
     * A null keyword is passed through to the request unchanged.
     */
    private var keyword:String?=null

    fun setKeyword(keyword: String?){
        this.keyword = keyword
    }

    /**
     * Starts at 1, and nothing here advances it, so each load fetches whichever page was last set.
     */
    private var page = 1

    fun setPage(page: Int) {
        this.page = page
    }

    fun loadEnterprises(){
        subscribeWithDialogError(
            BuildApi.getEnterprisesList(keyword,page, sortField), Consumer<String> {
                val enterprisesResponse = JsonParser.parse<EnterprisesListREntity>(
                    it,
                    EnterprisesListREntity::class.java
                )
                // A null parse result posts the raw body as the error and leaves the rows and
                // total unchanged.
                if (enterprisesResponse != null) {
                    enterprises.value = enterprisesResponse.enterprises.data

                    // The total is only taken from the first response
                    if(total.value==null){
                        total.value = enterprisesResponse.total
                    }

                }else{
                    postErrorMessage(it)
                }
            })
    }
}
