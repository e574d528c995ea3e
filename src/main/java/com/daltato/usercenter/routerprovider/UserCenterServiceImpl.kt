/*
 * Registers an ARouter user-center service whose only member, init(Context?), is empty.
 */
package com.daltato.usercenter.routerprovider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.daltato.router.router.usercenter.IUserCenterService

@Route(path = "/usercenter/service")
class UserCenterServiceImpl : IUserCenterService {

    override fun init(context: Context?) {

    }

}
