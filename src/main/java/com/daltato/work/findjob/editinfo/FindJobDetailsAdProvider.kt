/*
 * Builds a new AdHelper on every call, taking its ad orders from the app config's find-job-details
 * setting or, failing that, from AdLoader's ascending orders.
 */
package com.daltato.work.findjob.editinfo

import com.daltato.common.CommonData
import com.daltato.work.ad.AdHelper
import com.daltato.work.helper2.AdLoader

/**
 * 广告 Provider：返回找活详情使用的广告配置，未配置广告顺序时改用 [AdLoader] 提供的顺序
 */
internal object FindJobDetailsAdProvider : () -> AdHelper {
    override fun invoke(): AdHelper {
        return AdHelper().apply {
            orders = CommonData.sAppConfigDataEntity.findJobDetailsAdOrder
            // A null list and an empty list both trigger the fallback.
            if (orders.isNullOrEmpty()) {
                orders = AdLoader.getAscendingOrders()
            }
        }
    }
}
