/*
 * Shows a paged, keyword-searchable list of building qualifications, with a header showing the
 * total count. QualificationsListViewModel holds the keyword and page and publishes qualifications
 * and total. The observers set up in onViewBound fill the list and header. A search resets
 * pageIndex to 1, clears the list and calls loadData, which passes the page to the view model and
 * requests data. There is no region filter, so the area selector is hidden. Tapping a row opens
 * EnterprisesDetailsActivity for that enterprise.
 */
package io.dcloud.H576E6CC7.building.qualifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.IntentBuilder
import com.base.util.RecyclerViewUtil
import com.base.widget.SearchTextView
import com.base.widget.recyclerview.XRecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.building.R
import com.daltato.building.dapter.QualificationsListAdapter
import com.daltato.building.model.entity.QualificationsEntity
import com.daltato.building.enterprises.EnterprisesDetailsActivity
import com.daltato.building.qualifications.QualificationsListViewModel

class QualificationsListFragment : BaseListFragment() {
    val adapter = QualificationsListAdapter()
    /**
     * Created along with the fragment, so it exists before onAttach, unlike the lateinit view
     * models in the project list. It is registered with the base class in onAttach.
     */
    val viewModel = QualificationsListViewModel()
    override fun onViewBound() {
        // Each emission ends the loading state and passes the page to RecyclerViewUtil along with
        // this class's adapter.
        viewModel.qualifications.observe(this) {
            setLoading(false)
            RecyclerViewUtil.setListData(recyclerView, adapter, it)
        }
        viewModel.total.observe(this) {
            requireView().findViewById<TextView>(R.id.tvTotal).text = "示例平台共收录建筑资质${it}项"
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        observeViewModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.building_fragment_build_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RecyclerViewUtil.initRecyclerView(recyclerView.recyclerView)
        // The padding is zeroed and the area row hidden because this list uses the shared layout
        // but has no region filter.
        recyclerView.setRecyclerPadding(0f, 0f, 0f, 0f)
        requireView().findViewById<LinearLayout>(R.id.llSelectArea).visibility = View.GONE
        requireView().findViewById<SearchTextView>(R.id.searchTv)
            .setOnSearchTextClickListener(object : SearchTextView.SearchTextListener {
                override fun delete() {

                }
                override fun back() {
                    goBack()
                }

                // The keyword is stored before loadData so the request uses it, and pageIndex goes
                // back to 1 so results start from the first page.
                override fun search(keyword: String) {
                    viewModel.keyword = keyword
                    adapter.clearAndHideEmpty()
                    pageIndex = 1
                    setLoading(true)
                    loadData()
                }
            })
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return QualificationsListAdapter() // "adapter" here reads BaseListFragment's field (null until this returns)
    }

    override fun loadData() {
        // pageIndex is copied to viewModel.page on every call, so the page the base class holds is
        // the one requested.
        setLoading(true)
        viewModel.page = pageIndex
        viewModel.loadQualifications()
    }

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2 {
        return object : XRecyclerView.OnItemClickListener2 {
            override fun onItemClick(
                adapter: com.chad.library.adapter.base.BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Both extras come from the item at the tapped position in the fragment's adapter
                // field: KEY_DATA gets the pinyin name and KEY_TITLE the display name. A null item
                // puts null in both.
                IntentBuilder.create(baseActivity, EnterprisesDetailsActivity::class.java)
                    .put("KEY_DATA", (this@QualificationsListFragment.adapter.getItem(position) as QualificationsEntity?)?.enterprise_detail_name_pinyin)
                    .put("KEY_TITLE", (this@QualificationsListFragment.adapter.getItem(position) as QualificationsEntity?)?.enterprise_detail_name)
                    .start()
            }
        }
    }
}
