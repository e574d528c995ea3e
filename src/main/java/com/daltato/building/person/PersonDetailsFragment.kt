/*
 * Shows one person's details: a header with name, sex and ID number above a list of that person's
 * qualifications, all in one list that does not page. launch starts this fragment with the id
 * under KEY_DATA. onAttach builds the view model, and onViewCreated puts the header into the
 * adapter. loadData switches loading on and asks the view model for the person, and the observer
 * in onViewBound fills the header and the list and then switches loading off.
 */
package com.daltato.building.person

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.IntentBuilder
import com.base.util.RecyclerViewUtil
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.building.R
import com.daltato.building.dapter.PersonDetailsAdapter
import com.daltato.building.enterprises.viewmodel.PersonDetailsViewModel

class PersonDetailsFragment : BaseListFragment() {

    companion object {
        // Opens the details page for the given person id
        fun launch(activity: Activity?, data: String?) {
            IntentBuilder.create().putString("KEY_DATA", data).startFragment(activity, PersonDetailsFragment::class.java)
        }
    }

    /**
     * Assigned in onAttach; any access before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PersonDetailsViewModel
    lateinit var headView: View
    lateinit var tvName: TextView
    lateinit var tvIdNumber: TextView
    val personDetailsAdapter = PersonDetailsAdapter()
    override fun onViewBound() {
        // LiveData delivers only while this fragment is at least STARTED, which comes after
        // onViewCreated has set tvName and tvIdNumber.
        viewModel.getPerson().observe(this, Observer {
            setLoading(false)
            // If the value or a field is null, the template writes the literal text null, for
            // example null(null).
            tvName.text = "${it?.name}(${it?.sex})"
            tvIdNumber.text = "居民身份证：${it?.id_number}"
            personDetailsAdapter.setNewData(it?.qualifications)
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = PersonDetailsViewModel(baseActivity)
        registerViewModel(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.xrecyclerview_no_padding_no_white, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("建造师详情")
        // Inflated without a parent and added as the adapter's header, so the name and ID lines
        // scroll together with the qualification rows.
        headView = LayoutInflater.from(baseActivity).inflate(R.layout.building_include_person_details_head, null)
        tvName = headView.findViewById(R.id.tvName)
        tvIdNumber = headView.findViewById(R.id.tvIdNumber)
        personDetailsAdapter.addHeaderView(headView)
        RecyclerViewUtil.initRecyclerView(recyclerView.recyclerView)
    }


    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return personDetailsAdapter
    }

    override fun loadData() {
        setLoading(true)
        viewModel.loadPerson()
    }

    /**
     * The person is loaded in one request, so no further pages are asked for.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        return null
    }
}
