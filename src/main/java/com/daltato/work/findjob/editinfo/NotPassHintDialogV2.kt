/*
 * Shows a fixed-title prompt that names the items that failed review, with up to two text buttons
 * and an optional close icon. Callers set the button texts, callbacks and closeVisible before the
 * dialog is built. They pass the failed item names as a string list in the arguments under
 * KEY_DATA. initDialog reads all of these once, so later changes do not reach views that are
 * already set up. Each click runs its callback if one is set, and otherwise dismisses the dialog.
 */
package com.daltato.work.findjob.editinfo

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.base.base.BaseDialogFragment
import com.base.util.ListUtils2
import com.base.util.SpanUtils
import com.daltato.utils.text.TextHelper
import com.daltato.work.R

class NotPassHintDialogV2 : BaseDialogFragment() {

    lateinit var closeImage: ImageView
    lateinit var titleText: TextView
    lateinit var contentText: TextView
    lateinit var negativeButton: TextView
    lateinit var positiveButton: TextView
    lateinit var deliverButton: View

    /**
     * Filled from the arguments in initDialog and stays null when there are none; it is joined
     * into the red middle part of the message.
     */
    private var dataList: List<String>? = null

    // 是否显示关闭
    var closeVisible = false

    /**
     * A button is shown only when its text is non-empty, and the negative one also needs a
     * non-empty positiveText (see initDialog).
     */
    var negativeText: String? = null
    var positiveText: String? = null

    /**
     * Callbacks receive this dialog and must dismiss it themselves if that is wanted; a null
     * callback makes the click dismiss instead.
     */
    var closeCallback: ((NotPassHintDialogV2) -> Unit)? = null

    var negativeCallback: ((NotPassHintDialogV2) -> Unit)? = null
    var positiveCallback: ((NotPassHintDialogV2) -> Unit)? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_comment_dialog_v2
    }

    override fun applyWindowParams(window: Window?, lp: WindowManager.LayoutParams?) {
        super.applyWindowParams(window, lp)
        setupWindow(window)
    }

    override fun initDialog(dialog: Dialog) {
        arguments?.let { dataList = it.getStringArrayList("KEY_DATA") }
        closeImage = dialog.findViewById(R.id.imgClose)
        titleText = dialog.findViewById(R.id.tvTitle)
        contentText = dialog.findViewById(R.id.tvContent)
        negativeButton = dialog.findViewById(R.id.tvNegative)
        positiveButton = dialog.findViewById(R.id.tvPositive)
        deliverButton = dialog.findViewById(R.id.vBtnDeliver)

        if (TextHelper.isNonEmpty(negativeText)) {
            negativeButton.visibility = View.VISIBLE
            negativeButton.text = negativeText
            negativeButton.setOnClickListener {
                // invoke returns Unit, so the elvis branch runs only when the callback itself is
                // null.
                negativeCallback?.invoke(this) ?: dismissSafely()
            }
        } else {
            negativeButton.visibility = View.GONE
            negativeButton.text = ""
            negativeButton.setOnClickListener(null)
        }

        if (TextHelper.isNonEmpty(positiveText)) {
            positiveButton.visibility = View.VISIBLE
            positiveButton.text = positiveText
            positiveButton.setOnClickListener {
                positiveCallback?.invoke(this) ?: dismissSafely()
            }
        } else {
            positiveButton.visibility = View.GONE
            positiveButton.text = ""
            positiveButton.setOnClickListener(null)
        }

        // This overrides the visibility set above: with negativeText "No" and an empty
        // positiveText the negative button is hidden, so a single visible button is always the
        // positive one.
        negativeButton.isVisible = TextHelper.isNonEmpty(negativeText) && TextHelper.isNonEmpty(positiveText)

        closeImage.isVisible = closeVisible
        closeImage.setOnClickListener {
            closeCallback?.invoke(this) ?: dismissSafely()
        }

        titleText.textSize = 20f
        titleText.text = "提示"
        titleText.isVisible = true

        // The message is the fixed prefix, then the joined dataList in colorTextRed, then the
        // fixed suffix; a null dataList is passed to ListUtils2.join as it is.
        val spanBuilder = SpannableStringBuilder("您的")
        spanBuilder.append(
            SpanUtils.colored(
                ListUtils2.join(dataList),
                R.color.colorTextRed,
                null
            ))
        spanBuilder.append("审核未通过，请修改后再提交！")

        contentText.setText(spanBuilder, android.widget.TextView.BufferType.SPANNABLE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When neither button callback is set, dismissal is requested before the base dialog is
        // created; closeCallback is not checked here.
        if (null == negativeCallback && null == positiveCallback) {
            dismissAllowingStateLoss()
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
