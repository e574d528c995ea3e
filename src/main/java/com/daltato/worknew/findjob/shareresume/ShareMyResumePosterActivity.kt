/*
 * Shows the user's resume as two swipeable poster cards and lets the user save the visible card to
 * the album or share it to WeChat as an image, a web link or a mini program. Data arrives through
 * LiveData observers on the view model, which copy resume info, chosen keywords, cities and QR
 * bitmaps into every card entity and redraw the pager. Each save or share button sets
 * pendingAction and asks the view model for share info. The matching observer then waits one
 * second so the cards can redraw, and calls shareCurrentCard, which branches on pendingAction. The
 * pager's page is saved per user in IntStore on destroy and restored once on the next create.
 */
package com.daltato.worknew.findjob.shareresume

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.permissionx.guolindev.PermissionX
import com.daltato.common.UserDataModel
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.share.ShareInfoEntity
import com.daltato.share.IShareManager
import com.daltato.share.IShareResultListener
import com.daltato.share.data.ImageData
import com.daltato.share.data.MiniProgramData
import com.daltato.share.data.WebData
import com.daltato.share.util.AppInstallChecker
import com.daltato.share.util.BitmapUtil
import com.daltato.utils.ToastUtils2
import com.daltato.utils.image.ImageSaver
import com.daltato.utils.qrcode.QrCodeGenerator
import com.daltato.utils.system.ScreenUtil
import com.daltato.utils.system.ScreenUtil2
import com.daltato.widget.textbanner.TextBanner
import com.daltato.widget.textbanner.BaseAdapter
import com.daltato.widget.textbanner.listener.OnBannerChangedListener
import com.daltato.work.R
import com.daltato.work.BR
import com.daltato.worknew.base.BaseWorkNewAppActivity
import com.daltato.worknew.base.SelectWantWorkAreaDialog
import com.daltato.worknew.findjob.entity.NoticeSubEntity
import com.daltato.worknew.findjob.entity.ShareResumeCardEntity
import com.daltato.worknew.widget.ResumeKeywordsChooseView
import com.daltato.scafold.basebinding.DataBindingConfig
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.router.router.work.WorkRouterFacade
import app.work.history.IntStore
import kotlinx.coroutines.delay

@SuppressLint("NotifyDataSetChanged")
@Route(path = "/work_new/findjob/share_my_resume_card")
class ShareMyResumePosterActivity : BaseWorkNewAppActivity() {

    /**
     * Built directly rather than through a view model provider, so each activity object gets a
     * fresh instance and its state ends with that object.
     */
    private val resumeViewModel by lazy {
        ShareMyResumeViewModel()
    }

    /**
     * Codes held in pendingAction and matched in shareCurrentCard. The worker-group and moments
     * buttons both start with wechatShareType; ShareInfoObserver may then replace it with
     * momentsType or miniShareType.
     */
    private val miniShareType = 0
    private val wechatShareType = 1
    private val saveLocalType = 2
    private val momentsType = 3
    private var pendingAction = -1  // -1为没有操作; 0为小程序,1微信,2保存本地,3微信朋友圈

    private val eventViewModel by lazy {
        getViewModelOf(EventViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so edits made on pages opened from here
        // (real-name or find-job home) show up on the cards.
        resumeViewModel.requestResumeInfo()
    }

    override fun onReady() {
        super.onReady()
        // Copies the resume info into every card entity. It also copies the current cities and
        // keywords, so a fresh resume response does not wipe choices the user already made.
        resumeViewModel.shareResume.observe(this) {
            pageAdapter.setScanTips(it.info?.text)

            pageAdapter.data.forEach { entity ->
                entity.tipsStr = it.info?.txt ?: ""
                entity.avatar = it.info?.img ?: ""
                entity.userName = it.info?.username ?: ""
                entity.phone = it.info?.tel ?: ""
                entity.isRealNamed = it.info?.isRealName() ?: false
                entity.expectCities = resumeViewModel.expectCities.value
                entity.occupationKeywords = resumeViewModel.selectedKeywords.value
            }

            pageAdapter.notifyDataSetChanged()
        }

        resumeViewModel.momentsShareInfo.observe(this) {
            if (it != null) {
                val url = it.moments?.url
                // A null url skips everything, so no QR code is drawn and no share starts for the
                // worker-group button.
                if (url != null) {
                    resumeViewModel.updateShareItem(it.moments)
                    pageAdapter.notifyDataSetChanged()
                    createQrCode(url)

                    // createQrCode runs in its own coroutine. The one-second delay gives it and
                    // the redraw time to finish before shareCurrentCard captures the page, which
                    // here uses pendingAction set by shareToWorkerGroup.
                    resumeViewModel.launch(block = { delay(1000) }, complete = {
                        shareCurrentCard()
                    })
                }
            }
        }

        resumeViewModel._shareInfo.observe(this, ShareInfoObserver())

        // Flattens categories into one list: each category name becomes a header item (true),
        // followed by its keywords (false). A category with keywords k1 and k2 gives [name, k1,
        // k2]; null names or keywords become empty text.
        resumeViewModel.keywordCategories.observe(this, Observer {
            val resultList = mutableListOf<ResumeKeywordsChooseView.KeywordItem>()
            it?.forEachIndexed { _, category ->
                val text = category.occupation ?: ""
                resultList.add(ResumeKeywordsChooseView.KeywordItem(text, true))
                category.occupation_keywords?.forEachIndexed { _, keyword ->
                    resultList.add(ResumeKeywordsChooseView.KeywordItem(keyword ?: "", false))
                }
            }
            keywordsChooseView?.setNewData(resultList)
        })

        resumeViewModel._notices.observe(this) {
            // With zero or one notice there is nothing to rotate, so auto play is stopped; two or
            // more notices turn it on.
            if (it.size == 0 || it.size == 1) {
                textBanner?.stopAutoPlay()
            } else {
                textBanner?.startAutoPlay()
            }
            bannerAdapter.setData(it)
        }

        resumeViewModel.selectedKeywords.observe(this) {
            // 更新所有
            pageAdapter.data.forEach { entity ->
                entity.occupationKeywords = it
            }
            pageAdapter.notifyDataSetChanged()
        }

        resumeViewModel.expectCities.observe(this) {
            pageAdapter.data.forEach { entity ->
                entity.expectCities = it
            }
            pageAdapter.notifyDataSetChanged()
        }

        resumeViewModel.resumeUpdated.observe(this) {
            // Writing the value notifies every observer of resumeRefresh, including those outside
            // this screen that share the event view model.
            eventViewModel.resumeRefresh.value = ""
        }
    }

    override fun getBindingConfig(): DataBindingConfig {
        // The layout receives clickProxy as its handler, so button bindings in the layout call the
        // ClickProxy methods below.
        return DataBindingConfig(R.layout.worknew_activity_share_my_resume_poster, BR.viewModel, resumeViewModel)
            .addBindingParam(BR.handler, clickProxy)
    }

    /**
     * 当前第几个页面
     */
    private var currentPage = 0

    /**
     * Index of the notice now shown; onNoticeClick reads it to find the clicked notice.
     */
    private var bannerPosition: Int = 0

    private val pageAdapter by lazy {
        ResumeCardPageAdapter().apply {
            // Only taps on tvKeywords inside a card are routed here; they open the keywords
            // chooser.
            addChildClickViewIds(R.id.tvKeywords)
            setOnItemChildClickListener { _, view, _ ->
                if (view.id == R.id.tvKeywords) {
                    clickProxy.showKeywordsChooser()
                }
            }
        }
    }

    private val viewPager by lazy {
        findViewById<ViewPager2>(R.id.vp)
    }

    private val textBanner by lazy {
        findViewById<TextBanner>(R.id.tvTextBanner)
    }

    private val bannerAdapter: NoticeBannerAdapter by lazy {
        NoticeBannerAdapter(
                this,
                listOf()
        )
    }

    /**
     * Keeps currentPage in step with swipes so nextCard advances from the page the user actually
     * sees.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPage = position
        }
    }

    private val keywordsChooseView by lazy {
        ResumeKeywordsChooseView(this).apply {
            // The chooser reports the final selection to the view model, whose selectedKeywords
            // observer then updates every card.
            onResult = { list ->
                resumeViewModel.onKeywordsChosen(list)
            }

        }
    }

    override fun onBackPressed() {
        // While the overlay chooser is open, back closes it instead of leaving the screen.
        if (keywordsChooseView?.isShowing == true) {
            hideKeywordsChooser()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 隐藏keywords chooser
     */
    private fun hideKeywordsChooser() {
        keywordsChooseView?.hide()
    }

    /**
     * 处理当前界面
     */
    private fun captureCurrentPage(): Bitmap? {
        // Captures the whole pager view as drawn, so what is saved or shared is exactly the
        // current screen state of the cards.
        return BitmapUtil.fromView(viewPager)
    }

    /**
     * 保存当前的页面
     */
    private fun saveImage(isToCacheDir: Boolean): String? {
        // Any exception while capturing or saving is swallowed and turned into null; callers treat
        // null as a failed save.
        return try {
            if (isToCacheDir) {
                ImageSaver.saveToCache(this, captureCurrentPage())
            } else {
                ImageSaver.saveToAlbum(this, captureCurrentPage())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNavigationIcon(com.daltato.widget.R.drawable.widget_svg_black_back)
        setToolbarColor(android.R.color.white)
        title = "浏览/编辑我的找活名片"
        setTitleColorRes(R.color.color_333333)

        // The chooser is added on top of the window's root view, so it covers the toolbar and the
        // pager when shown.
        window.decorView.run {
            (this as ViewGroup).addView(keywordsChooseView)
        }

        viewPager?.apply {
            adapter = pageAdapter
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // Sets card width to four fifths of the screen width minus 26dp. For a 1080-pixel screen
        // where 26dp is 78 pixels, (1080 - 78) / 5 * 4 gives about 800 pixels.
        resumeViewModel.cardWidth.value =
                (ScreenUtil2.getScreenWidth(this) - ScreenUtil.dp2px(this, 26f)) / 5 * 4

        val cards = listOf(
                ShareResumeCardEntity(itemType = 2),
                ShareResumeCardEntity(itemType = 1)
        )

        pageAdapter.setNewInstance(cards.toMutableList())
        // With two cards this is 2 / 2 - 2 % 2 = 1, so the pager opens on the type-1 card; with
        // three cards it would give 1 - 1 = 0.
        viewPager?.setCurrentItem(pageAdapter.itemCount / 2 - pageAdapter.itemCount % 2, false)

        // This restores the page that onDestroy saved for this user, page 0 included. The default
        // -1 leaves the pager on the middle page. The entry is deleted so the restore happens only
        // once.
        val position = IntStore
                .service
                .query(UserDataModel.getInstance().userId, -1) ?: -1

        if (position >= 0) {
            viewPager?.setCurrentItem(position, false)
            IntStore.service.delete(UserDataModel.getInstance().userId)
        }

        textBanner?.apply {
            setAdapter(bannerAdapter)
            setOnBannerChangedListener(object : OnBannerChangedListener {
                override fun onChanged(position: Int) {
                    bannerPosition = position
                    // The notice type is kept in the view model each time the banner turns; a null
                    // type is stored as an empty string.
                    resumeViewModel.noticeType.value = bannerAdapter.getItem(position).type ?: ""
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        // Saves the page shown at destroy under the current user id; if the pager is missing, -1
        // is saved, which onCreate ignores.
        IntStore
                .service
                .save(UserDataModel.getInstance().userId, viewPager?.currentItem ?: -1)
    }

    private val clickProxy by lazy {
        ClickProxy()
    }

    /**
     * Click handlers bound from the layout. Each first hides the guide through
     * setGuideVisible(false).
     */
    inner class ClickProxy {
        fun showKeywordsChooser() {
            resumeViewModel.setGuideVisible(false)
            refreshKeywordsChooser()
        }

        fun chooseArea() {
            resumeViewModel.setGuideVisible(false)
            SelectWantWorkAreaDialog.show(supportFragmentManager, resumeViewModel.selectedAreas) {
                resumeViewModel.onAreasSelected(it)
            }
        }

        fun onNoticeClick() {
            resumeViewModel.setGuideVisible(false)
            val current = bannerAdapter.getItem(bannerPosition)

            // The edit check runs first and returns, so a type matching both checks opens only the
            // find-job home. A type matching neither does nothing.
            if (resumeViewModel.shareResume.value?.notice?.isTypeToEdit(current.type ?: "") == true) {
                WorkRouterFacade.openMyFindJobHome()
                return
            }

            // 跳转到认证页面
            if (resumeViewModel.shareResume.value?.notice?.isTypeToAuth(current.type ?: "") == true) {
                UserCenterRouter.openRealName(this@ShareMyResumePosterActivity)
            }

        }

        fun nextCard() {
            resumeViewModel.setGuideVisible(false)
            // The modulo wraps the last page back to the first; with two cards the pager
            // alternates between 0 and 1.
            viewPager?.setCurrentItem((currentPage + 1) % pageAdapter.itemCount)
        }

        fun saveToLocal() {
            resumeViewModel.setGuideVisible(false)

            // checkShareable gates every save and share; when it fails nothing else runs.
            if (!resumeViewModel.checkShareable()) {
                return
            }
            resumeViewModel.prepareSave()
            // 先判断权限,权限通过再保存图片到本地
            runWithStoragePermission {
                pendingAction = saveLocalType
                resumeViewModel.setEventPath("myResume/saveToLocal")
                resumeViewModel.requestShareInfo()
            }

        }

        fun shareToWorkerGroup() {
            resumeViewModel.setGuideVisible(false)
            // Both WeChat buttons stop with a toast when WeChat is missing, before any request is
            // sent.
            if (!AppInstallChecker.isWeChatInstalled(this@ShareMyResumePosterActivity)) {
                showToast("您未安装微信")
                return
            }

            if (!resumeViewModel.checkShareable()) {
                return
            }

            pendingAction = wechatShareType
            resumeViewModel.setEventPath("myResume/shareToWorkerGroup")
            // This button asks for moments share info, so its result is handled by the
            // momentsShareInfo observer, which adds the QR code and shares the captured image.
            resumeViewModel.requestMomentsShareInfo()
        }

        fun shareToMoments() {
            resumeViewModel.setGuideVisible(false)
            if (!AppInstallChecker.isWeChatInstalled(this@ShareMyResumePosterActivity)) {
                showToast("您未安装微信")
                return
            }

            if (!resumeViewModel.checkShareable()) {
                return
            }

            pendingAction = wechatShareType
            resumeViewModel.setEventPath("myResume/toWxMoment")
            // The response goes to ShareInfoObserver, which turns wechatShareType into momentsType
            // or miniShareType depending on which part the response carries.
            resumeViewModel.requestShareInfo()
        }
    }

    /**
     * Encodes the url as a 400 by 400 QR bitmap off the main flow. The same bitmap is set on every
     * card, so whichever card is captured carries it.
     */
    private fun createQrCode(url: String) = resumeViewModel.launch(block = {
        val qrcode = QrCodeGenerator.encode2(url, 400, 400)
        resumeViewModel.applyQrBitmap(qrcode) {
            // 二维码直接用同一份
            pageAdapter.data.forEach { entity ->
                entity.qrBitmap = it
            }

            pageAdapter.notifyDataSetChanged()
        }
    })

    /**
     * 重新刷新 keywords chooser
     */
    private fun refreshKeywordsChooser() {
        keywordsChooseView?.show(resumeViewModel.chooserKeywords.value)
    }

    inner class ShareInfoObserver : Observer<ShareInfoEntity?> {
        override fun onChanged(it: ShareInfoEntity?) {
            if (it == null) {
                return
            }
            // Clears the previous share item first, so a response carrying neither wechat nor mini
            // leaves no stale item behind.
            resumeViewModel.updateShareItem(null)

            // The response decides the final action, but 保存到相册 stays a save: wechat means
            // momentsType, mini means miniShareType. A response with neither triggers no share.
            if (it.wechat != null) {
                if (pendingAction != saveLocalType) pendingAction = momentsType
                resumeViewModel.updateShareItem(it.wechat)

                // QR bitmaps from an earlier worker-group share are removed so the captured card
                // does not carry them.
                pageAdapter.clearQrBitmaps()

                // 延迟一秒,重画当前activity 然后再分享
                resumeViewModel.launch(block = { delay(1000) }, complete = {
                    shareCurrentCard()
                })
            } else if (it.mini != null) {
                if (pendingAction != saveLocalType) pendingAction = miniShareType
                resumeViewModel.updateShareItem(it.mini?.wechat)
                resumeViewModel.updateMiniData(it.mini)

                pageAdapter.clearQrBitmaps()
                // 延迟一秒,重画当前activity 然后再分享
                resumeViewModel.launch(block = { delay(1000) }, complete = {
                    shareCurrentCard()
                })
            }
        }
    }

    /**
     * 分享当前名片
     */
    private fun shareCurrentCard() {
        // Read once before branching; only the mini program title uses it.
        val info = resumeViewModel.shareResume.value?.info
        when (pendingAction) {
            wechatShareType -> {
                // The page is saved to the cache directory, and prepareShareImage hands back a
                // file whose path is sent; a null file gives an empty path.
                val url = saveImage(true)
                resumeViewModel.prepareShareImage(this, url) {
                    val share = ImageData(
                            it?.absolutePath ?: ""
                    )

                    IShareManager.from(this)
                            .share()
                            .setImage(share)
                            .setScene(4)
                            .setListener(object : IShareResultListener {
                                // On success or cancel the QR bitmaps are removed so the cards
                                // return to their normal look; errors leave them in place.
                                override fun onResult(platform: Int) {
                                    resumeViewModel.onShareResult()
                                    pageAdapter.clearQrBitmaps()
                                }

                                override fun onError(platform: Int, msg: String) {
                                }

                                override fun onCancel(platform: Int) {
                                    pageAdapter.clearQrBitmaps()
                                }

                                override fun onStart(platform: Int) {
                                }
                            })
                            .start()

                    resumeViewModel.onShareStarted()
                }

            }
            momentsType -> {
                // The web share uses the item stored by ShareInfoObserver; any field left null is
                // passed to WebData as null.
                val item = resumeViewModel.currentShareItem
                val data = WebData(
                        item?.title, item?.desc, item?.url, item?.img
                )

                IShareManager.from(this)
                        .share()
                        .setScene(3)
                        .setWeb(
                                data
                        )
                        .setListener(object : IShareResultListener {
                            override fun onResult(platform: Int) {
                                resumeViewModel.onShareResult()
                            }

                            override fun onError(platform: Int, msg: String) {
                                ToastUtils2(this@ShareMyResumePosterActivity).show("onError==>$msg")
                            }

                            override fun onCancel(platform: Int) {
                            }

                            override fun onStart(platform: Int) {
                            }
                        })
                        .start()
                resumeViewModel.onShareStarted()
            }

            saveLocalType -> {
                // Saving to the album reports failure when saveImage returned null or an empty
                // path; onShareStarted runs only on success.
                val result = saveImage(false)

                if (result.isNullOrEmpty()) {
                    resumeViewModel.showToast("保存失败")
                } else {
                    resumeViewModel.showToast("保存名片到相册成功")
                    resumeViewModel.onShareStarted()
                }
                // Runs whether the save succeeded or not, so the cards always drop their QR
                // bitmaps afterwards.
                pageAdapter.clearQrBitmaps()
            }

            miniShareType -> {
                // 先生成当前页面的图片
                val url = saveImage(true)
                resumeViewModel.prepareShareImage(this, url) {
                    // 分享到小程序
                    val stringBuild = StringBuilder()
                    stringBuild.append(resumeViewModel.miniData?.path ?: "")

                    // style=2 is sent only when the pager sits at index 0, the type-2 card. Every
                    // other index sends style=1.
                    if (viewPager?.currentItem == 0) {
                        stringBuild.append("&style=2")
                    } else {
                        stringBuild.append("&style=1")
                    }

                    // Only one or two keywords add a workType parameter: one gives "&workType=k1",
                    // two give "&workType=k1,k2". Zero, three or more, or null keywords add
                    // nothing. Page 1 with keywords a and b thus appends "&style=1&workType=a,b"
                    // to the mini program path.
                    when (resumeViewModel.selectedKeywords.value?.size) {
                        1 -> {
                            stringBuild.append("&workType=${resumeViewModel.selectedKeywords.value?.get(0)}")
                        }
                        2 -> {
                            stringBuild.append(
                                    "&workType=${
                                        resumeViewModel.selectedKeywords.value?.get(0)
                                    },${resumeViewModel.selectedKeywords.value?.get(1)}"
                            )
                        }
                        else -> {
                        }
                    }


                    // Missing mini data fields become empty strings; the thumbnail is the captured
                    // card image saved to the cache directory.
                    val share = MiniProgramData(
                            "${info?.username}的找活名片,点击联系我",
                            resumeViewModel.miniData?.desc ?: "",
                            it?.absolutePath ?: "",
                            0,
                            resumeViewModel.miniData?.original_id ?: "",
                            stringBuild.toString(),
                            resumeViewModel.miniData?.web_url ?: ""
                    )


                    IShareManager.from(this)
                            .share()
                            .setMiniProgram(share)
                            .setScene(3)
                            .setListener(object : IShareResultListener {
                                override fun onResult(platform: Int) {
                                    resumeViewModel.onShareResult()
                                }

                                override fun onError(platform: Int, msg: String) {
                                }

                                override fun onCancel(platform: Int) {
                                }

                                override fun onStart(platform: Int) {
                                }
                            })
                            .start()
                    resumeViewModel.onShareStarted()

                }
            }
        }
    }

    /**
     * Builds a plain single-line text view per notice and fills it with the notice text; long text
     * is cut with an ellipsis at the end.
     */
    inner class NoticeBannerAdapter(context: Context, list: List<NoticeSubEntity>) : BaseAdapter<NoticeSubEntity>(context, list) {


        override fun onCreateView(parent: ViewGroup): View {
            return TextView(mContext).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                setTextColor(Color.parseColor("#FF808080"))
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }

        override fun onBindViewData(convertView: View, position: Int) {
            (convertView as TextView).text = mData[position].text
        }
    }

    /**
     * onNext runs only when every requested permission is granted; any denial ends the action
     * without feedback.
     */
    private fun runWithStoragePermission(onNext: () -> Unit) {
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        onNext()
                    }
                }
    }

}
