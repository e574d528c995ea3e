/*
 * Fragment counterpart of WaaAppActivity that routes errors by code. onError2 hands errors to the
 * host when it is a WaaAppActivity, so the host's single 401 dialog is shared, and otherwise
 * applies the same routing itself. Here the 401 confirm only navigates to the app page and posts
 * no finish event, and the one-shot flag belongs to this fragment instance.
 */
package com.daltato.workandaccount.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.FragmentActivity
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.errorhandler.ErrorHandler
import com.daltato.common.prefs.WorkAndAccountConfigStore
import com.daltato.router.core.ActivityNavigator
import com.daltato.scafold.BaseError
import com.daltato.scafold.basebinding.BaseBindFragment
import com.daltato.storage.store.KeyValueStore
import com.daltato.utils.ToastUtils2

abstract class WaaAppFragment : BaseBindFragment() {

    /**
     * 请求结果的通用处理
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        // 401 弹窗只弹一次
        private var isErrorConsumed = false

        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == 401 && !isErrorConsumed) {
                isErrorConsumed = true
                showCommonDialog {
                    message = msg.data.getString("msg")?:""
                    setOnConfirm {
                        // requireActivity is evaluated only when the user confirms, and it throws
                        // if the fragment has been detached by then.
                        ActivityNavigator.navigateToAppPage(requireActivity())
                    }
                }
            }
            return true
        }
    })
    private val dialogHelper : ErrorHandler = ErrorHandler()

    private fun showError(errorSth: BaseError?) {
        errorSth?:return
        val activity = requireActivity()
        val showTipsHandled = dialogHelper.handleError(activity, errorSth.code, errorSth.msg, true)
        if (!showTipsHandled) {
            showCommonDialog {
                title = "温馨提示"
                message = errorSth.msg
            }
        } 
    }

    /** The host activity while attached, else null. */
    val attachedActivity: FragmentActivity? @JvmName("attachedActivityValue") get() = activity

    fun getStorage(): KeyValueStore {
        return WorkAndAccountConfigStore.getStorage()
    }

    val storage: KeyValueStore @JvmName("storageValue") get() = getStorage()

    fun getKeyValueStore(): KeyValueStore = getStorage()

    public override fun onError2(error: BaseError?) {
        
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // onError2 must be called while it is attached.
        val activity = requireActivity()
        
        if(activity is WaaAppActivity){
            activity.handleUiEvent(error)
            return
        }
        when(error?.code){
            "NORMAL_TIPS_MSG" -> {
                // context is non-null here because requireActivity above succeeded, which means
                // the fragment is attached.
                ToastUtils2(context).showLong(error?.msg)
            }
            "401" -> {
                val message = Message.obtain()
                message.what = 401
                message.data.putString("msg", error?.msg)
                mainHandler.sendMessageDelayed(message, 200)
            }
            else ->{
                showError(error)
            }
        }
    }

}
