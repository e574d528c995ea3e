/*
 * Shows the help centre as an expandable list of help categories, and adds a search box that
 * filters every question in a drop-down popup. loadData asks the view model for the list, and the
 * helpList observer fills the adapter and gives the popup all questions flattened together. Typing
 * in the search box filters the popup and opens it below the search card. Picking a popup item
 * opens HelpDetailsFragment for that question. Refresh and load-more are off, so the list is
 * requested once, and the two footer buttons open the feedback form or the user's feedback list.
 */
package com.daltato.usercenter.feedback

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.DelayedTask
import com.base.util.helpers.KeyboardUtils
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.usercenter.R
import com.daltato.usercenter.feedback.adpter.HelpFeedbackExpandAdapter
import com.daltato.usercenter.feedback.viewmodel.HelpFeedBackViewModel
import com.daltato.usercenter.model.entity.FeedBackInfoQuestionEntity
import com.daltato.usercenter.model.entity.HelpInfoEntity
import com.daltato.usercenter.view.FilterPopup
import io.reactivex.functions.Consumer

@Route(path = "/usercenter/HelpListFragment")
class HelpListFragment : BaseListFragment(), View.OnClickListener {

    private val helpAdapter = HelpFeedbackExpandAdapter()
    private val viewModel = HelpFeedBackViewModel()
    /**
     * Created in onViewCreated. The helpList observer uses it, so it must exist before the list
     * arrives.
     */
    private lateinit var mItemsFilterPopup: FilterPopup

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerViewModel(viewModel)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return helpAdapter
    }

    override fun onViewBound() {
        viewModel.helpList.observe(this, object : Observer<List<HelpInfoEntity>> {
            override fun onChanged(list: List<HelpInfoEntity>) {
                setLoading(false)
                // Old items are cleared before the new multi-item list is set, so a new result
                // replaces the list instead of adding to it.
                helpAdapter.clearData()
                helpAdapter.setNewData(helpAdapter.toMultiItems(list))
                val selectList = ArrayList<FeedBackInfoQuestionEntity>()
                // Categories with null questions add nothing. Questions from every category end up
                // together in one popup list.
                list.forEach {
                    it.questions?.apply {
                        selectList.addAll(this)
                    }
                }
                mItemsFilterPopup.setItems(selectList)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.usercenter_fragment_help_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This sets pan mode on the whole host activity's window, so the keyboard shifts the
        // content instead of resizing it.
        baseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setTitleRes(R.string.user_center_help_center)
        mItemsFilterPopup = FilterPopup(requireContext())
        mItemsFilterPopup.setOnItemClickListener(object : FilterPopup.FilterItemClickListener {
            override fun onItemClick(item: FilterPopup.FilterItem) {
                // The keyboard is hidden before the details page opens.
                KeyboardUtils.hideKeyboardForView(requireView().findViewById<EditText>(R.id.edSearch));
                HelpDetailsFragment.start(baseActivity, item.primaryId())
            }
        })
        view.findViewById<TextView>(R.id.tvOk).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvMyFeedBack).setOnClickListener(this)
        subscribeOnMain(
            DelayedTask.textChanges(view.findViewById<EditText>(R.id.edSearch)),
            object : Consumer<String?> {
                override fun accept(t: String?) {
                    val text: String = t ?: ""
                    // Every change, including an empty one, goes to the filter. The popup is only
                    // opened when there is text and it is not already showing.
                    mItemsFilterPopup.filter(text)
                    if (!TextUtils.isEmpty(text) && !mItemsFilterPopup.isShowing) {
                        mItemsFilterPopup.showAsDropDown(requireView().findViewById<CardView>(R.id.cvSearch))
                    }
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // Clearing the box on pause means the search is empty when the user comes back. The
        // cleared text also passes through the text-change subscription.
        if (requireView().findViewById<EditText>(R.id.edSearch).text.isNotEmpty()) {
            requireView().findViewById<EditText>(R.id.edSearch).setText("")
        }
    }

    override fun loadData() {
        setLoading(true)
        // With load-more off, pageIndex is sent as it stands, and loadHelpList fetches the whole
        // list at once.
        viewModel.setPage(pageIndex)
        viewModel.loadHelpList()
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        // Null turns off the base list's item click handling, so rows react only through the
        // adapter.
        return null
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvOk -> {
                FeedbackFillFragment.start(baseActivity)
            }
            R.id.tvMyFeedBack -> {
                FeedBackListFragment.start(baseActivity)
            }
        }
    }

    companion object
}
