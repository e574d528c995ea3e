/*
 * Process-wide static LiveData holding the search keyword list shared by all readers.
 */
package com.daltato.work.search;

import androidx.lifecycle.MutableLiveData;

import com.daltato.work.model.entity.KeywordInfo;

import java.util.List;

public class SearchKeywordHolder {
    public static final MutableLiveData<List<KeywordInfo>> keywords = new MutableLiveData<>();
}
