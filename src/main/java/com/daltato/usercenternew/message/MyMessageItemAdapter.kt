/*
 * Shows each message tab as a data-bound list row and turns a tapped tab into navigation. The
 * inner MessageClickHandler holds the view model and the message. On a click it first records a
 * click statistic, then compares the tab's url with fixed route strings and runs the matching
 * action: open a screen, share, change a job status or switch the main tab. A url with no match
 * only records the statistic. Helpers that go through activity do nothing unless the adapter's
 * context is a MyMessageActivity.
 */
package com.daltato.usercenternew.message

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.daltato.common.event.RefreshLocationAndWorkTypeEvent
import com.daltato.router.core.main.MainNavigator
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.usercenter.R
import com.daltato.usercenter.databinding.UsercenternewSubItemMyMessageBinding
import com.daltato.usercenternew.entity.MyMessageEntity
import com.daltato.usercenternew.viewmodel.MyMessageViewModel
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseDataBindingHolder
import org.greenrobot.eventbus.EventBus

class MyMessageItemAdapter :
    BaseQuickAdapter<MyMessageEntity.MessageTab, BaseDataBindingHolder<UsercenternewSubItemMyMessageBinding>>(
        R.layout.usercenternew_sub_item_my_message
    ) {

    /**
     * findWorkerListPath, setFullPath and findJobListPath are compared with tab urls in
     * handleTabClick, so changing one changes which tabs reach that branch.
     */
    companion object {
        // 招工列表页
        val findWorkerListPath = "/find_worker/list"

        // 招工设置满员
        val setFullPath = "/find_worker/set_full"

        // 找活列表页
        val findJobListPath = "/find_job/list"
        // 刷新招工
        private val refreshWorkerPath = "/find_worker/refresh"
    }

    override fun convert(
        holder: BaseDataBindingHolder<UsercenternewSubItemMyMessageBinding>,
        item: MyMessageEntity.MessageTab,
    ) {
        // If dataBinding is null the row is left unbound; executePendingBindings applies the new
        // tab now, so a recycled row does not keep showing its previous tab until the next frame.
        holder.dataBinding?.apply {
            tab = item
            executePendingBindings()
        }
    }

    /**
     * 点击事件管理类
     */
    inner class MessageClickHandler(
        private val mViewModel: MyMessageViewModel,
        private val msg: MyMessageEntity,
    ) {
        /**
         * Resolved once, on first use; it stays null for the handler's lifetime when the adapter's
         * context is not a MyMessageActivity, and every helper that uses it then does nothing.
         */
        val activity by lazy {
            context as? MyMessageActivity
        }

        private fun openQuickRelease() {
            WorkRouterFacade.openQuickReleaseFindWorkerNoToolbar()
        }

        private fun openWorkShare() {
            WorkRouterFacade.getWorkService()
                ?.showReleaseGuidance(context as AppCompatActivity, null, null, null, null, false)
        }

        /**
         * Null id or status become empty strings before reaching the view model.
         */
        private fun updateModelStatus(jobId: String?, status: String?) {
            activity?.viewModel?.modifyFindWorkerStatus(jobId.orEmpty(), status.orEmpty())
        }

        private fun openScoreRecharge() {
            UserCenterRouter.openRechargeScore()
        }

        private fun openFindJobHome() {
            WorkRouterFacade.openMyFindJobHomeDefault()
        }

        private fun openRealName() {
            UserCenterRouter.openRealName(context)
        }

        private fun openFindWorkerShare(jobId: String?) {
            WorkRouterFacade.openShareFindWorker(
                context, jobId, "", "userCenterMyMessageList", "myMessage/findWorker"
            )
        }

        private fun openInviteHaveGift() {
            WorkRouterFacade.openShareButton(
                context, null, null, "userCenterMyMessageList", "myMessage/inviteHaveGift"
            )
        }

        // 积分明细
        private fun openScoreLog() {
            activity?.let { UserCenterRouter.openScoreLog(it) }
        }

        private fun openResumeShare() {
            WorkRouterFacade.openShareResume(context as Activity, true)
        }

        private fun openMyReleaseFindWorker() {
            WorkRouterFacade.openMyReleaseFindWorker()
        }

        private fun postFindEvent(
            tabName: String, areaId: String?, workType: String?
        ) {
            // Switches the main tab before posting the area and work-type event, and skips both
            // when activity is null.
            activity?.let {
                MainNavigator.navigate(it, tabName)
                EventBus.getDefault()
                    .post(RefreshLocationAndWorkTypeEvent(areaId, workType, tabName))
            }
        }

        private fun openFeedBack() {
            UserCenterRouter.openFeedBackList()
        }

        private fun openEditBaseInfo(workType: String?) {
            WorkRouterFacade.openEditBaseInfo(workType)
        }

        /**
         * The message type used for the statistic and the list branches comes from msg, not from
         * the messageEntity argument; a null tab does nothing at all.
         */
        fun handleTabClick(messageEntity: MyMessageEntity, tab: MyMessageEntity.MessageTab?) {
            tab?.let { it ->
                activity?.viewModel?.clickStatics(it.id.orEmpty(), msg.type.orEmpty())
                val isFindWorker = it.url == "/work/ShareFindWorkerActivity"
                when {
                    isFindWorker -> openFindWorkerShare(it.ext?.job_id)
                    it.url == "/work/ShareBtn4Activity" -> openInviteHaveGift()
                    it.url == "/usercenternew/RealName" -> openRealName()
                    it.url == "/work/findworker/fragment/QuicklyReleaseFindWorkerFragment" -> openQuickRelease()
                    it.url == "/work/MyReleaseFindWorkerActivity" -> openMyReleaseFindWorker()
                    it.url == "/work/MyFindJobHomeFragment" -> openFindJobHome()
                    // The choice waits on the view model's callback: with an existing find card it
                    // opens the find-job home, otherwise the release guidance.
                    it.url == "/work/findJob/quickRelease" -> mViewModel.isHaveFindCard { hasRelease: Boolean ->
                        if (hasRelease) {
                            openFindJobHome()
                        } else {
                            openWorkShare()
                        }
                    }
                    // The tab's ext job_id is what is passed as the workType argument.
                    it.url == "/work/EditBaseInfoFragment" -> openEditBaseInfo(it.ext?.job_id)
                    it.url == "/usercenter/score/ScoreLogActivity" -> openScoreLog()
                    it.url == "/usercenter/score/RechargeScoreFragment" -> openScoreRecharge()
                    it.url == "/usercenter/FeedBackListFragment" -> openFeedBack()
                    it.url == "/work/resume/share" -> openResumeShare()
                    // Sends status "1" for the set-full route.
                    it.url == setFullPath -> updateModelStatus(it.ext?.job_id, "1")
                    it.url == findWorkerListPath -> {
                        // Only message types "2" to "5" carry filters: type "3" posts the resume
                        // area and work type, while type "1" or a null type posts null for both.
                        if (msg.type == "2" || msg.type == "3" || msg.type == "4" || msg.type == "5") {
                            postFindEvent("find_worker", it.ext?.resume_area_id, it.ext?.resume_work_type)
                        } else {
                            postFindEvent("find_worker", null, null)
                        }
                    }
                    it.url == findJobListPath -> {
                        // Same rule as the worker list, but with the job area and job work type
                        // fields.
                        if (msg.type == "2" || msg.type == "3" || msg.type == "4" || msg.type == "5") {
                            postFindEvent("find_job", it.ext?.job_area_id, it.ext?.job_work_type)
                        } else {
                            postFindEvent("find_job", null, null)
                        }
                    }
                }
            }
        }
    }
}
