/*
 * Full-screen guidance dialog offering three choices: one closes it and opens the work screen, one
 * asks the view model for quick-release data, and one only closes it. The quick-release screen
 * opens only when that data arrives through the observer set up in setupDialog. onDismissCallback
 * lets the caller react to any dismissal.
 */
package com.daltato.work.dialogfragment

import android.app.Dialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.daltato.router.router.work.QuickReleaseRouter
import com.daltato.router.router.work.WorkNavigator
import com.daltato.scafold.basebinding.BaseDialogFragment
import com.daltato.utils.json.JsonUtils
import com.daltato.work.R
import com.daltato.work.dialogfragment.viewmodel.NewRegisterReleaseGuidanceDialogViewModel

class NewRegisterReleaseGuidanceDialogFragment : BaseDialogFragment() {

    /**
     * Created on first access and scoped to this fragment, so the click handler and the observer
     * below share one instance.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this)[NewRegisterReleaseGuidanceDialogViewModel::class.java]
    }

    /**
     * Invoked from onDismiss after the base handling, whichever way the dialog was dismissed.
     */
    var onDismissCallback: (() -> Unit)? = null

    override fun getLayoutRes(): Int = R.layout.work_dialog_new_register_release_guidance

    override fun configureWindow(window: Window?, lp: WindowManager.LayoutParams) {
        lp.gravity = Gravity.CENTER
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        // MATCH_PARENT in both directions makes the window cover the screen; window must not be
        // null here.
        window!!.attributes = lp
    }

    override fun setupDialog(dialog: Dialog?) {
        dialog?.let {
            it.findViewById<TextView>(R.id.tvWannaFindWorker).setOnClickListener {
                // Closes the dialog first, then opens the work screen.
                dismissAllowingStateLoss()
                WorkNavigator.openWork()
            }
            it.findViewById<TextView>(R.id.tvWannaFindJob).setOnClickListener {
                // Only starts the request; navigation happens in the observer below once a result
                // is posted.
                viewModel.fetchFastReleaseFindJobInfo()
            }
            it.findViewById<TextView>(R.id.tvClose).setOnClickListener {
                dismissAllowingStateLoss()
            }
            observeViewModel(viewModel)
            viewModel.getFastReleaseInfo().observe(this, Observer {
                // A null result is ignored and the dialog stays open. A non-null one has its area
                // and work type serialized to JSON and passed to the quick-release screen, and
                // then the dialog closes.
                if (it != null) {
                    QuickReleaseRouter.openQuickRelease(JsonUtils.toJson(it.areaInfo()), JsonUtils.toJson(it.workType()))
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
