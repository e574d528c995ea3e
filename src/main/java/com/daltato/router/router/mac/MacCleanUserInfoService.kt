/*
 * ARouter provider contract for clearing locally stored user info on logout.
 */
package com.daltato.router.router.mac

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * @desc 退出登陆清除本地存储的用户信息
 */
interface MacCleanUserInfoService : IProvider {
    fun clearUserInfo()
}
