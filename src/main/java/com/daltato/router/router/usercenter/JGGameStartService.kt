/*
 * ARouter provider contract that starts the game from a given Context.
 */
package com.daltato.router.router.usercenter

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface JGGameStartService: IProvider {
    /**
     *  需要接收游戏结算的场景使用需要目标的当前页面 其他使用Context(activity)
     */
    fun startGame(context: Context)
}
