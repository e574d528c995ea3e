/*
 * Runs request coroutines on IO and reports their outcome through two LiveData streams: one for
 * errors and one for a loading flag. launchOnIO and its wrappers (launchRequest, launch,
 * launchCoroutine) hand the block to tryCatch. tryCatch raises the loading counter, runs the block
 * and passes any throwable to the catch block, which is postException by default. It then runs the
 * completion block on the main thread and lowers the counter. postResult and its aliases turn a
 * BaseEntity whose isOK is false into a BaseError, and pass anything else to onSuccess.
 */
package com.daltato.scafold

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * base ViewModel抽离错误码
 */
open class BaseViewModel : ViewModel() {

    /**
     * Count of open setLoading(true) calls. The flag stays true while the count is above zero, so
     * overlapping requests share one indicator.
     */
    private var loadingCount = 0

    private val mutableErrorData = MutableLiveData<BaseError>()
    private val errorData: LiveData<BaseError> = mutableErrorData

    private val mutableLoading = MutableLiveData<Boolean>()
    private val loadingState : LiveData<Boolean> = mutableLoading

    val errorLiveData: LiveData<BaseError> get() = errorData
    val loadingLiveData: LiveData<Boolean> get() = loadingState

    /**
     * 对错误数据进行转发
     */
    private fun setEntityError(msg: BaseEntity<*>) {
        // Uses setValue, so it must run on the main thread; both callers reach it inside
        // withContext(Dispatchers.Main).
        mutableErrorData.value = BaseError(code = msg.getCode(), msg = msg.getMsg())
    }

    private fun postException(e: Throwable) {
        Log.e("handlingExceptions", e.message.toString())
        // kotlinx's CancellationException is this java.util.concurrent type, so a cancelled
        // request posts nothing. A throwable without a message shows the text "null".
        val error = when (e) {
            is CancellationException -> null
            is SocketTimeoutException -> BaseError(exception = e, code = "NORMAL_TIPS_MSG", msg = "您的网络好像不太给力，请稍后再试~ ")
            is UnknownHostException -> BaseError(exception = e, code = "NORMAL_TIPS_MSG", msg = "您的网络好像不太给力，请稍后再试~ ")
            else -> BaseError(exception = e, code = "NORMAL_TIPS_MSG", msg = e.message.toString())
        }
        error?.let {
            // Goes through a Main coroutine because this is called from the catch block on IO,
            // where setValue would throw.
            viewModelScope.launch(Dispatchers.Main) {
                mutableErrorData.value = it
            }
        }
    }

    /**
     * A null message posts nothing; because it uses setValue directly, callers must be on the main
     * thread.
     */
    fun postBackDialogError(msg: String?) {
        msg?.let {
            mutableErrorData.value = BaseError(code = "CODE_BACK_DIALOG_ERR", msg = it)
        }
    }

    /** 普通提示（用于errorLiveData，弹出一个普通提示） **/
    fun postNormalTips(msg: String?) {
        msg?.let {
            mutableErrorData.value = BaseError(code = "NORMAL_TIPS_MSG", msg = it)
        }
    }

    /**
     * 处理 [BaseEntity] 的 [T]，
     * 成功则 [onSuccess]、失败则发送 [setEntityError]
     */
    suspend fun <T> handleBaseEntityToUI(
        entity: BaseEntity<T>,
        onSuccess: (BaseEntity<T>) -> Unit
    ) = withContext(Dispatchers.Main) {
        if (entity.isOK())
            onSuccess(entity)
        else
            setEntityError(entity)
    }

    /**
     * @param tryBlock         协程执行体，IO线程中执行
     * @param catchBlock       try的catch块体，IO线程中执行
     * @param finallyBlock     finally块体，onMain,主线程执行
     * @param enableLoading    是否启用加载窗口
     */
    fun launchOnIO(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit = {
            postException(it)
        },
        finallyBlock: suspend CoroutineScope.() -> Unit = {},
        enableLoading: Boolean = true
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        // The returned Job is the outer IO coroutine, which completes after tryCatch even if the
        // main-thread finally work is still pending.
        tryCatch(tryBlock, catchBlock, finallyBlock, enableLoading)
    }

    /**
     * The request helpers the view models call: [block] runs on IO with the loading indicator
     * (unless [isLoading] is false), a throwable goes to [error] (by default errorLiveData), then
     * [complete] runs on the main thread.
     */
    fun launchRequest(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(Throwable) -> Unit = { postException(it) },
        complete: suspend CoroutineScope.() -> Unit = {},
        isLoading: Boolean = true
    ): Job = launchOnIO(block, error, complete, isLoading)

    /** The trailing-lambda form: `launchRequest { ... }`, `launchRequest(onComplete = { ... }) { ... }`. */
    fun launchRequest(
        showLoading: Boolean = true,
        onError: suspend CoroutineScope.(Throwable) -> Unit = { postException(it) },
        onComplete: suspend CoroutineScope.() -> Unit = {},
        block: suspend CoroutineScope.() -> Unit
    ): Job = launchOnIO(block, onError, onComplete, showLoading)

    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(Throwable) -> Unit = { postException(it) },
        complete: suspend CoroutineScope.() -> Unit = {},
        isLoading: Boolean = true
    ): Job = launchOnIO(block, error, complete, isLoading)

    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit, showLoading: Boolean = true): Job =
        launchOnIO(block, enableLoading = showLoading)

    /**
     * On the main thread: a [BaseEntity] that is not OK goes to errorLiveData; anything else
     * (also null) goes to [onSuccess].
     */
    suspend fun <T> postResult(result: T?, onSuccess: (T?) -> Unit) = withContext(Dispatchers.Main) {
        // Only a BaseEntity with isOK false is diverted; for example, a null result calls
        // onSuccess(null).
        if (result is BaseEntity<*> && !result.isOK()) setEntityError(result) else onSuccess(result)
    }

    /**
     * Each of these names forwards unchanged to postResult.
     */
    suspend fun <T> handleResponse(result: T?, onSuccess: (T?) -> Unit) = postResult(result, onSuccess)

    suspend fun <T> handleEntity(result: T?, onSuccess: (T?) -> Unit) = postResult(result, onSuccess)

    suspend fun <T> handleResult(result: T?, onSuccess: (T?) -> Unit) = postResult(result, onSuccess)

    suspend fun <T> handleRequest(result: T?, onSuccess: (T?) -> Unit) = postResult(result, onSuccess)

    suspend fun <T> postEntity(result: T?, onSuccess: (T?) -> Unit) = postResult(result, onSuccess)

    suspend fun <T> requestData(result: T?, onSuccess: (T?) -> Unit) = postResult(result, onSuccess)

    suspend fun <T> postData(result: T?, onSuccess: (T?) -> Unit) = postResult(result, onSuccess)

    suspend fun <T> postThen(result: T?, onSuccess: (T?) -> Unit) = postResult(result, onSuccess)

    suspend fun <T> postVoidResult(result: T?, onSuccess: (T?) -> Unit) = postResult(result, onSuccess)

    /**
     * The JVM name is needed because this extension compiles to the same (Object, Function1)
     * signature as handleResponse(result, onSuccess).
     */
    @JvmName("handleResponseOf")
    suspend fun <T> T.handleResponse(onSuccess: (T?) -> Unit) = postResult(this, onSuccess)

    @JvmName("postEntityOf")
    suspend fun <T> T.postEntity(onSuccess: (T?) -> Unit) = postResult(this, onSuccess)

    @JvmName("handleResultOf")
    suspend fun <T> T.handleResult(onSuccess: (T?) -> Unit) = postResult(this, onSuccess)

    /** A tip for the user (shown as a toast by the page); like postNormalTips, on the main thread. */
    fun showToast(msg: String?) = postNormalTips(msg)

    /**
     * 在onMain,主线程执行
     */
    fun <T> launchOnMain(any: T, onNext: (T) -> Unit) {
        // Switches to the main thread without waiting, so the caller returns before onNext runs.
        viewModelScope.launch(Dispatchers.Main) {
            onNext(any)
        }
    }

    /**
     * Only the change to 1 or to 0 touches the LiveData. For example, true, true, false leaves the
     * count at 1 and the flag true; a second false sets 0 and false. An extra false is clamped
     * back to 0.
     */
    fun setLoading(isVisible: Boolean) {
        if (isVisible) {
            loadingCount++
            if (loadingCount == 1) {
                mutableLoading.value = true
            }
        } else {
            loadingCount--
            if (loadingCount <= 0) {
                loadingCount = 0
                mutableLoading.value = false
            }
        }
    }

    private suspend fun tryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit,
        enableLoading: Boolean
    ) {
        // tryBlock receives this scope as its receiver, so coroutines it launches are children
        // that coroutineScope waits for before returning.
        coroutineScope {
            try {
                // The loading flag is raised in a separate Main coroutine that is not awaited, so
                // tryBlock can start before the indicator shows.
                viewModelScope.launch(Dispatchers.Main) {
                    if (enableLoading) {
                        setLoading(true)
                    }
                }
                tryBlock()
            } catch (e: Throwable) {
                // Runs on IO; catching Throwable also catches cancellation, which the default
                // postException ignores.
                catchBlock(e)
            } finally {
                // Launched in viewModelScope rather than this scope, so it is not awaited; the
                // counter is lowered only when enableLoading raised it.
                viewModelScope.launch(Dispatchers.Main) {
                    finallyBlock()
                    if (enableLoading) {
                        setLoading(false)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels coroutines still pending in viewModelScope, including queued loading and finally
        // launches.
        viewModelScope.cancel()
    }
}
