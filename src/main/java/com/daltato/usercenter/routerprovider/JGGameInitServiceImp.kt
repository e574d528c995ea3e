/*
 * Exposes an ARouter service that builds a NorreTor H5 SDK configuration and initializes the SDK
 * with it. All setup happens in the no-argument init, and the init(Context?) override does
 * nothing.
 */
package com.daltato.usercenter.routerprovider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.util.Md5Utils
import com.norretor.h5.sdk.NorreTorConfig
import com.norretor.h5.sdk.NorreTorSDK
import com.daltato.common.UserManager
import com.daltato.router.router.usercenter.JGGameInitService

@Route(path = "/usercenter/jggame/init")
class JGGameInitServiceImp : JGGameInitService {
    override fun init() {
        val builder = NorreTorConfig.Builder().apply {
            debug(false)
            ttAdExpressAdCode("YOUR_TT_EXPRESS_AD_CODE")
            ttAdVideoAdCode("YOUR_TT_VIDEO_AD_CODE")
            ttADSplashAd("YOUR_TT_SPLASH_AD_CODE")
            ttADBannerAd("YOUR_TT_BANNER_AD_CODE")
            showToolBar(false)
            showTitleBar(true)
            // The user's uid goes into the game URL only as an MD5 digest. It is read when init
            // runs, so a later change of user needs another init call to update the URL.
            url("https://tg165.h5.jikuy.com?uid=" + Md5Utils.md5(UserManager.getInstance().uid))
        }
        NorreTorSDK.init(builder.build())
    }

    override fun init(context: Context?) {

    }

}
