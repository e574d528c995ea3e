/*
 * Opens a notice's web page in the inherited web view and offers a share action. The start method
 * packs the notice and its category into the intent, and onCreate reads them back under the same
 * keys. Tapping share fills the share view model with page, type, detail id and a path chosen by
 * category, then asks it to fetch share data. Each emission of shareInfo opens a new share dialog.
 * Only the dialog's final result callback reports back, through the dialog's own view model.
 */
package com.daltato.work.news

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.util.IntentBuilder
import com.daltato.common.activity.BaseWebViewActivity
import com.daltato.common.entity.NoticeEntity
import com.daltato.common.share.BaseShareDialogFragment
import com.daltato.common.share.ShareDialogFragment
import com.daltato.common.share.ShareInfoEntity
import com.daltato.common.share.ShareViewModel
import com.daltato.work.R

/**
 * 资讯详情页
 */
@Route(path = "/work/NewDetailsInRollActivity")
class NewDetailsInRollActivity : BaseWebViewActivity() {

    private var noticeId: String? = null //公告id
    private val shareViewModel: ShareViewModel = ShareViewModel() //分享viewModule
    private var noticeType: Int = -1//资讯类型,0-资讯,1-找工人，2-找活干，3-二次交易，4-二次交易详情，5-商招标

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageTitle = resources.getString(R.string.news_details)

        intent?.let {
            val notice : NoticeEntity? = it.getParcelableExtra("KEY_DATA")
            // A missing notice leaves an empty id and loads an empty URL instead of failing.
            noticeId = notice?.id ?: ""
            webView.loadUrl(notice?.web_url ?: "")
            // A missing type stays -1, which later maps to an empty share path.
            noticeType = it.getIntExtra("KEY_TYPE", -1)
        }

        // Every emitted share info creates and shows a fresh dialog, so repeated taps can open
        // more than one.
        shareViewModel.shareInfo.observe(this, Observer<ShareInfoEntity> {
            val dialog = ShareDialogFragment().apply {
                shareInfo = it
                setOnShareResultListener(NewDetailsShareListener())
            }
            dialog.showDialog(supportFragmentManager)
        })

        observeViewModel(shareViewModel)

        setMenuItemRes(R.string.share, MenuItem.OnMenuItemClickListener {
            //分享
            shareViewModel.sharePage = "daltatoInformation" //分享页面
            shareViewModel.type = "notice" //分享type
            shareViewModel.detailId = noticeId //详情id
            //分享路径
            shareViewModel.sharePath = when (noticeType) {
                0 -> "main/toolbar" //资讯
                1 -> "findWorkerList/toolbar" //找工
                2 -> "findJobList/toolbar" //找活
                3 -> "secondExchangeMain/toolbar" //二次交易
                4 -> "secondExchangeDetail/toolbar" //交易详情
                5 -> "bidInvitingMain/toolbar" //商招标
                else -> ""
            }
            shareViewModel.fetchShareData()

            // Returning false means the click is not consumed, so the framework's normal menu
            // handling continues.
            false
        })
    }

    /**
     * 资讯分享-监听
     */
    private class NewDetailsShareListener : BaseShareDialogFragment.OnShareResultListener{
        override fun onShareResult(fragment: BaseShareDialogFragment) {
            // Of the four callbacks, only the final result commits anything; success, start and
            // error are ignored.
            fragment?.viewModel?.commitShareResult()
        }

        override fun onShareSuccess(fragment: BaseShareDialogFragment) {

        }

        override fun onShareStart(fragment: BaseShareDialogFragment) {

        }

        override fun onShareError(fragment: BaseShareDialogFragment) {

        }
    }

    companion object {

        /**
         * 启动页面
         * @param activity activity activity
         * @param notice entity
         * @param type type 资讯类型,0-资讯,1-找工人，2-找活干，3-二次交易，4-二次交易详情，5-商招标
         */
        fun start(activity: Activity, notice: NoticeEntity, type: Int) {
            // The keys must match those read in onCreate: KEY_DATA for the notice and KEY_TYPE for
            // the category.
            IntentBuilder(activity, NewDetailsInRollActivity::class.java)
                    .putParcelable("KEY_DATA", notice)
                    .putInt("KEY_TYPE", type)
                    .start()
        }
    }
}
