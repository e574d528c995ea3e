package com.daltato.game

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.BaseJsWebActivity
import com.base.dialogfragment.NetErrorDialog
import com.base.util.ResUtils
import com.base.util.DelayedTask
import com.base.util.helpers.AppVersion
import com.base.viewmodel.TimeTokenViewModel
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.JsonParser
import com.daltato.common.CommonData
import com.daltato.common.UserDataModel
import com.daltato.common.api.AppConfigRepository
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.share.BaseShareDialogFragment
import com.daltato.common.share.ShareDialogFragment
import com.daltato.common.share.ShareInfoEntity
import com.daltato.common.share.ShareViewModel
import com.daltato.router.core.main.MainNavigator
import com.daltato.utils.LogUtils
import kotlinx.android.synthetic.main.game_activity_share.*

@Route(path = "/game/share")
class ShareActivity : BaseJsWebActivity(), BaseShareDialogFragment.OnShareResultListener {
    // Set only by shareToWxZone. When share info arrives, it picks a direct Moments share over the
    // dialog, and onStop reads it to decide whether to reload the invite page.
    private var shareInProgress = false

    private var shareFragment: ShareDialogFragment? = null
    private val shareViewModel = ShareViewModel()
    private val timeTokenViewModel = TimeTokenViewModel()
    private val hostConfig = AppConfigRepository()
    private var inviteShareType: String? = ""
    private val eventViewModel by lazy {
        getViewModel(EventViewModel::class.java)
    }

    // With uid "123", "123.anzhuo" becomes "MTIzLmFuemh1bw==". DEFAULT flags also add a trailing
    // line break.
    private fun getEncodedUserId(): String {
        val base64Str = UserDataModel.getInstance().uid + ".anzhuo"
        return Base64.encodeToString(base64Str.toByteArray(), Base64.DEFAULT)
    }

    private fun openAppStore() {
        val url = "https://a.app.qq.com/o/simple.jsp?pkgname=YOUR_PACKAGE_NAME&channel=YOUR_CHANNEL_ID&fromcase=60001"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    private fun showNetErrorDialog() {
        val dialog = errorDialog
        // Keeps a single error dialog: a new one is shown only when there is none yet or the
        // current one is hidden.
        if (dialog != null && !dialog.isHidden)
            return


        errorDialog = NetErrorDialog.show(baseActivity)
    }

    override fun getLayoutId(): Int {
        return R.layout.game_activity_share
    }

    override fun onShareResult(shareDialogFragment: BaseShareDialogFragment?) {
        LogUtils.logObject("onResult: shareEndAction")
        shareInProgress = false
        shareDialogFragment?.getViewModel()?.commitShareResult()
    }

    override fun onShareSuccess(shareDialogFragment: BaseShareDialogFragment?) {
    }

    override fun onShareError(shareDialogFragment: BaseShareDialogFragment?) {
    }

    override fun onShareStart(shareDialogFragment: BaseShareDialogFragment?) {
        // Clearing the flag here means onStop reloads only when a direct share never reached its
        // start callback.
        shareInProgress = false
    }

    override fun loadInviteUrl(webView: BridgeWebView) {
        // 15 * 1000 ms = 15 s after the load starts, the error dialog appears if the load error
        // flag is still set.
        disposables.add(DelayedTask.delay(15 * 1000) {
            if (loadErrorLiveData().value == true) {
                showNetErrorDialog()
            }
        })
        // Loads <web url>/invite-gift/?uid=<encoded id>&version=<version name>.
        webView.loadUrl(hostConfig.getWebUrlOrDefault() + "/invite-gift/?uid=" + getEncodedUserId() + "&version=" + AppVersion.getVersionName(this))
    }

    override fun registerJsHandlers(webView: BridgeWebView) {
        webView.registerHandler("share", BridgeHandler { data, _ ->
            val asJsonObject = JsonParser().parse(data).asJsonObject
            inviteShareType = asJsonObject.get("sharetype")?.asString
            // The page's "share" call always takes the dialog route. "shareWxZone" takes the
            // direct Moments route.
            shareInProgress = false
            shareViewModel.sharePath = "inviteForGift/T_shirtShare"
            shareViewModel.fetchShareData()
        })
        webView.registerHandler("back", BridgeHandler { data, function ->
            finish()
        })

        webView.registerHandler("shareWxZone", BridgeHandler { data, function ->
            shareToWxZone()
        })

        webView.registerHandler("toUserCenter", BridgeHandler { data, function ->
            CommonData.dataGiftStatus?.value?.setUserGone()
            // Writing back the same object, after changing it in place, is what notifies
            // observers.
            CommonData.dataGiftStatus.value = CommonData.dataGiftStatus?.value
            MainNavigator.FACTORY.navigate(this@ShareActivity, "user_center")
        })

        webView.registerHandler("goYYB", BridgeHandler { data, function ->
            openAppStore()
        })
    }

    private fun shareToWxZone() {
        shareInProgress = true
        shareViewModel.sharePath = "inviteForGift/T_shirtShare"
        shareViewModel.fetchShareData()
    }

    override fun configureWebView(webView: BridgeWebView) {
        webView.settings.textZoom = 100
    }

    override fun showError(code: String?, msg: String?) {
        // For code "1008611", confirming re-syncs network time. The syncResult observer then
        // reloads the invite page, and cancelling closes the activity.
        if ("1008611" == code) {
            showCommonDialog(baseActivity) {
                message(msg ?: "")
                negativeText("取消")
                onCancel { finish() }
                onConfirm {
                    showLoading(true)
                    timeTokenViewModel.syncNetTime()
                }
            }
        } else {
            super.showError(code, msg)
        }
    }

    override fun shouldUseWebTitle(): Boolean {
        return false
    }

    override fun onBackPressed() {
        if (isPageLoaded())
            // Once the page has loaded, back is handed to the page's "finish" handler instead of
            // closing the activity.
            webView.callHandler("finish", "", null)
        else
            finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleText("邀请")
        loadErrorLiveData().observe(this, Observer<Boolean> { aBoolean ->
            if (aBoolean == true) {
                showNetErrorDialog()
            }
        })
        setBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        observeViewModels(timeTokenViewModel)
        observeModels(shareViewModel)
        shareViewModel.sharePage = "webView"
        shareViewModel.shareInfo.observe(this, Observer<ShareInfoEntity> { info ->
            shareFragment = ShareDialogFragment().apply {
                tempStyle = false
                setOnShareResultListener(this@ShareActivity)
                hint1TextSize = 16f
                hideTitle = true
                setHighlightSpan(3, 4, ResUtils.getColor4(R.color.colorTextRed))
            }
            shareFragment?.shareInfo = info

            if (shareInProgress) {
                shareFragment!!.setShareActivity(this)
                shareFragment!!.shareToMoments()
            } else {
                shareFragment!!.showDialog(supportFragmentManager)
            }
        })
        timeTokenViewModel.syncResult.observe(this, Observer { result ->
            loadInviteUrl(webView)
        })

        // The invite page loads only after network time has been synced, unless a sync has already
        // happened.
        if (!CommonData.netTimeSynced) {
            showLoading(true)
            timeTokenViewModel.syncNetTime()
        } else {
            loadInviteUrl(webView)
        }

        tvTest.setOnClickListener {
            shareToWxZone()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the loading indicator shown while time syncs.
        showLoading(false)
    }

    override fun onStop() {
        // A direct Moments share that leaves the app without a start or result callback reloads
        // the invite page.
        if (shareInProgress) {
            loadInviteUrl(webView)
        }
        super.onStop()
    }


}
