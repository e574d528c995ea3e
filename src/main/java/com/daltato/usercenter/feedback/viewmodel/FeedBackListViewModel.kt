/*
 * Holds private state for a paged feedback list: a LiveData of entries and a page number that
 * starts at 1.
 */
package com.daltato.usercenter.feedback.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.daltato.usercenter.model.entity.FeedBackInfo

/**
 * 意见反馈列表
 */
class FeedBackListViewModel : BaseViewModel() {
    private val feedBackList: MutableLiveData<List<FeedBackInfo>> = MutableLiveData()
    private var page: Int = 1

}
