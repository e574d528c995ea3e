/*
 * Shows a two-button confirmation dialog whose four texts and two callbacks are set by companion
 * factories before it is shown. Each factory returns at once for a null manager. Otherwise it
 * builds a new instance, assigns a fixed title and tip strings plus cityName as content, and calls
 * showDialog. initDialog later copies those fields into TextViews and wires the buttons, which
 * dismiss first and then run their callback.
 */
package com.daltato.work.dialogfragment

import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.base.base.BaseAppDialogFragment
import com.daltato.work.R

class SetTopChangeAreaDialogFragment : BaseAppDialogFragment() {

    companion object {
        fun showChangeCityDialog(manager: FragmentManager?,
                                 cityName: String?,
                                 cancel: (() -> Unit)?,
                                 confirm: (() -> Unit)?) {
            // With a null manager nothing is shown and neither callback ever runs.
            if (manager == null) return
            SetTopChangeAreaDialogFragment().apply {
                this.title = "置顶成功"
                this.topTips = "根据您置顶的找活城市，为您推荐的期望工作地为："
                this.content = cityName
                this.bottomTips = "将期望工作地替换为推荐城市，更容易让老板主动联系您"
                this.cancelAction = cancel
                this.confirmAction = confirm
            }.showDialog(manager)

        }

        /**
         * Differs from showChangeCityDialog only in the two tip strings.
         */
        fun showChangeProjectAddressDialog(manager: FragmentManager?,
                                           cityName: String?,
                                           cancel: (() -> Unit)?,
                                           confirm: (() -> Unit)?) {
            if (manager == null) return
            SetTopChangeAreaDialogFragment().apply {
                this.title = "置顶成功"
                this.topTips = "根据您置顶的招工城市，为您推荐的项目地址为："
                this.content = cityName
                this.bottomTips = "将项目地址替换为推荐城市，更容易让工人主动联系您"
                this.cancelAction = cancel
                this.confirmAction = confirm
            }.showDialog(manager)

        }
    }

    /**
     * The factories set these through apply before showDialog, and initDialog reads them when it
     * builds the views.
     */
    private var title: String? = null
    private var topTips: String? = null
    private var content: String? = null
    private var bottomTips: String? = null

    /**
     * A null callback makes its button only dismiss the dialog.
     */
    private var cancelAction: (() -> Unit)? = null
    private var confirmAction: (() -> Unit)? = null

    override fun getLayoutRes() = R.layout.work_dialog_set_top_dialog_change_area

    override fun initDialog(dialog: Dialog?) {
        // Every lookup uses safe calls, so a null dialog or a missing view is skipped instead of
        // throwing; a null content leaves tvContent empty.
        dialog?.findViewById<TextView>(R.id.tvTitle)?.text = title
        dialog?.findViewById<TextView>(R.id.tvTopTips)?.text = topTips
        dialog?.findViewById<TextView>(R.id.tvContent)?.text = content
        dialog?.findViewById<TextView>(R.id.tvBottomTips)?.text = bottomTips
        dialog?.findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
            // Dismissal is requested before the callback runs, and allowing state loss keeps it
            // from throwing once the host state is saved.
            dismissAllowingStateLoss()
            cancelAction?.invoke()
        }
        dialog?.findViewById<TextView>(R.id.tvConfirm)?.setOnClickListener {
            dismissAllowingStateLoss()
            confirmAction?.invoke()
        }
    }

}
