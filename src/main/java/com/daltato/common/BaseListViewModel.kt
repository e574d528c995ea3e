/*
 * Base for paged list view models of any item type T, holding its page counter from 1, item lists,
 * loading flag and count as private LiveData state.
 */
package com.daltato.common

import androidx.lifecycle.MutableLiveData
import com.daltato.scafold.BaseViewModel
import com.daltato.widget.bindingadpter.recyclerview.IListUiFuc

abstract class BaseListViewModel<T> : BaseViewModel(), IListUiFuc<Any> {

    //第一页
    private var page = 1

    //数据列表
    private val items = MutableLiveData<List<T>>()

    private val pendingItems = MutableLiveData<List<T>>()

    //加载状态
    private val loading = MutableLiveData<Boolean>()

    //列表数量
    private val totalCount = MutableLiveData<Int>()
}
