/*
 * Shows a hint that some items failed review, with the item names joined and colored red in the
 * middle of the message. initDialog reads the names from the arguments under "KEY_DATA" and binds
 * the four views. It then sets the error icon and wires the OK and close buttons. Each button
 * calls its listener if one is set and otherwise dismisses the dialog.
 */
package io.dcloud.app.workandwroker.findjob.editinfo

import android.app.Dialog
import android.text.SpannableStringBuilder
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.base.base.BaseDialogFragment
import com.base.util.ListUtils2
import com.base.util.SpanUtils
import com.daltato.utils.text.TextHelper
import com.daltato.work.R

class NotPassHintDialog : BaseDialogFragment() {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_comment_dialog
    }

    override fun applyWindowParams(window: Window, lp: WindowManager.LayoutParams) {
        super.applyWindowParams(window, lp)
        setupWindow(window)
    }

    lateinit var imgTag: ImageView
    lateinit var imgColse: ImageView
    lateinit var tvContent: TextView
    lateinit var tvOK: TextView

    private var data: List<String>? = null
    private var closeListener: ((NotPassHintDialog) -> Unit)? = null
    private var confirmListener: ((NotPassHintDialog) -> Unit)? = null
    private var buttonText: String? = null


    override fun initDialog(dialog: Dialog) {
        arguments?.run {
            data = getStringArrayList("KEY_DATA")
        }
        this.imgTag = dialog.findViewById(R.id.img)
        this.imgColse = dialog.findViewById(R.id.imgClose)
        this.tvContent = dialog.findViewById(R.id.tvContent)
        this.tvOK = dialog.findViewById(R.id.tvOk)
        // Only a non-empty buttonText replaces the OK label, so the layout's own text stays
        // otherwise.
        if (TextHelper.isNonEmpty(buttonText)) {
            this.tvOK.setText(buttonText)
        }
        imgTag.setImageResource(R.drawable.ic_dialog_error)
        tvOK.setOnClickListener {
            // A set listener receives the dialog and is left to dismiss it; the click does not
            // dismiss on its own in that case.
            if (getConfirmListener() != null) {
                getConfirmListener()?.invoke(this@NotPassHintDialog)
            } else {
                dismissSafely()
            }
        }
        imgColse.setOnClickListener {
            if (getCloseListener() != null) {
                getCloseListener()?.invoke(this@NotPassHintDialog)
            } else {
                dismissSafely()
            }
        }
        // The message is "您的", then the joined names in red, then the closing sentence; the color
        // span covers only the middle part.
        val builder = SpannableStringBuilder("您的")
        builder.append(SpanUtils.colorSpan(ListUtils2.join(data), R.color.colorTextRed, null))
        builder.append("审核未通过，请修改后再提交！")

        tvContent.setText(builder, TextView.BufferType.SPANNABLE)
    }

    fun getCloseListener(): ((NotPassHintDialog) -> Unit)? {
        return closeListener
    }

    fun getConfirmListener(): ((NotPassHintDialog) -> Unit)? {
        return confirmListener
    }

}
