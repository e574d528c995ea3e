/*
 * Sends button-click statistics as a form POST to clicks/add/ with the button id and current user
 * id. Failures are ignored, and one shared lazily created instance serves all callers.
 */
package com.daltato.common.viewmodel

import com.daltato.common.UserDataModel
import com.daltato.net.utils.RequestUtils
import com.daltato.scafold.BaseViewModel

class CancelPayStatisticsViewModel : BaseViewModel() {

    companion object {
        /**
         * Built on first access, synchronized so concurrent first calls get the same instance.
         */
        val instance: CancelPayStatisticsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CancelPayStatisticsViewModel()
        }

        @JvmName("obtainInstance")
        fun getInstance(): CancelPayStatisticsViewModel = instance
    }

    private fun doBuried(url: String, keyName: String, type: String) {
        launchRequest({
            val maps = mapOf(keyName to type, "id" to UserDataModel.getInstance().userId)
            // The reply is typed as a raw Map and never read.
            RequestUtils.doPostForm<Map<*, *>>(url, params = maps, type = Map::class.java)
        }, {
            // statistics failures are ignored
        }, {
        }, false)
    }

    fun trackClick(type: String) {
        doBuried("clicks/add/", "btn_id", type)
    }

    /**
     * Same as trackClick.
     */
    fun report(type: String) = trackClick(type)
}
