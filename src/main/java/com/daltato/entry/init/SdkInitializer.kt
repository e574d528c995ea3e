/*
 * Runs third-party SDK setup in two stages. A top-level flag limits each stage to one run per
 * process, and the flag is set before the work starts, so a failed attempt is not retried.
 * preInitSdk starts LoginInit pre-login, registers QQ and WeChat sharing, and calls AsrInitializer
 * on the calling thread. initSdk runs the full UMeng initialisation on a new background thread.
 */
package com.daltato.entry.init

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.base.base.BaseApplication
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.statistics.common.DeviceConfig
import com.daltato.asr.AsrInitializer
import com.daltato.common.UserDataModel
import com.daltato.common.getApplicationMetadata
import com.daltato.common.getQQAppId
import com.daltato.common.getQQAppSecret
import com.daltato.common.getUMengAppkey
import com.daltato.common.getWxAppId
import com.daltato.common.getWxAppSecret
import com.daltato.loginnew.LoginInit
import com.daltato.share.ShareConfig
import com.daltato.utils.LogUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

private var preInitDone = false
private var initDone = false

fun AppCompatActivity.initSdk() {
    if (initDone) return
    initDone = true

    // Observable.just(0) only carries the work onto Schedulers.newThread(); exceptions inside are
    // caught and printed, so the subscription never gets an error.
    Observable.just(0)
        .map {
            try {
                val applicationMetadata = getApplicationMetadata()
                val umengAppKey =
                    applicationMetadata?.getUMengAppkey()
                UMConfigure.init(
                    this,
                    umengAppKey,
                    BaseApplication.channel,
                    UMConfigure.DEVICE_TYPE_PHONE, ""
                )
                // A stored user id is reported to MobclickAgent as signed in; with none, no
                // sign-in is reported.
                if (!UserDataModel.getInstance().userId.isNullOrEmpty()) {
                    MobclickAgent.onProfileSignIn(UserDataModel.getInstance().userId)
                }
                //页面统计
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
                LogUtils.logObject("友盟 ： ${DeviceConfig.getDeviceIdForGeneral(this)}")
                LogUtils.logObject("友盟 ： ${DeviceConfig.getMac(this)}")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        .subscribeOn(Schedulers.newThread())
        .subscribe()
}

fun AppCompatActivity.preInitSdk() {
    if (preInitDone) return
    preInitDone = true
    try {
        LoginInit.startPreLogin(this)
        ShareConfig.apply {
            setDebugMode(false)
            // Without metadata, an empty Bundle is used, so the QQ and WeChat readers still get a
            // bundle to read from.
            val meta = this@preInitSdk.getApplicationMetadata() ?: Bundle()
            registerQq(
                this@preInitSdk, meta.getQQAppId(),
                meta.getQQAppSecret()
            )
            registerWx(
                this@preInitSdk, meta.getWxAppId(),
                meta.getWxAppSecret()
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Outside the try block, so an exception from AsrInitializer reaches the caller; it still runs
    // when the login or share setup failed.
    AsrInitializer.init(this)
}
