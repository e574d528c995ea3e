/*
 * Exposes the free-novel switch to the UI through LiveData and reports button clicks to the
 * server. loadNovelSwitch parses the String response into NetRequestInfo<FreeToLookNovelEntity>.
 * It then either publishes the data or passes the failure to the base class error helpers.
 * recordClick sends its request and ignores both the result and any error. Both requests come from
 * the private NovelApiHolder, which is built on RequestDataRefactorV2 with literal paths.
 */
package com.daltato.usercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.util.net.RequestDataRefactorV2
import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.FreeToLookNovelEntity
import com.daltato.common.entity.NetRequestInfo
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class LookNovelViewModel : BaseViewModel() {
    private val freeNovelLiveData = MutableLiveData<FreeToLookNovelEntity>()
    fun getNovelLiveData(): MutableLiveData<FreeToLookNovelEntity> = freeNovelLiveData
    fun recordClick(btnId: String) {
        // Empty consumers mean a failed click report is swallowed and the user is never told.
        subscribe(NovelApiHolder.addClick(btnId),
                Consumer<String> { }, Consumer<Throwable> { })
    }

    fun loadNovelSwitch() {
        subscribeWithDialogError(NovelApiHolder.fetchSwitch(), Consumer {
            val info = JsonParser2.parse<NetRequestInfo<FreeToLookNovelEntity>>(it, object : TypeToken<NetRequestInfo<FreeToLookNovelEntity>>() {}.type)
            // A response that cannot be parsed is reported by passing the raw text to
            // postErrorMessage.
            if (info == null) {
                postErrorMessage(it)
            } else {
                if (info.isOK())
                    // Assigns value rather than calling postValue, so LiveData requires this
                    // consumer to run on the main thread.
                    freeNovelLiveData.value = info.getData()
                else
                    postErrorInfo(info.code, info.msg)
            }
        })
    }

    private class NovelApiHolder {
        companion object {
            fun addClick(btnId: String): Observable<String> = RequestDataRefactorV2
                    .build<String>()
                    .setResponseType(object : TypeToken<String>() {}.type)
                    .setMethod("TYPE_POSE")
                    .setPath("marketing/clicks/add")
                    .addParam("btn_id", btnId)
                    .asObservable()

            fun fetchSwitch(): Observable<String> = RequestDataRefactorV2
                    .build<String>()
                    .setResponseType(object : TypeToken<String>() {}.type)
                    .setMethod("TYPE_GET")
                    .setPath("marketing/app/novel/getSwitch")
                    .asObservable()
        }
    }

    companion object
}
