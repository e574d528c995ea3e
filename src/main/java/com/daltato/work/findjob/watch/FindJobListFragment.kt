/*
 * A fragment that shows the signed-in user's resume cards in a list and offers extra actions
 * around that list. Data flows one way: the view model's loadData or refresh fills infoData, and
 * an observer set up in onViewBound pushes each batch into FindJobListAdapter. Further observers
 * react to video status, resume status tips and delete results. The two EventBus handlers only
 * trigger reloads or status checks. onViewBound must assign toolbarBottom and adapter before
 * addBottomView runs, because both are lateinit and addBottomView uses both.
 */
package com.daltato.work.findjob.watch

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.base.base.BaseActivity
import com.base.base.BaseAppFragment
import com.base.util.IntentBuilder
import com.base.util.ResUtils
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.work.R
import com.daltato.work.findjob.editinfo.viewmodel.MyFindJobHomeViewModel
import com.daltato.work.store.ViewCounter
import com.daltato.work.viewmodel.RefreshButtonStatisticsViewModel
import com.daltato.worknew.findjob.entity.FindJobListInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 寻工作fragment
 */
class FindJobListFragment : BaseAppFragment(){

    /**
     * Assigned in onViewBound. Any access before that throws UninitializedPropertyAccessException,
     * including from the menu-item lambdas.
     */
    private lateinit var adapter: FindJobListAdapter
    /**
     * Created lazily on first use, which is the loadData call in onAttach. That means the first
     * request starts before the view and its observers exist.
     */
    private val viewModel: MyFindJobHomeViewModel by lazy {
        MyFindJobHomeViewModel()
    }
    private val viewCounter: ViewCounter by lazy {
        ViewCounter()
    }
    private val refreshStatisticsViewModel: RefreshButtonStatisticsViewModel by lazy {
        RefreshButtonStatisticsViewModel()
    }
    /**
     * Cleared before each manual refresh and after a delete. In the resumeStatusTips observer,
     * whether it is empty decides which list gets the CHECKING status.
     */
    private var infoList = mutableListOf<FindJobListInfo>()
    private lateinit var toolbarBottom: Toolbar



    /**
     * Tracking entity handed to SchemeHandle.openUrl together with the integral mall URL. Being
     * lazy, it is built once, on the first tap.
     */
    internal val backGround: StatisticsEntity by lazy {
        StatisticsEntity().apply {
            sub_module_name = "页面"
            sub_module_content_id = "page_resume_reputation"
            mTrackName = "首页-简历诚信"
            source_page_name = "我的"
        }
    }

    /**
     * Fixed parent-module tracking parameters for this page. The empty show value is sent as is.
     */
    override fun getTrackParams(): HashMap<String, Any> {
        return hashMapOf("parent_module_name" to "页面",
            "parent_module_content_show" to "",
            "parent_module_content" to "page_resume")
    }
    /**
     * The cast assumes the host is a BaseActivity, otherwise it throws ClassCastException. The
     * back listener finishes the host through IntentBuilder and returns true, so the back press
     * counts as consumed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
            viewModel.loadData()
        addViewModel(viewModel)
        (context as BaseActivity).run {
            setOnActivityFinishListener(object : BaseActivity.ActivityFinishListener {
                override fun consumeBack(): Boolean {
                    IntentBuilder.create().finish(baseActivity)
                    return true
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the customer URL is fetched again each time the page returns to
        // the foreground.
        viewModel.initCustomerUrl()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.work_fragment_findjob_list, container, false)
    }

    /**
     * Puts a rule-menu item on the bottom toolbar. Tapping it opens ConfirmRuleDialog and sends a
     * popup tracking event each time. Confirm opens the reputation note page in a Custom Tab,
     * cancel does nothing, and the WeChat action only dismisses the dialog.
     */
    private fun addBottomView() {
        toolbarBottom.inflateMenu(R.menu.menu_title)
        toolbarBottom.menu.findItem(R.id.action_save).apply {
            title = "简历诚信规则"
            toolbarBottom.setOnMenuItemClickListener {
                val builder = ConfirmRuleDialog.Builder()
                builder.setTitle(ResUtils.getString(R.string.resume_integrity_rule))
                builder.setProtocolTitle(ResUtils.getString(R.string.resume_credit_protocol))
                builder.setSubmitText(ResUtils.getString(R.string.quick_query_resume_credit_2))
                builder.setShowWechatText(true)
                val result = builder.build()
                result.setConfirmClickListener(object : ConfirmRuleDialog.ConfirmClickListener {
                    override fun onConfirmClick() {
                        val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(true).build()
                        // If userData, h5 or reputation_note is null, the chain stops and
                        // confirming opens nothing.
                        userData?.h5?.reputation_note?.apply {
                            customTabsIntent.launchUrl(baseActivity, Uri.parse(this))
                        }
                    }
                })
                result.setCancelClickListener(object : ConfirmRuleDialog.CancelClickListener {
                    override fun onCancelClick() {}
                })
                result.setWechatClickListener(object : ConfirmRuleDialog.WechatClickListener {
                    override fun onWechatClick(copyWeChat: String) {
                        result.dismiss()
                    }
                })
                result.show(childFragmentManager, "ConfirmRuleDialog")
                viewCounter.action()
                    .module("弹窗")
                    .moduleShow("弹窗")
                    .moduleContent("check_credit_protocol")
                    .moduleIndex("0")
                    .send()
                // Returning true marks the toolbar menu click as handled.
                true
            }
        }
        adapter.setFooterView(View.inflate(baseActivity, R.layout.layout_resume_list_footer, null))
    }

    override fun onViewBound() {
        setTitlePaddingEnable(false)
        addMenuItemRes(R.string.integral_mall) {
            // getOrNull returns null for an empty list or an index out of range. The string
            // template then writes the text "null" at the end of the URL.
            val cardId = adapter.data.getOrNull(resumeIndex ?: 0)?.uuid
            val h5Url = BaseConst.H5_URL + "${BaseConst.H5Page.UPDATE_START_INTEGRAL_LIST}${cardId}"
            SchemeHandle.openUrl(baseActivity, h5Url,backGround)
            viewCounter.action().module("积分商城").moduleShow("积分商城")
                .moduleIndex("0").moduleContent("clk_integral_mall")
                .send()
            return@addMenuItemRes false
        }
        // This order matters: toolbarBottom and adapter must exist before addBottomView uses them.
        toolbarBottom = findViewById<Toolbar>(R.id.toolbarBottom)
        adapter = FindJobListAdapter()
        addBottomView()
        val footerView = layoutInflater.inflate(R.layout.work_item_findjob_list_refresh, null, false)
        // The refresh footer sends a "period" parameter only when the item at resumeIndex (or 0)
        // has a non-null period. Otherwise refresh gets an empty map.
        footerView.setOnClickListener {
            infoList.clear()
            val params = hashMapOf<String, String>()
            val period = adapter.data.getOrNull(resumeIndex ?: 0)?.period
            period?.apply {
                params["period"] = period
            }
            viewModel.refresh(params)
            viewCounter.action().module("刷新").moduleShow("刷新").moduleIndex("0").send()
        }
        adapter.setFooterView(footerView)
        val recyclerView = findViewById<XRecyclerView>(R.id.list)
        ViewUtil.setPullRefreshParentFragment(recyclerView, this)
        recyclerView.adapter = adapter
        // A non-empty batch replaces the data when resumeIndex is 0 and is appended otherwise. An
        // empty batch clears the list only when resumeIndex is 0, and then signals the end of
        // loading.
        viewModel.infoData.observe(this, Observer {
            setLoading(false)
            it?.let { dataList ->
                if (!dataList.isNullOrEmpty()) {
                    recyclerView.isVisible = true
                    if (resumeIndex==0){
                        adapter.setNewData(dataList)
                    }else{
                        adapter.addData(dataList)
                    }
                    footerView?.let { itemView ->
                        if (dataList.size < 10) {
                            adapter.removeFooterView(itemView)
                        } else {
                            adapter.addFooterView(itemView)
                        }
                    }
                    adapter.loadMoreComplete()
                } else {
                    if (resumeIndex == 0) {
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                    }
                    adapter.loadMoreEnd()
                    if (adapter.data.isEmpty()) {
                        recyclerView.isVisible = true
                    }
                }
            }
        })


        //视频填写状态
        viewModel.videoStatus.observe(this, Observer {
            // The video feedback dialog appears only when the status says upvideo is true. A null
            // status or a false flag shows nothing.
            it?.let { statusEntity ->
                if (statusEntity.upvideo){
                    videoDialog(statusEntity)
                }
            }
        })

        // Only acts when tips are non-empty and resumeIndex is 0. With infoList empty, only the
        // first tip entry is marked CHECKING. Otherwise the first entries of infoList and of the
        // adapter data are marked. setNewData then redraws the rows.
        viewModel.resumeStatusTips.observe(this, Observer { it ->
            if (!it.isNullOrEmpty() && resumeIndex == 0){
                if (infoList.isNullOrEmpty()){
                    it[0].status = DetailsCanUpdate.CHECKING
                }else{
                    infoList[0].status = DetailsCanUpdate.CHECKING
                    adapter.data[0].status = DetailsCanUpdate.CHECKING
                }
                adapter.setNewData(adapter.data)
            }
        })

        //删除简历回调
        viewModel.deleteResult.observe(this, Observer {
            // On success, a null or empty findJobJsonArray means the last card was deleted, so the
            // adapter gets the delete status. Otherwise it gets the index. Then the list reloads
            // and a tracking event carries the uuid at that index. On failure, the server message
            // is shown as a toast.
            if (it?.status == HttpUtils.SUCCESS_CODE){
                val array = viewModel.findJobJsonArray
                if (array==null || array.size()<=0){//最后一个被删除
                    adapter.setDeleteStatus(true)
                }else{
                    adapter.setDeleteIndex(resumeIndex?:0)
                }
                infoList.clear()
                viewModel.loadData()
                ToastUtil.toastMsg("删除成功")
                viewCounter.action()
                    .module("简历列表")
                    .moduleShow("删除简历")
                    .moduleIndex(adapter.data[resumeIndex?:0].uuid)
                    .moduleContent("")
                    .send()
            }else{
                it.msg.toast()
            }
        })

        // The first load runs only when logged in and the ALL_SHOW preference is true (it defaults
        // to true). Otherwise the loading state is simply cleared.
        val allShow = SPUtils.getInstance().getBoolean(Constance.ALL_SHOW,true)
        if (UserConst.accountIsLogin() && allShow){
            viewModel.loadData()
        }else{
            setLoading(false)
        }
    }

    /**
     * Builds a non-cancelable dialog showing the repay message. "Fill in" opens
     * VideoFeedbackActivity, and both buttons dismiss the dialog.
     */
    private fun videoDialog(statusEntity: VideoStatusEntity) {
        val myAlertInputDialog =
            MyAlertDialog(baseActivity).builder().setCancelable(false)
        myAlertInputDialog.setTvTitle("联访问题收集")
            .setTvMessage(statusEntity.repay_msg)
            .setDialogStyle(R.style.custom_dialog_style,
                com.base.model.R.color.bg_black_85)
            .setPositiveButton(
                ResUtils.getString(R.string.go_to_fill_in)) {
                VideoFeedbackActivity.startActivity(baseActivity)
                myAlertInputDialog.dismiss()
            }
            .setNegativeButton(
                ResUtils.getString(com.base.model.R.string.txt_cancel)
            ) {
                myAlertInputDialog.dismiss()

            }
        myAlertInputDialog.show()
    }

    @Suppress("UNCHECKED_CAST")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: ResumeEditStatus) {
        // Only successful edits ask the view model for the new edit status of that resume.
        if (e.isSuccess) {
            viewModel.getEditStatus(e.resumeId)
        }
    }

    /**
     * 提交简历成功返回
     */
    @Suppress("UNCHECKED_CAST")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventData(e: EventCreateAlterCard) {
        // A successfully submitted card triggers a full reload of the list.
        if (e.status == EventCreateAlterCard.STATUS_SUCCESS) {
            viewModel.loadData()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.item_1)

    }

}
