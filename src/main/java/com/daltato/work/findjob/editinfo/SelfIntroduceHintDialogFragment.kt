/*
 * Shows two sample self-introductions, switched by a pair of tab labels, plus a close icon. The
 * content starts on the first sample. Tapping a tab swaps the text, turns that tab and its
 * underline red, greys the other tab and clears its underline.
 */
package com.daltato.work.findjob.editinfo

import android.app.Dialog
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.base.base.BaseDialogFragment
import com.base.util.ResUtils
import com.daltato.work.R

class SelfIntroduceHintDialogFragment : BaseDialogFragment() {

    override fun getLayoutRes(): Int {
        return R.layout.work_dialog_self_introduce_hint
    }

    override fun applyWindowParams(window: Window?, lp: WindowManager.LayoutParams?) {
        // setupWindow runs before super here, so anything super sets on the window is applied
        // after it.
        setupWindow(window)
        super.applyWindowParams(window, lp)
    }

    override fun initDialog(dialog: Dialog) {
        val contentText = dialog.findViewById<TextView>(R.id.tvContent)
        val sample1 = dialog.findViewById<TextView>(R.id.tvSample1)
        val sample2 = dialog.findViewById<TextView>(R.id.tvSample2)
        val line1 = dialog.findViewById<View>(R.id.vLine1)
        val line2 = dialog.findViewById<View>(R.id.vLine2)
        val closeImage = dialog.findViewById<View>(R.id.imgClose)

        // Only the text is set at the start; until the first tap, the tab colors come from the
        // layout.
        contentText.text = getString(R.string.self_introduce_sample_1)

        // Each tab listener sets all four colors, so the tabs can be tapped in any order and a
        // repeated tap changes nothing.
        sample1.setOnClickListener {
            contentText.text = getString(R.string.self_introduce_sample_1)

            sample1.setTextColor(ResUtils.getColor4(R.color.colorTextRed))
            line1.setBackgroundColor(ResUtils.getColor4(R.color.colorTextRed))

            sample2.setTextColor(ResUtils.getColor4(R.color.colorTextGray))
            line2.setBackgroundColor(ResUtils.getColor4(R.color.transparent))
        }

        sample2.setOnClickListener {
            contentText.text = getString(R.string.self_introduce_sample_2)
            sample2.setTextColor(ResUtils.getColor4(R.color.colorTextRed))
            line2.setBackgroundColor(ResUtils.getColor4(R.color.colorTextRed))
            sample1.setTextColor(ResUtils.getColor4(R.color.colorTextGray))
            line1.setBackgroundColor(ResUtils.getColor4(R.color.transparent))
        }

        // Close only dismisses the dialog; there is no callback.
        closeImage.setOnClickListener {
            dismissSafely()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
