/*
 * Base share sheet that turns a ShareInfoEntity into platform shares. Assigning shareInfo also
 * unpacks its rules and lastTime. Each channel handler checks that the app is installed, puts that
 * channel's item into viewModel.shareItem, builds WebData through setShareContent and calls
 * performShare. performShare either hands the click to a channel listener or shares through
 * ShareManager and then calls the subclass's finishShare. The WeChat mini-program path and the
 * QR-code path skip performShare and share or show their dialog directly. ShareManager callbacks
 * are forwarded to shareResultListener, and the dialog is dismissed on success or result but stays
 * open on error.
 */
package com.daltato.common.share

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import com.daltato.common.R
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.entity.RuleEntity
import com.daltato.scafold.basebinding.BaseDialogFragment
import com.daltato.share.ShareCallback
import com.daltato.share.ShareManager
import com.daltato.share.data.WebData
import com.daltato.share.data.WxMiniProgramData
import com.daltato.share.util.AppInstallChecker
import com.daltato.utils.LogUtils

/**
 * 分享弹窗 Fragment 基类
 */
abstract class BaseShareDialogFragment : BaseDialogFragment() {

    interface OnCloseClickListener {
        fun onClose(shareDialog: ShareDialogFragment)
    }

    /**
     * When set, this listener takes over the click: performShare then neither shares nor calls
     * finishShare.
     */
    interface OnChannelClickListener {
        fun onChannelClick(fragment: BaseShareDialogFragment, channel: Int)
    }

    /**
     * Each method mirrors a ShareCallback event; onShareSuccess and onShareResult are each
     * followed by dismissSafely.
     */
    interface OnShareResultListener {
        fun onShareSuccess(fragment: BaseShareDialogFragment)
        fun onShareResult(fragment: BaseShareDialogFragment)
        fun onShareStart(fragment: BaseShareDialogFragment)
        fun onShareError(fragment: BaseShareDialogFragment)
    }

    interface OnHideListener {
        fun onHide()
    }

    /**
     * The JvmName is needed because the shareInfo property setter already compiles to
     * setShareInfo(ShareInfoEntity), and a second function with that name would clash on the JVM.
     */
    @JvmName("applyShareInfo")
    fun setShareInfo(info: ShareInfoEntity?) {
        shareInfo = info
    }

    open var shareInfo: ShareInfoEntity? = null
        set(value) {
            // Assigning null is ignored, so field, rules and lastTime keep their previous values;
            // a null last_time becomes 0.
            value?.let {
                field = it
                rules = it.copy_writing
                lastTime = it.last_time ?: 0
            }
        }
    open var rules: List<RuleEntity>? = null
    open var lastTime: Int = 0
    private var channelClickListener: OnChannelClickListener? = null

    private var qqChannelsHidden = false
    /**
     * Only gates the result callback raised from the QR-code dialog.
     */
    var callbackEnabled = false

    // Becomes false once the QR code channel has been chosen
    var isNotQrCodeShare = true
        private set

    protected var closeClickListener: OnCloseClickListener? = null
        private set
    var shareResultListener: OnShareResultListener? = null
        private set
    private var hideListener: OnHideListener? = null
    private var shareActivity: Activity? = null


    /**
     * Created on first access; onAttach touches it, so it exists before any share button is
     * clicked.
     */
    open val viewModel: ShareViewModel by lazy { ShareViewModel() }

    private var shareContent: com.daltato.share.data.WebData? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        observeViewModel(viewModel)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, including the dismissSafely calls made by the share
        // callbacks.
        hideListener?.onHide()
    }

    open fun setShareActivity(shareActivity: Activity?) {
        this.shareActivity = shareActivity
    }


    fun setQqChannelsHidden(hidden: Boolean) {
        this.qqChannelsHidden = hidden
    }

    fun setOnHideListener(listener: OnHideListener?) {
        this.hideListener = listener
    }

    fun setOnShareResultListener(listener: OnShareResultListener?) {
        this.shareResultListener = listener
    }

    protected fun setMChannelClickListener(listener: OnChannelClickListener?) {
        this.channelClickListener = listener
    }

    protected fun setOnCloseClickListener(listener: OnCloseClickListener?) {
        this.closeClickListener = listener
    }

    /**
     * Sets the same field as setMChannelClickListener, but is public and overridable.
     */
    open fun setShareOnChannelClickListener(listener: OnChannelClickListener?) {
        this.channelClickListener = listener

    }

    protected open fun shareToChannel(channel: Int) {
        // The host activity is preferred and the activity from setShareActivity is the fallback;
        // with neither, the method returns without firing any callback.
        val activity = getHostActivity() ?: shareActivity ?: return
        // Content comes only from setShareContent, so that must run before this method or nothing
        // is shared.
        val shareContent = shareContent ?: return
        ShareManager.ShareClient.with(activity)
            .builder()
            .setChannel(channel)
            .setWebData(shareContent)
            .setCallback(object : ShareCallback {
                override fun onStart(platform: Int) {
                    shareResultListener?.onShareStart(this@BaseShareDialogFragment)
                }

                override fun onSuccess(platform: Int) {
                    shareResultListener?.onShareSuccess(this@BaseShareDialogFragment)


                    dismissSafely()
                }

                // Errors are logged and reported but do not dismiss, so the user can pick another
                // channel.
                override fun onError(platform: Int, msg: String) {
                    LogUtils.logObject("onError==>$msg")

                    shareResultListener?.onShareError(this@BaseShareDialogFragment)
                }

                override fun onResult(platform: Int) {
                    shareResultListener?.onShareResult(this@BaseShareDialogFragment)


                    dismissSafely()
                }
            })
            .share()
    }

    /**
     * The channel is committed whenever a shareItem is set, even when a listener handles the
     * click. In the default path finishShare is called straight after shareToChannel returns, not
     * from the share callbacks.
     */
    private fun performShare(channel: Int) {
        if (viewModel.shareItem != null) {
            viewModel.commitShareChannel()
        }
        val listener = this.channelClickListener
        if (listener != null) {
            listener.onChannelClick(this, channel)
        } else {
            shareToChannel(channel)
            finishShare()
        }
    }

    open fun shareToQq() {
        // If QQ is missing, a dialog says so; if shareInfo or its qq item is null, nothing happens
        // and no message is shown.
        if (AppInstallChecker.isQQInstalled(context)) {
            val shareInfo = shareInfo
            if (shareInfo?.qq != null) {
                viewModel.shareItem = shareInfo.qq


                val shareItem = viewModel.shareItem!!
                setShareContent(shareItem.url, shareItem.title, shareItem.img, shareItem.desc)

                // QQ is channel 1 here; QZone uses 2, WeChat 3 and Moments 4.
                performShare(1)
            }
        } else {

            showCommonDialog {
                setMessage("您未安装该软件")
                setNegativeText("确定")
            }
        }

    }

    open fun shareToQqZone() {

        if (AppInstallChecker.isQzoneSupported(context)) {
            val shareInfo = shareInfo
            if (shareInfo?.qqZone != null) {
                viewModel.shareItem = shareInfo.qqZone
                val shareItem = viewModel.shareItem!!
                setShareContent(shareItem.url, shareItem.title, shareItem.img, shareItem.desc)
                performShare(2)
            }
        } else {

            showCommonDialog {
                setMessage("您未安装该软件")
                setNegativeText("确定")
            }
        }

    }


    protected open fun setShareContent(
        url: String?,
        title: String?,
        img: String?,
        desc: String?
    ) {
        // WebData takes (title, desc, url, img), an order different from this method's parameters,
        // so reorder carefully.
        shareContent = WebData(title, desc, url, img)
    }

    open fun shareToWechat() {
        if (AppInstallChecker.isWeChatInstalled(context)) {

            shareInfo?.also {
                // A WeChat web item wins; the mini-program item is used only when wechat is null.
                if (it.wechat != null) {
                    viewModel.shareItem = it.wechat
                    viewModel.shareItem?.let { item ->
                        setShareContent(item.url, item.title, item.img, item.desc)

                        performShare(3)

                    }
                } else if (it.mini != null) {
                    // This may set shareItem to null if the mini item has no wechat entry, and
                    // commitShareChannel is still called below.
                    viewModel.shareItem = it.mini?.wechat


                    val miniP = it.mini!!
                    // Null mini-program fields are passed as empty strings.
                    val data = com.daltato.share.data.WxMiniProgramData(
                        miniP.title.orEmpty(),
                        miniP.desc.orEmpty(),
                        miniP.img.orEmpty(),
                        0,
                        miniP.original_id.orEmpty(),
                        miniP.path.orEmpty(),
                        miniP.web_url.orEmpty()
                    )
                    // Unlike shareToChannel, this path uses requireActivity, which throws when the
                    // fragment is detached. It also bypasses performShare, so the channel listener
                    // and finishShare are not used, and the channel is committed only after
                    // share() is called.
                    ShareManager.ShareClient.with(requireActivity())
                        .builder()
                        .setMiniProgramData(data)
                        .setChannel(3)
                        .setCallback(object : ShareCallback {
                            override fun onStart(platform: Int) {
                                shareResultListener?.onShareStart(this@BaseShareDialogFragment)
                            }

                            override fun onSuccess(platform: Int) {
                                shareResultListener?.onShareSuccess(this@BaseShareDialogFragment)

                                dismissSafely()
                            }

                            override fun onError(platform: Int, msg: String) {
                                LogUtils.logObject("onError==>$msg")
                                shareResultListener?.onShareError(this@BaseShareDialogFragment)

                            }

                            override fun onResult(platform: Int) {
                                shareResultListener?.onShareResult(this@BaseShareDialogFragment)
                                dismissSafely()
                            }
                        })
                        .share()
                    viewModel.commitShareChannel()

                }
            }
        } else {

            showCommonDialog {
                setMessage("您未安装该软件")
                setNegativeText("确定")
            }
        }


    }

    open fun shareToMoments() {
        // The install check uses shareActivity when set, otherwise the fragment's context; the
        // other channels always use the fragment's context.
        val context = shareActivity ?: context
        if (AppInstallChecker.isWeChatInstalled(context)) {
            if (shareInfo == null) return
            shareInfo?.let {
                if (it.moments != null) {
                    viewModel.shareItem = it.moments
                    val shareItem = viewModel.shareItem!!
                    setShareContent(shareItem.url, shareItem.title, shareItem.img, shareItem.desc)


                    performShare(4)
                }
            }
        } else {

            showCommonDialog {
                setMessage("您未安装该软件")
                setNegativeText("确定")
            }
        }

    }

    open fun shareQrCode() {

        // This flag is cleared before shareInfo is checked, so it stays false even if no QR item
        // exists.
        isNotQrCodeShare = false

        shareInfo?.let {
            if (it.qrCode != null) {
                viewModel.shareItem = it.qrCode
                if (viewModel.shareItem != null) {
                    viewModel.commitShareChannel()
                }
                val shareItem = viewModel.shareItem!!
                // The dialog's callback reports a result only when callbackEnabled is true.
                QrDialogFragment.show(fragmentManager, shareItem.url) {
                    if (callbackEnabled) {
                        shareResultListener?.onShareResult(this)
                    }
                }
                finishShare()
                // Dismissing while allowing state loss lets the sheet close even after its state
                // has been saved.
                dismissAllowingStateLoss()
            }
        }

    }

    private var cachedViews: HashMap<Int, View>? = null


    /**
     * The layout of the dialog passed here must contain all five ids: the locals are non-null
     * types, so a missing view throws. The QZone button uses R.id.llShare4. Hiding the QQ channels
     * also hides the QR-code button.
     */
    protected open fun setupShareButtons(dialog: Dialog) {
        val llShareWX: LinearLayout = dialog.findViewById<LinearLayout>(R.id.llShareWX)
        val llShareWXZone: LinearLayout = dialog.findViewById<LinearLayout>(R.id.llShareWXZone)
        val llShareQQ: LinearLayout = dialog.findViewById<LinearLayout>(R.id.llShareQQ)
        val llShareQZone: LinearLayout = dialog.findViewById<LinearLayout>(R.id.llShare4)
        val llShareQrCode: LinearLayout = dialog.findViewById<LinearLayout>(R.id.llShareQrCode)

        if (qqChannelsHidden) {
            llShareQQ.visibility = View.GONE
            llShareQZone.visibility = View.GONE
            llShareQrCode.visibility = View.GONE
        }

        llShareWX.setOnClickListener { shareToWechat() }
        llShareWXZone.setOnClickListener { shareToMoments() }
        llShareQQ.setOnClickListener { shareToQq() }
        llShareQZone.setOnClickListener { shareToQqZone() }
        llShareQrCode.setOnClickListener { shareQrCode() }
    }

    open fun clearCachedViews() {
        this.cachedViews?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    /**
     * Called by performShare's default path and by shareQrCode after the QR dialog is shown.
     */
    abstract fun finishShare()


}
