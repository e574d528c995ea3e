/*
 * Shows a centred dialog with a score line and two buttons. It is built only through show, which
 * stores the score and both callbacks before calling showDialog. Pressing tvTopNow runs
 * setTopBlock and then dismisses. Pressing tvTopCancel runs cancel, dismisses, and finishes the
 * hosting activity. Touch-outside cancel is disabled.
 */
package com.daltato.work.dialogfragment

import android.app.Dialog
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.base.base.BaseDialogFragment
import com.base.util.system.ScreenTool
import com.daltato.widget.utils.sizeColor
import com.daltato.work.R

class SetTopRetainDialogFragment : BaseDialogFragment() {
    /**
     * Stays null until show assigns it; show always passes an Int, so the text shows a number.
     */
    private var score: Int? = null
    private var setTopAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null

    companion object {

        fun show(
            activity: AppCompatActivity,
            score: Int,
            cancel: () -> Unit,
            setTopBlock: () -> Unit
        ) {
            SetTopRetainDialogFragment().apply {
                this.score = score
                this.setTopAction = setTopBlock
                this.cancelAction = cancel
            }.showDialog(activity.supportFragmentManager)
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_set_top_retain

    override fun applyWindowParams(window: Window?, lp: WindowManager.LayoutParams?) {
        // Both lp and window must be non-null here; the !! operators throw otherwise.
        lp!!.gravity = Gravity.CENTER
        // Integer division runs first: a 1080-pixel screen gives 1080 / 6 * 5 = 900, while 1000
        // gives 166 * 5 = 830.
        lp.width = ScreenTool.getScreenWidth() / 6 * 5
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The edited parameters are written back to the window before setupWindow runs.
        window!!.attributes = lp
        setupWindow(window)
    }

    override fun initDialog(dialog: Dialog?) {
        disableCanceledOnTouchOutside(dialog)
        dialog?.apply {
            findViewById<TextView>(R.id.tvScore).let {
                // The score's string form is passed to sizeColor together with 30 and #EE860E; for
                // score 50 the text begins with "50". activity!! requires the fragment to be
                // attached.
                it.text = "${this@SetTopRetainDialogFragment.score} 积分即可置顶".sizeColor(
                    activity!!,
                    this@SetTopRetainDialogFragment.score.toString(),
                    30,
                    "#EE860E"
                )
            }
            // The action runs before dismissal, and the activity stays open, unlike on the cancel
            // path.
            findViewById<TextView>(R.id.tvTopNow).setOnClickListener {
                setTopAction?.invoke()
                dismissSafely()
            }
            findViewById<TextView>(R.id.tvTopCancel).setOnClickListener {
                cancelAction?.invoke()
                dismissSafely()
                baseActivity?.finish()
            }
        }
    }


}
