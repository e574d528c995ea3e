/*
 * Shows a paged list of persons supplied by PersonInViewModel under a header row that displays a
 * total. The view model is created in onAttach, the header with its count view is built in
 * onViewCreated, and onViewBound wires the view model's LiveData to the adapter and the header.
 * Loading is lazy: nothing is fetched until the fragment first becomes visible. Tapping a row
 * opens PersonDetailsFragment for that person's uuid.
 */
package com.daltato.building.enterprises

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer

import com.base.base.BaseListFragment
import com.base.util.RecyclerViewUtil
import com.base.widget.recyclerview.XRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.building.R
import com.daltato.building.dapter.PersonInAdapter
import com.daltato.building.enterprises.viewmodel.PersonInViewModel
import com.daltato.building.person.PersonDetailsFragment

class PersonInFragment : BaseListFragment(){
    /**
     * One adapter instance is shared by getAdapter, createAdapter and the header setup, so the
     * list data and the header end up in the same adapter.
     */
    private val personAdapter: PersonInAdapter = PersonInAdapter()
    fun getAdapter() = personAdapter
    lateinit var viewModel : PersonInViewModel
    /**
     * Assigned in onViewCreated and written by the total observer; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tvNumber : TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here so the view model exists before onViewBound or loadData use it.
        viewModel = PersonInViewModel(getBaseActivity())
        addViewModel(viewModel)
    }
    override fun onViewBound() {
        // Each new person list ends the loading state and is handed to RecyclerViewUtil together
        // with the shared adapter.
        viewModel.getPersons().observe(this, Observer {
            setLoading(false)
            RecyclerViewUtil.setListData(recyclerView, getAdapter(), it)

        })
        viewModel.getTotal().observe(this, Observer {
            tvNumber.text = it
        })
    }

    override fun onVisibleLazyLoad() {
        super.onVisibleLazyLoad()
        // The isLoaded guard means only the first time the fragment becomes visible starts a load;
        // later visibility changes do not reload.
        if (!isLoaded) {
            loadData()
            isLoaded = true
        }
    }
    /**
     * Turning off auto-load leaves onVisibleLazyLoad as the trigger for the first fetch.
     */
    override fun isAutoLoad() = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.xrecyclerview_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RecyclerViewUtil.initRecyclerView(recyclerView.recyclerView)
        val view = LayoutInflater.from(getBaseActivity())
            .inflate(R.layout.building_include_project_details_list_head, recyclerView.recyclerView,false)
        // The shared header layout has a tvF view that this list does not show.
        view.findViewById<View>(R.id.tvF).visibility= View.GONE
        tvNumber = view.findViewById(R.id.tvNumber)
        personAdapter.addHeaderView(view)
    }

    override fun createAdapter() = personAdapter

    override fun loadData() {
        setLoading(true)
        // The page must be set before loadPersons so that the request uses the current page index.
        viewModel.setPage(pageIndex)
        viewModel.loadPersons()
    }

    override fun createItemClickListener() =
        object : XRecyclerView.OnItemClickListener2 {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // getItem can return null, and in that case null is passed on as the uuid.
                val data = getAdapter().getItem(position)
                PersonDetailsFragment.launch(getBaseActivity(), data?.uuid)
            }

        }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
