/*
 * Shows a blank full-window activity that hosts a share dialog. onCreate registers the shareInfo
 * observer, copies intent extras into a lazily built ShareViewModel and calls fetchShareData. When
 * share info arrives, the observer hides loading and opens a ShareDialogFragment. Share callbacks,
 * showError and hiding a non-QR dialog all finish the activity.
 */
package com.daltato.work.findworker.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseAppActivity
import com.daltato.common.share.BaseShareDialogFragment
import com.daltato.common.share.ShareDialogFragment
import com.daltato.common.share.ShareViewModel

@Route(path = "/work/ShareBtn4Activity")
class ShareBtn4Activity : BaseAppActivity() {

    //展示共享弹窗
    private fun observeShareInfo() {
        shareViewModel.shareInfo.observe(this, Observer { res ->
            showLoading(false)
            // A null result stops here after loading is hidden, so no dialog opens.
            res ?: return@Observer
            val shareDialog = ShareDialogFragment()
            shareDialog.callbackEnabled = true
            shareDialog.setShareInfo(res)
            shareDialog.setOnShareResultListener(object : BaseShareDialogFragment.OnShareResultListener {
                override fun onShareStart(baseShareDialogFragment: BaseShareDialogFragment) {
                    // Every share outcome, even start, finishes this host activity.
                    finish()
                }

                override fun onShareResult(fragment: BaseShareDialogFragment) {
                    // The share result is committed through the dialog's own view model before
                    // finishing.
                    fragment?.viewModel?.commitShareResult()
                    finish()
                }

                override fun onShareError(baseShareDialogFragment: BaseShareDialogFragment) {
                    finish()
                }

                override fun onShareSuccess(baseShareDialogFragment: BaseShareDialogFragment) {
                    finish()
                }
            })
            shareDialog.setOnHideListener(object : BaseShareDialogFragment.OnHideListener {
                override fun onHide() {
                    // Hiding finishes the activity only when isNotQrCodeShare is false.
                    if (!shareDialog.isNotQrCodeShare) {
                        finish()
                    }
                }
            })
            shareDialog.showDialog(self.supportFragmentManager)
        })
    }

    /**
     * Errors close the activity instead of being displayed.
     */
    override fun showError(errorCode: String?, s: String?) {
        finish()
    }

    private val shareViewModel: ShareViewModel by lazy(ShareViewModelCreator)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val view = View(this)
        setContentView(view)
        observeModels(shareViewModel)
        observeShareInfo()
        showLoading(true)

        // Missing extras become empty strings so the isNotEmpty checks below can choose a type.
        val shareFindWorkerId = intent.getStringExtra("KEY_SHARE_FIND_WORKER_ID") ?: ""

        val shareFindJobId = intent.getStringExtra("KEY_SHARE_FIND_JOB_ID") ?: ""

        val sharePage = intent.getStringExtra("KEY_SHARE_PAGE") ?: ""

        val sharePath = intent.getStringExtra("KEY_SHARE_PATH") ?: ""

        shareViewModel.sharePage = sharePage
        shareViewModel.sharePath = sharePath

        // Worker ID wins: worker 12 with job 34 gives detailId 12 and type job. A job ID alone
        // gives type resume. With neither, detailId and type are not set here.
        if (shareFindWorkerId.isNotEmpty()) {
            shareViewModel.detailId = shareFindWorkerId
            shareViewModel.type = "job"
        } else if (shareFindJobId.isNotEmpty()) {
            shareViewModel.detailId = shareFindJobId
            shareViewModel.type = "resume"
        }
        // Called last so page, path, detailId and type are in place before fetching.
        shareViewModel.fetchShareData()
    }
}
