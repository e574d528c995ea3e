/*
 * Base class for login handlers. register() binds the core's activity and stores its listener in
 * ListenerStore under the activity's hash code. It then activates that key and reports the start.
 * Subclasses must call super before they send their request.
 */
package com.daltato.share.wechat.auth

import android.app.Activity
import androidx.annotation.CallSuper
import com.daltato.share.ShareException
import com.daltato.share.core.AuthCore
import com.daltato.share.core.ListenerStore
import com.daltato.share.util.ShareLogger

abstract class AuthHandler(private val core: AuthCore) {
    protected lateinit var activity: Activity
    private var activityKey: Int = 0


    private fun attachActivity() {
        // Throws when no activity is set, so registration stops before any listener is stored.
        activity = core.activity ?: throw ShareException("activity不能为null")
        activityKey = activity.hashCode()
        core.listener?.let {
            ListenerStore.listeners[activityKey] = it
        }
        ListenerStore.activate(activityKey)
    }

    @CallSuper
    open fun register() {
        attachActivity()
        ShareLogger.debug("发起注册申请")
        core.listener?.onStart(core.channel)
    }

}
