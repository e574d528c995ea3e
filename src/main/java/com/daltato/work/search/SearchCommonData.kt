/*
 * Keeps the hot search keywords in one process-wide LiveData that search pages share.
 */
package com.daltato.work.search

import androidx.lifecycle.MutableLiveData
import com.daltato.work.model.entity.KeywordInfo

/**
 * 搜索页共用数据：热门搜索词
 */
object SearchCommonData {
    val dataHotKey = MutableLiveData<List<KeywordInfo>>()
}
