package com.daltato.workandaccount.component

import com.daltato.scafold.BaseViewModel
import kotlinx.coroutines.CoroutineScope

open class BaseAppViewModel : BaseViewModel() {

    fun showIfNotEmpty(msg: String?) {
        // Null or empty messages are dropped, so no blank tip is posted.
        if (msg.isNullOrEmpty()) return
        postNormalTips(msg)
    }

    fun launch(block: suspend CoroutineScope.() -> Unit) = launchOnIO(block)

    /** Hands a successful reply to [onSuccess] on the main thread; a failed one goes to errorLiveData. */
    suspend fun <T> postEntity(entity: BaseAppEntity<T>, onSuccess: (BaseAppEntity<T>?) -> Unit) =
        handleBaseEntityToUI(entity) { onSuccess(entity) }

}
