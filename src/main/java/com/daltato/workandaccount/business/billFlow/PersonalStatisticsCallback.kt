/*
 * ShareCallback whose result, cancel, start and error callbacks all do nothing, so share outcomes
 * are ignored.
 */
package com.daltato.workandaccount.business.billFlow

import com.daltato.share.ShareCallback

class PersonalStatisticsCallback : ShareCallback {
    override fun onResult(which: Int) {
    }
    override fun onCancel(which: Int) {
    }
    override fun onStart(which: Int) {
    }
    override fun onError(errorCode: Int, errorMsg: String) {
    }
}
