/*
 * Shows a share-success notice with a left button that dismisses it. When the IS_GONE_GO_GAME
 * argument is false, it also shows a right button and a longer two-line text. The right button
 * runs onRightClick, which setConfirmListener assigns.
 */
package com.daltato.common.share

import android.app.Dialog
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.daltato.common.R
import com.daltato.scafold.basebinding.BaseDialogFragment

class ShareSuccessDialog : BaseDialogFragment() {
    override fun getLayoutRes(): Int = R.layout.common_share_hint

    private var isGoneGoGame = true
    var onRightClick: ((BaseDialogFragment) -> Unit)? = null;

    override fun setupDialog(dialog: Dialog?) {
        dialog ?: return
        // A missing bundle or key counts as true, so the right button stays hidden unless a caller
        // passes false explicitly.
        isGoneGoGame = arguments?.getBoolean(IS_GONE_GO_GAME) ?: true
        if (isGoneGoGame) {
            dialog.findViewById<View>(R.id.tvRight)?.visibility = View.GONE
        } else {
            dialog.findViewById<View>(R.id.tvRight)?.let {
                it.setOnClickListener {
                    // The click does not dismiss the dialog; the callback receives the dialog so
                    // it can close it if needed.
                    onRightClick?.invoke(this@ShareSuccessDialog)
                }
            }
        }
        dialog.findViewById<View>(R.id.tvLeft)
            ?.setOnClickListener { dismissSafely() }
        val sp = if (isGoneGoGame) {
            SpannableString("获得1临时积分。")
        } else {
            SpannableString("获得1临时积分。\n玩大转盘免费获得更多积分，去赚积分？")
        }
        // Only index 2 to 3 is coloured, which is the digit 1 in both texts, so just the awarded
        // amount shows red.
        sp.setSpan(ForegroundColorSpan(Color.RED), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        dialog.findViewById<TextView>(R.id.tvContent)?.let {
            it.setText(sp, TextView.BufferType.SPANNABLE)
        }

    }

    /** The right button (去赚积分) under the setter other callers use. */
    fun setConfirmListener(listener: (BaseDialogFragment) -> Unit) {
        onRightClick = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val IS_GONE_GO_GAME = "IS_GONE_GO_GAME"
    }
}
