/*
 * Sets up process-wide services when the application starts: key-value storage, a per-process
 * WebView data directory, the JLibrary and ARouter libraries, and the network layer with its
 * common parameters and per-request headers. It also stores the install channel, pre-initialises
 * UMeng and sets default pull-to-refresh headers and footers. onCreate runs these steps in a fixed
 * order. saveChannelName must come before UMConfigure.preInit, which reads
 * BaseApplication.channel.
 */
package com.daltato.entry.base

import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.base.base.BaseApplication
import com.bun.miitmdid.core.JLibrary
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.commonsdk.UMConfigure
import com.daltato.adputting.ChannelResolver
import com.daltato.common.UserDataModel
import com.daltato.common.getApplicationMetadata
import com.daltato.common.getUMengAppkey
import com.daltato.common.prefs.DefaultStore
import com.daltato.common.storage.keyvalue.StringStore
import com.daltato.net.NetConfig
import com.daltato.router.fragment.FragmentIntentBuilder
import com.daltato.storage.MmkvInitializer
import com.daltato.utils.ActivityUtils
import com.daltato.utils.LogUtils

abstract class CustomApplication : BaseApplication() {

    /**
     * Stores the base URL and configures NetConfig. Fixed query parameters describing the app
     * build, OS, channel and device are attached once, while headers are rebuilt each time
     * headersProvider is called.
     */
    private fun initNetwork() {
        // The same base url is saved to storage and set on NetConfig. The system property app.server points it at
        // the stand-in server (stubs/server).
        val formalUrl = System.getProperty("app.server", "https://upstream.example/")
        DefaultStore.storage.putString("KEY_APP_BASE_URL_FORMAL", formalUrl)
        NetConfig.apply {
            baseUrl = formalUrl
            setErrorHandler {
                LogUtils.logObject(it)
            }
            addCommonParam("versioncode", ActivityUtils.getVersionCode(this@CustomApplication).toString())
            addCommonParam("systemversion", ActivityUtils.getSystemVersion())
            addCommonParam("version", ActivityUtils.getVersionName(this@CustomApplication))
            addCommonParam("channel", ChannelResolver.getChannel(this@CustomApplication))
            addCommonParam("device", "${ActivityUtils.getDeviceBrand()},${ActivityUtils.getDeviceModel()}")
            addCommonParam("system", "android")
            addCommonParam("system_type", "android")
            addCommonParam("business", "1")
            // Captured by the headersProvider lambda as a cache. The store is read again on each
            // call until it returns a non-empty value, and that value is reused from then on;
            // while it is empty, the deviceuuid header is left out.
            var ccDeviceuuid: String? = null
            headersProvider = {
                if (ccDeviceuuid.isNullOrEmpty()) {
                    ccDeviceuuid = StringStore.instance.get("")
                }
                mutableMapOf<String, String>().apply {
                    if (!ccDeviceuuid.isNullOrEmpty()) {
                        put("deviceuuid", ccDeviceuuid!!)
                    }
                    // User id, uuid and single token are read from UserDataModel on each call, so
                    // a login or logout shows up in the next request's headers.
                    put("uid", UserDataModel.getInstance().userId)
                    put("uuid", UserDataModel.getInstance().uuid)
                    put("singletoken", UserDataModel.getInstance().singleToken)
                    // The token header is left out for requests whose version is "DALTATO-v2"; the
                    // other user headers are always added.
                    if ("DALTATO-v2" != it.version) {
                        put(
                                "token", UserDataModel.getInstance().userToken
                        )
                    }
                }
            }
        }
    }

    /**
     * On Android P and later, WebView needs a separate data directory in each process that uses
     * it. The main process, whose name equals the package name, keeps the default; every other
     * process uses its own name as the suffix, so a process named pkg:push gets the suffix
     * pkg:push.
     */
    private fun setWebViewDataSuffix(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName(context)
            if (context.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    /**
     * BaseApplication.channel is set even when the resolved channel is null or empty, but only a
     * non-empty channel is saved under KEY_CHANNEL_NAME; otherwise any earlier stored value stays
     * in place.
     */
    private fun saveChannelName() {
        val channel = ChannelResolver.getChannel(this)
        BaseApplication.channel = channel
        if (channel.isNullOrEmpty()) {
            return
        }
        DefaultStore.storage.putString("KEY_CHANNEL_NAME", BaseApplication.channel)
    }

    /**
     * Mmkv is initialised first, ahead of the DefaultStore writes in this method, in initNetwork
     * and in saveChannelName.
     */
    override fun onCreate() {
        super.onCreate()
        //Mmkv
        MmkvInitializer.init(this)

        //环境信息
        DefaultStore.storage.putString("KEY_APP_VEST_NAME", applicationInfo.packageName)

        //设置WebView的路径
        setWebViewDataSuffix(this)

        //oaid获取接口初始化
        JLibrary.InitEntry(this)

        //路由初始化
        ARouter.init(this)

        //路由注册
        FragmentIntentBuilder.setContext(this)

        // 网络初始化
        initNetwork()

        //ChannelName存储
        saveChannelName()

        // 预初始化 UMeng SDK
        val mateData = getApplicationMetadata()
        // When the application has no metadata bundle, an empty app key is passed; the channel is
        // the one saveChannelName has just set. The full UMConfigure.init runs later, from
        // initSdk.
        UMConfigure.preInit(
            this,
            mateData?.getUMengAppkey() ?: "",
            BaseApplication.channel
        )

        //设置全局的Header构建
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> MaterialHeader(context) }
        // These creators become the defaults for any SmartRefreshLayout created afterwards that
        // does not set its own header or footer.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }

}
