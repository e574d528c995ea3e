/*
 * Shows recommended professions from a ProfessionMatchEntity and offers two actions, push and
 * replace, each reported to a callback supplied by the caller. The two companion factories differ
 * only in title and tip text. Each builds an instance, fills its fields and shows it, and
 * initDialog later copies those fields into the views. Both buttons dismiss the dialog first and
 * then pass the same entity, possibly null, to their callback.
 */
package com.daltato.work.dialogfragment

import android.app.Dialog
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.base.base.BaseAppDialogFragment
import com.daltato.work.R
import com.daltato.work.model.entity.ProfessionMatchEntity

class ProfessionsMatchDialogFragment : BaseAppDialogFragment() {

    /**
     * Filled by the factories before the dialog is shown; initDialog only reads these fields.
     */
    private var matchEntity: ProfessionMatchEntity? = null
    private var title = ""
    private var content = ""
    private var tips = ""
    /**
     * Either callback may be null, in which case its button only dismisses the dialog.
     */
    private var onPushCallback: ((ProfessionMatchEntity?) -> Unit)? = null
    private var onReplaceCallback: ((ProfessionMatchEntity?) -> Unit)? = null

    companion object {

        /** 根据自我介绍推送工种, 更换推送工种*/
        fun showSelfIntroMatch(
            manager: FragmentManager?,
            entity: ProfessionMatchEntity?,
            onPushCallback: ((ProfessionMatchEntity?) -> Unit)? = null,
            onReplaceCallback: ((ProfessionMatchEntity?) -> Unit)? = null
        ) {
            // Without a FragmentManager nothing is built or shown.
            val mgr = manager ?: return
            val dialog = ProfessionsMatchDialogFragment()
            dialog.matchEntity = entity
            dialog.title = "根据您的自我介绍，系统推荐工种为:"
            val contentBuilder = StringBuilder()
            // Each profession name becomes its own bracketed line, so names A and B give
            // "[A]\n[B]\n"; a null entity or a null list leaves the content empty.
            entity?.profession_name?.forEach {
                contentBuilder.append("[", it, "]\n")
            }
            dialog.content = contentBuilder.toString()
            dialog.tips = "替换为系统推荐工种更容易找活儿，是否修改？"
            dialog.onPushCallback = onPushCallback
            dialog.onReplaceCallback = onReplaceCallback
            dialog.showDialog(mgr)
        }

        /** 根据招工信息推送工种, 更换推送工种*/
        fun showJobInfoMatch(
            manager: FragmentManager?,
            entity: ProfessionMatchEntity?,
            onPushCallback: ((ProfessionMatchEntity?) -> Unit)? = null,
            onReplaceCallback: ((ProfessionMatchEntity?) -> Unit)? = null
        ) {
            val mgr = manager ?: return
            val dialog = ProfessionsMatchDialogFragment()
            dialog.matchEntity = entity
            dialog.title = "根据您的招工信息，系统推荐工种为:"
            val contentBuilder = StringBuilder()
            // Same content format as in showSelfIntroMatch; only the title and tips differ.
            entity?.profession_name?.forEach {
                contentBuilder.append("[", it, "]\n")
            }
            dialog.content = contentBuilder.toString()
            dialog.tips = "替换为系统推荐工种更容易找到工友,是否修改？"
            dialog.onPushCallback = onPushCallback
            dialog.onReplaceCallback = onReplaceCallback
            dialog.showDialog(mgr)
        }
    }

    override fun getLayoutRes(): Int = R.layout.work_dialog_professions_match

    override fun applyWindowParams(window: Window?, lp: WindowManager.LayoutParams?) {
        // A dim amount of 0 leaves the content behind this dialog undimmed.
        window?.setDimAmount(0f)
        super.applyWindowParams(window, lp)
    }

    override fun initDialog(dialog: Dialog?) {
        // Outside touches do not close the dialog; the texts set by the factories are copied into
        // the views below.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.findViewById<TextView>(R.id.tvTitle)?.apply {
            text = title
        }
        dialog?.findViewById<TextView>(R.id.tvContent)?.apply {
            text = content
        }
        dialog?.findViewById<TextView>(R.id.tvTips)?.apply {
            text = tips
        }
        dialog?.findViewById<TextView>(R.id.tvPush)?.apply {
            setOnClickListener {
                // Dismisses first, then reports the stored entity to the caller; the replace
                // button follows the same order.
                dismissAllowingStateLoss()
                onPushCallback?.invoke(matchEntity)
            }
        }
        dialog?.findViewById<TextView>(R.id.tvReplace)?.apply {
            setOnClickListener {
                dismissAllowingStateLoss()
                onReplaceCallback?.invoke(matchEntity)
            }
        }
    }
}
