/*
 * ARouter provider contract with a single parameterless init call.
 */
package com.daltato.router.router.usercenter

import com.alibaba.android.arouter.facade.template.IProvider

interface JGGameInitService: IProvider {
    fun init()
}
