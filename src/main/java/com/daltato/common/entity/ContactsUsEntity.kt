/*
 * Contact-us data with a list of Configs, a wechat string and an optional ContactUsConfig that
 * decides, per channel, whether the wechat id is hidden.
 */
package com.daltato.common.entity

import com.daltato.utils.text.TextHelper

data class ContactsUsEntity(
    val config: List<Config>,
    val wechat: String,
    private val home_is_wechat: ContactUsConfig? = null
) {

    /**
     * 返回目前的品牌，是否需要隐藏客服微信号
     * @param channel 当前渠道
     */
    fun isContactUsViewIsHideWx(channel: String?): Boolean {
        val config = home_is_wechat
        // With no config, the wechat id is never hidden.
        if (config == null) {
            return false
        } else {
            val brandList = config.brand
            if (brandList == null) return false
            // Hiding needs is_show to equal 1 and at least one brand; for example, is_show 0 or an
            // empty brand list returns false.
            if (config.is_show == 1 && brandList.isNotEmpty()) {
                brandList.forEach {
                    // The first brand for which TextHelper.isOneContainedInOther(brand, channel)
                    // is true ends the search with true; if no brand matches, the result is false.
                    if (TextHelper.isOneContainedInOther(it, channel)) {
                        return true
                    }
                }
            }
            return false
        }
    }

}
