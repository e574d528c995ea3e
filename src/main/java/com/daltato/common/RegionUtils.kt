/*
 * Switches read from AppVest and CommonData. isGdzh and isGdzhVest always return the same value.
 */
package com.daltato.common

/**
 * 按马甲包区分的功能开关
 */
object RegionUtils {

    fun isGdzh(): Boolean = AppVest.isGdzhVest()

    fun isGdzhVest(): Boolean = AppVest.isGdzhVest()

    /** 主包（DCloud 马甲）的布局留边距 */
    fun isRegionValid(): Boolean = AppVest.isDcloudVest()

    /** 主包才接入推送 */
    fun isJPushRegion(): Boolean = AppVest.isDcloudVest()

    /** 游戏入口由服务端配置 game_display 控制 */
    fun isGameEnabled(): Boolean = CommonData.isGameDisplay.value == true
}
