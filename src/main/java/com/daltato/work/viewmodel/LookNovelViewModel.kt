/*
 * Reports button clicks and fetches a novel switch setting from the server, publishing the parsed
 * setting through novelLiveData for views to observe. trackButtonClick sends a click report and
 * hands both its result and any error to empty consumers, so the outcome is discarded. fetchSwitch
 * parses the raw string response into NetRequestInfo and takes one of three outcomes: unparseable,
 * OK with data, or an error code with a message. The private Requests object only builds the two
 * requests; the public methods subscribe to them.
 */
package com.daltato.work.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.util.net.RequestDataRefactorV2
import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.NetRequestInfo
import com.daltato.work.model.entity.FreeToLookNovelEntity
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class LookNovelViewModel : BaseViewModel() {
    /**
     * 页面点击埋点
     */
    fun trackButtonClick(btnId: String) {
        subscribe(Requests.postClick(btnId), IgnoreSuccessConsumer, IgnoreErrorConsumer)
    }

    fun fetchSwitch() {
        subscribeWithDialogError(Requests.getSwitch()) {
            // The response arrives as a raw string and is parsed here with a TypeToken, because
            // the generic type cannot be passed as a plain class.
            val response: NetRequestInfo<FreeToLookNovelEntity>? = JsonParser2.parse(it, object : TypeToken<NetRequestInfo<FreeToLookNovelEntity>>() {}.type)
            when {
                response == null -> {
                    // A null parse result is treated as unreadable, so the raw string itself is
                    // passed on as the error message.
                    postErrorMessage(it)
                }
                response.isOK() -> {
                    // LiveData.setValue must run on the main thread, so this depends on
                    // subscribeWithDialogError delivering its callback there.
                    novelLiveData.value = response.getData()
                }
                else -> {
                    // A response that parsed but is not OK leaves novelLiveData unchanged and
                    // passes on the server's code and message instead.
                    postErrorInfo(response.getCode(), response.getMsg())
                }
            }
        }
    }

    private object Requests {
        /**
         * 点击事件上传
         */
        fun postClick(btnId: String): Observable<String> {
            return RequestDataRefactorV2.build<String>()
                .setResponseType(object : TypeToken<String>() {}.type)
                .setMethod("TYPE_POSE")
                .setPath("marketing/clicks/add")
                .addParam("btn_id", btnId)
                .request()
        }
        fun getSwitch(): Observable<String> {
            return RequestDataRefactorV2.build<String>()
                .setResponseType(object : TypeToken<String>() {}.type)
                .setMethod("TYPE_GET")
                .setPath("marketing/app/novel/getSwitch")
                .request()
        }

    }

    private object IgnoreSuccessConsumer : Consumer<String> {
        override fun accept(t: String) {
        }
    }

    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
        }
    }

    /**
     * Only fetchSwitch writes this, and only on an OK response, so it holds no value until the
     * first successful fetch.
     */
    val novelLiveData = MutableLiveData<FreeToLookNovelEntity>()

    companion object
}
