/*
 * Caches the job-search top-placement info and answers questions about it. loadTopInfo fetches the
 * info through FindJobApi, parses it with TopInfoResponseType, stores it and then hands it to the
 * caller. isTopActive and getDefaultTopArea read only the cached value. Until a load succeeds or
 * setTopInfo is called, they return false and null.
 */
package com.daltato.work.common.viewmodel

import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.daltato.work.api.FindJobApi
import com.daltato.work.model.entity.FindJobTopInfoREntity
import io.reactivex.functions.Consumer

class FindJobTopViewModel : BaseViewModel() {

    private var topInfo: FindJobTopInfoREntity? = null

    /** 是否置顶中 */
    fun isTopActive(): Boolean {
        // Placement must be set and also not expired; missing info or missing resume_top yields
        // false.
        return topInfo?.resume_top?.isSetTop() == true && topInfo?.resume_top?.isExpired() == false
    }

    fun setTopInfo(info: FindJobTopInfoREntity?) {
        topInfo = info
    }

    /** 获取默认置顶区域 */
    fun getDefaultTopArea(): String? {
        return topInfo?.default_top_area
    }

    fun loadTopInfo(onNext: (FindJobTopInfoREntity) -> Unit) {
        subscribeWithDialogError(FindJobApi.getTopResume(), Consumer { resp ->
            val result = JsonParser2.parse<ApiResponse<FindJobTopInfoREntity>>(resp, TopInfoResponseType().type)
            if (result != null) {
                if (result.isOk()) {
                    // Caching comes before the callback, so isTopActive already sees the new data
                    // inside onNext.
                    setTopInfo(result.data)
                    onNext(result.data)
                } else {
                    postErrorInfo(result.errcode, result.errmsg)
                }
            } else {
                // A response that fails to parse is reported by passing its raw text on.
                postErrorMessage(resp)
            }
        })
    }
}
