/*
 * Loads the user's own find-job card through MyFindJobHomeViewModel and binds its name, area, work
 * types, introduction and job status onto the page. The card is reloaded on every onResume and
 * after each endStatusMessage or refreshData emission. Each reload binds the click listeners again
 * to the new card. Tapping the status sends the opposite state and flips the view model's flag.
 * The companion object and Launcher give outside callers the fragment's view models and ad
 * manager, along with a few entry actions.
 */
package com.daltato.work.findjob.editinfo

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseKFragment
import com.daltato.common.share.ShareViewModel
import com.daltato.game.AdManager
import com.daltato.router.fragment.FragmentIntentBuilder
import com.daltato.router.router.work.QuickReleaseRouter
import com.daltato.work.R
import com.daltato.work.event.CardStatusRefreshEvent
import com.daltato.work.findjob.editinfo.viewmodel.MyFindJobHomeViewModel
import com.daltato.work.findjob.watch.FindJobCardPreviewFragment
import com.daltato.work.findjob.watch.ProjectExperienceListFragment
import com.daltato.work.findjob.watch.SkillCertificateListFragment
import com.daltato.work.model.entity.FindJobCardEntity
import com.daltato.work.settop.InfoSetTopFragment
import org.greenrobot.eventbus.EventBus

/**
 * 我的找活名片：名片信息、求职状态切换、刷新，预览名片，去编辑名片 / 人员信息 / 项目经验 / 技能证书。
 */
@Route(path = "/work/MyFindJobHomeFragment")
class MyFindJobHomeFragment : BaseKFragment() {

    /**
     * Plain instances owned by the fragment; the companion getters hand them to outside callers.
     */
    private val findJobViewModel = MyFindJobHomeViewModel()
    private val shareViewModel = ShareViewModel()
    private val adManager = AdManager()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.work_fragment_my_find_job_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("我的找活名片")
        observeViewModel(findJobViewModel)
        findJobViewModel.jobCardData.observe(viewLifecycleOwner, Observer { bindCard(view, it) })
        // Ending the job and refreshing both reload the whole card from the server before it is
        // shown again.
        findJobViewModel.endStatusMessage.observe(viewLifecycleOwner, Observer { findJobViewModel.loadJobCard() })
        findJobViewModel.refreshData.observe(viewLifecycleOwner, Observer { findJobViewModel.loadJobCard() })
        // Until a card with info is bound, 编辑名片 opens the quick release; bindCard then replaces
        // this listener.
        view.findViewById<View>(R.id.tvEdit).setOnClickListener {
            QuickReleaseRouter.openQuickRelease(null, null)
        }
        view.findViewById<View>(R.id.tvProjectExperience).setOnClickListener {
            ProjectExperienceListFragment.startCreate(requireActivity())
        }
        view.findViewById<View>(R.id.tvSkillCertificate).setOnClickListener {
            SkillCertificateListFragment.startNew(requireActivity())
        }
        view.findViewById<View>(R.id.tvRefresh).setOnClickListener { findJobViewModel.refreshJob(0, 1) }
    }

    /** The card again each time the page shows, so an edit saved on another page is shown on return. */
    override fun onResume() {
        super.onResume()
        findJobViewModel.loadJobCard()
    }

    /**
     * Every read is null-safe, so a card without info shows empty texts and the 正在找活 status.
     */
    private fun bindCard(view: View, card: FindJobCardEntity) {
        val info = card.info
        view.findViewById<TextView>(R.id.tvName).text = info?.username
        view.findViewById<TextView>(R.id.tvLocation).text = info?.current_area_str
        view.findViewById<TextView>(R.id.tvTypeOfWorker).text = info?.occupations?.joinToString(" ")
        view.findViewById<TextView>(R.id.tvIntro).text = info?.introduce
        // 编辑名片: a card opens its base info; none yet, the quick release
        if (info != null) view.findViewById<View>(R.id.tvEdit).setOnClickListener { EditBaseInfoFragment.launchWithOption(baseActivity, card) }
        // Person info gets card.introduces rather than info, so this listener is set even for a
        // card without info.
        view.findViewById<View>(R.id.tvPersonInfo).setOnClickListener { EditPersonInfoFragment.launch(baseActivity, card.introduces) }
        view.findViewById<View>(R.id.tvPreview).setOnClickListener { FindJobCardPreviewFragment.startPreview(baseActivity, card, true) }
        // true only when info exists and its isFindJob() returns true.
        val found = info?.isFindJob() == true
        val status = view.findViewById<TextView>(R.id.tvStatus)
        status.text = if (found) "已找到活" else "正在找活"
        status.setOnClickListener {
            // is_end "2" means work found (isFindJob()): the switch sends the other state.
            findJobViewModel.updateFlag(!found)
            // For example, a card showing 已找到活 calls updateFlag(false) and sends "1".
            findJobViewModel.modifyJobStatus(if (found) "1" else "2")
        }
    }

    companion object {
        /** 去置顶, when the release dialog names no action of its own */
        fun openSetTop(fragment: MyFindJobHomeFragment) = InfoSetTopFragment.startNeedTopArea(fragment.requireActivity())

        /** The card again once the release dialog is gone */
        fun refreshAfterDismiss(fragment: MyFindJobHomeFragment) = fragment.findJobViewModel.loadJobCard()

        /**
         * These getters let code outside the fragment reach its private members.
         */
        fun getFindJobViewModel(fragment: MyFindJobHomeFragment) = fragment.findJobViewModel

        fun getShareViewModel(fragment: MyFindJobHomeFragment) = fragment.shareViewModel

        fun getAdManager(fragment: MyFindJobHomeFragment) = fragment.adManager

        /** The own card's entries used by its header (FindJobCardHolder). */
        val launcher = Launcher

        fun start(activity: Activity) {
            // Only the activity's application context is used, and it is set on the builder before
            // the start.
            FragmentIntentBuilder.setContext(activity.applicationContext)
            FragmentIntentBuilder().start(MyFindJobHomeFragment::class.java)
        }
    }

    object Launcher {
        /** 去置顶: the card's status changes, so the lists showing it reload it */
        fun onSetTopClick(activity: Activity) {
            EventBus.getDefault().post(CardStatusRefreshEvent())
        }

        /** 编辑名片 */
        fun startEdit(activity: Activity) {
            QuickReleaseRouter.openQuickRelease(null, null)
        }
    }
}
