/*
 * A dialog fragment with a title, one text field and two buttons. Launcher.show() sets their texts
 * and callbacks on a fresh instance before showing it. onViewCreated() copies those private fields
 * into the layout, attaches a TextWatcher and a LetterDigitInputFilter to the field, then prefills
 * and focuses it. The button handlers only forward to the callbacks and pass the fragment itself,
 * so closing it is left to them.
 */
package com.daltato.workandaccount.widget.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.daltato.workandaccount.R
import com.daltato.workandaccount.component.BaseAppDialogFragment
import com.daltato.workandaccount.component.BaseAppViewModel
import com.daltato.workandaccount.ktx.addFilter
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.widget.filter.LetterDigitInputFilter

class SingleInputDialog : BaseAppDialogFragment<BaseAppViewModel>() {

    /**
     * DialogFragment uses this when it creates the dialog, so the inputDialog style applies to its
     * window.
     */
    override fun getTheme(): Int {
        return R.style.inputDialog
    }

    /**
     * These fields are filled in by Launcher.show() before the fragment is added and read only in
     * onViewCreated(), so changes made after the view exists are not displayed.
     */
    private var title: String = ""
    private var negativeText: String? = ""
    private var positiveText: String = ""
    private var inputTitle: String = ""
    private var preFillText: String = ""
    private var inputHint: String = ""
    private var onNegativeClick: ((DialogFragment) -> Unit)? = null
    private var onPositiveClick: ((DialogFragment) -> Unit)? = null
    private var onInputChanged: ((Editable?) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvTitle).text = title
        requireView().findViewById<TextView>(R.id.tvSingleInputTitle).text = inputTitle
        // An empty inputTitle hides the label through hide() instead of showing it with no text.
        if (inputTitle.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tvSingleInputTitle).hide()
        }
        requireView().findViewById<EditText>(R.id.edSingleInput).hint = inputHint

        // The watcher and filter are added before setText(). As a result, the prefilled text
        // passes through LetterDigitInputFilter, and onInputChanged receives it once before any
        // typing.
        requireView().findViewById<EditText>(R.id.edSingleInput)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    onInputChanged?.invoke(s)
                }

            })

        requireView().findViewById<EditText>(R.id.edSingleInput)
            .addFilter(LetterDigitInputFilter())

        requireView().findViewById<EditText>(R.id.edSingleInput).setText(preFillText)
        // Places the cursor after preFillText.length characters and focuses the field, so typing
        // continues from the prefilled value.
        requireView().findViewById<EditText>(R.id.edSingleInput).setSelection(preFillText.length)
        requireView().findViewById<EditText>(R.id.edSingleInput).requestFocus()

        // A null negativeText leaves the button with no text.
        requireView().findViewById<TextView>(R.id.tvNegative).text = negativeText
        requireView().findViewById<TextView>(R.id.tvPositive).text = positiveText

        // A click does not dismiss the dialog on its own; each one passes this fragment to its
        // callback, and with no callback the button does nothing.
        requireView().findViewById<TextView>(R.id.tvNegative)
            .setOnClickListener { onNegativeClick?.invoke(this) }
        requireView().findViewById<TextView>(R.id.tvPositive)
            .setOnClickListener { onPositiveClick?.invoke(this) }
    }

    override fun getLayoutId() = R.layout.dialog_single_input

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object Launcher {

        fun show(
            manager: FragmentManager?,
            title: String = "",
            negativeText: String? = "取消",
            positiveText: String = "确定",
            inputTitle: String = "",
            preFillText: String = "",
            inputHintText: String = "",
            onInputChanged: ((Editable?) -> Unit)? = null,
            onNegativeClick: ((DialogFragment) -> Unit)? = null,
            onPositiveClick: ((DialogFragment) -> Unit)? = null
        ) {
            // With a null manager, nothing is created or shown and no error is raised.
            manager ?: return
            SingleInputDialog().apply {
                this.title = title
                this.negativeText = negativeText
                this.positiveText = positiveText
                this.inputTitle = inputTitle
                this.preFillText = preFillText
                this.inputHint = inputHintText
                this.onInputChanged = onInputChanged
                this.onNegativeClick = onNegativeClick
                this.onPositiveClick = onPositiveClick
            }.show(manager, "")
        }
    }

}
