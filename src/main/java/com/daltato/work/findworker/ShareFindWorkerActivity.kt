/*
 * Runs a blank, full-screen activity that shows a share dialog for a find-worker post and then
 * closes itself. onCreate passes the intent's page, path and id to ShareViewModel. It then either
 * fetches the share data at once or, for the set-top action, first opens a set-top screen. On
 * request code 0x123 with RESULT_OK, onActivityResult reloads the post, and the info observer
 * fetches share data only for a post that has passed and has not ended. The shareInfo observer
 * then shows ShareDialogFragment, whose callbacks, together with the shareDone and pendingFinish
 * flags, decide when the activity finishes.
 */
package com.daltato.work.findworker

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseAppActivity
import com.daltato.common.share.BaseShareDialogFragment
import com.daltato.common.share.ShareDialogFragment
import com.daltato.common.share.ShareViewModel
import com.daltato.work.findworker.viewmodel.ShareFindWorkerViewModel
import com.daltato.work.settop.InfoSetTopFragment

@Route(path = "/work/ShareFindWorkerActivity")
class ShareFindWorkerActivity : BaseAppActivity() {
    /**
     * Set on a successful share; onResume then finishes the activity when the user returns to it.
     */
    private var pendingFinish = false
    /**
     * Once true, hiding the dialog no longer finishes the activity, so closing waits for onResume.
     */
    private var shareDone = false

    private fun bindObservers() {
        findWorkerViewModel.info.observe(this) {
            showLoading(false)
            // A missing post, or one that has not passed or has ended, closes the screen without
            // showing a dialog.
            if (it == null) {
                finish()
                return@observe
            }
            if (!it.isPass || it.isEnd) {
                finish()
                return@observe
            }
            // The result arrives through the shareInfo observer below, which shows the dialog.
            shareViewModel.fetchShareData()
        }
        shareViewModel.shareInfo.observe(this) { info ->
            showLoading(false)
            ShareDialogFragment().apply {
                // The "title" extra becomes the dialog's hint text only when it is present.
                shareTitle?.let { setHintText(it) }
                setTempStyle(false)
                setQqChannelsHidden(true)
                shareInfo = info
                setOnHideListener(object : BaseShareDialogFragment.OnHideListener {
                    override fun onHide() {
                        // Hiding the dialog without a successful share closes the screen.
                        if (!shareDone) {
                            finish()
                        }
                    }
                })
                setOnShareResultListener(object : BaseShareDialogFragment.OnShareResultListener {
                    override fun onShareStart(dialog: BaseShareDialogFragment) {
                        finish()
                    }

                    override fun onShareError(dialog: BaseShareDialogFragment) {
                        finish()
                    }

                    override fun onShareSuccess(dialog: BaseShareDialogFragment) {
                        shareDone = true
                        pendingFinish = true
                    }

                    // Commits the share result through the dialog's view model before closing.
                    override fun onShareResult(dialog: BaseShareDialogFragment) {
                        dialog?.viewModel?.commitShareResult()
                        finish()
                    }
                })
            }.showDialog(self.supportFragmentManager)
        }

    }

    /**
     * Each extra is read on first use and is null when the intent lacks it.
     */
    private val sharePage: String? by lazy { intent?.getStringExtra("KEY_SHARE_PAGE") }
    private val sharePath: String? by lazy { intent?.getStringExtra("KEY_SHARE_PATH") }
    private val shareId: String? by lazy { intent?.getStringExtra("KEY_SHARE_FIND_WORKER_ID") }
    private val shareTitle: String? by lazy { intent?.getStringExtra("title") }
    private val shareAction: String? by lazy { intent?.getStringExtra("SHARE_ACTION") }
    private val shareViewModel by lazy { ShareViewModel() }

    private val findWorkerViewModel by lazy {
        ShareFindWorkerViewModel()
    }

    /**
     * Errors passed to showError close the screen rather than being displayed.
     */
    override fun showError(code: String?, error: String?) {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result closes the screen.
        if (requestCode == 0x123 && resultCode == RESULT_OK) {
            showLoading(true)
            findWorkerViewModel.loadInfo(shareId)
        } else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty View stretched to full size serves as the only content behind the dialog.
        setContentView(View(this))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        observeViewModels(findWorkerViewModel)
        observeModels(shareViewModel)
        // Observers are attached before any fetch starts below.
        bindObservers()

        showLoading(true)

        // Configures the share request for this post, with the share type fixed to "job".
        shareViewModel.apply {
            this.sharePage = this@ShareFindWorkerActivity.sharePage
            this.sharePath = this@ShareFindWorkerActivity.sharePath
            this.detailId = this@ShareFindWorkerActivity.shareId
            this.type = "job"
        }


        when (shareAction) {
            "ACTION_SHARE_AFTER_SET_TOP" -> {
                // isPreSetTop chooses between the pre-set-top and set-top screens; a missing
                // infoAreaId is passed as an empty string.
                val isPreSetTop = intent?.getBooleanExtra("isPreSetTop", false) ?: false
                val resume = intent?.getStringExtra("infoAreaId") ?: ""
                if (isPreSetTop) {
                    InfoSetTopFragment.startPreSetTop(
                        this,
                        this.shareId,
                        resume,
                        false
                    )
                } else {
                    InfoSetTopFragment.startSetTop(
                        this,
                        this.shareId,
                        resume,
                        intent?.getBooleanExtra("isFromUserCenter", false)
                    )
                }
            }

            else -> shareViewModel.fetchShareData()
        }
    }

    override fun onResume() {
        super.onResume()
        // True only after onShareSuccess, so a successful share closes the screen when the user
        // comes back.
        if (pendingFinish) {
            finish()
        }
    }
}
