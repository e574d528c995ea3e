/*
 * Exposes an ARouter service whose startGame hands the given context to NorreTorSDK to open its
 * mall. The init(Context?) override does nothing.
 */
package com.daltato.usercenter.routerprovider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.norretor.h5.sdk.NorreTorSDK
import com.daltato.router.router.usercenter.JGGameStartService

@Route(path = "/usercenter/jggame/start")
class JGGameStartServiceImp : JGGameStartService {
    override fun startGame(context: Context) {
        NorreTorSDK.startNorreTorMall(context)
    }

    override fun init(context: Context?) {

    }

}
