/*
 * Registered under a router path, this service wipes the stored machine user by delegating to the
 * user repository singleton; its init hook does nothing.
 */
package com.daltato.machine.routerservice

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.daltato.machine.model.MacUserRepository
import com.daltato.router.router.mac.MacCleanUserInfoService

@Route(path = "/machine/service/cleanUserInfo")
class MacCleanUserInfoServiceImpl : MacCleanUserInfoService {
    override fun init(context: Context?) {
    }

    override fun clearUserInfo() {
        MacUserRepository.getInstance().clearUser()
    }
}
