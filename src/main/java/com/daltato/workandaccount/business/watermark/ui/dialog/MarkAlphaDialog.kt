/*
 * Shows a bottom dialog with a seek bar that sets the watermark transparency as a percentage. show
 * stores the starting value and a callback, and onViewCreated places the bar and its label at that
 * value. Every later change updates the label, and the callback runs when the value differs from
 * the last one reported. progress defaults to 100 for an instance whose field is never set.
 */
package com.daltato.workandaccount.business.watermark.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentManager
import com.daltato.scafold.baseui.BaseDialogVMBottomStyleDialog
import com.daltato.workandaccount.R
import com.daltato.workandaccount.component.BaseAppViewModel
import kotlinx.android.synthetic.main.dialog_mark_alpha.*

class MarkAlphaDialog() : BaseDialogVMBottomStyleDialog<BaseAppViewModel>() {

    companion object {

        /**
         * Does nothing when manager is null.
         */
        fun show(manager: FragmentManager?, progress: Int, progressChanged: (Int) -> Unit) {
            manager?.let {
                val dialog = MarkAlphaDialog()
                dialog.progressChanged = progressChanged
                dialog.progress = progress
                dialog.show(manager, "")
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_mark_alpha

    // lateinit; the listener checks isInitialized before calling it, so a dialog without a
    // callback only updates its label.
    lateinit var progressChanged: (Int) -> Unit

    var progress: Int = 100

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.setBackgroundColor(context!!.resources.getColor(R.color.transparent))

        // The bar is positioned before the listener is attached, so this first placement never
        // reaches progressChanged.
        sbProgressView.progress = progress

        tvProgressText.text = "$progress%"

        sbProgressView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
                // The label follows the reported value, so a move to 45 shows "45%".
                tvProgressText.text = "$value%"
                val newProgress: Int = sbProgressView.progress
                // progress holds the last reported value. Every change, by the user or by code, to
                // any other position calls progressChanged, including a move back to the opening
                // value.
                if (newProgress != progress) {
                    progress = newProgress
                    if (this@MarkAlphaDialog::progressChanged.isInitialized) progressChanged(newProgress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    override fun hideSoftInput() {
        super.hideSoftInput()
    }
}
