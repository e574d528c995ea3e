/*
 * Posts an API response's error code and a message to a BaseViewModel. For four score or
 * paid-issue codes it posts the caller's default message; for every other code it posts the
 * server's errmsg.
 */
package com.base.base

import com.base.http.entity.ApiResponse
import com.base.model.entity.BaseErrCodeEntity

object ApiErrorHelper {
    @JvmStatic
    fun <B> handleApiError(model: BaseViewModel, response: ApiResponse<B>, defaultMessage: String) {
        if (BaseErrCodeEntity.CODE_SCORE_LACK == response.errcode ||
            BaseErrCodeEntity.CODE_SCORE_LACK_FIND_JOB == response.errcode ||
            BaseErrCodeEntity.CODE_SCORE_LACK_NEW == response.errcode ||
            BaseErrCodeEntity.CODE_PAID_ISSUE == response.errcode
        ) {
            model.postErrorInfo(response.errcode, defaultMessage)
        } else {
            model.postErrorInfo(response.errcode, response.errmsg)
        }
    }
}
