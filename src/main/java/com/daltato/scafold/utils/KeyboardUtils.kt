/*
 * Shows and hides the soft keyboard and reports when it opens or closes, with the height it
 * covers. Hiding goes to the shared helper; the reports come from a global layout listener on the
 * window's decor view.
 */
package com.daltato.scafold.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘工具：显示/隐藏（隐藏同 [com.base.util.helpers.KeyboardUtils]），以及带键盘高度的弹出/收起回调。
 */
object KeyboardUtils {

    fun interface KeyboardListener {
        /** @param height 键盘所占高度（px），收起时为 0 */
        fun onKeyboardChanged(isShown: Boolean, height: Int)
    }

    /** KeyboardListener under the name other callers use. */
    fun interface OnKeyboardListener : KeyboardListener

    @JvmStatic
    fun hideKeyboard(activity: Activity) = com.base.util.helpers.KeyboardUtils.hideKeyboard(activity)

    @JvmStatic
    fun hideSoftInput(activity: Activity) = hideKeyboard(activity)

    @JvmStatic
    fun showSoftInput(view: View) {
        // The view takes focus first, because the input method shows for the focused view.
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 每当键盘弹出或收起时回调一次；键盘遮住窗口 15% 以上算弹出。
     */
    @JvmStatic
    fun addKeyboardListener(activity: Activity, listener: KeyboardListener) {
        val root = activity.window.decorView
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var wasShown = false

            override fun onGlobalLayout() {
                val r = Rect()
                root.getWindowVisibleDisplayFrame(r)
                // Example: a decor view 2000 px high whose visible frame ends at 1200 has 800 px
                // covered; 800 is over 2000 × 0.15 = 300, so the keyboard counts as shown with
                // height 800.
                val covered = root.height - r.bottom
                val shown = covered > root.height * 0.15
                // Only changes are reported, so further layouts with the keyboard still up give no
                // calls; since wasShown starts false, a closed keyboard gives no first call.
                if (shown != wasShown) {
                    wasShown = shown
                    listener.onKeyboardChanged(shown, if (shown) covered else 0)
                }
            }
        })
    }

    /** addKeyboardListener under the names other callers use. */
    @JvmStatic
    fun registerKeyboardListener(activity: Activity, listener: KeyboardListener) =
        addKeyboardListener(activity, listener)

    @JvmStatic
    fun observeKeyboard(activity: Activity, listener: KeyboardListener) =
        addKeyboardListener(activity, listener)
}
