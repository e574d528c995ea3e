/*
 * View model base that publishes dialog results and toast messages through LiveData for
 * BaseWorkNewAppActivity to observe. It also wraps the base coroutine launcher and request helper.
 */
package com.daltato.worknew.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.scafold.BaseViewModel
import kotlinx.coroutines.CoroutineScope

open class BaseWorkNewViewModel: BaseViewModel() {

    //结果数据
    private val resultData = MutableLiveData<ResultMessage>()
    val results: LiveData<ResultMessage>
        get() = resultData
    //消息数据
    private val messageData = MutableLiveData<String>()
    val messages: LiveData<String>
        get() = messageData

    /**
     * Builds a ResultMessage and publishes it only when both texts are non-empty. It sets value
     * directly, so it must be called on the main thread.
     */
    fun postResult(msg: String?, posStr: String?) =
        ResultMessage(msg, posStr).let {
            if (it.isValid()) {
                resultData.value = it
            }
        }

    /**
     * Runs the block through the base launchCoroutine, showing loading by default.
     */
    fun launchTask(block: suspend CoroutineScope.() -> Unit, showLoading: Boolean = true) = launchCoroutine(block, showLoading)

    /**
     * Forwards to the base postResult overload that takes a result and a callback.
     */
    suspend fun <T> postRequest(result: T?, onSuccess: (T?) -> Unit) = postResult(result, onSuccess)

    fun postMessage(msg: String?) {
        // A null message becomes the default success text.
        messageData.value = msg ?: "请求成功"
    }

    /**
     * Dialog信息传递消息体
     */
    inner class ResultMessage(val message: String?, val position: String?) {

        /**
         * A result is valid only when both message and button text are non-null and non-empty.
         */
        fun isValid(): Boolean {
            return !message.isNullOrEmpty() && !position.isNullOrEmpty()
        }
    }
}
