/*
 * Initializes the GDT, TouTiao and Baidu ad SDKs, turning location access off in each. The GDT and
 * TouTiao methods return the same initializer so calls can be chained, while initBaiduAds returns
 * nothing and so has to come last in a chain. A successful TouTiao init goes on to start
 * NovelAdLauncher with the version name and code passed in.
 */
package com.daltato.adinsert

import android.content.Context
import android.util.Log
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.qq.e.comm.managers.GDTADManager
import com.qq.e.comm.managers.setting.GlobalSetting

class AdSdkInitializer(val context: Context) {

    fun initGdtAds(appId: String): AdSdkInitializer {
        // The privacy and location settings are applied before initWith, so the SDK starts with
        // them already set.
        GlobalSetting.setAgreePrivacyStrategy(false)
        GlobalSetting.setAllowLocation(false)
        GDTADManager.getInstance().initWith(context, appId)
        return this
    }

    fun initTouTiaoAds(appId: String, versionName: String, versionCode: Int): AdSdkInitializer {
        // Any exception thrown synchronously by init is caught and dropped, so the chain continues
        // and the caller gets no signal. Failures reported later reach only the log in fail().
        try {
            TTAdSdk.init(
                context,
                TTAdConfig.Builder()
                    .customController(NoLocationController())
                    .appId(appId)
                    .useTextureView(false)
                    .appName("示例应用")
                    .titleBarTheme(1)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                    .debug(false)
                    .directDownloadNetworkType(4, 5)
                    .supportMultiProcess(true)
                    .build(), object : TTAdSdk.InitCallback {
                    override fun fail(p0: Int, p1: String?) {
                        Log.e("TTAdSdk.init", "p0 = $p0, p1 = $p1")
                    }

                    override fun success() {
                        // This runs only on a reported success, so NovelAdLauncher is never
                        // started when init fails or throws.
                        NovelAdLauncher.start(context, versionName, versionCode)
                    }
                }
            )
        } catch (ignore: Exception) {
        }
        return this
    }

    fun initBaiduAds(appId: String) {
        BDAdConfig.Builder()
            .setAppsid(appId)
            .build(context)
            .init()
        // This is set after init() and applies to the Baidu SDK's location permission.
        MobadsPermissionSettings.setPermissionLocation(false)
    }

    /**
     * Passed to the TouTiao config through customController so the SDK is refused location use.
     */
    class NoLocationController : TTCustomController() {

        override fun isCanUseLocation(): Boolean {
            return false
        }
    }
}
