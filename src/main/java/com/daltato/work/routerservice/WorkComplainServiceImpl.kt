/*
 * Registers an ARouter service under the showComplain path; its init hook does nothing.
 */
package com.daltato.work.routerservice

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route

import router.work.WorkComplainService

@Route(path = "/work/service/showComplain")
class WorkComplainServiceImpl : WorkComplainService {
    override fun init(context: Context?) {
    }
}
