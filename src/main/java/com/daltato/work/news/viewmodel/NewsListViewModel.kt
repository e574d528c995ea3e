/*
 * Loads one page of news for a category and exposes it as LiveData. loadNewsList reads newsType
 * and page when it runs. Each ok result replaces newsList rather than appending to it.
 */
package com.daltato.work.news.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.model.entity.DataErrCodeEntity
import com.daltato.work.api.NewsApi
import com.daltato.work.model.entity.NewsInfo

class NewsListViewModel : BaseViewModel() {

    var newsType: String? = ""
    /**
     * Sent to the request as is, and nothing here advances it, so callers change it before loading
     * a later page.
     */
    var page = 1

    val newsList = MutableLiveData<List<NewsInfo>>()

    fun loadNewsList() {
        subscribeWithDialogError(
            NewsApi.getNewsList(newsType = newsType, page = page)
        ) { s ->
            val dataResult = JsonParser2.parse<DataErrCodeEntity<List<NewsInfo>>>(s, NewsListTypeToken().type)
            if (dataResult != null) {
                if (dataResult.isOk()) {
                    newsList.value = dataResult.data
                } else {
                    postErrorInfo(dataResult.errcode, dataResult.errMessage)
                }
            } else {
                postErrorMessage(s)
            }
        }
    }

}
