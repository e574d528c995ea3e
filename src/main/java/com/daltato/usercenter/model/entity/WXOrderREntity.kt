package com.daltato.usercenter.model.entity

import com.base.model.entity.BaseErrCodeEntity
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * The WeChat order of a top-up (usercenter_api_get_wx_order): the PayReq handed to the WeChat SDK.
 */
data class WXOrderREntity(var WXorder: PayReq?): BaseErrCodeEntity()
