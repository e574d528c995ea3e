/*
 * Runs a lucky-wheel web page in a BridgeWebView and wires it to native reward-video ads and
 * sharing. The page URL carries the user id, a seconds timestamp corrected by
 * CommonData.timeOffset, and an MD5 sign over both, so the page loads only after network time is
 * synced. The page calls the native handlers registered here to play ads, share and close. Native
 * code answers through stopPlayVideo, getUserReturnTimes and shareEndAction. Ad failures flip
 * realPlayAd between the Pangle and GDT sources, and refresh2 clears it again.
 */
package com.daltato.game

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.BaseJsWebActivity
import com.base.dialogfragment.NetErrorDialog
import com.base.util.DelayedTask
import com.base.util.Md5Utils as EncryptionTool
import com.base.util.showCommonDialog
import com.base.viewmodel.TimeTokenViewModel
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.JsonParser
import com.daltato.adinsert.callback.AdEventHandler
import com.daltato.adinsert.callback.Refreshable
import com.daltato.adinsert.reward.GdtRewardVideoAd
import com.daltato.adinsert.reward.TtRewardVideoAdLazy
import com.daltato.common.CommonData
import com.daltato.common.UserDataModel
import com.daltato.common.api.AppConfigRepository
import com.daltato.common.event.GameOverEvent
import com.daltato.common.share.BaseShareDialogFragment
import com.daltato.common.share.ShareDialogFragment
import com.daltato.common.share.ShareInfoEntity
import com.daltato.common.share.ShareViewModel
import com.daltato.utils.LogUtils
import com.daltato.utils.event.EventHub

/**
 * 幸运大转盘
 */
@Route(path = "/game/turntable")
class TurntableActivity : BaseJsWebActivity(), Refreshable, BaseShareDialogFragment.OnShareResultListener, AdEventHandler {

    // STARTREGION 广告相关

    private val adManager = AdManager()

    // ENDREGION 广告相关

    /** 分享组件 */
    private val shareViewModel = ShareViewModel()
    private var shareDialog: ShareDialogFragment? = null

    /** 是否普通分享 */
    private var isPlainShare: Boolean = false

    /**
     * Supplies the base address via webUrlOrDefault; the page path and query are appended in
     * loadPage.
     */
    private val serverConfig = AppConfigRepository()

    /**
     * Filled from the "KEY_TYPE" intent extra by ARouter.inject in onCreate, before any loadPage
     * call, and sent to the page as score_type; stays 1 when the extra is missing.
     */
    @Autowired(name = "KEY_TYPE")
    @JvmField
    var scoreType: Int = 1

    /** 播放视频的类型 */
    private var playAdType = "tx"

    /** 实际播放的视频类型 */
    private var realPlayAd: String = ""


    override fun isWebViewPage(): Boolean {
        return false
    }

    private fun showNetErrorDialog() {
        // Skips only when a dialog exists and is not hidden, so a hidden or cleared dialog is
        // replaced by a fresh one.
        if (errorDialog != null && !errorDialog!!.isHidden) return
        errorDialog = NetErrorDialog.show(baseActivity)
    }

    private fun showPlayFailDialog() {
        // Any existing dialog blocks this one, and both callbacks reset errorDialog to null so a
        // later failure can show it again; the retry replays playAdType, the page's own request,
        // not realPlayAd.
        if (errorDialog != null) return
        errorDialog = baseActivity.showCommonDialog {
            setMessage("视频播放失败，请重试。")
            setNegativeText("取消")
            setPositiveText("确定")
            // com.base's builder runs the cancel callback on 确定 (positive) and the confirm
            // callback on 取消 (negative).
            setCancelCallback {
                adManager.playAdByType(playAdType)
                errorDialog = null
            }
            setConfirmCallback {
                errorDialog = null
            }
        }
    }

    // 使用MD5生成验证字符串
    private fun generateSign(time: String): String {
        // The sign is an MD5 of user id, then the seconds timestamp, then the salt, in that order;
        // `time` in the URL is the same timestamp.
        return EncryptionTool.MD5_32(getGameUserId() + time + "YOUR_SIGN_SALT")
    }

    /**
     * Seconds, not milliseconds, plus the server offset: 5_000_999 ms with timeOffset 3 gives
     * "5003".
     */
    private fun getTimestamp(): String {
        // 获取当前时间戳
        return ((System.currentTimeMillis() / 1000) + CommonData.timeOffset).toString()
    }

    // Not getUserId: the platform Context has a hidden getUserId() of its own.
    private fun getGameUserId(): String {
        return UserDataModel.getInstance().userId
    }

    fun loadPage(webView: BridgeWebView) {
        // After 15 000 ms, shows the network dialog if loading has failed by then; the task is
        // kept in disposables.
        disposables.add(DelayedTask.delay(15 * 1000) {
            if (getLoadError().value == true) {
                showNetErrorDialog()
            }
        })
        // 传递网络时间的UNIX时间戳和用户状态给后台
        // 读取当前地址
        val baseUrl = serverConfig.webUrlOrDefault
        val userId = getGameUserId()
        val time = getTimestamp()
        val encrypt = generateSign(time)
        val scoreType = this.scoreType
        val token = UserDataModel.getInstance().token
        val singleToken = UserDataModel.getInstance().getSingleSignToken()
        // time and encrypt must come from the same getTimestamp value, because the sign is
        // computed over it.
        val url = "$baseUrl/app/new-luck/?uid=$userId&encrypt=$encrypt&time=$time&score_type=$scoreType&token=$token&singletoken=$singleToken"
        webView.loadUrl(url)


    }

    override fun onAdEvent(code: Int?) {
        // Any ad source error lands here: loading is hidden, a message with the optional code is
        // shown, and realPlayAd moves to the other source. A Pangle choice ("tt1", "tt2", "tt3")
        // becomes "tx", and anything else becomes "tt1".
        showLoading(false)
        val sb = StringBuilder()
        sb.append("视频还没有准备好，请稍后再试。")
        if (code != null) {
            sb.append("错误码：$code")
        }
        showMessageDialog(sb.toString())
        // some ad load fail, try other
        realPlayAd = if (realPlayAd.contains("tt")) {
            "tx"
        } else {
            "tt1"
        }
    }

    override fun registerHandlers(webView: BridgeWebView) {
        // region 播放广告
        webView.registerHandler("playVideo") { data, _ ->
            val element = JsonParser().parse(data)
            val jsonObject = element.asJsonObject
            playAdType = jsonObject.get("type").asString
            showLoading(true)
            // Only an empty realPlayAd takes the requested type. After a failure it keeps the
            // fallback, so a request for "tt2" following a failed "tt1" plays "tx", which is ad id
            // 1.
            if (realPlayAd.isNullOrEmpty()) {
                realPlayAd = playAdType
            }
            // The type maps to an id, with unknown types going to 1. AdManager keys loaders by
            // getSlotCount, so nothing plays if no loader was registered under that id.
            adManager.playAdByType(realPlayAd)

            LogUtils.logObject("TurntableActivity cPlayAd: $playAdType, realPlayAd: $realPlayAd")

        }
        // endregion 播放广告
        // region 普通分享
        webView.registerHandler("share") { data, function ->
            showLoading(true)
            // Read later by the shareInfo observer to pick the plain style and enable callbacks.
            isPlainShare = true
            shareViewModel.setSharePath("turntable/share")
            shareViewModel.fetchShareData()
        }
        // endregion 普通分享
        // region 正式分享
        webView.registerHandler("shareFormal") { data, function ->
            showLoading(true)
            isPlainShare = false
            shareViewModel.setSharePath("turntable/formalShare")
            shareViewModel.fetchShareData()
        }
        // endregion 正式分享
        // region 关闭游戏
        webView.registerHandler("finish") { data, function ->
            val element = JsonParser().parse(data)
            val jsonObject = element.asJsonObject
            // A positive returnTimes asks for confirmation, and the left button closes. Zero posts
            // GameOverEvent and then closes, while a negative value closes without the event.
            val returnTimes = jsonObject.get("returnTimes").asInt
            val content = jsonObject.get("msg").asString
            if (returnTimes > 0) {
                val dialog = BackHintDialog()
                dialog.content = content
                dialog.leftClickListener = {
                    it?.dismissSafely()
                    this@TurntableActivity.finish()
                }
                dialog.rightClickListener = { it?.dismissSafely() }
                dialog.showDialog(supportFragmentManager)
            } else {
                if (returnTimes == 0) {
                    EventHub.forOwner(this@TurntableActivity).getEvent(GameOverEvent::class.java)
                        .post(GameOverEvent())
                }
                finish()
            }
        }
        // endregion 关闭游戏
        webView.registerHandler("shareDo") { data, function -> }
        webView.registerHandler("cancelShare") { data, function -> }
    }

    override fun initWebSettings(webView: BridgeWebView) {
        val settings = webView.settings
        // Keeps the page at 100% regardless of the system font scale.
        settings.textZoom = 100
    }

    /**
     * Tells the page which ad was requested and which one actually ran, for example "tt1,tx". It
     * then clears realPlayAd so the next playVideo starts from the page's type again.
     */
    override fun refresh2() {
        showLoading(false)
        LogUtils.logObject("TurntableActivity cPlayAd: $playAdType, realPlayAd: $realPlayAd")

        findViewById<BridgeWebView>(R.id.webView).callHandler(
            "stopPlayVideo",
            "$playAdType,$realPlayAd",
            null
        )
        realPlayAd = ""
    }

    private val timeTokenViewModel = TimeTokenViewModel()

    override fun showError(code: String?, msg: String?) {
        // For this code, 确定 (the cancel callback) resyncs network time, and the syncResult
        // observer then reloads the page; 取消 finishes. All other codes use the default handling.
        if ("1008611" == code) {
            baseActivity.showCommonDialog {
                setMessage(msg ?: "")
                setNegativeText("取消")
                setPositiveText("确定")
                // As above: 确定 runs the cancel callback, 取消 the confirm callback.
                setConfirmCallback { this@TurntableActivity.finish() }
                setCancelCallback {
                    showLoading(true)
                    timeTokenViewModel.syncNetTime()
                }
            }
        } else super.showError(code, msg)
    }

    override fun onBackPressed() {
        // While the page can go back, asks it for return times instead of closing; the null
        // callback means no reply is read here.
        if (canGoBack()) {
            findViewById<BridgeWebView>(R.id.webView).callHandler(
                "getUserReturnTimes",
                "",
                null
            )
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before loadPage, which reads scoreType.
        ARouter.getInstance().inject(this)
        setTitleText("幸运大转盘")
        getLoadError().observe(this, Observer {
            if (it) showNetErrorDialog()
        })
        setBarColor(Color.parseColor("#fc6441"))
        observeViewModels(timeTokenViewModel)
        observeModels(shareViewModel)
        shareViewModel.setSharePage("webView")
        // Each share info builds a new dialog; isPlainShare, set by the share or shareFormal
        // handler, picks the plain style and enables the result callback.
        shareViewModel.shareInfo.observe(this, object : Observer<ShareInfoEntity> {
            override fun onChanged(it: ShareInfoEntity) {
                showLoading(false)
                shareDialog = ShareDialogFragment()
                if (isPlainShare) {
                    shareDialog?.setTempStyle(false)
                    shareDialog?.callbackEnabled = true
                }
                shareDialog?.setShareInfo(it)
                shareDialog?.setOnShareResultListener(this@TurntableActivity)
                shareDialog?.show(supportFragmentManager)
            }
        })
        // 网络时间同步后加载页面
        timeTokenViewModel.syncResult.observe(this, Observer {
            loadPage(findViewById<BridgeWebView>(R.id.webView))
        })
        // 将规定的几个广告初始化加入进去
        val ttAd = TtRewardVideoAdLazy(
            baseActivity,
            "YOUR_PANGLE_CODE_ID",
            UserDataModel.getInstance().userId,
            "tt1",
            "积分",
            this,
            this
        )
        // The four ad sources are registered under their getSlotCount keys. These keys must match
        // the ids in AdManager.playAdByType, and a duplicate key replaces the earlier loader.
        ttAd.mediaExtra = "tt1_android"
        adManager.registerAd(ttAd)

        adManager.registerAd(GdtRewardVideoAd(baseActivity, "YOUR_GDT_POS_ID", this, this))
        val ttAd2 = TtRewardVideoAdLazy(
            baseActivity,
            "YOUR_PANGLE_CODE_ID",
            UserDataModel.getInstance().userId,
            "tt2",
            "积分",
            this,
            this
        )
        ttAd2.mediaExtra = "tt2_android"
        adManager.registerAd(ttAd2)

        val ttAd3 = TtRewardVideoAdLazy(
            baseActivity,
            "YOUR_PANGLE_CODE_ID",
            UserDataModel.getInstance().userId,
            "tt3",
            "积分",
            this,
            this
        )
        ttAd3.mediaExtra = "tt3_android"
        adManager.registerAd(ttAd3)
        // 给广告添加结果回调
        ttAd.rewardLiveData.observe(this, Observer {
            showPlayFailDialog()
        })
        ttAd2.rewardLiveData.observe(this, Observer {
            showPlayFailDialog()
        })
        ttAd3.rewardLiveData.observe(this, Observer {
            showPlayFailDialog()
        })

        // Without synced network time the timestamp and sign would be off, so loading waits for
        // the syncResult observer.
        if (!CommonData.netTimeSynced) {
            showLoading(true)
            timeTokenViewModel.syncNetTime()
        } else {
            loadPage(findViewById<BridgeWebView>(R.id.webView))
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears any loading left over from ad playback or sharing when the activity returns.
        showLoading(false)
    }

    override fun onShareSuccess(shareDialogFragment: BaseShareDialogFragment) {
    }

    override fun onShareStart(shareDialogFragment: BaseShareDialogFragment) {

    }

    override fun onShareError(shareDialogFragment: BaseShareDialogFragment) {

    }

    override fun onShareResult(shareDialogFragment: BaseShareDialogFragment) {
        // Tells the page the share ended, then commits the result through the dialog's view model.
        findViewById<BridgeWebView>(R.id.webView).callHandler("shareEndAction", "", null)
        LogUtils.logObject("onResult: " + "shareEndAction")
        shareDialogFragment?.viewModel?.commitShareResult()
    }
}
