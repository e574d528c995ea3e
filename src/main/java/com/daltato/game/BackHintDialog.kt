/*
 * Shows a two-button hint dialog from a layout: initDialog wires the left and right views to
 * optional callbacks, which receive this fragment, and fills in the content text.
 */
package com.daltato.game

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.base.base.BaseDialogFragment

class BackHintDialog : BaseDialogFragment() {
    var content: String? = null
    var leftClickListener: ((BaseDialogFragment) -> Unit)? = null
    var rightClickListener: ((BaseDialogFragment) -> Unit)? = null

    override fun getLayoutRes() = R.layout.game_back_hint

    override fun initDialog(dialog: Dialog?) {
        dialog?.findViewById<View>(R.id.tvLeft)?.setOnClickListener {
            leftClickListener?.invoke(this)
        }

        dialog?.findViewById<View>(R.id.tvRight)?.setOnClickListener {
            rightClickListener?.invoke(this)
        }

        // content is copied only once, here, so it must be set before the dialog is built; later
        // assignments never reach the view.
        dialog?.findViewById<TextView>(R.id.tvContent)?.text = content
    }
}
