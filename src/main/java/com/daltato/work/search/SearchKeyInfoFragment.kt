/*
 * Shows the search history and hot keywords under a search box, and passes a tapped entry back to
 * the host activity. keyword and searchType must be set before attach, because onAttach uses them
 * to pick the history cache name and to seed the view model. onViewBound then observes the history
 * cache and the shared hot-key data, and hides each section when its list is empty.
 */
package com.daltato.work.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.base.address.DataCache
import com.base.base.BaseAppFragment
import com.base.util.getInnerValueList
import com.daltato.work.R
import kotlinx.android.synthetic.main.fragment_search_key_info.*

class SearchKeyInfoFragment : BaseAppFragment() {
    private var history: DataCache<String>? = null
    var keyword: String? = null
    lateinit var viewModel: SearchKeyInfoViewModel
    val historyHelper: DataCache<String>?
        get() = history

    //search_type 0找工人 1 找活
    var searchType = -1
    override fun onViewBound() {
        history?.getLiveData()?.observe(this, Observer { list ->
            if (list.isNullOrEmpty()) {
                llHistory.visibility = View.GONE
            } else {
                llHistory.visibility = View.VISIBLE
                hvHistory.data = list
            }
        })
        // Any result, even an empty one, ends the loading state shown while hot keys load.
        SearchCommonData.dataHotKey.observe(this, Observer { list ->
            setLoading(false)
            if (list.isNullOrEmpty()) {
                llHotKeyword.visibility = View.GONE
            } else {
                llHotKeyword.visibility = View.VISIBLE
                hvHot.data = list.getInnerValueList(KeywordNameMapper)
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = SearchKeyInfoViewModel()
        viewModel.keyword = keyword

        // The cache name keeps histories apart: searchType 0 with keyword "x" uses
        // type_search_find_worker_history_x, while any other searchType shares one job history.
        val name = if (searchType == 0) {
            if (keyword.isNullOrEmpty()) {
                "type_search_find_worker_history"
            } else {
                "type_search_find_worker_history_" + keyword
            }
        } else {
            "type_search_find_job_history"
        }
        // The name is passed as both the key and the data tag, with 6 as the max.
        history = SearchHistoryHelper(name, name, 6, StringListTypeToken().type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_key_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imgDel.setOnClickListener {
            historyHelper?.clear()
        }
        // Both click handlers assume the host is SearchKeyInfoActivity; any other host throws on
        // the cast.
        hvHot.onItemClick = { content ->
            (baseActivity as SearchKeyInfoActivity).finishWithKeyword(content)
        }
        hvHistory.onItemClick = {
            (baseActivity as SearchKeyInfoActivity).finishWithKeyword(it)
        }
    }

    fun addHistory(content: String) {
        history?.addItem(content)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
