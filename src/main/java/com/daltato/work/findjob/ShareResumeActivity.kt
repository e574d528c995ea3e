/*
 * Shows an invisible full-screen activity that decides whether to offer a resume share dialog, and
 * then closes itself. onCreate registers observers and shows loading, and the first onResume asks
 * jobHomeViewModel for the job card. If the card exists and passes review, type 1 or 2 loads share
 * content from posterViewModel. That result records a timestamp in TimedStore and then shows a
 * dialog whose text may carry one colored span. Every other branch calls finish, which also
 * suppresses the exit animation.
 */
package com.daltato.work.findjob

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseAppActivity
import com.base.util.showCommonDialog
import com.daltato.common.UserDataModel
import com.daltato.common.entity.RuleConfig
import com.daltato.common.storage.timed.TimedStore
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.utils.ToastUtils2
import com.daltato.work.findjob.editinfo.viewmodel.MyFindJobHomeViewModel
import com.daltato.work.findjob.viewhodel.ShareResumePosterViewModel

/**
 * DESC: 找活简历分享Activity
 */
@Route(path = "/work/resume/share")
class ShareResumeActivity : BaseAppActivity() {

    companion object {

        /**
         * Puts title, type and from_where as extras, and passes 0, 0 so the activity opens without
         * a transition animation.
         */
        fun start(
            activity: Activity,
            title: String = "",
            type: Int,
            fromWhere: String = "0"
        ) {
            activity.startActivity(
                Intent(activity, ShareResumeActivity::class.java)
                    .putExtra("title", title)
                    .putExtra("type", type)
                    .putExtra("from_where", fromWhere)
            )
            activity.overridePendingTransition(0, 0)
        }
    }

    /**避免每次onResume重复加载数据**/
    private var resumed = false
    private var shouldFinish = false
    private val title: String? by lazy {
        intent?.getStringExtra("title")
    }
    private val type: Int by lazy {
        // A missing extra gives type 1, which takes the poster-loading branch.
        intent?.getIntExtra("type", 1) ?: 1
    }
    private val needTips: Boolean by lazy {
        // start() does not put this extra, so launches through it get false and show no toasts.
        intent?.getBooleanExtra("is_need_tips", false) ?: false
    }
    private val fromWhere: String by lazy {
        intent?.getStringExtra("from_where") ?: "0"
    }
    private val posterViewModel: ShareResumePosterViewModel by lazy {
        ShareResumePosterViewModel()
    }
    private val jobHomeViewModel: MyFindJobHomeViewModel by lazy {
        MyFindJobHomeViewModel()
    }

    /**
     * Clears the exit animation, matching the zero transition used in start().
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Any reported error closes the activity; the toast appears only when needTips is true.
     */
    override fun showError(code: String?, error: String?) {
        if (needTips) {
            ToastUtils2(this).showShort(error)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The content is an empty View, so the loading indicator and the dialog are the only
        // visible UI.
        setContentView(View(this))

        observeViewModels(posterViewModel, jobHomeViewModel)

        observeData()

        showLoading(true)
    }

    override fun onResume() {
        super.onResume()
        // The resumed flag makes loadJobCard run only on the first onResume, not again when the
        // user returns from sharing.
        if (!resumed) {
            resumed = true
            jobHomeViewModel.loadJobCard()
        }
        if (shouldFinish) {
            finish()
        }
    }

    private fun observeData() {
        jobHomeViewModel.jobCardData.observe(this) {
            // A null card, a null info, or an info whose isPass() is false all count as not
            // shareable.
            val shouldShare =
                it != null && it.info?.isPass() == true

            if (!shouldShare) {
                if (needTips) {
                    ToastUtils2(this).showShort("找活名片暂不支持分享，审核通过后即可完成分享")
                }
                finish()
                return@observe
            }
            // Type 1 or 2 loads poster text, -1 closes and opens the find-job home, and any other
            // value just closes.
            when (type) {
                1,
                2 -> {
                    // 获取海报内容
                    posterViewModel.loadShareContent(type)
                }
                -1 -> {
                    finish()
                    WorkRouterFacade.openMyFindJobHome()
                }
                else -> {
                    finish()
                    return@observe
                }
            }
        }

        posterViewModel.getShareDialogContent().observe(this) {
            // Loading is hidden for every result, including null.
            showLoading(false)
            if (it == null) {
                finish()
                return@observe
            }
            // The time is stored under the user id and fromWhere once content arrives, even if the
            // text later proves empty.
            TimedStore.store
                .put(UserDataModel.getInstance().userId, fromWhere, System.currentTimeMillis())
            // Only the first sentence and its first rule are used.
            val firstOrNull = it.sentence?.firstOrNull()
            val text = firstOrNull?.value
            val rule: RuleConfig? = firstOrNull?.rules?.firstOrNull()
            if (text.isNullOrEmpty()) {
                finish()
                return@observe
            }
            showCommonDialog {
                title = this@ShareResumeActivity.title.orEmpty()
                message = text
                // Confirm only closes the activity, while cancel also opens the find-job home.
                confirmCallback = {
                    finish()
                }
                cancelCallback = {
                    finish()
                    WorkRouterFacade.openMyFindJobHome()
                }
                positiveText = "去分享"
                if (rule != null) {
                    addItem {
                        // Missing rule values become 0, and the rule's length fills endOffset. For
                        // example, start 2 with length 4 gives offsets 2 and 4.
                        startOffset = rule.start ?: 0
                        endOffset = rule.length ?: 0
                        color = Color.parseColor(rule.value)
                    }
                }
            }
        }
    }


}
