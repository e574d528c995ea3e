package com.daltato.loginnew.base

import androidx.lifecycle.ViewModel
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.errorhandler.ErrorHandler
import com.daltato.scafold.BaseError
import com.daltato.scafold.basebinding.BaseBindFragment

/**
 * The login fragments' base: the same error handling as BaseLoginAppActivity.
 */
abstract class BaseLoginAppFragment : BaseBindFragment() {
  private val tipHelper = ErrorHandler()

  /** The login tabs share their screen's view model (PhoneLoginActivity watches the login its tab makes, then closes). */
  override fun <T : ViewModel> getViewModel(modelClass: Class<T>): T = getActivityViewModel(modelClass)

  private fun showErrorDialog(error: BaseError?) {
    error?.let {
      //通用的错误提示帮助
      if (!tipHelper.handleError(
          requireActivity(),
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

  override fun onError2(event: BaseError?) {
    when (event?.code) {

      //普通提示
      "NORMAL_TIPS_MSG" -> {
        getBaseActivity()?.showToast(event.msg)
      }

      else -> {
        showErrorDialog(event)
      }
    }
  }
}
