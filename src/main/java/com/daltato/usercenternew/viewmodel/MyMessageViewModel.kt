/*
 * Backs a paged message list and a few message actions, exposing results through LiveData for the
 * UI to observe. refresh and loadMore both call messageList, which uses the shared page counter to
 * send page 1 to refreshData and later pages to loadMoreData, then advances the counter. Other
 * methods check card status through a callback, change an item's status, or record tab clicks,
 * each run through launchRequest.
 */
package com.daltato.usercenternew.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.common.CommonData
import com.daltato.scafold.BaseViewModel
import com.daltato.usercenternew.api.MessageApi
import com.daltato.usercenternew.entity.MyMessageEntity
import com.daltato.usercenternew.temp.CardStatusInfo
import com.daltato.widget.bindingadpter.recyclerview.IListUiFuc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 我的消息模块
 */
class MyMessageViewModel : BaseViewModel(),IListUiFuc<Any> {
    /**
     * Next page to request: refresh resets it to 1, and every handled response raises it by one,
     * so refresh and load-more share it.
     */
    private var page = 1
    private val messageApi = MessageApi()
    private val listEmptyData = MutableLiveData<Boolean>()
    private val loadMoreData = MutableLiveData<List<MyMessageEntity>>()
    private val refreshData = MutableLiveData<List<MyMessageEntity>>()
    private val statusData = MutableLiveData<Int>()
    private val modifyStatusData = MutableLiveData<String>()

    fun getMessageStatus(): LiveData<Int> = statusData

    fun getLoadMoreMessages(): LiveData<List<MyMessageEntity>> = loadMoreData

    fun getRefreshMessages(): LiveData<List<MyMessageEntity>> = refreshData

    fun getModifyStatusMessage(): LiveData<String> = modifyStatusData

    fun listEmpty(): LiveData<Boolean> = listEmptyData

    //消息列表
    private fun messageList(refresh: Boolean = false) {
        if (refresh) {
            page = 1
        }
        launchRequest({
            val result = messageApi.getMyMessages(page)
            result?.also {
                requestData(it) { baseData ->
                    val lists = baseData?.data?.lists
                    // After refresh, page is 1, so lists go to refreshData and page becomes 2; the
                    // next loadMore then sends page 2's lists to loadMoreData.
                    if (page == 1) {
                        refreshData.value = lists
                    } else {
                        loadMoreData.value = lists
                    }
                    // True only when lists is present and empty; a null data or lists gives false.
                    listEmptyData.value = baseData?.data?.lists?.isEmpty() == true
                    page++
                }
            }

        }, {
            listEmptyData.postValue(true)
        }, {
            postVoidResult(null) {
                statusData.value = 2
            }
        })
    }

    //是否有发布过找活
    fun isHaveFindCard(block: (Boolean) -> Unit) {
        launchRequest({
            val findWorkerSecondResult = messageApi.getCardStatus()
            val result = findWorkerSecondResult.data as CardStatusInfo?
            val cardExists = result?.isCardExists() ?: false
            withContext(Dispatchers.Main) {
                // The callback runs on the main thread, and only when isOk or isOk2 holds;
                // otherwise the caller never hears back.
                if (findWorkerSecondResult.isOk || findWorkerSecondResult.isOk2()) {
                    block.invoke(cardExists)
                }
            }
        })
    }

    fun modifyFindWorkerStatus(id: String, status: String) {
        launchRequest({
            val result = messageApi.changeIssueItem(id, CommonData.typeInformation, "end", "0", endStatus = status)
            requestData(result) {
                modifyStatusData.value = "修改成功"
            }

        })
    }

    override fun loadMore() = messageList()


    override fun refresh() = messageList(true)




    fun clickStatics(key: String, value: String) {
        launchRequest({
            // The requestData block is empty, so a response changes no LiveData here.
            val result = messageApi.countMessageTabs(key, value)
            requestData(result) {

            }
        })
    }
}
