/*
 * Lets the user search for an area to pin to the top, showing either a stored history of earlier
 * picks or a filtered city list. onViewCreated reads the "type" extra to pick the title, then
 * wires the history grid, the result list and the search box. Focusing the box hides the history
 * and shows the results, and typing or searching filters the city adapter. Tapping an item in
 * either list records it in history and passes it on under "KEY_DATA".
 */
package com.daltato.work.settop.searchhistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.base.BaseKFragment
import com.base.model.entity.SelectTypeEntity
import com.base.util.IntentBuilder
import com.base.util.RecyclerViewUtil
import com.base.util.DelayedTask
import com.base.widget.ClickGetFocusEditText
import com.base.widget.SearchTextView
import com.base.widget.recyclerview.StaggeredItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltato.common.CommonData
import com.daltato.work.R
import com.daltato.work.findworker.adpter.SearchCityAdapter
import com.daltato.work.settop.adapter.SearchAreaHistoryAdapter
import io.reactivex.functions.Consumer

/**
 * 地区搜索置顶页
 */
class SearchAreaToSetTopFragment :
    BaseKFragment(),
    BaseQuickAdapter.OnItemClickListener,
    View.OnClickListener {

    /**
     * Shared by setupHistoryList, onClick and onItemClick, so picks and clears show up the next
     * time the history is read.
     */
    private val searchHistoryStore = SearchHistoryManager()
    private val historyAdapter = SearchAreaHistoryAdapter()
    /**
     * Only used to choose the title. A missing extra becomes "", which selects the find-job title.
     */
    private var searchType = ""
    private val searchResultAdapter = SearchCityAdapter()

    private fun setupHistoryList() {
        requireView().findViewById<ImageView>(R.id.ivDel).setOnClickListener(this)
        val historyList = searchHistoryStore.getHistory()
        // With no stored history, the whole history block is hidden and the grid is never given an
        // adapter or click listener.
        if (historyList.isNullOrEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.rlSearchHistroy).visibility = View.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvSearchHistory).apply {
                // Three vertical columns. The decoration gets the same span count of 3 and a
                // spacing of 10.
                layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                addItemDecoration(StaggeredItemDecoration(3, 10))
                adapter = historyAdapter
                historyAdapter.setNewData(searchHistoryStore.getHistory())
                historyAdapter.onItemClickListener = this@SearchAreaToSetTopFragment
            }
        }
    }

    private fun setupSearchResultList() {
        requireView().findViewById<RecyclerView>(R.id.rvSearchResult).apply {
            layoutManager = LinearLayoutManager(baseActivity)
            adapter = searchResultAdapter
            RecyclerViewUtil.setup(this)
        }
        // Both adapters report to this fragment, and onItemClick tells them apart by comparing the
        // adapter it receives.
        searchResultAdapter.onItemClickListener = this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * ivDel is the only view given this listener here, so any call wipes the stored history and
     * hides its block.
     */
    override fun onClick(v: View?) {
        searchHistoryStore.clearHistory()
        requireView().findViewById<RelativeLayout>(R.id.rlSearchHistroy).visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.work_fragment_search_area_to_set_top, container, false)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Clicks from any other adapter are ignored. The cast expects every item to be a
        // SelectTypeEntity.
        if (adapter == historyAdapter || adapter == searchResultAdapter) {
            (adapter!!.getItem(position) as SelectTypeEntity).apply {
                // The pick is stored before it is passed on, so it is listed the next time the
                // history is set up.
                searchHistoryStore.addHistory(this)
                IntentBuilder.create()
                    .put("KEY_DATA", this)
                    .start(baseActivity)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchType = activityIntent.getStringExtra("type") ?: ""
        if (searchType == CommonData.FIND_WORKER) {
            setTitleRes(R.string.work_find_worker_set_top)
        } else {
            setTitleRes(R.string.work_find_job_set_top)
        }
        // Both lists are set up before the search box listeners that switch between them are
        // attached.
        setupHistoryList()
        setupSearchResultList()
        requireView().findViewById<SearchTextView>(R.id.searchTv).apply {
            setOnGetFocusListener(
                object : ClickGetFocusEditText.FocusListener {
                    override fun onGetFocus(editText: ClickGetFocusEditText?) {
                        // On focus, the history block is hidden and the result list is shown.
                        requireView().findViewById<RelativeLayout>(R.id.rlSearchHistroy)
                            .visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.rvSearchResult).visibility =
                            View.VISIBLE
                    }
                }
            )

            setOnSearchTextClickListener(
                object : SearchTextView.SearchTextListener {
                    override fun delete() {

                    }

                    override fun search(text: String?) {
                        searchResultAdapter.filterCities(text)
                    }

                    override fun back() {
                    }

                }
            )

            // Text changes from edSearch go through DelayedTask to the same filter as search(), so
            // results follow typing as well as explicit searches.
            subscribeOnMain(DelayedTask.textChanges(edSearch), Consumer {
                searchResultAdapter.filterCities(it)
            })

        }


    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * Starts this screen for a result with request code 291, passing type as the "type" extra
         * that onViewCreated reads.
         */
        fun launch(activity: AppCompatActivity, type: String) {
            IntentBuilder.create()
                .putString("type", type)
                .startForResult(activity, SearchAreaToSetTopFragment::class.java, 291)
        }
    }
}
