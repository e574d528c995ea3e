/*
 * Shows a full-screen editor for one watermark text field. show stores a title, the current
 * content and a confirm callback, and onViewCreated fills the hint, header and text box from them.
 * A character count under the box is written by initViews, by setContentText and by a TextWatcher,
 * all through the same mark_edit_title_size string. Confirm trims the typed text, closes the
 * dialog and then passes the text to the callback, while cancel and return close it without
 * calling the callback.
 */
package com.daltato.workandaccount.business.watermark.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.component.BaseAppDialogFragment
import com.daltato.workandaccount.component.BaseAppViewModel
import kotlinx.android.synthetic.main.dialog_edit_mark_title.*

class EditMarkTitleDialog : BaseAppDialogFragment<BaseAppViewModel>() {

    companion object {

        /**
         * Does nothing when manager is null; title, content and confirm are lateinit and are read
         * in onViewCreated.
         */
        fun show(manager: FragmentManager?, title: String, content: String, confirm: (String) -> Unit) {
            manager?.let {
                val dialog = EditMarkTitleDialog()
                dialog.title = title
                dialog.content = content
                dialog.confirm = confirm
                dialog.show(manager, "")
            }
        }
    }

    protected override fun getDialogWidth(): Int = -1

    override fun getLayoutId(): Int = R.layout.dialog_edit_mark_title

    lateinit var title: String

    lateinit var content: String

    lateinit var confirm: (String) -> Unit

    private fun initViews() {
        // The title is the format argument of mark_edit_title_tip, so the hint changes with
        // whichever field is being edited.
        etContentText
            .setHint(getString(R.string.mark_edit_title_tip, title))

        setContentText(content)

        tvEditMarkTitle.setText(title)

        // setContentText already wrote the count from the box; this repeats it with
        // content.length, which gives the same number because the box holds the unchanged content.
        tvContentCount.setText(
            getString(R.string.mark_edit_title_size, content.length)
        )
    }

    private fun setContentText(text: String) {
        val ettb = Editable.Factory.getInstance().newEditable("" + text)

        etContentText.setText(ettb)

        tvContentCount
            .setText(getString(R.string.mark_edit_title_size, etContentText.text?.length))
    }

    private fun bindListeners() {
        etContentText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Updating after each change keeps the count in step with typing, pastes and
            // deletions; for a box holding "abc" the argument is 3.
            override fun afterTextChanged(s: Editable?) {
                tvContentCount
                    .setText(getString(R.string.mark_edit_title_size, s?.length))
            }
        })

        tvEditMarkReturn.onClick {
            dismissAllowingStateLoss()
        }

        tvTitleCancel.onClick {
            dismissAllowingStateLoss()
        }

        tvTitleConfirm.onClick {
            // trim drops leading and trailing whitespace, so "  roof  " reaches confirm as "roof"
            // and a field of only spaces arrives empty.
            val text = "" + etContentText.text.toString().trim()

            // The text is read before dismissal is requested, so tearing the view down cannot
            // change what confirm receives.
            dismissAllowingStateLoss()

            confirm(text)
        }
    }

    fun setupFullScreen() {

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFullScreen()

        initViews()

        bindListeners()
    }
}
