/*
 * Both checks only read AppVest. There is no logic of its own.
 */
package com.daltato.common

/**
 * 当前包的渠道风味：gdzh 马甲或主包
 */
object AppFlavor {

    fun isGdzh(): Boolean = AppVest.isGdzhVest()

    fun isMain(): Boolean = AppVest.isDcloudVest()
}
