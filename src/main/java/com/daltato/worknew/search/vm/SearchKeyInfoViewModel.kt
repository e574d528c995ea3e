/*
 * Holds the state for a keyword search screen: it fetches hot keywords and a match library through
 * the repository, then filters that library locally as the user types. queryMatchKeywords must
 * finish and set matchEntity before filterKeywords can return anything. The keyword field chooses
 * the picker list and is sent with the hot-keyword request.
 */
package com.daltato.worknew.search.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.daltato.widget.work.ListPickData
import com.daltato.worknew.base.vm.WorkSkeletonViewModel
import com.daltato.worknew.search.entity.MatchKeyWordEntity
import com.daltato.worknew.search.repository.SearchKeyInfoRepository

class SearchKeyInfoViewModel : WorkSkeletonViewModel() {
    private val service = SearchKeyInfoRepository()
    var matchEntity: MatchKeyWordEntity? = null
    var keyword: String? = null//从哪个类型跳进来的(普工招工,焊工,专业工长)

    val keywordInput = MutableLiveData<String>()
    val inputText = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    val tabIndex = MutableLiveData<Int>()
    val errorState = MutableLiveData<Boolean>()
    val selectedKeyword = MutableLiveData<String>()
    val toastMessage = MutableLiveData<String>()

    //筛选关键词
    fun filterKeywords(input: String): List<String> {
        val temp = mutableListOf<String>()
        val afterPick = mutableListOf<String>()
        val firstLevel = mutableListOf<String>()
        val secondLevel = mutableListOf<String>()
        // A null matchEntity or match_lib gives an empty result, and an empty input matches every
        // label, since contains("") is true.
        matchEntity?.match_lib?.forEach {
            val labelName = it.label_name
            if (labelName != null && labelName.contains(input)) {
                // A label already kept at either level is skipped, so a duplicate keeps only its
                // first occurrence and level.
                if (!firstLevel.contains(labelName) && !secondLevel.contains(labelName)) {
                    // For example, matching labels A (pid "0") and B (pid "5") come out as [B, A],
                    // because second-level matches are placed first.
                    if (it.pid == "0") {
                        firstLevel.add(labelName)
                    } else {
                        secondLevel.add(labelName)
                    }
                }
            }
        }
        afterPick.addAll(temp)
        afterPick.addAll(secondLevel)
        afterPick.addAll(firstLevel)
        // The cap of 10 is applied after ordering, so second-level matches can push out
        // first-level ones.
        return if (afterPick.size > 10) {
            afterPick.take(10)
        } else {
            afterPick
        }
    }

    /**
     * Being a getter, this chooses its source from keyword on every read, so changing keyword does
     * not affect a list that was already read.
     */
    val pickDataList: LiveData<List<ListPickData>>
        get() = when (keyword) {
            "hangong" -> getWelderWorkTypes()
            "zhuangxiu" -> getDecorationWorkTypes()
            else -> getWorkTypeList()
        }


    val matchKeywords = MutableLiveData<List<String>?>()

    /**
     * This is false for both null and empty lists.
     */
    val matchKeywordsNotEmpty = Transformations.map(matchKeywords) {
        !(it.isNullOrEmpty())
    }

    //热门搜索
    private val hotKeywordsData = MutableLiveData<List<String>?>()

    val hotKeywords: LiveData<List<String>?>
        get() = hotKeywordsData

    val hotKeywordsNotEmpty = Transformations.map(hotKeywordsData) {
        !(it.isNullOrEmpty())
    }

    /**
     * 查询热搜工种
     */
    fun queryHotKeywords() {
        launch({
            val response = service.fetchHotKeywords(keyword ?: "")
            if (response != null) {
                handleResponse(response) {
                    // Null data leaves hotKeywords null, which hotKeywordsNotEmpty maps to false.
                    hotKeywordsData.value = response.getData()?.map {
                        it.keywords
                    }
                }
            }
        })
    }

    /**
     * 查询匹配关键词
     */
    fun queryMatchKeywords() {
        launch({
            val response = service.queryMatchKeywords()
            if (response != null) {
                handleResponse(response) {
                    // This replaces the library that filterKeywords reads but does not update
                    // matchKeywords.
                    matchEntity = response.getData()
                }
            }
        })
    }
}
