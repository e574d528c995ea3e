/*
 * Loads one page of recommended job listings, marks each item and publishes the page through
 * listLiveData. Callers set the filter fields (cityId, selectedCategories, jobTitle, sortField)
 * before calling fetchRecommendList. The request also sends nextPage and type, and each successful
 * response overwrites both, so the next call continues from where the server left off. resetPaging
 * puts both back to "1" to start again from the first page. Parse failures and server error codes
 * go to the BaseViewModel error helpers, not to listLiveData.
 */
package com.daltato.work.findjob.watch.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.base.util.ListUtils2
import com.daltato.work.api.JobListApi
import com.daltato.work.model.entity.FindJobRecommendEntity
import com.daltato.work.store.ViewedPhoneNumberStore
import com.daltato.worknew.findjob.entity.FindJobListInfo

class FindJobRecommendViewModel : BaseViewModel() {
    var cityId: String? = null
    var selectedCategories: List<String>? = null
    var jobTitle: String? = null
    var showLimitHint: Boolean = false

    var pageIndex: Int = 1

    val listLiveData: MutableLiveData<List<FindJobListInfo>> = MutableLiveData()

    var useAlternateList: Boolean = false

    var nextPage: String? = "1"

    var type: String? = "1"

    var sortField: String = ""

    fun fetchRecommendList() {
        // useAlternateList only chooses the endpoint; both calls take the same arguments in the
        // same order, with the categories joined into one string.
        val observable = if (this.useAlternateList) {
            JobListApi.getFindJobRecommendListInList(
                this.cityId,
                ListUtils2.listToString(this.selectedCategories),
                this.jobTitle,
                this.sortField,
                this.nextPage,
                this.type
            )
        } else {
            JobListApi.getFindJobRecommendList(
                this.cityId,
                ListUtils2.listToString(this.selectedCategories),
                this.jobTitle,
                this.sortField,
                this.nextPage,
                this.type
            )
        }

        // The raw body is parsed with RecommendResponseType, so a successful response's data is a
        // FindJobRecommendEntity.
        subscribeWithDialogError(observable) { body ->
            val response = JsonParser2.parse(body, RecommendResponseType().type) as ApiResponse<*>?
            if (response == null) {
                // A body that cannot be parsed is reported as a message containing the raw text.
                this@FindJobRecommendViewModel.postErrorMessage(body)
            } else if (response.isOk()) {
                val list = (response.data as FindJobRecommendEntity).list
                // A page of 16 or more items turns the hint on, and nothing in this class turns it
                // off again.
                if (list.size > 15) {
                    this@FindJobRecommendViewModel.showLimitHint = true
                }
                for (info in list) {
                    // Clears the top flag on every item in the page before it is published.
                    info.setTop(false)
                }
                // The cursor and type come from the response and are sent on the next call, so
                // calling again fetches the following page.
                this@FindJobRecommendViewModel.nextPage = (response.data as FindJobRecommendEntity).next_page
                this@FindJobRecommendViewModel.type = (response.data as FindJobRecommendEntity).type

                for (info in list) {
                    // Items whose phone number is already recorded as viewed get the read-phone
                    // mark.
                    if (ViewedPhoneNumberStore.isFindWorkerViewed(info.id)) {
                        info.setReadPhone()
                    }
                }
                // Publishes only this page's items, not a list combined with earlier pages.
                this@FindJobRecommendViewModel.listLiveData.setValue(list)
            } else {
                this@FindJobRecommendViewModel.postErrorInfo(response.errcode, response.errmsg)
            }
        }
    }

    /**
     * Call this before fetching with changed filters, so the request starts from the first page.
     */
    fun resetPaging() {
        this.nextPage = "1"
        this.type = "1"
    }
}
