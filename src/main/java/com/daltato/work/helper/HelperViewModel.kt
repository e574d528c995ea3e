/*
 * Asks the server whether the member's helper feature is switched on and publishes the answer in
 * haveHelper. buildRequest sets up a request that returns the raw response string.
 * loadHelperStatus subscribes to that request and parses the JSON with HelperConfigTypeToken.
 */
package com.daltato.work.helper

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.util.net.CommonParamsRequest
import com.daltato.common.entity.NetRequestInfo
import com.daltato.worknew.helper.add_work_type.entity.HelperConfigInfo
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class HelperViewModel : BaseViewModel() {

    /**
     * 标记是否有开启一体助工功能
     */
    val haveHelper = MutableLiveData<Boolean>()

    private fun buildRequest(): Observable<String?>? {
        // The response is typed as a plain String, so the JSON can be parsed afterwards into
        // NetRequestInfo.
        return CommonParamsRequest.buildCommonParams<String?>()
            .setResponseType(HelperStringTypeToken().type)
            .setMethod("TYPE_POSE")
            .setPath("index.php/work-helper/get-member-setting")
            .asObservable()
    }

    fun loadHelperStatus() {
        subscribeWithDialogError(buildRequest(), Consumer { json ->
            val apiResponse =
                JsonParser2.parse<NetRequestInfo<HelperConfigInfo>>(
                    json,
                    HelperConfigTypeToken().type
                )
            if (null != apiResponse) {
                if (apiResponse.isOK()) { //请求成功
                    val config = apiResponse.getData()
                    // Missing config data counts as no helper, so haveHelper becomes false rather
                    // than staying unset.
                    haveHelper.value = config != null && config.isHaveHelper()
                } else { //请求失败（提示错误）
                    // On failure haveHelper keeps whatever value it had before.
                    postErrorInfo(apiResponse.code, apiResponse.msg)
                }
            } else {
                postErrorMessage(json)
            }
        })
    }
}
