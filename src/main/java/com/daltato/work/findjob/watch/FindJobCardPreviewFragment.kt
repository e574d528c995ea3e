/*
 * Shows a read-only preview of a job-seeking card passed in through the intent. startPreview
 * copies some introduction fields into the info object, then launches this fragment with the
 * entity and a flag. After the view is created, a task delayed by 300 ms reads them back and binds
 * the info, project and certificate view holders, hiding each section whose data is empty. Both
 * share entry points open ShareResumeActivity, while a separate observer on shareViewModel shows a
 * share dialog whenever share info is emitted.
 */
package com.daltato.work.findjob.watch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.base.base.BaseKFragment
import com.base.util.DelayedTask
import com.base.util.IntentBuilder
import com.base.util.hide
import com.daltato.common.share.BaseShareDialogFragment
import com.daltato.common.share.ShareDialogFragment
import com.daltato.common.share.ShareInfoEntity
import com.daltato.common.share.ShareViewModel
import com.daltato.work.R
import com.daltato.work.findjob.ShareResumeActivity
import com.daltato.work.findjob.viewhodel.FindJobAllInfoViewHolder
import com.daltato.work.findjob.viewhodel.FindJobProjectExperienceViewHolder
import com.daltato.work.findjob.viewhodel.FindJobSkillCertificateViewHolder
import com.daltato.work.model.entity.FindJobCardEntity
import com.daltato.work.model.entity.ProjectExperienceInfo
import com.daltato.work.model.entity.SkillCertificatesInfo

class FindJobCardPreviewFragment : BaseKFragment() {
    private val shareViewModel: ShareViewModel = ShareViewModel()

    private var flagFromIntent = true

    companion object {
        /**
         * Data may be null, in which case nothing is copied and a null parcelable is put under
         * KEY_DATA; the degree and type strings are copied before the entity is put into the
         * intent.
         */
        fun startPreview(activity: AppCompatActivity, data: FindJobCardEntity?, flag: Boolean) {
            data?.info?.prof_degree_str = data?.introduces?.prof_degree_str
            data?.info?.type_str = data?.introduces?.type_str
            IntentBuilder.create()
                .putParcelable("KEY_DATA", data)
                .putBoolean("KEY_BOOLEAN", flag)
                .startFragment(activity, FindJobCardPreviewFragment::class.java)
        }
    }

    override fun onViewBound() {
        // Each emission clears the loading state. A null value stops there; otherwise a new
        // ShareDialogFragment is built with that info and a listener that only commits the share
        // result.
        shareViewModel.shareInfo.observe(this, Observer<ShareInfoEntity> {
            setLoading(false)
            if (it != null) {
                val fragment = ShareDialogFragment()
                fragment.setShareInfo(it)
                fragment.setOnShareResultListener(object : BaseShareDialogFragment.OnShareResultListener {
                    override fun onShareResult(shareDialogFragment: BaseShareDialogFragment) {
                        shareDialogFragment?.viewModel?.commitShareResult()
                    }

                    override fun onShareStart(shareDialogFragment: BaseShareDialogFragment) {
                    }

                    override fun onShareSuccess(shareDialogFragment: BaseShareDialogFragment) {
                    }

                    override fun onShareError(shareDialogFragment: BaseShareDialogFragment) {
                    }
                })
                // If fragmentManager is null, the dialog is simply not shown.
                fragmentManager?.let { manager -> fragment.showDialog(manager) }
            }

        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hands shareViewModel to the base fragment's scaffold observation as soon as the fragment
        // attaches.
        observeScaffoldViewModels(shareViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.work_fragment_find_job_card_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("我的找活名片")
        // This menu share action and tvShare below both open ShareResumeActivity with type 1; the
        // menu lambda returns false.
        addMenuItemRes(R.string.share_card) {
            //分享
            ShareResumeActivity.start(requireActivity(), type = 1)
            false
        }
        val llPhone = requireView().findViewById<LinearLayout>(R.id.llPhone)
        llPhone.hide()
        requireView().findViewById<TextView>(R.id.tvShare).setOnClickListener {
            //分享
            ShareResumeActivity.start(requireActivity(), type = 1)
        }
        //求职信息
        var llFindJobAllInfo = requireView().findViewById<LinearLayout>(R.id.llFindJobAllInfo)
        // The view holders are created right away, but they receive data only inside the delayed
        // task below.
        val findJobAllInfoViewHolder =
            FindJobAllInfoViewHolder(this, llFindJobAllInfo)
        //项目经历
        val rlProjectExperience = requireView().findViewById<View>(R.id.rlProjectExperience)
        val findJobProjectExperienceViewHolder = FindJobProjectExperienceViewHolder(rlProjectExperience)
        //技能证书
        var rlSkills = requireView().findViewById<RelativeLayout>(R.id.rlSkills)
        val findJobSkillCertificateViewHolder = FindJobSkillCertificateViewHolder(rlSkills)
        // Binding waits 300 ms on the main thread; if activityIntent or its KEY_DATA entity is
        // null, the card stays unbound and flagFromIntent keeps its default of true.
        subscribeOnMain(DelayedTask.delay(300)) {
            activityIntent?.run {
                (getParcelableExtra<FindJobCardEntity>("KEY_DATA"))?.let { findJobCardEntity ->
                    flagFromIntent = getBooleanExtra("KEY_BOOLEAN", true)
                    // Hometown is copied from introduces into info before info is bound, so the
                    // info view holder sees it.
                    findJobCardEntity.info?.hometown = findJobCardEntity.introduces?.hometown
                    //找活名片风格
                    findJobAllInfoViewHolder.setExperienceType(2)
                    findJobAllInfoViewHolder.bindData(findJobCardEntity.info)
                    // The checking tag wins: the not-pass tag is shown only when the card is not
                    // checking, and neither tag is hidden here.
                    if (findJobCardEntity.info?.isChecking() == true) {
                        requireView().findViewById<ImageView>(R.id.imgAllInfoCheckingTag).visibility = View.VISIBLE
                    } else if (findJobCardEntity.info?.isNotPass() == true) {
                        requireView().findViewById<ImageView>(R.id.imgNotPassTag).visibility = View.VISIBLE
                    }

                    //自我介绍
                    if (findJobCardEntity.info?.introduce.isNullOrEmpty()) {
                        requireView().findViewById<TextView>(R.id.tvSelfIntroduce).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llSelfIntroduceTag).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.tvSelfIntroduce).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvSelfIntroduce).text =
                            findJobCardEntity.info?.introduce
                    }
                    //项目经历
                    if (findJobCardEntity.project.isNullOrEmpty()) {
                        requireView().findViewById<LinearLayout>(R.id.llProjectTag).visibility = View.GONE
                        requireView().findViewById<View>(R.id.rlProjectExperience).visibility = View.GONE
                    } else {
                        requireView().findViewById<View>(R.id.rlProjectExperience).visibility = View.VISIBLE
                        findJobProjectExperienceViewHolder.setMode(2)
                        findJobProjectExperienceViewHolder.bindData(findJobCardEntity.project as ArrayList<ProjectExperienceInfo>)
                    }
                    //技能证书
                    if (findJobCardEntity.certificates.isNullOrEmpty()) {
                        rlSkills.visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llSkillTag).visibility = View.GONE
                    } else {
                        rlSkills.visibility = View.VISIBLE
                        findJobSkillCertificateViewHolder.setViewType(2)
                        findJobSkillCertificateViewHolder.setData(findJobCardEntity.certificates as ArrayList<SkillCertificatesInfo>)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
