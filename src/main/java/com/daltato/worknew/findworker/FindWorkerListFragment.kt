/*
 * Reacts to card-refresh results, share-info emissions and a recurring publish-card reminder by
 * building and showing dialogs for the worker-list fragment. The dialog configs are function
 * objects passed to `showCommonDialog`, and the observers read the fragment's view models. The
 * reminder and time-range actions share one `IntervalCancelTracker` and one `ExpiryTimer`.
 * Cancelling or dismissing increments the tracker, while confirming resets it. Each action then
 * stores `tracker.nextIntervalMillis()` on the timer and persists it with `saveTime()`, which sets
 * when the next prompt may appear.
 */
package com.daltato.worknew.findworker

import androidx.lifecycle.Observer
import com.base.ExpiryTimer
import com.base.IntervalCancelTracker
import com.base.util.ResUtils
import com.daltato.common.CommonData
import com.daltato.common.TimeUtils
import com.daltato.common.dialog.CommonDialog
import com.daltato.common.dialog.CommonDialogBuilder
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.share.BaseShareDialogFragment
import com.daltato.common.share.ShareDialogFragment
import com.daltato.common.share.ShareInfoEntity
import com.daltato.common.share.ShareSuccessDialog
import com.daltato.common.viewmodel.CancelPayStatisticsViewModel
import com.daltato.router.core.game.GameNavigator
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.scafold.basebinding.BaseDialogFragment
import com.daltato.utils.LogUtils
import com.daltato.work.R
import com.daltato.work.model.entity.RefreshEntity
import kotlin.g0.d.x

/**
 * Builder config for the dialog that offers to get points, used where a builder lambda is
 * expected; cancel does nothing, and confirm opens the points page and records a click.
 */
internal object GetPointsDialogConfig : (CommonDialogBuilder) -> Unit {
    override fun invoke(commonDialog: CommonDialogBuilder) {
        commonDialog.run {
            setTitle("温馨提示")
            setMessage("马上获取积分，快速找到好工作！")
            setNegativeText("取消")
            setOnCancel(GetPointsCancelAction)
            setPositiveText("获取积分")
            setOnConfirm(GetPointsConfirmAction)
        }
    }
}

private object GetPointsCancelAction : () -> Unit {
    override fun invoke() {
    }
}

private object GetPointsConfirmAction : () -> Unit {
    override fun invoke() {
        UserCenterRouter.toGetPoints("SOURCE_PAGE_NON_PAY_TIPS_SHOW")
        CancelPayStatisticsViewModel.instance.trackClick("0035")
    }
}

/**
 * Builder config for a plain refresh-success dialog whose only button closes it.
 */
private object RefreshDialogConfig : (CommonDialogBuilder) -> Unit {
    override fun invoke(commonDialog: CommonDialogBuilder) {
        commonDialog.run {
            setTitle("温馨提示")
            setMessage("刷新成功")
            setPositiveText("确定")
            setOnConfirm(RefreshDialogAction)
        }
    }
}

private object RefreshDialogAction : () -> Unit {
    override fun invoke() {
    }
}

/**
 * Maps one refresh result to a single UI reaction. The checks run in a fixed order (success, then
 * checking or failed, then not enough points, then video), so only the first matching state is
 * handled. A null emission does nothing.
 */
internal class RefreshResultObserver(
    private val fragment: FindWorkerListFragment
) : Observer<RefreshEntity> {
    override fun onChanged(entity: RefreshEntity?) {
        if (entity != null) {
            if (entity.isRefreshSuccess()) {
                fragment.refreshStatisticsViewModel.report("success_from_number_eleven")
                // A top result gets the fixed success dialog; any other success goes through the
                // keyed timer below, so the richer dialog is tied to that stored key.
                if (entity.isTop()) {
                    showCommonDialog(fragment, RefreshDialogConfig)
                } else {
                    val activity = fragment.requireActivity()
                    // This time is passed to the timer as the target for key
                    // `KEY_FIND_JOB_CARD_REFRESH_SUCCESS`; the timer's expiry decides whether the
                    // dialog is skipped.
                    val showTime = TimeUtils.getMillisAtHour(1, 0)
                    // The dialog below is only shown when the timer did not take over
                    if (!ExpiryTimer(activity, "KEY_FIND_JOB_CARD_REFRESH_SUCCESS", showTime) { }.isExpired()) {
                        showCommonDialog(fragment) {
                            setTitle("温馨提示")
                            setNegativeText("查看招工信息")
                            setOnCancel { }
                            // While free refresh is available, confirming starts another refresh
                            // and the dialog can be cancelled; otherwise it only confirms success.
                            if (CommonData.isFreeRefreshAvailable()) {
                                setMessage("当天刷新名片，可无限制免费刷新")
                                setPositiveText("刷新")
                                setOnConfirm { WorkRouterFacade.refreshResume() }
                                setCancelable(true)
                            } else {
                                setMessage("刷新成功")
                                setPositiveText("确定")
                                setOnConfirm { }
                            }
                        }
                    }
                }
            } else if (entity.isCheckingOrFail()) {
                showCommonDialog(fragment) {
                    setMessage("找活名片审核通过后即可刷新")
                }
            } else if (entity.isIntegralNotEnough()) {
                showCommonDialog(fragment) {
                    setMessage("您当前的正式积分不足，是否前往获取积分？")
                    setNegativeText("否")
                    setOnCancel { }
                    setPositiveText("是")
                    // The second argument is an empty string, so only the source tag identifies
                    // where this request came from.
                    setOnConfirm { UserCenterRouter.toEarnPoints("SOURCE_PAGE_REFRESH_RESUME", "") }
                }
            } else if (entity.isGoToWatchVideo()) {
                fragment.gameHelper.watchVideo("tt1")
            }
        }
    }
}

/**
 * Builds a new share dialog on every non-null emission, stores it on the fragment and shows it.
 */
internal class ShareInfoObserver(
    private val fragment: FindWorkerListFragment
) : Observer<ShareInfoEntity> {
    override fun onChanged(entity: ShareInfoEntity?) {
        if (entity != null) {
            fragment.shareDialog = ShareDialogFragment()
            val shareDialog = fragment.shareDialog
            if (shareDialog != null) {
                // These two flags are always opposite: the float-icon share route gets callbacks,
                // and every other route gets the temporary style.
                shareDialog.setTempStyle("findWorkerList/floatIconShareForPoints" != fragment.viewModel.shareRoutePath())
                shareDialog.setCallbackEnabled("findWorkerList/floatIconShareForPoints" == fragment.viewModel.shareRoutePath())
                // When the dialog hides on the float-icon route, the turntable type from this
                // emission is applied, if present.
                shareDialog.setOnHideListener(object : BaseShareDialogFragment.OnHideListener {
                    override fun onHide() {
                        if ("findWorkerList/floatIconShareForPoints" == fragment.viewModel.shareRoutePath()) {
                            val turntableType = entity.turntable_type
                            if (turntableType != null) {
                                fragment.viewModel.updateTurntableType(turntableType.toInt())
                            }
                        }
                    }
                })
                shareDialog.setShareInfo(entity)
                shareDialog.setOnShareResultListener(object : BaseShareDialogFragment.OnShareResultListener {
                    override fun onShareStart(sharedFragment: BaseShareDialogFragment?) {
                    }

                    override fun onShareSuccess(sharedFragment: BaseShareDialogFragment?) {
                    }

                    override fun onShareError(sharedFragment: BaseShareDialogFragment?) {
                    }

                    // On the float-icon route this applies the turntable type and then requests
                    // the reward. The dialog's own view model is told of success on every route.
                    override fun onShareResult(sharedFragment: BaseShareDialogFragment?) {
                        if ("findWorkerList/floatIconShareForPoints" == fragment.viewModel.shareRoutePath()) {
                            val turntableType = entity.turntable_type
                            if (turntableType != null) {
                                fragment.viewModel.updateTurntableType(turntableType.toInt())
                            }
                            fragment.viewModel.requestShareReward()
                        }
                        shareDialog.getViewModel().onShareSuccess()
                    }
                })
            }
            // The dialog is shown only while the fragment still has a fragment manager; otherwise
            // it is built and stored but never shown.
            val fragmentManager = fragment.fragmentManager
            if (fragmentManager != null) {
                fragment.shareDialog?.showDialog(fragmentManager)
            }
        }
    }
}

/**
 * Called by an `ExpiryTimer` to show the publish-card prompt. Both buttons update the tracker
 * before asking for the next interval, so the new schedule reflects the updated count.
 */
internal class PublishCardReminder(
    private val tracker: IntervalCancelTracker,
    private val fragment: FindWorkerListFragment,
    private val ref: x
) : (ExpiryTimer) -> Unit {
    override fun invoke(timer: ExpiryTimer) {
        showCommonDialog(fragment) {
            setTitle("重要提示")
            setMessage("您未发布找活名片，免费发布找活，让老板主动来找您！")
            setPositiveText("免费发布")
            setPositiveColor(ResUtils.getColor4(R.color.colorPrimary))
            setNegativeText("取消")
            setOnCancel {
                tracker.increment()
                // The log line subtracts the current time from this value, so it prints the
                // milliseconds left until the next prompt.
                val intervalMillis: Long = tracker.nextIntervalMillis()
                timer.setInterval(intervalMillis)
                timer.saveTime()
                LogUtils.logObject("IntervalsAndCancelTime: 下次弹窗" + (intervalMillis - System.currentTimeMillis()))
            }
            // Confirming resets the tracker to its starting state before opening the publish flow,
            // then stores a fresh schedule.
            setOnConfirm {
                tracker.reset()
                fragment.viewModel.toPublishCard()
                val intervalMillis: Long = tracker.nextIntervalMillis()
                timer.setInterval(intervalMillis)
                timer.saveTime()
                LogUtils.logObject("IntervalsAndCancelTime: 下次弹窗" + (intervalMillis - System.currentTimeMillis()))
            }
        }
    }
}

/**
 * Click handler for the time-range prompt: it resets the schedule, records the click statistic and
 * starts a card refresh.
 */
internal class TimeRangeClickAction(
    private val tracker: IntervalCancelTracker,
    private val timer: ExpiryTimer,
    private val fragment: FindWorkerListFragment
) : () -> Unit {
    override fun invoke() {
        tracker.reset()
        timer.setInterval(tracker.nextIntervalMillis())
        timer.saveTime()
        // Unlike the reminder above, this reads the value back through `timer.interval` after
        // setting it.
        LogUtils.logObject("IntervalsAndCancelTime: 下次弹窗" + (timer.interval - System.currentTimeMillis()))
        fragment.refreshStatisticsViewModel.report("click_from_number_eleven")
        fragment.viewModel.refreshCard()
    }
}

/**
 * Closes the share-success dialog and opens the turntable through the dialog's activity. The
 * turntable opens even when the passed fragment is null, but `requireActivity` throws if the
 * dialog is no longer attached.
 */
internal class ShareSuccessDismissAction(
    private val dialog: ShareSuccessDialog
) : (BaseDialogFragment?) -> Unit {
    override fun invoke(fragment: BaseDialogFragment?) {
        fragment?.dismissSafely()
        GameNavigator.openTurntable(dialog.requireActivity())
    }
}

/**
 * Adapts a no-argument callback to a result listener; the result text and success flag are
 * ignored.
 */
internal class ResultCallbackAdapter(
    private val callback: () -> Unit
) : (String, Boolean) -> Unit {
    override fun invoke(resultText: String, success: Boolean) {
        callback()
    }
}

/**
 * Same scheduling reset as the click action, but reloads card info instead of refreshing the card
 * and records no statistic.
 */
internal class TimeRangeRefreshAction(
    private val tracker: IntervalCancelTracker,
    private val timer: ExpiryTimer,
    private val fragment: FindWorkerListFragment
) : () -> Unit {
    override fun invoke() {
        tracker.reset()
        timer.setInterval(tracker.nextIntervalMillis())
        timer.saveTime()
        LogUtils.logObject("IntervalsAndCancelTime: 下次弹窗" + (timer.interval - System.currentTimeMillis()))
        fragment.viewModel.reloadCardInfo()
    }
}

internal class TimeRangeDismissAction(
    private val tracker: IntervalCancelTracker,
    private val timer: ExpiryTimer
) : (CommonDialog) -> Unit {
    /**
     * `dismissAllowingStateLoss` lets this run after the host has saved its state. The dismissal
     * counts like a cancel, so the tracker is incremented before the next interval is stored.
     */
    override fun invoke(dialog: CommonDialog) {
        dialog.dismissAllowingStateLoss()
        tracker.increment()
        timer.setInterval(tracker.nextIntervalMillis())
        timer.saveTime()
        LogUtils.logObject("IntervalsAndCancelTime: 下次弹窗" + (timer.interval - System.currentTimeMillis()))
    }
}
