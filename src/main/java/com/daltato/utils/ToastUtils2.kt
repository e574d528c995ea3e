/*
 * Shows centered toasts through one Toast shared by all instances. Later calls reuse it and only
 * replace its text. Each show first removes this instance's pending hide task and then posts it
 * again, so the shared toast is cancelled after a delay, two seconds unless showWithDuration says
 * otherwise. Before each show, reflection puts a ToastHandler wrapper in place of the handler
 * inside the toast's internal object. The reflected fields are looked up once per instance, in
 * init. The context is held weakly, and the application context is preferred.
 */
package com.daltato.utils

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import java.lang.ref.WeakReference
import java.lang.reflect.Field

class ToastUtils2(context: Context?) {

    companion object {
        /**
         * Once this is set, later calls only change its text, so the duration a later call passes
         * never reaches the toast. Nothing shown sets it back to null.
         */
        var currentToast: Toast? = null

        /** A short toast from the application's context, for callers without one at hand. */
        fun show(text: String?) =
            ToastUtils2(com.daltato.scafold.MvvmBaseApplication.getAppContext()).showShort(text)
    }

    /**
     * 2000 ms. The hide delay for resource and text shows, and the fallback for showWithDuration.
     */
    private val delayMillis = 1000 * 2
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so an instance must
     * be created on a thread that has one.
     */
    private val handler = Handler()
    /**
     * removeCallbacks only clears tasks posted to this instance's handler; a hide task posted by
     * another instance still runs.
     */
    private val hideRunnable = ToastCancelTask
    private val contextRef: WeakReference<Context> = WeakReference(context?.applicationContext ?: context)

    private var toastTnField: Field? = null
    private var toastHandlerField: Field? = null

    // 挂接到Toast的Handler监听
    private fun hookToastHandler(toast: Toast?) {
        // If a field lookup failed, the get yields null and the cast to Handler throws. The catch
        // then lets the toast show without the wrapper. The is-check keeps a reused toast from
        // being wrapped twice.
        try {
            // 获取TN对象
            val mTNObject = toastTnField?.get(toast)
            // 获取TN对象中的handler回调对象
            val mHandlerObject = toastHandlerField?.get(mTNObject) as Handler

            // 用自定义的handler回调对象替换TN中原来的handler回调对象
            if (mHandlerObject !is ToastHandler) toastHandlerField!!.set(mTNObject, ToastHandler(mHandlerObject))
        } catch (e: Exception) {
        }
    }

    /**
     * handleMessage forwards to the toast's original handler; dispatchMessage drops any exception
     * thrown while that handling runs.
     */
    class ToastHandler(private val target: Handler) : Handler() {

        override fun handleMessage(msg: Message) {
            target.handleMessage(msg)
        }

        override fun dispatchMessage(msg: Message) {
            try {
                super.dispatchMessage(msg)
            } catch (e: Exception) {}
        }
    }

    /**
     * If either private field cannot be found, the fields stay null and hookToastHandler does
     * nothing.
     */
    init {
        // 初始化成员属性
        try {
            toastTnField = Toast::class.java.getDeclaredField("mTN")
            toastTnField?.isAccessible = true
            toastHandlerField = toastTnField?.type?.getDeclaredField("mHandler")
            toastHandlerField?.isAccessible = true
        } catch (e: Exception) {
        }
    }

    private fun showResource(resId: Int, duration: Int) {
        handler.removeCallbacks(hideRunnable)
        if (currentToast != null) {
            currentToast?.setText(resId)
        } else {
            // With no context left, this returns before the show and before the hide task is
            // posted again.
            currentToast = Toast.makeText(contextRef.get() ?: return, resId, duration)
        }
        // The hide delay is 2000 ms whatever the duration, so a LENGTH_LONG toast is cancelled
        // after two seconds.
        handler.postDelayed(hideRunnable, delayMillis.toLong())
        currentToast?.setGravity(Gravity.CENTER, 0, 0)
        hookToastHandler(currentToast)
        currentToast?.show()
    }

    /**
     * This does no checks of its own; showShort and showLong check for a context and for non-empty
     * text first.
     */
    private fun showText(string: String?, duration: Int) {
        handler.removeCallbacks(hideRunnable)
        if (currentToast != null) {
            currentToast?.setText(string)
        } else {
            currentToast = Toast.makeText(contextRef.get(), string, duration)
        }
        handler.postDelayed(hideRunnable, delayMillis.toLong())
        hookToastHandler(currentToast)
        currentToast?.setGravity(Gravity.CENTER, 0, 0)
        currentToast?.show()
    }

    fun show(string: String?) = showShort(string)

    fun showText(string: String?) = showShort(string)

    /**
     * Here the duration is the hide delay in milliseconds, not a Toast length constant.
     */
    fun showForDuration(string: String?, duration: Int) = showWithDuration(string, duration)

    fun showLongResource(resId: Int) {
        showResource(resId, Toast.LENGTH_LONG)
    }

    /**
     * Returns without showing anything when the context is gone or the text is null or empty.
     */
    fun showLong(string: String?) {
        if (contextRef.get() == null) {
            return
        }
        if (TextUtils.isEmpty(string)) {
            return
        }
        showText(string, Toast.LENGTH_LONG)
    }

    fun showShortResource(resId: Int) {
        showResource(resId, Toast.LENGTH_SHORT)
    }

    fun showShort(string: String?) {
        if (contextRef.get() == null) {
            return
        }
        if (TextUtils.isEmpty(string)) {
            return
        }
        showText(string, Toast.LENGTH_SHORT)
    }

    /**
     * This is only posted once currentToast has been assigned, so the non-null assertion holds.
     */
    private object ToastCancelTask : Runnable {

        override fun run() {
            currentToast!!.cancel()
        }
    }

    /**
     * A new toast is always created as LENGTH_SHORT. A null delay falls back to 2000 ms. Unlike
     * the other shows, the hide task is posted after show, so a call with 5000 cancels five
     * seconds after this call.
     */
    fun showWithDuration(string: String?, integer: Int? = delayMillis) {
        handler.removeCallbacks(hideRunnable)
        if (currentToast != null) {
            currentToast?.setText(string)
        } else {
            currentToast = Toast.makeText(contextRef.get() ?: return, string, Toast.LENGTH_SHORT)
        }
        hookToastHandler(currentToast)
        currentToast?.setGravity(Gravity.CENTER, 0, 0)
        currentToast?.show()
        handler.postDelayed(hideRunnable, (integer
            ?: delayMillis).toLong())
    }

}

/** The name some callers give ToastUtils2. */
typealias ToastUtils = ToastUtils2
