package com.daltato.widget.utils

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import java.lang.ref.WeakReference
import java.lang.reflect.Field

class ToastUtils(context: Context) {

    /**
     * Cancel delay in milliseconds; it ends every toast after this time, whether shown with
     * showLong or showShort.
     */
    private val DURATION = 2000

    /**
     * Holds the application context when there is one, and otherwise the given context.
     */
    private val mContext = WeakReference<Context>(context.applicationContext ?: context)

    private var sField_TN: Field? = null
    private var sField_TN_Handler: Field? = null

    init {
        try {
            // If either reflective lookup fails, the fields stay null and hook's own catch absorbs
            // the failure, so toasts still show, only without the wrapper.
            sField_TN = Toast::class.java.getDeclaredField("mTN")
            sField_TN?.run { isAccessible = true }
            sField_TN_Handler = sField_TN?.type?.getDeclaredField("mHandler")
            sField_TN_Handler?.run { isAccessible = true }
        } catch (e: Exception) {}
    }

    /**
     * Replaces the toast's internal handler with one that swallows exceptions thrown while dispatching.
     */
    private fun hook(toast: Toast?) {
        try {
            val tn = sField_TN?.get(toast)
            val preHandler =
                if (sField_TN_Handler == null) null else sField_TN_Handler!!.get(tn) as Handler
            val handler = preHandler
                ?: throw NullPointerException("null cannot be cast to non-null type android.os.Handler")
            // The toast in mToast is reused across calls, so this check keeps its handler from
            // being wrapped more than once.
            if (handler !is SafelyHandlerWarpper) sField_TN_Handler!![tn] = SafelyHandlerWarpper(handler)
        } catch (e: Exception) {
        }
    }

    private fun showToast(text: String, duration: Int) {
        // Each call drops the pending cancel and posts a new one, so the toast closes DURATION
        // after the latest call: shown at 0 and again at 1500, it cancels at 3500.
        mHandler.removeCallbacks(cancelRunnable)
        // One toast is shared by every instance through the companion object; later calls only
        // swap its text.
        if (mToast != null) {
            mToast!!.setText(text)

        } else {
            mToast = Toast.makeText(mContext.get(), text, duration)
            mToast?.setText(text)
        }
        mHandler.postDelayed(cancelRunnable, DURATION.toLong())
        hook(mToast)
        mToast?.setGravity(Gravity.CENTER, 0, 0)
        mToast?.show()
    }

     fun showLong(message: String?) {
        // A null or empty message, or a context that is gone, shows nothing.
        if (mContext.get() != null && !TextUtils.isEmpty(message)) {
            showToast(message!!, Toast.LENGTH_LONG)
        }
    }
     fun showShort(message: String?) {
        if (mContext.get() != null && !TextUtils.isEmpty(message)) {
            showToast(message!!, Toast.LENGTH_SHORT)
        }
    }

    companion object {
        var mToast: Toast? = null

        /**
         * Handler() binds to the Looper of the thread that first loads the companion object.
         */
        private val mHandler = Handler()

        private val cancelRunnable = Runnable { mToast!!.cancel() }
    }


    class SafelyHandlerWarpper(private val impl: Handler) : Handler() {

        override fun dispatchMessage(msg: Message) {
            try {
                // super routes the message to its callback or to handleMessage below, so the
                // original handler's work runs inside this try.
                super.dispatchMessage(msg)
            } catch (e: Exception) {
                // ignore the exception
            }

        }

        override fun handleMessage(msg: Message) {

            //需要委托给原Handler执行
            impl.handleMessage(msg)
        }

    }
}
