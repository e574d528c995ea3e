/*
 * Shows a share dialog whose layout, title and hint text come from setters called before it is
 * shown. setupDialog reads those fields, fills the title (formal layout only) and the hint, wires
 * the close and share buttons, and starts a countdown. When the countdown finishes, the countdown
 * text is swapped for the close icon. The timer is cancelled before a new one starts and again
 * when the view is destroyed, so it does not outlive the views it updates.
 */
package com.daltato.common.share

import android.app.Dialog
import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.daltato.common.R
import com.daltato.utils.LogUtils
import com.daltato.utils.SpanUtils
import com.daltato.utils.system.ScreenUtil
import com.daltato.utils.text.TextHelper

class ShareDialogFragment : BaseShareDialogFragment() {

    private lateinit var tvTitle: TextView
    private var hintText: String = ""
    /**
     * These setters are renamed for the JVM so they do not clash with the explicit setTempStyle,
     * setHint1TextSize and setHideTitle methods below.
     */
    @set:JvmName("tempStyle") var tempStyle = true
    @set:JvmName("hint1TextSize") var hint1TextSize = -1f
    /**
     * -1 marks a value as unset. The highlight is applied only when start, end and color are all
     * set, so a color int equal to -1 also counts as unset.
     */
    private var highlightStart = -1
    private var highlightEnd = -1
    private var highlightColor = -1
    @set:JvmName("hideTitle") var hideTitle = false

    private var viewCache: HashMap<Any, Any>? = null

    private lateinit var imgClose: ImageView
    private lateinit var tvDownTimer: TextView
    private var countDownTimer: CountDownTimer? = null

    override fun setupDialog(dialog: Dialog?) {
        if (dialog == null) return
        val tvHint1 = dialog.findViewById<TextView>(R.id.tvHint1)
        imgClose = dialog.findViewById(R.id.imgClose)
        tvDownTimer = dialog.findViewById(R.id.tvDownTimer)
        disableCanceledOnTouchOutside(dialog)

        if (hint1TextSize != -1F) {
            tvHint1.textSize = hint1TextSize
        }

        // tvTitle is looked up only for the formal layout, since getLayoutRes picks the layout
        // from tempStyle. For that reason tempStyle must be set before the dialog is created.
        if (!tempStyle) {
            tvTitle = dialog.findViewById(R.id.tvTitle)
            if (!TextUtils.isEmpty(hintText)) {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = hintText
            } else {
                if (hideTitle) {
                    tvTitle.visibility = View.GONE
                } else {
                    tvTitle.visibility = View.INVISIBLE
                }
            }
        }
        // If rules is null, this whole block is skipped and tvHint1 keeps its layout text.
        // Otherwise only the first rule entry is used. When that list is empty, hintText is shown
        // with the optional highlight, and if there is no hintText the hint is hidden.
        rules?.run {
            if (isNotEmpty()) {
                val info = this[0]
                val content = info.value?.let { TextHelper.toHalfWidth(it) } ?: ""
                val spanMsg = SpannableString(content)
                info.rules?.run {
                    try {
                        this.forEach {
                            val color = Color.parseColor(it.value)
                            // Each span covers start to start+length, and missing values count as
                            // 0; e.g. start 2 and length 3 colors characters 2 to 5. An unparsable
                            // color throws, so the text is never set.
                            SpanUtils.setColorSpan(spanMsg, color, it.start ?: 0, (it.start ?: 0) + (it.length ?: 0))
                        }
                        tvHint1.setText(spanMsg, TextView.BufferType.SPANNABLE)
                    } catch (e: Exception) {
                        LogUtils.logObject(e)
                    }
                }
            } else if (TextHelper.isNonEmpty(hintText)) {
                if (highlightStart == -1 || highlightEnd == -1 || highlightColor == -1) {
                    tvHint1.text = hintText
                } else {
                    val spanMsg = SpannableString(hintText)
                    SpanUtils.setColorSpan(spanMsg, highlightColor, highlightStart, highlightEnd)
                    tvHint1.setText(spanMsg, TextView.BufferType.SPANNABLE)
                }
            } else {
                tvHint1.visibility = View.GONE
            }
        }
        // A supplied close listener takes over dismissal entirely; without one, the dialog
        // dismisses itself.
        imgClose.setOnClickListener {
            if (closeClickListener != null) {
                closeClickListener?.onClose(this@ShareDialogFragment)
            } else {
                dismissSafely()
            }
        }

        setupShareButtons(dialog)
        // The close button appears once the countdown has finished
        val timer = lastTime * 1000L
        countDownTimer?.cancel()
        countDownTimer = ShareCountDownTimer(tvDownTimer, imgClose, timer, 1000L).start()
    }

    override fun configureWindow(window: Window?, lp: WindowManager.LayoutParams) {
        if (window == null) return
        makeTransparentBackground(window)
        lp.gravity = Gravity.CENTER;
        lp.width = ScreenUtil.dpToPx(requireContext(), 290f)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }

    fun setTempStyle(tempStyle: Boolean) {
        this.tempStyle = tempStyle
    }

    fun setHintText(hintText: String) {
        this.hintText = hintText
    }

    fun setHighlightSpan(start: Int, end: Int, color: Int) {
        this.highlightStart = start
        this.highlightEnd = end
        this.highlightColor = color
    }

    fun setHint1TextSize(size: Float) {
        hint1TextSize = size
    }

    fun setHideTitle(hideTitle: Boolean) {
        this.hideTitle = hideTitle
    }

    override fun getLayoutRes(): Int = if (tempStyle) R.layout.common_dialog_temp_share else R.layout.common_dialog_formal_share

    override fun clearCachedViews() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        // The timer is cancelled before the views go away so that onTick and onFinish do not touch
        // destroyed views.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
        clearCachedViews()
    }

    override fun finishShare() {
    }

    class ShareCountDownTimer(
        private val tvTime: TextView,
        private val closeView: ImageView,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            tvTime.visibility = View.GONE
            closeView.visibility = View.VISIBLE
        }

        override fun onTick(millisUntilFinished: Long) {
            // Shows whole remaining seconds plus one; e.g. 2500 ms left shows 2500/1000 + 1 = 3.
            tvTime.text = "${millisUntilFinished / 1000 + 1}"
        }
    }
}
