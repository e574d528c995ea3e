/*
 * Fetches one news item by id and publishes it through LiveData. Callers set newsId before calling
 * loadNewsDetails, which parses the response string into a wrapper. An ok result sets newsInfo,
 * and a failed one posts its error code and message as a dialog.
 */
package com.daltato.work.news.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.model.entity.DataErrCodeEntity
import com.daltato.work.api.NewsApi
import com.daltato.work.model.entity.NewsInfo

class NewsDetailsViewModel : BaseViewModel() {

    var newsId: String = ""

    val newsInfo = MutableLiveData<NewsInfo>()

    fun loadNewsDetails() {
        subscribeWithError(NewsApi.getNewsDetails(newsId)) { s ->
            val dataResult =
                JsonParser2.parse<DataErrCodeEntity<NewsInfo>>(s, NewsDetailsTypeToken().type)
            if (dataResult != null) {
                if (dataResult.isOk()) {
                    newsInfo.value = dataResult.data
                } else {
                    postDialogInfo(dataResult.errcode, dataResult.errMessage)
                }
            } else {
                // Parsing returned null, so the raw response text is shown instead.
                postDialogMessage(s)
            }
        }
    }

}
