package com.daltato.workandaccount.component

import com.daltato.scafold.BaseViewModel
import kotlinx.coroutines.CoroutineScope

open class BaseAppViewModel : BaseViewModel() {

    fun showIfNotEmpty(msg: String?) {
        // Null or empty messages are dropped, so no blank tip is posted.
        if (msg.isNullOrEmpty()) return
        postNormalTips(msg)
    }

    /** A tip for the screen (errorLiveData, NORMAL_TIPS_MSG); main thread only. */
    fun toast(msg: String?) = postNormalTips(msg)

    fun launch(block: suspend CoroutineScope.() -> Unit) = launchOnIO(block)

    fun launchRequest(dataBlock: suspend CoroutineScope.() -> Unit) = launchOnIO(dataBlock)

    fun launchRequest(dataBlock: suspend CoroutineScope.() -> Unit, complete: suspend CoroutineScope.() -> Unit) =
        launchOnIO(dataBlock, finallyBlock = complete)

    /** A reply that is not OK goes to errorLiveData; anything else to [onSuccess], on the main thread. */
    @JvmName("handleEntityOf")
    suspend fun <T> T.handleEntity(onSuccess: (T?) -> Unit) = postResult(this, onSuccess)


}
