/*
 * Loads hot search keywords and the match-keyword library, then filters that library against typed
 * input to give suggestions. Hot keys go into the shared SearchCommonData.dataHotKey, which the
 * fragment observes, and failures go through the error posting methods. loadMatchKeyWords must run
 * before filterMatchKeywords, which returns an empty list while matchKeyWordEntity is null.
 */
package com.daltato.work.search

import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.daltato.common.entity.NetRequestInfo
import com.daltato.common.prefs.KeywordMatchStore
import com.daltato.scafold.live.UnPeekLiveData
import com.daltato.work.api.SearchApi
import com.daltato.work.model.entity.KeywordInfo
import com.daltato.work.model.entity.MatchKeyWordEntity
import io.reactivex.functions.Consumer

class SearchKeyInfoViewModel : BaseViewModel() {
    private val keywordMapLiveData = UnPeekLiveData<HashMap<String, List<String>>>()
    var matchKeyWordEntity: MatchKeyWordEntity? = null
    var keyword: String? = null
    fun loadHotKeys() {
        subscribeWithDialogError(
            SearchApi.getHotSearchKeys(keyword),
            Consumer { response: String ->
                val keywordInfoApiResponse: ApiResponse<List<KeywordInfo>>? =
                    JsonParser2.parse(response, KeywordInfoResponseType().type)
                // A null parse posts the raw response as the message; a parsed reply that is not
                // ok posts its error code and message.
                if (keywordInfoApiResponse != null) {
                    if (keywordInfoApiResponse.isOk()) {
                        SearchCommonData.dataHotKey.value = keywordInfoApiResponse.data
                    } else {
                        postErrorInfo(keywordInfoApiResponse.errcode, keywordInfoApiResponse.errmsg)
                    }
                } else {
                    postErrorMessage(response)
                }
            })
    }

    /*
     * 加载匹配关键字
     */
    fun loadMatchKeyWords() {
        // The library is fetched only while the "math_key" cache is empty. The raw response is
        // saved once it parses with data, so later calls read it from storage without a request.
        if (KeywordMatchStore.storage.getString("math_key", "").isNullOrEmpty()) {
            subscribeWithDialogError(SearchApi.getMatchLibs(), Consumer { response: String ->
                val listNetRequestInfo: NetRequestInfo<MatchKeyWordEntity>? =
                    JsonParser2.parse(response, MatchKeyWordResponseType().type)
                // matchKeyWordEntity is set from this response even when parsing fails, but only
                // non-null data is cached.
                matchKeyWordEntity = listNetRequestInfo?.getData()
                if (matchKeyWordEntity != null) {
                    KeywordMatchStore.storage.putString("math_key",response)
                }
            })
        } else {
            // On the cached path the stored text is parsed at once, so matchKeyWordEntity is ready
            // on return, unlike on the network path.
            val listNetRequestInfo: NetRequestInfo<MatchKeyWordEntity>? =
                JsonParser2.parse(KeywordMatchStore.storage.getString("math_key", ""), MatchKeyWordCacheType().type)
            matchKeyWordEntity = listNetRequestInfo?.getData()
        }
    }

    /*
     * 根据输入的关键字查找匹配的词条
     */
    fun filterMatchKeywords(input: String): List<String> {
        // Matching is a case-sensitive substring test, so an empty input matches every label. Each
        // label appears once: labels with a pid other than "0" come first, then those with pid
        // "0", each in library order.
        val pId0List = ArrayList<String>()
        val startWithPIdZeroSet = ArrayList<String>()
        val startWithPIdTwoSet = ArrayList<String>()
        val matchList = ArrayList<String>()

        matchKeyWordEntity?.match_lib?.forEach {
            val containIndex = it.label_name?.contains(input) ?: false
            if (containIndex) {
                val strLabel = it.label_name ?: ""
                // Example: input "pa" over (paint, pid 3), (pave, pid 0), (paint, pid 0) yields
                // [paint, pave]; the second paint is skipped.
                if (!pId0List.contains(strLabel) && !startWithPIdZeroSet.contains(strLabel)) {
                    if (it.pid == "0") {
                        pId0List.add(strLabel)
                    } else {
                        startWithPIdZeroSet.add(strLabel)
                    }
                }
            }
        }
        matchList.addAll(startWithPIdZeroSet)
        matchList.addAll(startWithPIdTwoSet)
        matchList.addAll(pId0List)

        // Only the first 10 matches are kept; with 14 matches, entries 11 to 14 are dropped.
        if (matchList.size > 10) {
            val shortMatchList = matchList.take(10)
            return shortMatchList as MutableList<String>
        }
        return matchList
    }

}
