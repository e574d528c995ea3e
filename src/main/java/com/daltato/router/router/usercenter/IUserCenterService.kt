package com.daltato.router.router.usercenter

import com.alibaba.android.arouter.facade.template.IProvider

/** 个人中心服务 (/usercenter/service) */
interface IUserCenterService : IProvider
