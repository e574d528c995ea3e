/*
 * Shows the user's feedback as a single list with no load-more, plus a button to write new
 * feedback and an entry to customer service. BaseListFragment drives loading: loadData asks
 * HelpFeedBackViewModel for pageIndex, and the feedbackList observer added in onViewBound fills
 * the adapter. Tapping a row stores its position and opens the details screen with
 * requestCodeDetail. A RESULT_OK return from details marks that item with setLookYet and redraws
 * only its row. A RESULT_OK return from the fill screen leaves this fragment through goBack
 * instead of reloading.
 */
package com.daltato.usercenter.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseListFragment
import com.base.util.IntentBuilder
import com.base.util.RecyclerViewUtil
import com.base.widget.recyclerview.XRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.usercenter.R
import com.daltato.usercenter.feedback.adpter.MyFeedbackListAdapter
import com.daltato.usercenter.feedback.viewmodel.HelpFeedBackViewModel
import kotlinx.android.synthetic.main.usercenter_fragment_my_feedback_list.*

/*意见反馈列表页*/
@Route(path = "/usercenter/FeedBackListFragment")
class FeedBackListFragment:BaseListFragment() {

    // These two request codes tell the child screens apart in onActivityResult.
    private val requestCodeFill = 1
    private val requestCodeDetail = 2

    // createAdapter returns this same instance, so the base class and this fragment work on one
    // adapter.
    private val feedbackAdapter = MyFeedbackListAdapter()

    override fun createAdapter(): MyFeedbackListAdapter {
        return feedbackAdapter
    }

    private val viewModel = HelpFeedBackViewModel()
    private var keyword = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is registered in onAttach, before the view exists.
        observeViewModelList(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.usercenter_fragment_my_feedback_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.user_center_feed_back)

        // The divider is added only when the wrapped RecyclerView is non-null.
        recyclerView.recyclerView?.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(baseActivity)
                .w(R.dimen.common_margin)
                .l(R.color.line_color)
                .p(R.dimen.default_line_height)
                .m()
                .s()
        )

        btnConfirm.setOnClickListener {
            FeedbackFillFragment.startForResult(baseActivity, requestCodeFill)
        }
    }

    override fun loadData() {
        setLoading(true)
        // pageIndex is kept by BaseListFragment. Loading is switched off again in the feedbackList
        // observer.
        viewModel.loadFeedbackList(pageIndex)
    }

    override fun onViewBound() {
        super.onViewBound()
        viewModel.feedbackList.observe(this, Observer { list ->
            setLoading(false)
            // The adapter is cleared before setPageData, so each emission replaces the rows
            // instead of appending to them.
            feedbackAdapter.clearAndHideEmpty()
            RecyclerViewUtil.setPageData(recyclerView, feedbackAdapter, list)
            // This listener is set again on every emission, so the customer-service entry does
            // nothing until the first list arrives.
            rlCustomerService.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    UserCenterRouter.openCustomerServer(baseActivity)
                }
            })
        })
    }

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2 {
        return object : XRecyclerView.OnItemClickListener2 {
            override fun onItemClick(quickAdapter:BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                // The position is stored before the details screen opens, so onActivityResult
                // knows which row to update. It is stored even when getItem returns null and
                // nothing opens.
                feedbackAdapter.selectedPosition = position
                val item = feedbackAdapter.getItem(position)
                item?.apply {
                    FeedbackDetailsFragment.start(baseActivity,item.id, requestCodeDetail)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==requestCodeFill){
                // After new feedback is submitted, this screen closes rather than refreshing the
                // list.
                goBack()
            }else if(requestCode==requestCodeDetail){
                // A position with no item skips the mark, but notifyItemChanged still runs for
                // that position.
                feedbackAdapter.getItem(feedbackAdapter.selectedPosition)?.setLookYet()
                feedbackAdapter.notifyItemChanged(feedbackAdapter.selectedPosition)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    // Load-more is off, so the list is loaded as a single page.
    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    companion object {
        fun start(activity: Activity) {
            // Starts this fragment through IntentBuilder from the given activity.
            IntentBuilder.create().startFragment(activity, FeedBackListFragment::class.java)
        }
    }
}
