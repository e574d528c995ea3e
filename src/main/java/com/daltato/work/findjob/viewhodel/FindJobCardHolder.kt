/*
 * Binds one job-seeker card entity into a card view. It shows a review-status icon and an unread
 * badge, fills in the personal details, and picks action buttons from the review status combined
 * with a top-placement state derived from resume_top. bind must run first because
 * updateStatusIcon, bindInfo and bindActions, and later calls such as updateRefreshButton and
 * onRefreshClick, all read the stored entity. Clicks go out through nullable lambda fields set by
 * the owner, or go straight to other screens through the hosting BaseActivity. After a refresh,
 * onRefreshClick shows dialogs that lead to contact(), which posts an EventBus event, or to
 * showRefreshGuide, which schedules RefreshGuideConsumer to highlight button2 once.
 */
package com.daltato.work.findjob.viewhodel

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.ExpiryTimer
import com.base.util.DelayedTask
import com.base.util.SharedPrefsUtil
import com.base.util.helpers.DateUtils
import com.daltato.common.CommonData
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.event.RefreshLocationAndWorkTypeEvent
import com.daltato.common.text.isNotEmpty
import com.daltato.common.viewext.hide
import com.daltato.common.viewext.invisible
import com.daltato.common.viewext.show
import com.daltato.scafold.baseui.BaseActivity
import com.base.util.ResUtils
import com.daltato.utils.image.ImageLoader
import com.daltato.work.R
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.work.findjob.editinfo.MyFindJobHomeFragment
import com.daltato.work.findjob.editinfo.ResumeLimitChecker
import com.daltato.work.model.entity.FindJobCardEntity
import com.daltato.work.model.entity.MyFindJobCardRefreshBtnInfo
import com.daltato.work.settop.InfoSetTopFragment
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import q.rorbin.badgeview.QBadgeView
import app.route.FragmentRouter
import router.work.ReleaseResultRouter

/**
 * itemView is the card root that every view below is looked up in. listener is used only by the
 * Modify button in the not-passed state, and a null listener makes that button do nothing.
 */
class FindJobCardHolder(val itemView: View, val listener: ResumeLimitChecker?) {

    //------- 空布局内容 begin -------
    //空布局
    private val emptyLayout = itemView.findViewById<LinearLayout>(R.id.llEmpty)

    //发布按钮
    private val releaseButton = itemView.findViewById<TextView>(R.id.tvReleaseFindJob).apply {
        // Forwards the tap to releaseFindJobListener, and does nothing while that field is unset.
        setOnClickListener {
            releaseFindJobListener?.invoke()
        }
    }

    var releaseFindJobListener: (() -> Unit)? = null
    //------- 空布局内容 end -------



    //状态图标
    private val stateIcon = itemView.findViewById<ImageView>(R.id.ivState)

    //icon点击查看详情的局部view
    private val reviewNumLayout = itemView.findViewById<LinearLayout>(R.id.llReviewNum)

    //查看详情的红点
    private val badgeView : QBadgeView by lazy {
        // Built lazily and attached to reviewNumLayout, so the badge is only created the first
        // time updateStatusIcon touches it.
        QBadgeView(itemView.context).apply {
            bindTarget(reviewNumLayout)
            t(Gravity.TOP or Gravity.END)
            s(Color.parseColor("#FF6363"))
            v(3f, true)
            x(9f, true)
            setGravityOffset(0f, -1f, true)
            u(0)
        }
    }

    //查看详情数量
    private val reviewCountText = itemView.findViewById<TextView>(R.id.tvReviewCount)

    //------ 找活名片信息内容 begin ------

    // 信息整体布局
    private val infoLayout = itemView.findViewById<ConstraintLayout>(R.id.clInfos)

    //头像
    private val headImage = itemView.findViewById<CircleImageView>(R.id.ivHead)

    //姓名
    private val nameText = itemView.findViewById<TextView>(R.id.tvName)

    //个人信息（男/女 民族 工龄 个人、队组等）
    private val infoText = itemView.findViewById<TextView>(R.id.tvInfo)

    //手机号码
    private val phoneText = itemView.findViewById<TextView>(R.id.tvPhone)

    //地区
    private val locationText = itemView.findViewById<TextView>(R.id.tvLocation)

    //工种
    private val typeOfWorkerText = itemView.findViewById<TextView>(R.id.tvTypeOfWorker)

    //个人介绍
    private val introText = itemView.findViewById<TextView>(R.id.tvIntro)

    //操作按钮1
    private val button1 = itemView.findViewById<TextView>(R.id.tvBtn1)

    //操作按钮2
    internal val button2 = itemView.findViewById<TextView>(R.id.tvBtn2)

    //操作按钮3
    private val button3 = itemView.findViewById<TextView>(R.id.tvBtn3)

    //修改置顶布局
    private val setTopLayout = itemView.findViewById<RelativeLayout>(R.id.rlModifySetTop)

    // 置顶相关信息
    private val setTopInfoText = itemView.findViewById<TextView>(R.id.tvSetTopInfo)

    // 修改置顶
    private val modifySetTopResult = itemView.findViewById<TextView>(R.id.tvModifySetTop)?.setOnClickListener {
        // Opens the modify-placement screen only when resolveActivity finds a host activity;
        // otherwise the tap is ignored.
        resolveActivity()?.let {
            ReleaseResultRouter.startModifySetTop(it)
        }
    }

    // 审核中的置顶提示
    private val checkingTipsLayout = itemView.findViewById<LinearLayout>(R.id.llCheckingTips)

    /**
     * Invoked with the current entity (possibly null) by the "去置顶" button of the refresh-success
     * promotion dialog.
     */
    var setTopListener: ((FindJobCardEntity?) -> Unit)? = null

    /**
     * Invoked by the "继续置顶" button, which appears only for a passed card in the CANCELED state.
     */
    var resumeSetTopListener: ((FindJobCardEntity?) -> Unit)? = null

    /**
     * Invoked by the "取消置顶" button, which appears only for a passed card in the PROGRESS state.
     */
    var cancelSetTopListener: ((FindJobCardEntity?) -> Unit)? = null

    /**
     * Invoked at the end of contact(), after the location and work-type event has been posted.
     */
    var onContactListener: (() -> Unit)? = null

    /**
     * Receives the same refresh info that was given to updateRefreshButton, when button2 is
     * tapped.
     */
    var refreshBtnListener: ((MyFindJobCardRefreshBtnInfo) -> Unit)? = null

    /**
     * 刷新引导显示时的回调
     */
    var onGuideShowListener: (() -> Unit)? = null
    /**
     * Keeps the guide and onGuideShowListener to a single scheduling per holder, in addition to
     * the persisted preference flag checked in showRefreshGuide.
     */
    private var guideShown = false

    /**
     * Set only by bind. While it is null, bindInfo and updateStatusIcon change nothing, and
     * bindActions only hides button1, button3 and both placement layouts.
     */
    private var entity: FindJobCardEntity? = null

    /**
     * 设置空布局状态
     */
    fun setEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            emptyLayout.hide()
            infoLayout.show()
        } else {
            emptyLayout.show()
            infoLayout.hide()
        }
    }

    /**
     * The entity is stored before the three steps because each of them reads the field rather than
     * taking a parameter.
     */
    fun bind(info: FindJobCardEntity?) {
        entity = info
        updateStatusIcon()
        bindInfo()
        bindActions()
    }

    /**
     * Returns the host only when the view's context is a BaseActivity; every click and dialog path
     * that depends on it silently does nothing otherwise.
     */
    private fun resolveActivity(): BaseActivity? {
        if (itemView.context != null && itemView.context is BaseActivity) {
            return itemView.context as BaseActivity
        }
        return null
    }

    /**
     * A null entity, info or status counts as false. A card matching none of the three statuses
     * therefore keeps whatever icon and badge state it had before.
     */
    private fun updateStatusIcon() {
        if(entity?.info?.isChecking()?:false) {
            //审核中
            badgeView.invisible()
            stateIcon.show()
            reviewNumLayout.hide()
            stateIcon.setImageResource(R.mipmap.work_ic_my_find_job_card_checking)
        } else {
            //判断审核状态
            if (entity?.info?.isPass()?:false) {
                //审核通过
                badgeView.show()
                stateIcon.hide()
                reviewNumLayout.show()
                // In the passed state, tapping the review count area opens the
                // "/work/FindJobFragment" route.
                reviewNumLayout.setOnClickListener {
                    resolveActivity()?.let {
                        FragmentRouter.openFragment(it, "/work/FindJobFragment")
                    }
                }
                // Both counts arrive as strings; a null or non-numeric value parses to 0.
                val lookedCount = entity?.resume_looked_sum_num?.toIntOrNull()?:0
                val hasRead = entity?.resume_looked_unread_num?.toIntOrNull()?:0
                // The unread count is capped for display: 12 shows "9+", 3 shows "3", and 0 or
                // less takes the first branch.
                if(hasRead <= 0) {
                    badgeView.u(0)
                } else if(hasRead > 9){
                    badgeView.setBadgeText("9+")
                } else {
                    badgeView.setBadgeText("$hasRead")
                }
                reviewCountText.text = "$lookedCount"
            } else if(entity?.info?.isNotPass()?:false) {
                //审核不通过
                badgeView.invisible()
                stateIcon.show()
                reviewNumLayout.hide()
                stateIcon.setImageResource(R.mipmap.work_ic_my_find_job_card_check_failed)
            }
        }
    }

    private fun bindInfo() {
        val infos = entity?.info ?: return

        //头像
        val defaultRes = R.mipmap.work_ic_default_head
        // Loads headerimg into the round avatar, with work_ic_default_head as the fallback
        // resource.
        ImageLoader.load(itemView.context, infos.headerimg, defaultRes, headImage)

        //姓名
        nameText.text = infos.username

        //个人信息（男/女 民族 工龄 个人、队组等）
        val sb = StringBuilder()
        // The info line is built from optional parts, each followed by a space, and trimmed once
        // at the end. For example, a valid sex, nation, experience "5" and type "1" give "<sex>
        // <nation> 工龄5年 <person text>".
        if (infos.isSexValid()) {
            sb.append("${infos.getSexString()} ")
        }

        if (infos.nation.isNotEmpty()) {
            sb.append("${infos.nation} ")
        }

        if (infos.experience.isNotEmpty()) {
            // An experience of "0" or a non-numeric value becomes 0 and is left out entirely.
            val experience = infos.experience?.toIntOrNull()?:0
            if(experience > 0) {
                sb.append("工龄${infos.experience}年 ")
            }
        }

        // Only the codes "1" to "4" map to a label; any other value, including null, gives "" and
        // adds nothing.
        val type = when (infos.type) {
            "1" -> ResUtils.getString(R.string.text_person)
            "2" -> ResUtils.getString(R.string.text_team_and_group)
            "3" -> ResUtils.getString(R.string.text_construction_team)
            "4" -> ResUtils.getString(R.string.assault_team)
            else -> ""
        }

        if (type.isNotEmpty()) {
            sb.append("$type ")
        }
        infoText.text = sb.toString().trim()

        //手机号码
        phoneText.text = infos.tel

        //地区
        locationText.text = infos.provinces_txt

        //工种
        val sbW = StringBuilder()
        // Occupations are joined with single spaces; a null list leaves the text empty.
        infos.occupations?.forEach {
            sbW.append("${it} ")
        }
        typeOfWorkerText.text = sbW.toString().trim()

        // 介绍
        introText.text = infos.introduce
    }

    @SuppressLint("SetTextI18n")
    private fun bindActions() {
        // A missing resume_top falls through to SetTopState.NEVER below.
        val setTop = entity?.resume_top
        // Resets buttons and layouts so nothing from a previous bind lingers; setOnClickListener
        // later makes a button clickable again. button2 is not re-shown here, because its
        // visibility comes from updateRefreshButton and the status branches.
        button1.hide()
        button3.hide()
        button1.isClickable = false
        button2.isClickable = false
        button3.isClickable = false

        setTopLayout.hide()
        checkingTipsLayout.hide()

        // ORDERED takes priority over everything else. After it come NEVER (no resume_top or never
        // placed), then EXPIRED, and finally is_top, where 0 gives CANCELED, 1 gives PROGRESS and
        // any other value gives NONE.
        val setTopState : SetTopState = if(setTop?.isPreSetTopYet()?:false) {
            // 已预约置顶
            SetTopState.ORDERED
        } else {
            if(setTop == null || !setTop.isHaveSetTop()) {
                // 名片从来没有置顶过
                SetTopState.NEVER
            } else {
                if(setTop.isExpired()) {
                    // 名片的置顶已过期
                    SetTopState.EXPIRED
                } else {
                    // 看用户是否点了取消置顶
                    when(setTop.is_top) {
                        0 -> SetTopState.CANCELED
                        1 -> SetTopState.PROGRESS
                        else -> SetTopState.NONE
                    }
                }
            }
        }
        // A card under review shows the checking tip for ORDERED, PROGRESS or CANCELED, and the
        // reservation button for NEVER, NONE or EXPIRED.
        if (entity?.info?.isChecking()?:false) {
            // 审核中的名片可以预约置顶
            button2.hide()
            if (setTopState != SetTopState.NEVER && setTopState != SetTopState.NONE && setTopState != SetTopState.EXPIRED) {
                // 已有置顶状态
                checkingTipsLayout.show()
            } else {
                // 审核中的名片显示预约置顶
                button1.text = "预约置顶"
                button1.show()
                button1.setOnClickListener {
                    resolveActivity()?.let {
                        MyFindJobHomeFragment.launcher.onSetTopClick(it)
                        // provcity is null only when default_top_level is "2", the area parses to
                        // at most 32, and the area is not 2, 25, 27 or 32. For example, level "2"
                        // with area "10" gives null, and area "25" keeps "25". A null area falls
                        // back to 40 in the comparison, so null passes through as it is.
                        val mlevel = entity?.default_top_area
                        val isExist = arrayOf(2, 25, 27, 32).contains(mlevel?.toInt())
                        val provcity = if (entity?.default_top_level == "2" && (mlevel?.toInt() ?: 40) <= 32 && !isExist) {
                            null
                        } else {
                            mlevel
                        }
                        // This is the reservation variant: unlike the passed-state path, it also
                        // hands over the whole entity.
                        InfoSetTopFragment.startReserve(it, provcity, false, null, null, entity)
                    }
                }
            }
        } else if (entity?.info?.isPass()?:false) {
            // 审核通过
            button1.text = "编辑"
            button1.show()
            button1.setOnClickListener {
                resolveActivity()?.let {
                    MyFindJobHomeFragment.launcher.startEdit(it)
                }
            }
            // An ORDERED passed card matches none of the three checks below, so it shows only the
            // Edit button.
            if (setTopState == SetTopState.PROGRESS) {
                // 置顶中，显示取消置顶和到期时间
                button3.text = "取消置顶"
                button3.show()
                button3.setOnClickListener {
                    cancelSetTopListener?.invoke(entity)
                }
                setTopLayout.show()
                // A missing end_time_str leaves just the label with nothing after it.
                val endTime = setTop?.end_time_str ?: ""
                setTopInfoText.text = "到期时间：$endTime"
            }

            /*
                点过取消置顶
                右侧按钮显示“继续置顶”
            */
            if (setTopState == SetTopState.CANCELED) {
                button3.text = "继续置顶"
                button3.show()
                button3.setOnClickListener {
                    resumeSetTopListener?.invoke(entity)
                }
            }

            /*
                从来没有点过置顶或者置顶过期
                右侧按钮显示“马上去置顶”
            */
            if (setTopState == SetTopState.NEVER || setTopState == SetTopState.NONE || setTopState == SetTopState.EXPIRED) {
                button3.text = "马上去置顶"
                button3.show()
                button3.setOnClickListener {
                    resolveActivity()?.let {
                        MyFindJobHomeFragment.launcher.onSetTopClick(it)
                        val mlevel = entity?.default_top_area
                        val isExist = arrayOf(2, 25, 27, 32).contains(mlevel?.toInt())
                        val provcity = if (entity?.default_top_level == "2" && (mlevel?.toInt() ?: 40) <= 32 && !isExist) {
                            null
                        } else {
                            mlevel
                        }
                        // Uses the same provcity rule as the reservation path, but opens the
                        // regular placement screen.
                        InfoSetTopFragment.start(it, provcity, false)
                    }
                }
            }
        } else if (entity?.info?.isNotPass()?:false) {
            //审核不通过
            button2.hide()
            button1.text = "修改"
            button1.show()
            button1.setOnClickListener {
                // Editing opens from the callback handed to listener.startCheck, so whether it
                // runs is decided by the ResumeLimitChecker.
                listener?.startCheck(it) {
                    resolveActivity()?.let {
                        WorkRouterFacade.openEditBaseInfo(entity?.info?.uuid)
                    }
                }
            }
        }
    }

    /**
     * 刷新成功后的处理
     */
    fun onRefreshClick() {
        // The entity is marked as refreshed today before either dialog path is chosen.
        entity?.setRefreshToDay()
        // 刷新成功的逻辑
        val setTop = entity?.resume_top
        // While placement is valid, only one dialog appears. Its negative button goes to
        // contact(), and the Refresh action that starts the guide exists only when video ads are
        // enabled.
        if (setTop != null && setTop.isSetTopValid()) {
            // 在有效期内
            resolveActivity()?.let {
                it.showCommonDialog {
                    setTitle("温馨提示")
                    setNegativeText("查看招工信息")
                    setOnCancel {
                        contact()
                    }
                    if(CommonData.isVideoAdEnabled()) {
                        setMessage("当天刷新名片，可无限制免费刷新！")
                        setPositiveText("刷新")
                        setOnConfirm {
                            showRefreshGuide()
                        }
                        setCancelable(true)
                    } else {
                        setMessage("刷新成功")
                    }
                }
            }
        } else {
            // 当前没有在置顶期间
            val activity = resolveActivity() ?: return
            // The ExpiryTimer is keyed by "KEY_FIND_JOB_CARD_REFRESH_SUCCESS", with its time from
            // DateUtils.getFutureTimeAt(1, 0). Its callback saves the time first and then shows
            // the promotion dialog, which offers placement through setTopListener.
            ExpiryTimer(activity, "KEY_FIND_JOB_CARD_REFRESH_SUCCESS", DateUtils.getFutureTimeAt(1, 0)) { timer ->
                timer.saveTime()
                resolveActivity()?.let {
                    it.showCommonDialog {
                        setTitle("刷新成功")
                        setPositiveText("去置顶")
                        setOnConfirm {
                            setTopListener?.invoke(entity)
                        }
                        if(CommonData.isVideoAdEnabled()) {
                            setMessage("置顶名片，让您的名片长期处于刷新状态。")
                            setNegativeText("刷新")
                            setOnCancel { showRefreshGuide() }
                            setCancelable(true)
                            setContentBottomText("(看视频免费)")
                            setBottomTextColor(Color.RED)
                        } else {
                            setMessage("置顶找活名片，可让您的名片长期处于刷新状态。")
                            setCancelable(true)
                        }
                    }
                }
            }.let {
                // When check() returns false, a plainer dialog is shown instead, offering
                // contact() and, with video ads, the refresh guide.
                if(!it.check()) {
                    // 未到期时的提示
                    resolveActivity()?.let { context ->
                        context.showCommonDialog() {
                            setNegativeText("查看招工信息")
                            setOnCancel { contact() }
                            if (CommonData.isVideoAdEnabled()) {
                                setTitle("刷新成功")
                                setMessage("当天刷新名片，可无限制免费刷新！")
                                setPositiveText("刷新")
                                setOnConfirm { showRefreshGuide() }
                                setCancelable(true)
                            } else {
                                setTitle("温馨提示")
                                setMessage("刷新成功")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showRefreshGuide() {
        resolveActivity()?.let { activity ->
            if(button2.visibility != View.VISIBLE) {
                return
            }
            // The preference flag is written right after the first pass, so later calls in any
            // holder skip the guide.
            if(!SharedPrefsUtil.getBoolean(activity, "Config_file", "KEY_MY_FIND_JOB_HOME_REFRESH_GUIDE", false)) {
                if(!guideShown) {
                    guideShown = true
                    onGuideShowListener?.invoke()
                    // The guide is shown only after a 200 delay through DelayedTask, by a consumer
                    // that holds this holder and the activity.
                    DelayedTask.schedule(200, RefreshGuideConsumer(this, activity))
                }
                SharedPrefsUtil.putBoolean(activity, "Config_file", "KEY_MY_FIND_JOB_HOME_REFRESH_GUIDE", true)
            }
        }
    }

    private fun contact() {
        resolveActivity()?.let {
            // Takes the first id of a comma-separated list. split never returns an empty list, so
            // an empty string stays "", while a null id stays null.
            val provinceId = entity?.info?.provinces_id?.split(",")?.let {
                if(it.isNotEmpty()) it[0] else ""
            }
            val workerId = entity?.info?.occupations_id?.split(",")?.let {
                if(it.isNotEmpty()) it[0] else ""
            }
            // The event carries the "find_worker" tag, and the owner is notified afterwards.
            EventBus.getDefault().post(RefreshLocationAndWorkTypeEvent(provinceId, workerId, "find_worker"))
            onContactListener?.invoke()
        }
    }

    /**
     * 更新刷新按钮信息
     */
    fun updateRefreshButton(info: MyFindJobCardRefreshBtnInfo?) {
        // With no refresh info, the refresh button is hidden.
        if (info == null) {
            button2.hide()
            return
        }
        // 更新按钮显示状态和内容
        if (info.isBtnRefresh()) {
            // 积分刷新
            button2.show()
            // The label reads entity.integral, so bind must come first; without an entity the
            // label shows "null" before the text.
            button2.text = "${entity?.integral}积分刷新"
            button2.setOnClickListener {
                refreshBtnListener?.invoke(info)
            }
        } else if (info.isRefreshByVideo()) {
            // 免费刷新提示
            button2.show()
            button2.text = "免费刷新"
            button2.setOnClickListener {
                refreshBtnListener?.invoke(info)
            }
        } else {
            button2.hide()
        }
    }

    /**
     * NONE holds any is_top other than 0 or 1, and both status branches treat it like NEVER and
     * EXPIRED.
     */
    private enum class SetTopState {
        ORDERED, PROGRESS, CANCELED, EXPIRED, NEVER, NONE
    }
}
