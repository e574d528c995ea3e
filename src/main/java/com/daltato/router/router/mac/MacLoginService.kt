/*
 * ARouter provider contract that logs a user in from phone, avatar URL, name and uid.
 */
package com.daltato.router.router.mac

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * @desc 登陆服务
 */
interface MacLoginService: IProvider {
    fun login(phone: String, headImgUrl: String, username: String, uid: String)
}
