/*
 * Loads a page of saved job-seeker entries and cancels a saved entry, publishing the results
 * through LiveData. Both calls parse the raw response and branch into three cases: success, server
 * error, or a response that could not be parsed.
 */
package com.daltato.work.collect.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.model.entity.BaseErrCodeEntity
import com.base.model.entity.ListEntity
import com.daltato.work.api.FindJobApi
import com.daltato.work.model.entity.FindJobCollectInfo
import com.daltato.work.store.ViewedPhoneNumberStore
import io.reactivex.functions.Consumer

class CollectFindJobViewModel : BaseViewModel() {

    var userId: String? = null
    /**
     * Sent as the page number on each load; nothing in this class changes it.
     */
    var page = 1
    val collectList = MutableLiveData<List<FindJobCollectInfo>>()
    val cancelCollectMessage = MutableLiveData<String>()

    fun loadCollectList() {
        //收藏的找活
        subscribeWithDialogError(
            FindJobApi.getCollectJobList(page),
            Consumer {
                val resultToken = JsonParser2.parse(it, FindJobCollectListToken().type) as ListEntity<FindJobCollectInfo>?
                if (resultToken != null) {
                    if (resultToken.isOk2) {
                        //处理已查看工人信息
                        resultToken.list.forEach {
                            if (ViewedPhoneNumberStore.isFindWorkerViewed(it.resume_id)) {
                                it.setReadPhone()
                            }
                        }
                        collectList.value = resultToken.list
                    } else {
                        postErrorInfo(resultToken.errcode, resultToken.errmsg)
                        // An empty list is still posted after a server error, so observers get an
                        // update for a rejected request too.
                        collectList.value = emptyList()
                    }
                } else {
                    // A response that cannot be parsed is passed raw to postErrorMessage, and
                    // collectList is left unchanged.
                    postErrorMessage(it)
                }
            }
        )
    }

    /**
     * Sends userId as the entry to cancel; on success the server's message is published to
     * cancelCollectMessage.
     */
    fun cancelCollect() {
        //取消收藏
        subscribeWithDialogError(
            FindJobApi.getJobCollect(userId),
            Consumer {
                val resultToken = JsonParser2.parse<BaseErrCodeEntity>(it, BaseErrCodeEntity::class.java)
                if (resultToken != null) {
                    if (resultToken.isOk2) {
                        cancelCollectMessage.value = resultToken.errMessage
                    } else {
                        postErrorInfo(resultToken.errcode, resultToken.errMessage)
                    }
                } else {
                    postErrorMessage(it)
                }
            }
        )
    }
}
