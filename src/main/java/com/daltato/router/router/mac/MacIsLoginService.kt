/*
 * ARouter provider exposing a single login-state check.
 */
package com.daltato.router.router.mac

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * @desc 机械模块是否已登录
 */
interface MacIsLoginService : IProvider {
    fun isLoggedIn(): Boolean
}
