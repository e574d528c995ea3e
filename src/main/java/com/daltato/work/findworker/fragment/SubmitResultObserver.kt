/*
 * Handles each submit result from the release form. It clears loading, posts notice, value and
 * completion events, saves the selected area and clears findWorkerCache. It then shows a dialog
 * chosen by workerInfo.is_top. With no workerInfo, no dialog is shown.
 */
package com.daltato.work.findworker.fragment

import androidx.lifecycle.Observer
import com.base.util.ResUtils
import com.base.util.showCommonDialog
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.utils.text.TextHelper
import com.daltato.work.R
import com.daltato.work.event.NoticeEvent
import com.daltato.work.event.ReleaseCompleteEvent
import com.daltato.work.event.ValueEvent
import com.daltato.work.myrelease.MyReleaseFindWorkerActivity
import org.greenrobot.eventbus.EventBus

/**
 * description ： 发布招工提交成功后的处理
 */
internal class SubmitResultObserver(private val fragment: ReleaseFindWorkerFragmentNew) : Observer<String?> {
    override fun onChanged(t: String?) {
        fragment.setLoading(false)
        // viewModel is dereferenced with !!, so it must be set before any result arrives.
        EventBus.getDefault().post(NoticeEvent(fragment.viewModel!!.title))
        EventBus.getDefault().post(ValueEvent())
        fragment.areaHolder.saveSelectedArea(fragment.viewModel!!.selectedArea)
        EventBus.getDefault().post(ReleaseCompleteEvent())
        fragment.findWorkerCache.clear()
        fragment.viewModel?.workerInfo?.let { workerInfo ->
            if (workerInfo.is_top == "1") {
                // A non-empty title selects modify_succeed, otherwise release_success.
                var message = ResUtils.getString(R.string.release_success)
                if (TextHelper.isNonEmpty(fragment.viewModel!!.title)) message = ResUtils.getString(R.string.modify_succeed)
                showCommonDialog(fragment.baseActivity) {
                    setTitle("提示")
                    setMessage(message)
                    setPositiveText("确定")
                    setCancelCallback {
                        // Only an empty title opens the my-release list. The activity finishes
                        // either way.
                        if (!TextHelper.isNonEmpty(fragment.viewModel!!.title))
                            MyReleaseFindWorkerActivity.start(fragment.baseActivity, false)
                        fragment.baseActivity.finish()
                    }
                }
            } else {
                // Any is_top other than "1", including null, takes this set-top prompt.
                showCommonDialog(fragment.baseActivity) {
                    setTitle("修改成功")
                    setMessage("修改招工现在无法提升排名，置顶招工信息，可让更多工人联系你！")
                    setCancelable(true)
                    setPositiveText("去置顶")
                    setCancelCallback {
                        // The emitted string t is forwarded to the set-top page together with the
                        // record id.
                        WorkRouterFacade.openShareFindWorkerSetTop(fragment.requireContext(),
                                workerInfo.id, t,
                                "modifyMyFindWorker", "modifyMyFindWorker/preSetTop", true, false)
                        fragment.baseActivity.finish()
                    }
                    // Dismissing the dialog also finishes the activity.
                    setDismissCallback {
                        fragment.baseActivity.finish()
                    }
                }
            }
        }
    }
}
