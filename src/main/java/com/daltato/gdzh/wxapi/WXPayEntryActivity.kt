package com.daltato.gdzh.wxapi

import android.app.Activity
import android.os.Bundle
import com.daltato.share.ShareConfig
import com.daltato.usercenter.result.ResultCode
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat hands a pay result to <package>.wxapi.WXPayEntryActivity. Its code goes on as the ResultCode event
 * the top-up screens wait for (0 paid, -2 cancelled), then this page closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, ShareConfig.getWxAppId(this)).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(ResultCode(resp.errCode.toString()))
        }
    }
}
