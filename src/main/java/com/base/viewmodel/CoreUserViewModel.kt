package com.base.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.base.model.entity.QuickReleaseFindJobInfo
import com.base.model.entity.QuickReleaseFindJobRInfo
import com.google.gson.reflect.TypeToken
import io.reactivex.functions.Consumer

/**
 * Loads the quick-release job info and exposes it as LiveData; failures go to postErrorInfo with
 * the server code and message, or to postErrorMessage with the raw text when parsing fails.
 */
class CoreUserViewModel: BaseViewModel() {
    /**
     * Holds the last isCallBack argument for readers; nothing inside this class reads it.
     */
    var callBack: Boolean? = true
        private set
    /**
     * Renames the property getter on the JVM so it does not clash with the explicit
     * getQuickReleaseInfo() function.
     */
    @get:JvmName("quickReleaseInfoData")
    val quickReleaseInfo = MutableLiveData<QuickReleaseFindJobInfo>()

    fun getQuickReleaseInfo(): MutableLiveData<QuickReleaseFindJobInfo> {
        return quickReleaseInfo
    }

    fun fetchQuickRelease(isCallBack: Boolean? = true) {
        callBack = isCallBack
        subscribeWithDialogError(AuthRequestFactory.fastResume(), Consumer {
            val result = JsonParser2.parse<ApiResponse<QuickReleaseFindJobRInfo>>(it, object: TypeToken<ApiResponse<QuickReleaseFindJobRInfo>>(){}.type)
            if (result != null) {
                if (result.isOk()) {
                    quickReleaseInfo.value = result.data.fast_info
                } else {
                    postErrorInfo(result.errcode, result.errmsg)
                }
            } else {
                postErrorMessage(it)
            }
        })

    }
}
