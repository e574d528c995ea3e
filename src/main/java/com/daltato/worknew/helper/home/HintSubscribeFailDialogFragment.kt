/*
 * Shows a non-cancelable prompt saying the user's subscribe word failed review, with optional
 * negative, positive and close controls. Callers store texts and flags through the setters and
 * assign the listeners. setupDialog then binds the views from the getLayoutRes layout and sets
 * visibility and click handling from those stored values. Each click hands the fragment to its
 * listener, or calls dismissSafely when no listener is set. onCreateDialog dismisses at once when
 * neither button listener is assigned.
 */
package com.daltato.worknew.helper.home

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.daltato.scafold.basebinding.BaseDialogFragment
import com.daltato.utils.SpanUtils
import com.daltato.utils.text.TextHelper
import com.daltato.work.R

class HintSubscribeFailDialogFragment : BaseDialogFragment() {

    /**
     * Shown in red between fixed prompt text; when null or empty, the surrounding quote marks are
     * left out.
     */
    private var subscribeWord: String? = null
    private var negativeText: String? = null

    private var positiveText: String? = null

    private var closeVisible = false

    var negativeListener: ((fragment: HintSubscribeFailDialogFragment) -> Unit)? = null
    var positiveListener: ((fragment: HintSubscribeFailDialogFragment) -> Unit)? = null
    /**
     * The private setter lets outside code only read it; while it is null, the close icon falls
     * back to dismissSafely.
     */
    var closeListener: ((fragment: HintSubscribeFailDialogFragment) -> Unit)? = null
        private set

    /**
     * Like the other setters, this only stores the value, which is read in setupDialog; calls made
     * after that do not change the shown views.
     */
    fun setCloseVisible(visible: Boolean) {
        closeVisible = visible
    }

    fun setSubscribeWord(word: String?) {
        subscribeWord = word
    }

    fun setPositiveText(text: String?) {
        positiveText = text
    }

    fun setNegativeText(text: String?) {
        negativeText = text
    }

    /**
     * These views are assigned in setupDialog; reading any of them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var closeImage: ImageView

    lateinit var titleView: TextView

    lateinit var contentView: TextView

    lateinit var negativeView: TextView

    lateinit var positiveView: TextView

    lateinit var deliverButton: View

    override fun configureWindow(window: Window?, params: WindowManager.LayoutParams) {
        super.configureWindow(window, params)
        window?.let { makeTransparentBackground(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Lambda listeners are plain fields, not saved state, so a recreated fragment has both of
        // them null. It then dismisses itself while still returning a dialog, as this method must.
        if (negativeListener == null && positiveListener == null) {
            dismissAllowingStateLoss()
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun setupDialog(dialog: Dialog?) {
        dialog?.apply {
            // Cancel, outside touches and the back key (through BackKeyListener) are all blocked,
            // so only the buttons or the close icon end the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            setOnKeyListener(BackKeyListener)
            closeImage = findViewById(R.id.imgClose)
            titleView = findViewById(R.id.tvTitle)
            contentView = findViewById(R.id.tvContent)
            negativeView = findViewById(R.id.tvNegative)
            positiveView = findViewById(R.id.tvPositive)
            deliverButton = findViewById(R.id.vBtnDeliver)

            // A null or empty negativeText hides the button and also clears its text and click
            // handler, so no stale action stays on the view.
            TextHelper.isNonEmpty(negativeText).let {
                negativeView.isVisible = it
                if (it) {
                    negativeView.text = negativeText
                    negativeView.setOnClickListener {
                        // invoke returns Unit, never null, so dismissSafely runs only when no
                        // listener is set; a listener that is set must dismiss the dialog itself.
                        negativeListener?.invoke(this@HintSubscribeFailDialogFragment) ?: dismissSafely()
                    }
                } else {
                    negativeView.text = ""
                    negativeView.setOnClickListener(null)
                }
            }



            TextHelper.isNonEmpty(positiveText).let {
                positiveView.isVisible = it
                if (it) {
                    positiveView.text = positiveText
                    positiveView.setOnClickListener {
                        positiveListener?.invoke(this@HintSubscribeFailDialogFragment)
                                ?: dismissSafely()
                    }
                } else {
                    positiveView.text = ""
                    positiveView.setOnClickListener(null)
                }
            }

            (TextHelper.isNonEmpty(negativeText) && TextHelper.isNonEmpty(positiveText)).let {
                // Shown only when both buttons are visible; for example, positive text set with
                // negative text null leaves it hidden.
                deliverButton.isVisible = it
            }

            closeImage.isVisible = closeVisible
            closeImage.setOnClickListener {
                closeListener?.invoke(this@HintSubscribeFailDialogFragment) ?: dismissSafely()
            }

            titleView.apply {
                // Title size and text are fixed here and override whatever the layout sets;
                // textSize is in sp.
                textSize = 20f
                text = "提示"
                isVisible = true
            }
            // Content is built as prefix, then the colored clickable word, then suffix; the quote
            // opens in the prefix and closes in the suffix only when subscribeWord is non-empty.
            SpannableStringBuilder(if (TextHelper.isNonEmpty(subscribeWord)) "您的订阅词“" else "您的订阅词")
                    .apply {
                        append(
                                SpanUtils.createColorClickableText(
                                        this@HintSubscribeFailDialogFragment.requireContext(),
                                        subscribeWord,
                                        R.color.worknew_color_red,
                                        null
                                )
                        )
                        append(if (TextHelper.isNonEmpty(subscribeWord)) "”审核失败，换个词试试吧！" else "审核失败，换个词试试吧！")
                    }.also {
                        // SPANNABLE keeps the color and click spans on the text.
                        contentView.setText(it, TextView.BufferType.SPANNABLE)
                    }

        }
    }

    override fun getLayoutRes(): Int {
        // Must contain every id looked up in setupDialog.
        return R.layout.worknew_dialog_prompt_subscribe_fail
    }


    // Consumes the back key so the dialog cannot be dismissed with it.
    private object BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returns true for both the down and up events of back, consuming them; other keys
            // pass through.
            return KeyEvent.KEYCODE_BACK == keyCode
        }
    }
}
