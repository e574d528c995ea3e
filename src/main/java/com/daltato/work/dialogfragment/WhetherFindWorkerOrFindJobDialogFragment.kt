/*
 * Shows a guide dialog with two quick-release paths: a find-job entry (cvFirstItem →
 * releaseResume) and a find-worker entry (cvSecondItem → releaseJob), plus a close button. The
 * caller must set viewModel, and may set statusType, before showing it. initDialog reads both to
 * pick the guide text, and onClick dismisses and then forwards the chosen path to the view model.
 * onClick and onDismiss share the userDismissed flag, so for LOG_OUT the close-guide statistic is
 * counted once per dismissal, whether it came from the close button or from any other way of
 * closing.
 */
package com.daltato.work.dialogfragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.base.base.BaseDialogFragment
import com.base.util.ResUtils
import com.daltato.work.R
import com.daltato.work.viewmodel.QuickReleaseFindWorkerOrFindJobViewModel
import com.daltato.work.viewmodel.QuickReleaseStatisticsViewModel

internal class WhetherFindWorkerOrFindJobDialogFragment : BaseDialogFragment(), View.OnClickListener {
    override fun getLayoutRes(): Int {
        return R.layout.work_dialog_whether_find_worker_or_find_job
    }

    override fun getBackgroundRes(): Int {
        return 0
    }

    //是用户点击的有效关闭，还是导致的关闭
    private var userDismissed: Boolean = false


    // Set by the caller before the dialog is shown.
    var viewModel: QuickReleaseFindWorkerOrFindJobViewModel? = null

    /**
     * Picks the guide text in initDialog and decides whether closing is counted in statistics;
     * only LOG_OUT triggers the close count, and null leaves the layout's own text.
     */
    var statusType: QuickReleaseStatisticsViewModel.LoginAction? = null

    /**
     * The fragment manager re-creates a shown dialog after a rotation or a restore. The view model
     * is not saved, so that copy closes without showing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel == null) {
            // Clearing showsDialog before dismissing stops the restored copy from being attached
            // and shown as a dialog.
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun initDialog(dialog: Dialog?) {
        if (dialog == null) return
        disableCanceledOnTouchOutside(dialog)
        val tvGuideWhetherFindWorkerOrFindJob =
            dialog.findViewById<TextView>(R.id.tvReleaseFindJobCard)
        // LOG_IN always shows the release-card prompt. LOG_OUT shows the check-worker-info prompt
        // only when the view model reports a card, and otherwise the same release-card prompt. Any
        // other value keeps the text from the layout.
        statusType?.let {
            when (it) {
                QuickReleaseStatisticsViewModel.LoginAction.LOG_IN -> tvGuideWhetherFindWorkerOrFindJob.text =
                    ResUtils.getString3(R.string.work_dialog_release_find_job_card)
                QuickReleaseStatisticsViewModel.LoginAction.LOG_OUT -> {
                    // The non-null assertion throws if the caller set LOG_OUT without setting
                    // viewModel.
                    if (viewModel!!.hasCard()) {
                        tvGuideWhetherFindWorkerOrFindJob.text =
                            ResUtils.getString3(R.string.work_dialog_check_find_worker_info)
                    } else {
                        tvGuideWhetherFindWorkerOrFindJob.text =
                            ResUtils.getString3(R.string.work_dialog_release_find_job_card)
                    }
                }
                else -> {
                }
            }
        }
        dialog.findViewById<ImageView>(R.id.ivCancel).setOnClickListener(this)
        dialog.findViewById<CardView>(R.id.cvFirstItem).setOnClickListener(this)
        dialog.findViewById<CardView>(R.id.cvSecondItem).setOnClickListener(this)

        //设置描边
        val paint = dialog.findViewById<TextView>(R.id.tvTitle).paint
        // Filling and stroking the glyphs with a 2-pixel stroke makes the title look bolder than
        // its font alone.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 2f
    }


    override fun onClick(v: View?) {
        v?.apply {
            when (id) {
                R.id.ivCancel -> {
                    //关闭弹窗
                    userDismissed = true
                    // userDismissed is set before dismissing so the resulting onDismiss does not
                    // count the close a second time; the LOG_OUT event is tracked here instead.
                    this@WhetherFindWorkerOrFindJobDialogFragment.dismissAllowingStateLoss()
                    if (statusType == QuickReleaseStatisticsViewModel.LoginAction.LOG_OUT) {
                        QuickReleaseStatisticsViewModel.StatisticsHelper.instance
                            .trackCount(QuickReleaseStatisticsViewModel.StatisticsCancelEvent.ENUM_LOGOUT_CLOSE_GUIDE_PAGE)
                    }
                }

                R.id.cvFirstItem -> {
                    //快捷发布找活信息
                    userDismissed = true
                    // The view model call runs after the dismissal; the safe call skips it if no
                    // view model was set.
                    this@WhetherFindWorkerOrFindJobDialogFragment.dismissAllowingStateLoss()
                    viewModel?.releaseResume(isReleaseGuidance = true)
                }

                R.id.cvSecondItem -> {
                    //快捷发布找人信息
                    userDismissed = true
                    this@WhetherFindWorkerOrFindJobDialogFragment.dismissAllowingStateLoss()
                    viewModel?.releaseJob(isReleaseGuidance = true)
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A dismissal that did not come through onClick, such as the back key, still counts as
        // closing the guide for LOG_OUT. The flag is then reset so a later dismissal starts from
        // false.
        if (!userDismissed && statusType == QuickReleaseStatisticsViewModel.LoginAction.LOG_OUT) {
            QuickReleaseStatisticsViewModel.StatisticsHelper.instance
                .trackCount(QuickReleaseStatisticsViewModel.StatisticsCancelEvent.ENUM_LOGOUT_CLOSE_GUIDE_PAGE)

        }
        //恢复标记
        userDismissed = false
        super.onDismiss(dialog)
    }

    companion object
}
