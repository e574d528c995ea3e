/*
 * Lists persons page by page, with a keyword search box and a count line above the list. The
 * fragment copies its page index and keyword into PersonListViewModel. The view model's
 * personsLiveData feeds the adapter, and its totalLiveData fills tvTotal. Tapping a row opens
 * PersonDetailsFragment with that row's uuid.
 */
package com.daltato.building.person

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.RecyclerViewUtil
import com.base.widget.SearchTextView
import com.base.widget.recyclerview.XRecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.building.R
import com.daltato.building.dapter.PersonListAdapter
import com.daltato.building.model.entity.PersonsEntity
import com.daltato.building.person.viewmodel.PersonListViewModel

class PersonListFragment : BaseListFragment() {

    val viewModel = PersonListViewModel()
    val personAdapter = PersonListAdapter()

    override fun onViewBound() {
        viewModel.personsLiveData.observe(this, androidx.lifecycle.Observer<List<PersonsEntity>> {
            setLoading(false)
            RecyclerViewUtil.setListData(recyclerView, personAdapter, it)
        })
        viewModel.totalLiveData.observe(this, androidx.lifecycle.Observer {
            // The view model keeps only the first total it receives, so after a search this line
            // still shows the count from the first load.
            requireView().findViewById<TextView>(R.id.tvTotal).text = "示例平台共收录建造师${it}个"
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerViewModel(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.building_fragment_build_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RecyclerViewUtil.initRecyclerView(recyclerView.recyclerView)
        requireView().findViewById<LinearLayout>(R.id.llSelectArea).visibility = View.GONE
        requireView().findViewById<SearchTextView>(R.id.searchTv).setOnSearchTextClickListener(object: SearchTextView.SearchTextListener {
            override fun back() {
                goBack()
            }

            override fun search(keyword: String?) {
                // A new search clears the shown rows and starts again from page 1. The keyword
                // stays set for every later page until the next search.
                viewModel.keyword = keyword
                personAdapter.clearAndHideEmpty()
                pageIndex = 1
                setLoading(true)
                loadData()
            }

            override fun delete() {
            }

        })
    }

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        return object : XRecyclerView.OnItemClickListener2 {
            override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // getItem may return null, and then the details page is opened with a null id.
                val data = personAdapter.getItem(position)
                PersonDetailsFragment.launch(baseActivity, data?.uuid)
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return personAdapter
    }

    override fun loadData() {
        setLoading(true)
        // The view model keeps its own page counter, which starts at 1. The fragment's pageIndex
        // must be copied into it before each load, or the request would use a stale page.
        viewModel.pageIndex = pageIndex
        viewModel.loadPersons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
