/*
 * Base activity for the work-and-account screens that turns UI error events into toasts, dialogs
 * or a one-time session-expiry prompt, and closes every registered screen of this kind on a shared
 * finish event. handleUiEvent routes by error code, and the 401 path goes through a main-thread
 * Handler with a 200 ms delay whose flag lets only the first such message show a dialog for this
 * instance. onCreate registers with EventBus and onDestroy unregisters, so
 * onFinishWorkAndAccountEvent runs only between them. A global layout listener reports the soft
 * keyboard height to subclasses.
 */
package com.daltato.workandaccount.base

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.errorhandler.ErrorHandler
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.prefs.WorkAndAccountConfigStore
import com.daltato.router.core.ActivityNavigator
import com.daltato.scafold.basebinding.BaseBindActivity
import com.daltato.storage.store.KeyValueStore
import com.daltato.workandaccount.R
import com.daltato.workandaccount.entity.FinishWorkAndAccountEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class WaaAppActivity : BaseBindActivity() {

    private val dialogHelper: ErrorHandler = ErrorHandler()
    /**
     * 请求结果的通用处理
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        // 401 弹窗只弹一次
        private var isErrorConsumed = false

        // Returns true for every message, so the handler treats all of them as handled. Messages
        // other than 401, and any 401 after the first, do nothing.
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == 401 && !isErrorConsumed) {
                // The flag is set before the dialog is shown, so a second 401 arriving while it is
                // open is ignored. It is never reset, so later 401s on this activity stay silent.
                isErrorConsumed = true
                showCommonDialog {
                    message = msg.data.getString("msg")?:""
                    setOnConfirm {
                        // The finish event closes every registered WaaAppActivity, this one
                        // included, before navigation. toggleEvent is then set to 1 only if an
                        // EventViewModel is returned.
                        postFinishEvent()
                        ActivityNavigator.navigateToAppPage(this@WaaAppActivity)
                        val eventVM = getAppViewModel(EventViewModel::class.java) as EventViewModel?
                        eventVM?.toggleEvent?.value = 1
                    }
                }
            }
            return true
        }
    })

    private fun showError(errorSth: com.daltato.scafold.BaseError?) {
        errorSth?:return
        val activity = baseActivity
        // handleError reports whether ErrorHandler dealt with the code itself. The fallback dialog
        // titled 温馨提示 appears only when it returns false.
        val showTipsHandled = dialogHelper.handleError(activity, errorSth.code, errorSth.msg, true)
        if (!showTipsHandled) {
            showCommonDialog {
                title = "温馨提示"
                message = errorSth.msg
            }
        }
    }

    fun postFinishEvent() {
        EventBus.getDefault().post(FinishWorkAndAccountEvent())
    }

    fun getStorage(): KeyValueStore {
        return WorkAndAccountConfigStore.getStorage()
    }

    val storage: KeyValueStore @JvmName("storageValue") get() = getStorage()

    fun getKeyValueStore(): KeyValueStore = getStorage()

    fun setToolbarColor(@ColorRes color: Int) {
        toolbarView()?.setBackgroundColor(ContextCompat.getColor(this, color))
    }

    /** One text item at the right of the title bar; [listener] gets its taps. */
    fun setRightMenu(menuRes: String, listener: (MenuItem) -> Boolean) {
        toolbarView()?.menu?.apply {
            // The menu is cleared first, so repeated calls leave a single item, and the new
            // listener replaces any earlier one.
            clear()
            add(menuRes).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        toolbarView()?.setOnMenuItemClickListener { listener(it) }
    }

    /** The status bar in the colour resource [color]. */
    fun setStatusBarColor(context: Context, @ColorRes color: Int) {
        window.statusBarColor = ContextCompat.getColor(context, color)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationIcon(R.mipmap.ic_back_white_with_words)
        EventBus.getDefault().register(this)

        val parentContent = findViewById<View>(android.R.id.content)
        // The listener runs on every layout pass and is never removed, so onKeyboardHeightChanged
        // can be called repeatedly with the same height.
        parentContent.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            parentContent.getWindowVisibleDisplayFrame(rect)
            // The visible frame excludes the keyboard, so the difference approximates its height.
            // With content height 2000 and a visible height of 1200 the result is 800 and is
            // reported, while a difference of 300 is ignored.
            val i = rect.bottom - rect.top
            val keyboardHeight = parentContent.height - i  //获取键盘高度
            if (keyboardHeight > 400) {
                onKeyboardHeightChanged(keyboardHeight)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    protected open fun onKeyboardHeightChanged(heightPix: Int) {}

     /**
      * A null error has no code and falls to the else branch, where showError returns at once.
      */
     override fun handleUiEvent(error: com.daltato.scafold.BaseError?) {
        when(error?.code){
            "NORMAL_TIPS_MSG" -> {
                showToast(error.msg)
            }
            "401" -> {
                val message = Message.obtain()
                message.what = 401
                message.data.putString("msg", error?.msg)
                // Routed through the handler so the one-shot flag decides whether a dialog
                // appears. The 200 ms delay runs it after the current main-thread work.
                mainHandler.sendMessageDelayed(message, 200)
            }
            else ->{
                showError(error)
            }
        }
        
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishWorkAndAccountEvent(event: FinishWorkAndAccountEvent) {
        finish()
    }

    override fun isBackEnabled() = true

}
