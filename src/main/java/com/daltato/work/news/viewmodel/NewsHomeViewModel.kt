/*
 * Loads the list of news categories and exposes it as LiveData. loadNewsTypes parses the response
 * into a wrapper. An ok result replaces newsTypes, a failed one posts its error code and message,
 * and a body that cannot be parsed posts the raw text.
 */
package com.daltato.work.news.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.model.entity.DataErrCodeEntity
import com.daltato.work.api.NewsApi
import com.daltato.work.model.entity.NewsTypeInfo

class NewsHomeViewModel : BaseViewModel() {

    val newsTypes = MutableLiveData<List<NewsTypeInfo>>()

    fun loadNewsTypes() {
        subscribeWithDialogError(
            NewsApi.getNewsTypes()
        ) { s ->
            val dataResult = JsonParser2.parse<DataErrCodeEntity<List<NewsTypeInfo>>>(s, NewsHomeTypeToken().type)
            if (dataResult != null) {
                if (dataResult.isOk()) {
                    newsTypes.value = dataResult.data
                } else {
                    postErrorInfo(dataResult.errcode, dataResult.errMessage)
                }
            } else {
                postErrorMessage(s)
            }
        }
    }

}
