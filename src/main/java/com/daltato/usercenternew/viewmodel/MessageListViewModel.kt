/*
 * Backs the message-category list. refresh requests the categories and puts their lists into
 * newData, while both launchRequest's third block and loadMore set status 2.
 */
package com.daltato.usercenternew.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.scafold.BaseViewModel
import com.daltato.usercenternew.api.MessageApi
import com.daltato.usercenternew.entity.HomeMessageEntity
import com.daltato.widget.bindingadpter.recyclerview.IListUiFuc

/**
 * 消息分类列表 (usercenternew_fragment_message_list)
 */
class MessageListViewModel : BaseViewModel(), IListUiFuc<Any> {
    private val messageApi = MessageApi()
    /**
     * getPadding returns this as MutableLiveData, so callers may write it; nothing in this class
     * does.
     */
    private val paddingData = MutableLiveData<Float>()
    private val newData = MutableLiveData<List<HomeMessageEntity>>()
    private val statusData = MutableLiveData<Int>()

    fun getPadding(): MutableLiveData<Float> = paddingData

    fun getNewData(): LiveData<List<HomeMessageEntity>> = newData

    fun getLoadStatus(): LiveData<Int> = statusData

    private fun messageClassification() {
        launchRequest({
            val result = messageApi.getMessageClassification()
            // A null result, data or lists puts null into newData rather than skipping the update.
            requestData(result) { baseData ->
                newData.value = baseData?.data?.lists
            }
        }, {
        }, {
            postVoidResult(null) {
                statusData.value = 2
            }
        })
    }

    /**
     * The classification list has one page only.
     */
    override fun loadMore() {
        statusData.value = 2
    }

    override fun refresh() = messageClassification()
}
