/*
 * Manages a header card at the top of the find-worker list that shows the user's own posted job
 * and the actions available for it. The constructor inflates and binds the header, attaches it to
 * the adapter hidden, and registers for the fragment lifecycle; onCreate then subscribes to
 * EventBus and to the view model's LiveData. Each topCardLiveData emission is turned into a
 * numeric state by getTopState, and bindCardState shows the matching views and button texts. A
 * button click is dispatched by that same button text to a view model request, and every result or
 * matching EventBus event leads back to loadTopCard, closing the loop. The waitingForEdit and
 * showSuccessToast flags carry state from a status-change click to the later observer callbacks.
 */
package com.daltato.work.findworker.fragment

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.base.util.helpers.ToastUtils2
import com.base.util.showCommonDialogSupport
import com.daltato.common.dialog.CommonDialogBuilder
import com.daltato.common.event.RefreshLocationAndWorkTypeEvent
import com.daltato.router.core.main.MainNavigator
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.widget.extend.gone
import com.daltato.widget.extend.goneList
import com.daltato.widget.extend.invisibleList
import com.daltato.widget.extend.visible
import com.daltato.widget.extend.visibleList
import com.daltato.work.R
import com.daltato.work.databinding.WorkHeaderMyFindWorkerCardBinding
import com.daltato.work.event.MessageDialog
import com.daltato.work.event.ManagerFragmentEvent
import com.daltato.work.event.NoticeEvent
import com.daltato.work.event.TextEvent
import com.daltato.work.event.ValueEvent
import com.daltato.work.findworker.adpter.FindWorkerListAdapter
import com.daltato.work.findworker.viewmodel.FindWorkerHomeWithTopMyNewJobViewModel
import com.daltato.work.model.entity.FindWorkerInfo
import com.daltato.work.model.entity.FindWorkerInfoTopCardExtend
import com.daltato.work.model.entity.FindWorkerRefreshREntity
import com.daltato.work.settop.findworker.FindWorkerInfoModifySetTopFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import q.rorbin.badgeview.QBadgeView

/**
 * The fragment must not be null: the init block and the activity field dereference it with !!, so
 * construction throws if it is missing. A null adapter is tolerated, but then the header is never
 * added to the list.
 */
class FindWorkerHomeFragmentWithTopMyNewJobController(
    mFragment: FindWorkerHomeFragment?,
    mAdapter: FindWorkerListAdapter?,
    mViewModel: FindWorkerHomeWithTopMyNewJobViewModel
) : LifecycleObserver {

    private val fragment = mFragment
    private val adapter = mAdapter
    private val viewModel: FindWorkerHomeWithTopMyNewJobViewModel = mViewModel

    /**
     * Taken from the fragment's baseActivity with !!, so the controller can only be built once
     * that activity is available. It is used for inflation, toasts, dialogs and navigation.
     */
    private val activity: AppCompatActivity = mFragment?.baseActivity!!
    /**
     * Set once in init and null only if binding the inflated view fails; the topCard observer
     * skips bindCardState while it is null.
     */
    private var binding: WorkHeaderMyFindWorkerCardBinding? = null
    /**
     * Kept so bindCardState and onLoginStateChanged can show or hide the whole card.
     */
    private var headerView: View? = null
    private var badgeView: QBadgeView? = null

    /**
     * Set by a "重新招工" or "已招满" click; the next topCardLiveData emission reads it to decide whether
     * to run the follow-up in onModified.
     */
    private var waitingForEdit = false
    /**
     * True when the job was not ended at the time of the status click. It enables the "操作成功" toast
     * in the finished observer and blocks the topCard follow-up.
     */
    private var showSuccessToast = false

    init {
        // Ties onCreate and onDestroy to the fragment's own lifecycle, so EventBus registration
        // lasts from creation to destruction.
        mFragment!!.lifecycle.addObserver(this)

        // The root view is passed only to supply layout params (attachToRoot is false); the view
        // is placed in the list by addHeaderView below.
        headerView = LayoutInflater.from(activity).inflate(R.layout.work_header_my_find_worker_card, mFragment.baseActivity?.rootView, false)
        headerView?.let { view ->
            binding = DataBindingUtil.bind(view)
            binding?.run {
                // Using the view lifecycle owner lets LiveData-based binding expressions update
                // only while the fragment's view exists. executePendingBindings applies the
                // viewModel and clickHandler variables immediately instead of on the next frame.
                lifecycleOwner = mFragment.viewLifecycleOwner
                viewModel = mViewModel
                clickHandler = CardActionHandler()
                executePendingBindings()

                // The badge is attached to tvWorkerList, so the unread count that bindCardState
                // sets appears on that entry.
                badgeView = QBadgeView(view.context).apply {
                    bindTarget(this@run.tvWorkerList)
                    // 角标位于右上角
                    setBadgeGravity(Gravity.END or Gravity.TOP);
                    // 设置角标的背景颜色，要求是 int 类型颜色值，不可以设置 color 资源 id
                    setBadgeBackgroundColor(Color.parseColor("#FF6363"));
                    // 设置角标中数字文本和边界的间距
                    setBadgePadding(3f, true);
                    // 设置角标文本大小
                    setBadgeTextSize(9f, true);
                    // 设置角标的偏移量，此方法的后两个 boolean 参数会影响到offset 的单位，
                    // 如果为 true ,那么会将 offset 的单位看为dp,如果是 false 则看为px
                    setGravityOffset(0f, -1f, true);
                    // 传0或者传负数的话会隐藏角标
                    setBadgeNumber(0);
                }
                // The header stays gone until a topCard emission produces a state other than -1.
                mAdapter?.addHeaderView(view)
                gone(view)
            }
        }

    }

    /**
     * -1 无，0 显示发布入口，1 置顶审核中，已上置顶数据（审核中），2 置顶审核中，无置顶数据，3 审核不通过，4 已发布到列表，5 置顶中，6 暂停置顶, 7 已招满
     */
    fun getTopState(wrapper: FindWorkerInfoTopCardExtend?, findWorkerInfo: FindWorkerInfo?): Int {

        // Labour and decoration entry types never show the card, whatever the data. The order of
        // the later checks matters: the release flag is tested before the null check, so a wrapper
        // asking for release gives 0 even with no info. An ended passed job gives 7 before any top
        // checks. An info that is neither checking, rejected nor passed falls through to -1.
        if (fragment?.entryType == FindWorkerHomeFragment.laborType || fragment?.entryType == FindWorkerHomeFragment.decorationType) {
            return -1
        }
        if (wrapper != null && wrapper.isShowRelease()) {
            return 0
        }
        if (findWorkerInfo == null) {
            return -1
        }
        if (findWorkerInfo.isChecking()) {
            return if (findWorkerInfo.getTopData() != null) 1 else 2
        }
        if (findWorkerInfo.isNotPass()) {
            return 3
        }
        if (findWorkerInfo.isPass()) {
            if (findWorkerInfo.isEnd()) {
                return 7
            }
            val topData = findWorkerInfo.getTopData()
            // Both the info and its top data must report topped for state 5; a topped info whose
            // top data is paused shows 6; otherwise a passed job shows 4.
            if (findWorkerInfo.isTop() && topData != null && topData.isTop()) {
                return 5
            } else if (findWorkerInfo.isTop() && topData != null) {
                return 6
            } else {
                return 4
            }
        }
        return -1
    }

    /**
     * On login, a reload is requested and the card is redrawn when topCardLiveData emits. On
     * logout, only the header is hidden and its contents are left as they were.
     */
    fun onLoginStateChanged(logined: Boolean) {
        if (logined) {
            viewModel.loadTopCard()
        } else {
            headerView?.let {
                gone(it)
            }
        }
    }

    /**
     * Each call first restores the common defaults: header shown, publish row hidden, badge
     * cleared, title and detail in their normal colours. Each branch then sets only its own views,
     * so state from an earlier call does not linger. A null state takes this reset path and
     * matches no branch. The button texts set here are exactly the strings onButtonClick matches,
     * so they must change together.
     */
    fun bindCardState(binding: WorkHeaderMyFindWorkerCardBinding, topState: Int?) {

        if (topState == -1) {
            gone(headerView)
        } else {
            val topCard = viewModel.topCardLiveData.value
            // No top card means no refresh button.
            val showRefresh = topCard?.isShowRefresh() ?: false
            val findWorkerInfo = viewModel.findWorkerInfoLiveData.value

            visible(headerView)
            gone(binding.rlPublish)
            badgeView?.setBadgeNumber(0)
            binding.tvTitle.setTextColor(Color.parseColor("#333333"))
            binding.tvDetail.setTextColor(Color.parseColor("#666666"))

            when (topState) {
                0 -> {
                    visible(binding.rlPublish)
                    gone(binding.clContent)
                }
                // Reviewing with top data: every button and the worker list are hidden, and only
                // the review icon and progress row remain.
                1 -> {
                    goneList(binding.tvWorkerList, binding.tvButton1, binding.tvButton2, binding.tvButton3, binding.tvButton4, binding.tvTopInfo)
                    visibleList(binding.clContent, binding.rlProcess, binding.ivState)
                    binding.ivState.setImageResource(R.mipmap.work_ic_find_worker_reviewing)
                    binding.tvTitle.setTextColor(Color.parseColor("#A1A1A1"))
                    binding.tvDetail.setTextColor(Color.parseColor("#A1A1A1"))
                }
                2 -> {
                    goneList(binding.tvWorkerList, binding.rlProcess, binding.tvTopInfo)
                    visibleList(binding.clContent, binding.tvButton1, binding.ivState)
                    // Invisible rather than gone keeps the space of buttons 2 to 4, so button 1
                    // stays in the same position as in the full layouts.
                    invisibleList(binding.tvButton2, binding.tvButton3, binding.tvButton4)
                    binding.tvButton1.text = "预约置顶"
                    binding.ivState.setImageResource(R.mipmap.work_ic_find_worker_reviewing)
                    binding.tvTitle.setTextColor(Color.parseColor("#A1A1A1"))
                    binding.tvDetail.setTextColor(Color.parseColor("#A1A1A1"))
                }
                3 -> {
                    goneList(binding.tvWorkerList, binding.rlProcess, binding.tvTopInfo)
                    visibleList(binding.clContent, binding.tvButton1, binding.ivState)
                    invisibleList(binding.tvButton2, binding.tvButton3, binding.tvButton4)
                    binding.tvButton1.text = "修改"
                    binding.ivState.setImageResource(R.mipmap.work_ic_find_worker_no_pass)
                    binding.tvTitle.setTextColor(Color.parseColor("#A1A1A1"))
                    binding.tvDetail.setTextColor(Color.parseColor("#A1A1A1"))
                }
                4 -> {
                    goneList(binding.rlProcess, binding.ivState, binding.tvTopInfo)
                    visibleList(binding.clContent, binding.tvWorkerList, binding.tvButton1, binding.tvButton2, binding.tvButton3, binding.tvButton4)
                    binding.tvButton1.text = "修改"
                    binding.tvButton2.text = "已招满"
                    // When the card does not allow a refresh, button 3 is removed, leaving "修改",
                    // "已招满" and "我要置顶".
                    if (showRefresh){
                        binding.tvButton3.text = "刷新"
                    }else{
                        gone(binding.tvButton3)
                    }
                    binding.tvButton4.text = "我要置顶"

                    // Unread counts above 9 are capped. For example, 12 shows "9+", 5 shows 5, and
                    // 0 or a missing info gives 0, which hides the badge.
                    if ((findWorkerInfo?.getUnread_num() ?: 0) > 9) {
                        badgeView?.setBadgeText("9+")
                    } else {
                        badgeView?.setBadgeNumber(findWorkerInfo?.getUnread_num() ?: 0)
                    }
                }
                5 -> {
                    // Topped: the top info row is shown, button 4 is removed, and button 3 offers
                    // "取消置顶". The badge uses the same 9+ cap as state 4.
                    goneList(binding.ivState, binding.rlProcess, binding.tvButton4)
                    visibleList(binding.clContent, binding.tvWorkerList, binding.tvButton1, binding.tvButton2, binding.tvButton3, binding.tvTopInfo)
                   binding.tvButton1.text = "修改"
                    binding.tvButton2.text = "已招满"
                    binding.tvButton3.text = "取消置顶"

                    if ((findWorkerInfo?.getUnread_num() ?: 0) > 9) {
                       badgeView?.setBadgeText("9+")
                    } else {
                        badgeView?.setBadgeNumber(findWorkerInfo?.getUnread_num() ?: 0)
                    }
                }
                // Paused top: like state 5, but without the top info row, and button 3 reads
                // "继续置顶".
                6 -> {
                    goneList(binding.ivState, binding.rlProcess, binding.tvTopInfo, binding.tvButton4)
                    visibleList(binding.clContent, binding.tvWorkerList, binding.tvButton1, binding.tvButton2, binding.tvButton3)
                    binding.tvButton1.text = "修改"
                    binding.tvButton2.text = "已招满"
                    binding.tvButton3.text = "继续置顶"

                    if ((findWorkerInfo?.getUnread_num() ?: 0) > 9) {
                        badgeView?.setBadgeText("9+")
                    } else {
                        badgeView?.setBadgeNumber(findWorkerInfo?.getUnread_num() ?: 0)
                    }
                }
                // Full: the worker list is only made invisible, and button 2 becomes "重新招工", which
                // onButtonClick handles the same way as "已招满".
                7 -> {
                    goneList(binding.rlProcess, binding.tvTopInfo)
                    visibleList(binding.clContent, binding.tvButton1, binding.tvButton2, binding.ivState)
                    invisibleList(binding.tvWorkerList, binding.tvButton3, binding.tvButton4)
                    binding.ivState.setImageResource(R.mipmap.work_ic_find_worker_full)
                    binding.tvButton1.text = "修改"
                    binding.tvButton2.text = "重新招工"
                    binding.tvTitle.setTextColor(Color.parseColor("#A1A1A1"))
                    binding.tvDetail.setTextColor(Color.parseColor("#A1A1A1"))
                }
            }
        }
    }

    /**
     * All observers use the view lifecycle owner; if it is null at this point, no LiveData is
     * observed and only the EventBus registration takes effect.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        EventBus.getDefault().register(this)

        fragment?.viewLifecycleOwner?.let { lifecycleOwner ->
            viewModel.topCardLiveData.observe(lifecycleOwner, Observer {
                // Every reload triggered elsewhere with setLoading(true) ends here, when the new
                // card arrives.
                fragment.setLoading(false)
                binding?.let { binding ->
                    val topState = getTopState(it, it.getSingleFindWorkerInfo())

                    bindCardState(binding, topState)
                }

                // Redraws adapter item 0, the position where the header card is expected, so the
                // list reflects the new bindings.
                adapter?.notifyItemChanged(0)

                // This path runs only after a status click on a job that was already ended
                // ("重新招工"), because showSuccessToast is false then. The flag is cleared, and the
                // follow-up runs only if the reloaded job is no longer ended.
                if (waitingForEdit && !showSuccessToast) {
                    waitingForEdit = false
                    val findWorkerInfo = viewModel.findWorkerInfoLiveData.value
                    if (findWorkerInfo != null && !findWorkerInfo.isEnd()) {
                        onModified(findWorkerInfo.getId(), "修改成功")
                    }
                }

            })

            // Each finished emission optionally shows a toast and then reloads the card; the
            // topCard observer above clears the loading indicator.
            viewModel.finishedLiveData.observe(lifecycleOwner, Observer {
                if (showSuccessToast) {
                    ToastUtils2(activity).showMessage("操作成功")
                }
                fragment.setLoading(true)
                viewModel.loadTopCard()
            })
            // A message from the view model is shown, and then the card is reloaded in the same
            // way.
            viewModel.toastLiveData.observe(lifecycleOwner, Observer {
                ToastUtils2(activity).showMessage(it)
                fragment.setLoading(true)
                viewModel.loadTopCard()
            })

            // Handles the result of loadRefreshInfo. "go_pay" offers recharge, "ok" shows a
            // success dialog, and any other code is shown with the code as title. A null result
            // only clears the loading indicator.
            viewModel.refreshLiveData.observe(lifecycleOwner, Observer {
                fragment.setLoading(false)
                if (it != null) {
                    // Read at emission time, so the dialog callbacks below use the job as it was
                    // when the result arrived.
                    val findWorkerInfo = viewModel.findWorkerInfoLiveData.value
                    when (it.code) {
                        "go_pay" -> {
                            CommonDialogBuilder(activity).apply {
                                setMessage(it.msg)
                                setNegativeText("取消")
                                setOnCancel {
                                }
                                setPositiveText("去获取")
                                setOnConfirm {
                                    UserCenterRouter.openRecharge()
                                }
                            }.build().showDialog(activity.supportFragmentManager)
                        }
                        "ok" -> {
                            activity.showCommonDialogSupport {
                                title = "刷新成功"
                                message = it.msg
                                isCancelable = true
                                negativeText = "去置顶"
                                positiveText = "查看工人信息"
                                // Opens the main screen on "find_job" and posts the job's area id
                                // and the occupation id from the response data, so that screen can
                                // refresh with them.
                                onConfirm = {
                                    MainNavigator.openMainActivity(activity, "find_job")
                                    EventBus.getDefault().post(
                                        RefreshLocationAndWorkTypeEvent(
                                            findWorkerInfo?.getAreaId(),
                                            (it.data as FindWorkerRefreshREntity?)?.occ_id, "find_job"
                                        )
                                    )
                                }
                                // The negative button leads to the top settings screen only for a
                                // topped job; otherwise it just closes the dialog.
                                onCancel = {
                                    if (findWorkerInfo != null && findWorkerInfo.isTop()) {
                                        val findWorkerInfoId = findWorkerInfo.getId()
                                        FindWorkerInfoModifySetTopFragment.launch(activity, findWorkerInfoId, false)
                                    }
                                }
                            }
                        }
                        else -> {
                            fragment.showTitledMessage(it.code, it.msg)
                        }
                    }
                }
            })
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        // Pairs with the registration in onCreate, so events stop after the fragment is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * This event and MessageDialog reload the card unconditionally.
     */
    @Subscribe
    fun onEventFromManagerFragment(event: ManagerFragmentEvent) {
        fragment?.setLoading(true)
        viewModel.loadTopCard()
    }

    @Subscribe
    fun onEventFromQuicklyReleaseFindWorkerFragment(event: MessageDialog) {
        fragment?.setLoading(true)
        viewModel.loadTopCard()
    }

    @Subscribe
    fun onEventFromInfoSetTopFragment(event: ValueEvent) {
        // The ValueEvent, NoticeEvent and TextEvent handlers reload only when the event's id
        // equals the current job id. With no job loaded, only a null id matches.
        val jobId = event.getText()
        val findWorkerInfo = viewModel.findWorkerInfoLiveData.value
        if (jobId == findWorkerInfo?.getId()) {
            fragment?.setLoading(true)
            viewModel.loadTopCard()
        }
    }

    @Subscribe
    fun onEventFromReleaseFindWorkerFragmentNew(event: NoticeEvent) {
        val jobId = event.message
        val findWorkerInfo = viewModel.findWorkerInfoLiveData.value
        if (jobId == findWorkerInfo?.getId()) {
            fragment?.setLoading(true)
            viewModel.loadTopCard()
        }
    }

    @Subscribe
    fun onEventFromFindWorkerInfoModifySetTopFragment(event: TextEvent) {
        val jobId = event.text
        val findWorkerInfo = viewModel.findWorkerInfoLiveData.value
        if (jobId == findWorkerInfo?.getId()) {
            fragment?.setLoading(true)
            viewModel.loadTopCard()
        }
    }

    private fun onModified(jobId: String, text: String) {
    }


    /**
     * Set as the layout's clickHandler, so these methods are called from binding expressions.
     */
    inner class CardActionHandler {
        fun openWorkerList() {
            WorkRouterFacade.impl.openWorkerList()
        }

        fun openJobManager() {
            WorkRouterFacade.impl.openQuickReleaseFindWorker(activity)
        }

        fun openWorkerDetails(findWorkerInfo: FindWorkerInfo?) {
            // Passes the job id, or null when there is no job.
            FindWorkerDetailsFragment.startWithType(
                activity,
                findWorkerInfo?.getId(),
                1008611
            )
        }

        fun openPublish() {
            WorkRouterFacade.impl.openFindWorkerRecord()
        }

        /**
         * Clicks do nothing while no job is loaded, and any text not listed below is ignored.
         */
        fun onButtonClick(view: View) {
            val findWorkerInfo = viewModel.findWorkerInfoLiveData.value ?: return
            when ((view as TextView).text) {
                "修改" -> {
                    ReleaseFindWorkerFragmentNew.launcher(activity, findWorkerInfo.getId())
                    return
                }
                "重新招工","已招满" -> {
                    // Both texts request the end status. For example, "已招满" on an active job sets
                    // showSuccessToast, so "操作成功" appears on finished. "重新招工" on an ended job
                    // leaves it false, and the topCard observer takes the follow-up path instead.
                    viewModel.run {
                        fragment?.setLoading(true)
                        updateWorkerStatus("end")
                    }
                    waitingForEdit = true
                    showSuccessToast = !findWorkerInfo.isEnd()
                    return
                }
                "继续置顶","我要置顶","取消置顶" -> {
                    // All three top actions share toggleTop and run only when top data exists;
                    // otherwise nothing happens and no loading is shown.
                    if (findWorkerInfo.getTopData() != null) {
                        viewModel.run {
                            fragment?.setLoading(true)
                            toggleTop()
                        }
                    }

                }
                "预约置顶" -> {

                }
                "修改置顶" -> {

                    // Opens the top settings screen for this job.
                    FindWorkerInfoModifySetTopFragment.launch(activity, findWorkerInfo.getId(), false)
                }

                "刷新" -> {
                    // Without a loaded top card, the refresh click does nothing.
                    val value = viewModel.topCardLiveData.value
                    if (value != null) {
                        val fragmentManager = activity.supportFragmentManager
                        // A null cost counts as 0. With a cost of 10 the dialog asks to spend 10
                        // points before requesting the refresh; with 0, the refresh is requested
                        // without a dialog.
                        val needPay = value.refresh_expend_integral?.toInt() ?: 0
                        if (needPay > 0) {
                            // When paying, the refresh waits for confirmation in a dialog that
                            // quotes the cost. Without a fragment manager, the refresh is not
                            // requested.
                            if (fragmentManager != null) {
                                val builder = CommonDialogBuilder(activity)
                                builder.setMessage("刷新招工信息，能快速提升列表排名，消耗" + value.refresh_expend_integral + "积分刷新？")
                                builder.setPositiveText("去刷新")
                                builder.setOnCancel { }
                                builder.setOnConfirm {
                                    fragment?.setLoading(true)
                                    viewModel.loadRefreshInfo()
                                }
                                val dialog = builder.build()
                                dialog.showDialog(fragmentManager)
                                return
                            }
                        } else {
                            fragment?.setLoading(true)
                            viewModel.loadRefreshInfo()
                        }
                    }
                }
                else -> {
                    return
                }
            }
        }
    }
}
