/*
 * Base activity for login screens that handles error display itself. handleUiEvent shows a toast
 * for NORMAL_TIPS_MSG and sends every other event to showErrorDialog. That method first offers the
 * event to ErrorHandler and shows a generic dialog only when handleError returns false. It also
 * recolours the toolbar found at a fixed position under the content view.
 */
package com.daltato.loginnew.base

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.errorhandler.ErrorHandler
import com.daltato.scafold.BaseError
import com.daltato.scafold.basebinding.BaseBindActivity

abstract class BaseLoginAppActivity : BaseBindActivity() {
  private val tipHelper = ErrorHandler()

  private fun showErrorDialog(error: BaseError?) {
    // A null error shows nothing.
    error?.let {
      //通用的错误提示帮助
      if (!tipHelper.handleError(
          baseActivity,
          it.code,
          it.msg,
          true
        )
      ) {
        showCommonDialog {
          setTitle("温馨提示")
          setMessage(it.msg)
        }
      }
    }
  }

  override fun isCustomErrorHandling(): Boolean = true

  /** The title bar BaseActivity puts above the content. */
  private fun titleBar(): Toolbar? =
    (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? ViewGroup)?.getChildAt(0) as? Toolbar

  /**
   * Colours are resolved with the passed context here, but with the activity itself in
   * setToolbarColor. Both calls do nothing when titleBar finds no Toolbar at that position.
   */
  fun applyTitleColor(context: Context, @ColorRes color: Int) {
    titleBar()?.setTitleTextColor(ContextCompat.getColor(context, color))
  }

  fun setToolbarColor(@ColorRes color: Int) {
    titleBar()?.setBackgroundColor(ContextCompat.getColor(this, color))
  }

  override fun handleUiEvent(event: BaseError?) {
    // A null event has a null code, so it reaches the else branch, where showErrorDialog ignores
    // it.
    when (event?.code) {

      //普通提示
      "NORMAL_TIPS_MSG" -> {
        showToast(event.msg)
      }

      else -> {
        showErrorDialog(event)
      }
    }
  }
}
