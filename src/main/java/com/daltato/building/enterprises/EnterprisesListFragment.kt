/*
 * Lists construction enterprises page by page, with keyword search and an area filter. Loading is
 * chained: onViewCreated calls loadAddress, and the address observer then calls loadData. loadData
 * pushes pageIndex into EnterprisesListViewModel and requests enterprises, and the list and total
 * come back through LiveData observed in onViewBound. Search and area selection both reset to page
 * 1, clear the adapter and reload. isAutoLoad returns false, and the address observer is what
 * triggers the first loadData.
 */
package com.daltato.building.enterprises

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.base.base.BaseListFragment
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.dialogfragment.singleselect.SingleSelectPickerDialogFragment
import com.base.model.entity.SelectTypeEntity
import com.base.util.RecyclerViewUtil
import com.base.util.SpanUtils
import com.base.widget.SearchTextView
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.building.R
import com.daltato.building.dapter.EnterpriseAdapter
import com.daltato.building.enterprises.viewmodel.BuildAreaViewModel
import com.daltato.building.enterprises.viewmodel.EnterprisesListViewModel
import com.daltato.building.model.entity.AddressBEntity
import com.daltato.building.model.entity.EnterpriseEntity

/**
 * 功能模块：建设企业
 */
class EnterprisesListFragment : BaseListFragment() {
    /**
     * Takes keyword, sort field and page through setters before each loadEnterprises call, and
     * publishes the enterprise list and total count.
     */
    lateinit var viewModel: EnterprisesListViewModel

    /**
     * Supplies the area list and keeps the chosen area, which the picker uses to work out its
     * preselected entry.
     */
    lateinit var buildAreaViewModel: BuildAreaViewModel

    /**
     * Assigned inside createAdapter. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: EnterpriseAdapter


    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = EnterprisesListViewModel()
        buildAreaViewModel = BuildAreaViewModel()
        observeViewModelList(viewModel, buildAreaViewModel)


    }

    override fun onViewBound() {
        // Every emission of the address list reloads the current page. This is how the first
        // enterprise request waits until the areas have arrived.
        buildAreaViewModel.getAddressList().observe(this) {
            setLoading(false)
            loadData()
        }
        viewModel.getEnterprises().observe(this) {
            setLoading(false)
            RecyclerViewUtil.setData(recyclerView, adapter, it)

        }
        viewModel.getTotal().observe(this) {
            // Shows the count in colorTextRed between two fixed pieces of text. For example, a
            // total of 120 shows 120 in red in the middle of the sentence.
            val builder = SpannableStringBuilder()
            builder.append("星桥平台共收录建筑企业")
            builder.append(SpanUtils.colorSpan(it.toString(), R.color.colorTextRed, null))
            builder.append("家")
            requireView().findViewById<TextView>(R.id.tvTotal)!!.setText(builder, TextView.BufferType.SPANNABLE)
        }

    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.building_fragment_build_list, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RecyclerViewUtil.setup(recyclerView.recyclerView)

        requireView().findViewById<SearchTextView>(R.id.searchTv)!!.setOnSearchTextClickListener(object : SearchTextView.SearchTextListener {
            override fun back() {
                goBack()
            }

            override fun search(s: String) {
                // The keyword is set before the reset so the page-1 request carries it. Clearing
                // the adapter first keeps old results from mixing with the new first page.
                viewModel.setKeyword(s)
                adapter.clearAndHideEmpty()
                pageIndex = 1
                setLoading(true)
                loadData()

            }

            override fun delete() {
                return
            }

        })
        requireView().findViewById<LinearLayout>(R.id.llSelectArea)!!.setOnClickListener {
            val fragment = SingleSelectPickerDialogFragment()
            fragment.expandCount = 1
            // The picker gets the current area list plus a value that AddressBEntity.getPoint
            // derives from the stored selection and that same list.
            fragment.show(fragmentManager, buildAreaViewModel.getAddressList().value, AddressBEntity.getPoint(buildAreaViewModel.getSelectType(), buildAreaViewModel.getAddressList().value),
                    object : SingleSelectPickerDialogFragment.OnSelectContentListener<SelectTypeEntity?> {
                        override fun onSelect(fragment: SingleSelectPickerDialogFragment, entity: SelectTypeEntity?) {
                            fragment.dismissSafely()
                            // The chosen entity is stored, shown in tvSelectArea, and its id
                            // passed to setSortField before the page-1 reload, so the new request
                            // uses that area. entity!! throws if the picker delivers null.
                            buildAreaViewModel.setSelectType(entity!!)
                            val view = requireView().findViewById<TextView>(R.id.tvSelectArea)!!
                            view.text = entity.name
                            viewModel.setSortField(entity.id)
                            pageIndex = 1
                            adapter.clearAndHideEmpty()
                            setLoading(true)
                            loadData()
                        }
                    })


        }
        // The spinner stays up while the areas load, until the address observer clears it.
        setLoading(true)
        buildAreaViewModel.loadAddress()

    }





    override fun createAdapter(): BaseQuickAdapter<EnterpriseEntity, BaseViewHolder> {
       return EnterpriseAdapter().apply {
           adapter=this
       }
    }


    /**
     * Search, area change and the address observer all come through here. Callers set pageIndex
     * first, and the reset paths set it to 1.
     */
    override fun loadData() {
        setLoading(true)
        viewModel.setPage(pageIndex)
        viewModel.loadEnterprises()
    }


    /**
     * Returns null, so rows get no click handling from this fragment.
     */
    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isAutoLoad(): Boolean {
        return false
    }
}
