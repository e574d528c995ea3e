/*
 * Shows one job-seeker card in detail and a list of recommended cards below it. onAttach reads the
 * card id and entry flags from the launching intent, and onViewCreated builds the list and header
 * and then asks FindJobDetailsViewModel to load the card, with or without a location depending on
 * the permission result. Observers registered in onViewBound turn each LiveData emission into UI
 * changes. The card fills the header and starts the recommendation fetch, the score rules reveal
 * the phone number and call buttons, and the list results fill the adapter. Clicks are routed
 * through onClick to view-model loads, each turning loading on and the matching observer turning
 * it off. EventBus events and an application-scoped EventViewModel keep this list and other pages
 * in step when a card is viewed, removed or complained about.
 */
package com.daltato.work.findjob.watch

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.base.base.BaseActivity
import com.base.base.BaseKFragment
import com.base.dialogfragment.welfare.WelfareDialog
import com.base.http.JsonParser2
import com.base.http.ApiResponse2
import com.base.http.entity.ApiResponse
import com.base.model.entity.ScoreRules
import com.base.util.DelayedTask
import com.base.util.IntentBuilder
import com.base.util.ListFinder
import com.base.util.ListUtils
import com.base.util.RecyclerViewUtil
import com.base.util.ResUtils
import com.base.util.track.Tracker
import com.base.util.dialog.CommonDialogItem
import com.base.util.hide
import com.base.util.show
import com.base.util.showCollectToast
import com.base.util.showCommonDialog
import com.base.util.system.ScreenTool
import com.base.viewmodel.RecordStatisticsViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.daltato.common.CommonData
import com.daltato.common.UserDataModel
import com.daltato.common.api.EventStatisticsRepository
import com.daltato.common.event.GameOverEvent
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.share.ShareDialogFragment
import com.daltato.common.share.ShareViewModel
import com.daltato.common.storage.keyedstore.KeyedStore
import com.daltato.push.jpush.JPushHelper
import com.daltato.router.core.UriRouter
import com.daltato.router.core.common.NovelNavigator
import com.daltato.router.core.game.GameNavigator
import com.daltato.router.core.login.LoginNavigator
import com.daltato.router.core.main.MainNavigator
import com.daltato.router.router.usercenter.IRequestPermissionService
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.utils.event.EventHub
import com.daltato.utils.system.ScreenUtil
import com.daltato.utils.text.TextHelper
import com.daltato.work.R
import com.daltato.work.ad.AdHelper
import com.daltato.work.helper2.AdLoader
import com.daltato.work.store.ViewedPhoneNumberStore
import com.daltato.work.commend.recommend.FindJobRecommendList
import com.daltato.work.commend.recommend.RecommendListBinder
import com.daltato.work.dialogfragment.CallPhoneHintDialogFragment
import com.daltato.work.event.JobIdEvent
import com.daltato.work.event.RefreshEvent
import com.daltato.work.findjob.viewhodel.FindJobAllInfoViewHolder
import com.daltato.work.findjob.viewhodel.FindJobProjectExperienceViewHolder
import com.daltato.work.findjob.viewhodel.FindJobSkillCertificateViewHolder
import com.daltato.work.findjob.watch.adapter.FindJobAdapter
import com.daltato.work.findjob.watch.viewmodel.FindJobDetailsViewModel
import com.daltato.work.findjob.watch.viewmodel.FindJobRecommendViewModel
import com.daltato.work.findworker.viewmodel.LocationLiveData
import com.daltato.work.model.entity.ProjectExperienceInfo
import com.daltato.work.model.entity.SkillCertificatesInfo
import com.daltato.work.utils.pagecontrol.ControlPageLifecycle
import com.daltato.work.utils.pagecontrol.ManagedPage
import com.daltato.work.utils.pagecontrol.PageController
import com.daltato.work.viewmodel.LookNovelViewModel
import com.daltato.worknew.findjob.entity.FindJobListInfo
import app.route.cache.KeyedValue
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.work_fragment_find_job_details.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.random.Random

/**
 * 找活名片详情
 */
@Route(path = "/work/findJob/details")
class FindJobDetailsFragment : BaseKFragment(), View.OnClickListener, ManagedPage {
    /**
     * Every header widget from here down to ivKnownAlready is looked up in the header layout
     * inflated by initListAndHeader, not in the fragment layout, so touching one before that
     * method runs throws for an uninitialized lateinit.
     */
    private lateinit var llChange: LinearLayout
    private lateinit var llFindJobAllInfo: LinearLayout
    private lateinit var rlProjectExperience: RelativeLayout
    private lateinit var rlSkills: RelativeLayout
    private lateinit var llPhone: LinearLayout
    private lateinit var tvLookPhoneNumber: TextView
    private lateinit var tvCallPhone: TextView
    private lateinit var tvReport: TextView
    private lateinit var tvHint: TextView
    private lateinit var tvFindYet: TextView
    private lateinit var tvPhone: TextView
    private lateinit var tvSelfIntroduce: TextView
    private lateinit var llSelfIntroduceTag: LinearLayout
    private lateinit var llExperienceTag: LinearLayout
    private lateinit var llSkillTag: LinearLayout
    /**
     * These four game and novel icons are the exception: onViewCreated looks them up in the
     * fragment's own view before it calls initListAndHeader.
     */
    private lateinit var imgPlayGame: ImageView
    private lateinit var imgPlayGameClose: ImageView
    private lateinit var imgLookNovel: ImageView
    private lateinit var imgLookNovelClose: ImageView
    private lateinit var ivKnownAlready: ImageView

    /**
     * Entry flags read once from the intent in onAttach. handlePushOpen is what startsNewStack
     * returns, and fromRecordRecommend adds a statistics request each time the phone number is
     * revealed.
     */
    private var keyBoolean = false
    private var handlePushOpen = false
    private var fromRecordRecommend = false
    private var fromFindJobList = false

    /** 从自动查看电话入口进入，关闭页面时回到找活页 */
    private var autoLookTel = false

    /** 卡片数据加载完成后需要自动查看电话 */
    private var pendingAutoLookTel = false

    /**
     * Created over their header sections in initListAndHeader; the cardData observer binds the
     * card, the project list and the certificate list into them.
     */
    private lateinit var findJobAllInfoViewHolder: FindJobAllInfoViewHolder
    private lateinit var projectExperienceViewHolder: FindJobProjectExperienceViewHolder
    private lateinit var skillCertificateViewHolder: FindJobSkillCertificateViewHolder

    /**
     * Created in initListAndHeader with the header attached, so adapter position 0 is the header
     * and data item i sits at position i + 1.
     */
    private var findJobAdapter: FindJobAdapter? = null
    /**
     * Plain fields, so each fragment instance owns its own view models; onAttach hands them to
     * observeViewModelList and observeViewModels before any load starts.
     */
    private val findJobDetailsViewModel: FindJobDetailsViewModel = FindJobDetailsViewModel()
    private val shareViewModel: ShareViewModel = ShareViewModel()
    private val findJobRecommendViewModel: FindJobRecommendViewModel = FindJobRecommendViewModel()
    private val lookNovelViewModel: LookNovelViewModel by lazy {
        LookNovelViewModel()
    }
    /**
     * Built on first use, which is the AdLoader.loadAds call in onAttach, so the intent is already
     * readable here. The ad order comes from the app config, and when the config has none the
     * helper falls back to AdLoader's ascending orders.
     */
    private val adInsertHelper: AdHelper by lazy {
        val helper = AdHelper()
        helper.setActionListener(AdClickListener(helper))
        helper.orders = CommonData.sAppConfigDataEntity.findJobDetailsAdOrder
        if (helper.orders.isNullOrEmpty()) {
            helper.orders = AdLoader.getAscendingOrders()
        }
        // Outside the test group, the first entry of the first order is replaced at random with 1
        // or 2. For example, Random.nextInt() returning -7 gives abs 7, and 7 % 2 = 1, so the
        // entry becomes 2; a return of 4 gives 0 and the entry becomes 1.
        if (!CommonData.isTestGroup && !helper.orders.isNullOrEmpty()) {
            val firstOrder = helper.orders!![0]
            if (!firstOrder.isNullOrEmpty()) {
                (firstOrder as MutableList<Int>)[0] = if (Math.abs(
                        Random.nextInt()
                    ) % 2 != 0) 2 else 1
            }
        }
        // 从推荐列表进入时沿用上一页的广告位置
        val pageIntent = activityIntent
        if (pageIntent != null) {
            // -1 is the default when KEY_DATA_TWO is absent, and in that case the helper keeps its
            // own start position. startWithDataTwo fills this key from adInsertHelper.position of
            // the page that opened this one.
            val dataPosition = pageIntent.getIntExtra("KEY_DATA_TWO", -1)
            if (dataPosition != -1) {
                helper.startPosition = dataPosition
            }
        }
        helper
    }

    /**
     * Application-scoped, so a value set on secondTextEvent reaches every observer of the same
     * view model, including observeEvents in this fragment.
     */
    private val eventViewModel: EventViewModel by lazy {
        getApplicationViewModel(EventViewModel::class.java) as EventViewModel
    }

    /**
     * Called only from the finish listener set in onAttach, when the page was entered for an
     * automatic phone reveal.
     */
    private fun openFindJobPage() {
        MainNavigator.openMainActivity(requireActivity(), "find_job")
    }

    /**
     * Handles server error codes for this page and clears loading first, whichever request failed.
     * "reload" offers a retry through refreshCardDetails. "goback" and "5300" tell other lists to
     * drop or refresh this card and then leave. "7405" shows the insufficient-points dialog. Any
     * other code falls through to the base handling.
     */
    override fun showTitledMessage(code: String?, msg: String?) {
        setLoading(false)
        if ("reload" == code) {
            baseActivity.showCommonDialog {
                setMessage(msg ?: "")
                setShowPositive(false)
                setNegativeText("确定")
                // Turns loading back on because refreshCardDetails answers through the cardData
                // observer, which clears it again.
                setConfirmCallback {
                    setLoading(true)
                    findJobDetailsViewModel.refreshCardDetails()
                }
            }
        } else if ("goback" == code || "5300" == code) {
            // This JobIdEvent also reaches OnEvent(JobIdEvent) in this fragment, which removes a
            // matching card from its own recommendation list.
            EventBus.getDefault().post(JobIdEvent(findJobDetailsViewModel.jobId))
            EventBus.getDefault().post(RefreshEvent())
            baseActivity.showCommonDialog {
                setMessage(msg ?: "")
                setShowPositive(false)
                setNegativeText("确定")
                setConfirmCallback { goBack() }
            }
        } else if ("7405" == code) {
            // For this code msg holds the whole JSON response, not display text. It is parsed into
            // ApiResponse<ScoreRules>, and a null parse result shows no dialog at all.
            val apiResponse = JsonParser2.parse(msg, object : TypeToken<ApiResponse<ScoreRules>>() {}.type) as ApiResponse<ScoreRules>?
            if (apiResponse != null) {
                // The dialog is kept on baseActivity.dialog, and both button callbacks clear that
                // reference again.
                baseActivity.dialog = baseActivity.showCommonDialog {
                    setTitle("积分不足")
                    setMessage(apiResponse.errmsg)
                    setNegativeText("取消")
                    // As used in this file, setConfirmCallback goes with the negative-text button
                    // and setCancelCallback with the positive one, so here "取消" only tracks and
                    // "获取积分" opens the points page.
                    setConfirmCallback {
                        Tracker.instance.track("1186")
                        baseActivity.dialog = null
                    }
                    setPositiveText("获取积分")
                    setCancelCallback {
                        Tracker.instance.track("1185")
                        baseActivity.dialog = null
                        // 积分不足，跳转获取积分
                        val jobId = findJobDetailsViewModel.jobId
                        // With no jobId, nothing opens. Request code 101 is the one
                        // onActivityResult checks before retrying the phone reveal.
                        if (null != jobId) {
                            UserCenterRouter.openGetScoreFragmentForResult(
                                baseActivity, "SOURCE_PAGE_LOOK_FIND_JOB_TEL",
                                jobId, requestCode = 101)
                        }
                    }
                    apiResponse.data?.let {
                        it.rules?.forEach { rule ->
                            if ("color" == rule.type) {
                                addItem(object : CommonDialogItem<ScoreRules.Rule?>(rule) {
                                    override fun setup(itemView: View) {
                                        val tvXS = itemView.findViewById<TextView>(R.id.tvXS)
                                        val tvDW = itemView.findViewById<TextView>(R.id.tvDW)
                                        // `object` is the rule passed to the item constructor; if
                                        // it is null, the row keeps the layout's default texts and
                                        // colors.
                                        val bean = `object` ?: return
                                        tvXS.text = bean.value
                                        tvDW.text = bean.text
                                        tvXS.setTextColor(bean.color)
                                        tvDW.setTextColor(bean.color)
                                    }

                                    override fun getItemLayout(): Int {
                                        return R.layout.include_score_rule_item
                                    }
                                })
                            }
                        }
                    }
                }
            }
        } else {
            super.showTitledMessage(code, msg)
        }
    }

    /**
     * Code "5300" gets the same notify-then-leave handling as in showTitledMessage, and it returns
     * early so the base dialog is not shown as well.
     */
    override fun showAlertDialog(messageId: String?, message: String?) {
        if ("5300" == messageId) {
            EventBus.getDefault().post(JobIdEvent(findJobDetailsViewModel.jobId))
            EventBus.getDefault().post(RefreshEvent())
            baseActivity.showCommonDialog {
                setMessage(message ?: "")
                setShowPositive(false)
                setNegativeText("确定")
                setConfirmCallback { goBack() }
            }
            return
        }
        super.showAlertDialog(messageId, message)
    }

    /**
     * 找活投诉成功后重新加载详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: KeyedValue<String>) {
        // Reloads only for complaints whose value equals CommonData.typeResume; complaint
        // successes for other content types are ignored.
        if ("KEY_COMPLAIN_SUCCESS" == event.key && TextUtils.equals(event.value, CommonData.typeResume)) {
            findJobDetailsViewModel.loadCardDetails()
        }
    }

    /**
     * Wires every LiveData this page reacts to. All of them are observed with the fragment as
     * owner, so emissions stop when the fragment's lifecycle ends.
     */
    override fun onViewBound() {
        findJobDetailsViewModel.cardData.observe(
            this
        ) { cardEntity ->
            setLoading(false)
            // With no info, none of the header is updated, but the pending automatic phone reveal
            // below still runs.
            val info = cardEntity.info
            if (null != info) {
                // Logged-in users see the game entry only while the card reports the game is not
                // over and CommonData.showPlayGame is set; otherwise the novel switch is fetched,
                // and its observer decides whether the novel entry appears.
                if (UserDataModel.getInstance().isLoggedIn) {
                    if (cardEntity.info?.isGameOver() == false && CommonData.showPlayGame) {
                        updatePlayGameVisibility(true)
                        imgPlayGame.setOnClickListener { v: View? ->
                            Tracker.instance.track("1198")
                            GameNavigator.openTurntable(baseActivity)
                        }
                    } else {
                        // 请求小说接口
                        lookNovelViewModel.fetchSwitch()
                    }
                } else {
                    // Logged-out users get the game icon as a login prompt, though
                    // updatePlayGameVisibility still hides it when CommonData.showPlayGame is
                    // false.
                    updatePlayGameVisibility(true)
                    imgPlayGame.setOnClickListener { v: View? ->
                        LoginNavigator.openByCode(baseActivity)
                    }
                }
                findJobAllInfoViewHolder.bindData(cardEntity.info)
                //是否是当前用户数据
                val isCurrentUser = UserDataModel.getInstance().isCurrentUser(cardEntity.info?.user_id)
                if (isCurrentUser) {
                    //是当前用户
                    tvHint.setText("置顶找活名片，让排名更靠前 被更多老板看到")
                    tvShare.visibility = View.VISIBLE
                    rlBottom.visibility = View.GONE
                    tvFindYet.visibility = View.GONE
                    tvBottomFindYet.hide()
                    tvLookPhoneNumber.visibility = View.GONE
                    tvBottomLookPhoneNumber.hide()
                    llPhone.visibility = View.GONE
                    ivKnownAlready.visibility = View.GONE
                } else {
                    //匹配相似岗位
                    findJobRecommendViewModel.cityId = cardEntity.info?.getAreaId()
                    findJobRecommendViewModel.selectedCategories = cardEntity.info?.getOccupationList()
                    findJobRecommendViewModel.jobTitle = cardEntity.info?.uuid
                    findJobRecommendViewModel.fetchRecommendList()
                    tvShare.visibility = View.GONE
                    rlBottom.visibility = View.VISIBLE
                    if (cardEntity.info?.isReadPhone() == true) {
                        // A card whose phone was already read publishes a ScoreRules with an empty
                        // rule list built from the card itself, so the scoreRules observer shows
                        // the number without a new request; a missing is_show_tel falls back to 0
                        // and a missing tel falls back to an empty string.
                        findJobDetailsViewModel.scoreRules.value = ScoreRules(
                            emptyList(), cardEntity.info?.is_show_tel ?: 0,
                            tel = cardEntity.info?.tel ?: ""
                        )
                        ivKnownAlready.visibility = View.VISIBLE
                        if (cardEntity.info != null && TextHelper.isNonEmpty(
                                cardEntity.info!!.id
                            )
                        ) {
                            // Records the card as viewed and publishes its id, and observeEvents
                            // then marks the matching rows as read in the list.
                            ViewedPhoneNumberStore.markFindJobViewed(cardEntity.info!!.id!!)
                            // 通知列表刷新，立即显示“已查看”
                            eventViewModel.secondTextEvent.value = cardEntity.info!!.id
                        }
                    } else {
                        ivKnownAlready.visibility = View.GONE
                        // For an unread card, a card marked as found work shows the found badge
                        // instead of the look-phone buttons; otherwise both look-phone buttons are
                        // shown and send their clicks to onClick.
                        if (cardEntity.info?.isFindJob() == true) {
                            tvFindYet.visibility = View.VISIBLE
                            tvBottomFindYet.show()
                            llPhone.visibility = View.GONE
                            tvLookPhoneNumber.visibility = View.GONE
                            tvBottomLookPhoneNumber.hide()
                        } else {
                            llPhone.visibility = View.VISIBLE
                            tvLookPhoneNumber.visibility = View.VISIBLE
                            tvLookPhoneNumber.setOnClickListener(this)
                            tvBottomLookPhoneNumber.show()
                            tvBottomLookPhoneNumber.setOnClickListener(this)
                        }
                    }
                }
                // An empty or null introduction hides both the text and its section tag.
                if (cardEntity.info?.introduce.isNullOrEmpty()) {
                    tvSelfIntroduce.visibility = View.GONE
                    llSelfIntroduceTag.visibility = View.GONE
                } else {
                    tvSelfIntroduce.visibility = View.VISIBLE
                    tvSelfIntroduce.text = cardEntity.info?.introduce
                }

                if (cardEntity.project.isNullOrEmpty()) {
                    rlProjectExperience.visibility = View.GONE
                    llExperienceTag.visibility = View.GONE
                } else {
                    rlProjectExperience.visibility = View.VISIBLE
                    // The project list is bound read-only with setEditable(false) before its data
                    // is set.
                    projectExperienceViewHolder.setEditable(false)
                    projectExperienceViewHolder.setMode(1)
                    projectExperienceViewHolder.bindData(cardEntity.project as ArrayList<ProjectExperienceInfo>)
                }
                if (cardEntity.certificates.isNullOrEmpty()) {
                    rlSkills.visibility = View.GONE
                    llSkillTag.visibility = View.GONE
                } else {
                    rlSkills.visibility = View.VISIBLE
                    skillCertificateViewHolder.setViewType(1)
                    skillCertificateViewHolder.setData(cardEntity.certificates as ArrayList<SkillCertificatesInfo>)
                }

                // 恢复收藏与点赞状态
                cardEntity.operation?.let { operation ->
                    itvCollect.setSelect(operation.isCollect)
                    itvThumb.setSelect(operation.isThumb)
                }
                // The same label goes on the header button and the bottom button: a fixed
                // free-look text when the card allows free viewing, otherwise the string resource.
                var text: String?
                text = if (info.isFreeLookPhone()) {
                    "免费查看"
                } else {
                    ResUtils.getString(R.string.work_call_worker_up)
                }
                tvLookPhoneNumber.text = text
                tvBottomLookPhoneNumber.text = text
            }
            // 卡片加载完成后自动查看电话
            if (pendingAutoLookTel) {
                // The flag is cleared before the request, so a later cardData emission, such as a
                // reload after a complaint, does not reveal the phone again.
                pendingAutoLookTel = false
                setLoading(true)
                findJobDetailsViewModel.loadScoreRules()
            }
        }
        // Runs for each phone reveal, whether it comes from the server or from the synthetic
        // ScoreRules above. The number is shown in full when isShowTel is set and masked by
        // TextHelper.maskPhone otherwise, and in both cases the look-phone buttons are replaced by
        // the complaint button.
        findJobDetailsViewModel.scoreRules.observe(this) { scoreRules ->
            setLoading(false)
            // 点亮电话
            val tel = scoreRules.tel
            tvPhone.text = if (scoreRules.isShowTel) scoreRules.tel else TextHelper.maskPhone(
                tel
            )
            // 找活投诉
            tvReport.visibility = View.VISIBLE
            // 隐藏查看电话按钮
            tvLookPhoneNumber.visibility = View.GONE
            tvBottomLookPhoneNumber.hide()
            // 是否已找到工作
            val value = findJobDetailsViewModel.cardData.value
            // Reads the current card again, because a card marked as found work keeps the phone
            // row hidden even after the number is revealed.
            if (value?.info?.isFindJob() == true) {
                tvFindYet.visibility = View.VISIBLE
                tvBottomFindYet.show()
                llPhone.visibility = View.GONE
            } else {
                llPhone.visibility = View.VISIBLE
                tvCallPhone.visibility = View.VISIBLE
                // The bottom call button is not a header field, so it is looked up in the
                // fragment's view each time.
                val tvBottomCall = requireView().findViewById<TextView>(R.id.tvBottomCall)
                tvBottomCall.show()
                tvCallPhone.setOnClickListener(this@FindJobDetailsFragment)
                tvBottomCall.setOnClickListener(this@FindJobDetailsFragment)
                // isPopup shows the overlay guide; otherwise the call hint dialog opens, but only
                // while isPhoneRead() is still false.
                if (scoreRules.isPopup) {
                    showPhoneGuideView()
                } else {
                    if (!findJobDetailsViewModel.isPhoneRead()) {
                        CallPhoneHintDialogFragment.show(
                            baseActivity, 2,
                            findJobDetailsViewModel.isPhoneRead(), tel
                        )
                    }
                }
            }
            // 点击立即投诉
            tvReport.setOnClickListener(this@FindJobDetailsFragment)

            // 查看电话之后允许投诉
            val data = findJobDetailsViewModel.cardData.value
            // Only a card that was not read yet gets flipped locally: its complaint state is set
            // to allowed and it is marked read, so reportComplain takes the read path without a
            // reload. A card that was already read is left as it is.
            if (data != null) {
                val info = data.info
                if (info != null && !info.isReadPhone()) {
                    val showComplain = info.show_complain
                    showComplain?.setCanComplained()
                    info.setReadPhone()
                }
            }

            // Asks for a welfare update only while no welfare dialog is on screen.
            if (!WelfareDialog.isShown()) {
                EventBus.getDefault().post(KeyedValue("KEY_UPDATE_WELFARE", ""))
            }

            // Added to every reveal when the page was opened through startFromRecordRecommend.
            if (fromRecordRecommend) {   //记录推荐埋点
                RecordStatisticsViewModel.getViewModel().requestType("15")
            }

            //已点亮电话
            ivKnownAlready.visibility = View.VISIBLE
            // 标记当前岗位为已查看，并通知列表刷新
            if (findJobDetailsViewModel.cardData.value != null && findJobDetailsViewModel.cardData.value!!.info != null) {
                if (TextHelper.isNonEmpty(findJobDetailsViewModel.cardData.value!!.info!!.id)) {
                    ViewedPhoneNumberStore.markFindJobViewed(findJobDetailsViewModel.cardData.value!!.info!!.id!!)
                    // 通知列表刷新，立即显示“已查看”
                    eventViewModel.secondTextEvent.value = findJobDetailsViewModel.cardData.value!!.info!!.id!!
                }
            }
        }
        // One observer serves both the push list and the recommendation list. An empty list is
        // ignored, and so is any list that arrives before the card info, since the recommendation
        // footer needs the card's area, occupations and uuid.
        val listObserver = Observer<List<FindJobListInfo>?> { list ->
            if (ListUtils.isEmpty(list)) {
                return@Observer
            }
            val value = findJobDetailsViewModel.cardData.value
            if (value != null) {
                val cardInfo = value.info
                if (cardInfo != null) {
                    // When list ads are enabled, the list is passed to adInsertHelper.fill as a
                    // mutable list before it is handed to FindJobRecommendList.
                    if (CommonData.sAppConfigDataEntity.isShowListAd) {
                        // 列表广告插入
                        adInsertHelper.fill(list as MutableList<FindJobListInfo>)
                    }
                    val recommendList = FindJobRecommendList(
                        eventViewModel, baseActivity, list,
                        cardInfo.getAreaId(), cardInfo.getOccupationList(), cardInfo.uuid, false)
                    RecommendListBinder.addHeaderAndFooter(
                        baseActivity, findJobAdapter as BaseQuickAdapter<FindJobListInfo, *>, recommendList)
                    // After the first list is bound, later recommendation emissions are no longer
                    // observed, while the push-list observer stays registered.
                    findJobRecommendViewModel.listLiveData.removeObservers(this@FindJobDetailsFragment)
                }
            }
        }
        findJobDetailsViewModel.pushResumeList.observe(this, listObserver)
        findJobRecommendViewModel.listLiveData.observe(this, listObserver)
        // A thumb result flips the current selection locally instead of reading a state from the
        // result, so each successful request toggles it once.
        findJobDetailsViewModel.thumbMessage.observe(
            this
        ) { message ->
            setLoading(false)
            itvThumb.setSelect(!itvThumb.isSelect)
            message.showCollectToast(baseActivity,
                itvThumb.isSelect)
        }
        // 收藏结果
        findJobDetailsViewModel.collectResult.observe(
            this
        ) { findJobDetailsCollectRentity ->
            setLoading(false)
            // A collect result sets the selection from the server's isCollected() and posts
            // RefreshEvent so that lists elsewhere can update.
            itvCollect.setSelect(findJobDetailsCollectRentity.isCollected())
            // 更新找活列表
            EventBus.getDefault().post(RefreshEvent())
            findJobDetailsCollectRentity.errMessage.showCollectToast(baseActivity,
                itvCollect.isSelect)
        }
        // Only true restyles the button as already complained; false leaves the current look
        // unchanged.
        findJobDetailsViewModel.complainEnabled.observe(
            this
        ) { enabled ->
            if (enabled) {
                tvReport.setBackgroundResource(R.drawable.work_find_worker_details_btn_compalin_yet)
                tvReport.setTextColor(
                    ResUtils.getColor(R.color.colorTextBlack))
                tvReport.text = "已投诉"
            }
        }
        shareViewModel.shareInfo.observe(
            this
        ) { shareInfoEntity ->
            setLoading(false)
            // A null share info only clears loading; the dialog needs the fragment manager, and it
            // is skipped when that is null.
            if (null != shareInfoEntity) {
                val shareDialogFragment = ShareDialogFragment()
                shareDialogFragment.setShareInfo(shareInfoEntity)
                shareDialogFragment.setOnShareResultListener(DetailsShareResultListener())
                val fragmentManager = fragmentManager
                if (null != fragmentManager) shareDialogFragment.showDialog(fragmentManager)
            }
        }

        // Runs for each novel switch result, whether it was fetched after a game-over state or
        // after the game entry was closed.
        lookNovelViewModel.novelLiveData.observe(this, Observer {
            // 找活详情是否显示小说入口
            if (it.isFindWorkerOrJobDetailShow && CommonData.showLookNovel) {
                updateLookNovelVisibility(true)
            } else {
                updateLookNovelVisibility(false)
            }
        })
        // When the game has no plays left, both game icons are hidden and the novel entry is
        // considered instead.
        EventHub.forOwner(this).ofType(
            GameOverEvent::class.java).subscribe {
            // 游戏次数用完隐藏入口
            imgPlayGame.visibility = View.GONE
            imgPlayGameClose.visibility = View.GONE
            // 请求小说接口
            lookNovelViewModel.fetchSwitch()
        }
    }

    /**
     * ManagedPage hooks: PageController uses this page's activity, and startsNewStack reports
     * whether the page was opened from a push.
     */
    override fun getActivity2(): BaseActivity {
        return baseActivity
    }

    override fun startsNewStack(): Boolean {
        return handlePushOpen
    }

    /**
     * 101 is the request code used when opening the points page from the 7405 dialog. Coming back
     * with RESULT_OK retries the phone reveal.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            setLoading(true)
            findJobDetailsViewModel.loadScoreRules()
        }
    }

    /**
     * Runs before the view exists, so it only reads the intent, registers observers and EventBus,
     * and starts ad loading. The EventBus registration is undone in onDestroy.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        observeViewModelList(findJobDetailsViewModel, findJobRecommendViewModel, lookNovelViewModel)
        observeViewModels(shareViewModel)
        shareViewModel.setSharePage("findJobDetail")
        shareViewModel.type = "resume"
        EventBus.getDefault().register(this)
        val pageIntent = activityIntent
        if (null != pageIntent) {
            findJobDetailsViewModel.jobId = pageIntent.getStringExtra("KEY_DATA")
            // KEY_BOOLEAN only fills keyBoolean; needScore reads KEY_BOOLEAN_ONE instead.
            keyBoolean = pageIntent.getBooleanExtra("KEY_BOOLEAN", false)
            findJobDetailsViewModel.areaCode = pageIntent.getStringExtra("pushids")
            handlePushOpen = pageIntent.getBooleanExtra("KEY_HANDLE_PUSH_OPEN", false)
            findJobDetailsViewModel.needScore = pageIntent.getBooleanExtra(
                    "KEY_BOOLEAN_ONE",
                    false
                )
            fromRecordRecommend = pageIntent.getBooleanExtra("isFromRecordRecommend", false)
            fromFindJobList = pageIntent.getBooleanExtra("isFromFindJobList", false)
            pendingAutoLookTel = pageIntent.getBooleanExtra("KEY_AUTO_LOOK_TEL", false)
            // autoLookTel stays true for the page's whole life, so closing it always returns to
            // the find-job page; pendingAutoLookTel is used up by the first card emission.
            if (pendingAutoLookTel) {
                autoLookTel = true
            }
        }

        // This is the first use of adInsertHelper, so its lazy block runs here and reads
        // KEY_DATA_TWO from the intent that was just processed.
        AdLoader.loadAds(baseActivity, adInsertHelper, 4,
            ScreenTool.getScreenWidth()
        )
        Tracker.instance.track("1182")
        // 页面关闭时记录埋点
        baseActivity.setOnActivityFinishListener(object : BaseActivity.ActivityFinishListener {
            override fun consumeBack(): Boolean {
                Tracker.instance.track("1200")
                // 自动查看电话进入的页面关闭时回到找活页
                if (autoLookTel) {
                    openFindJobPage()
                }
                return false
            }
        })
    }

    /**
     * Dispatches by view identity. The header views are compared with their fields, and the
     * bottom-bar views are looked up again in the fragment's view on each click.
     */
    override fun onClick(v: View?) {
        if (v === tvLookPhoneNumber || v === requireView()
                .findViewById<View>(R.id.tvBottomLookPhoneNumber)
        ) {
            Tracker.instance.track("1184")
            //是否已经登录
            if (UserDataModel.getInstance().isLoggedIn) {
                //需要扣积分
                setLoading(true)
                findJobDetailsViewModel.loadScoreRules()
                //  主动查看电话上报埋点和ID
                val keyedStore = KeyedStore.getInstance()
                // A stored trace id is removed as soon as it is read, so it is reported once with
                // the card id, or with an empty string when no card is loaded.
                val traceId = keyedStore.get("12", "")
                if (!traceId.isNullOrEmpty()) {
                    keyedStore.remove("12")
                    val traceRequest = EventStatisticsRepository()
                    traceRequest.statisticsPush(
                        UserDataModel.getInstance().userId, traceId, "12",
                        findJobDetailsViewModel.cardData.value?.info?.id ?: ""
                    )
                }
            } else {
                LoginNavigator.openByCode(baseActivity)
            }
        } else if (v === tvCallPhone || v === requireView().findViewById<View>(R.id.tvBottomCall)) {
            Tracker.instance.track("1196")
            // Uses the number from the last ScoreRules emission, which is null if no reveal has
            // happened yet.
            CallPhoneHintDialogFragment.show(
                baseActivity, 2,
                findJobDetailsViewModel.isPhoneRead(), findJobDetailsViewModel.scoreRules.value?.tel
            )
        } else if (v === tvReport) {
            Tracker.instance.track("1197")
            reportComplain()
        } else if (v === requireView()
                .findViewById<View>(R.id.itvThumb)
        ) {
            Tracker.instance.track("1189")
            if (UserDataModel.getInstance().isLoggedIn) {
                setLoading(true)
                findJobDetailsViewModel.loadToastMessage()
            } else {
                LoginNavigator.openByCode(baseActivity)
            }
        } else if (v === requireView()
                .findViewById<View>(R.id.itvShare) || v === requireView()
                .findViewById<View>(R.id.tvShare)
        ) {
            // Only the bottom-bar share icon is tracked. On the user's own card, both share
            // buttons open the share-my-resume page instead of fetching share data.
            if (v === requireView().findViewById<View>(R.id.itvShare)) {
                Tracker.instance.track("1190")
            }
            if (findJobDetailsViewModel.ownCard) {
                WorkRouterFacade.openShareMyResumeCard(requireActivity())
            } else {
                setLoading(true)
                shareViewModel.detailId = findJobDetailsViewModel.infoId
                // The share path tells the two buttons apart, and the result arrives in the
                // shareInfo observer.
                shareViewModel.setSharePath(
                    if (v === requireView()
                            .findViewById<View>(R.id.itvShare)
                    ) "other/bottomShareAlignPhoneNumber" else "other/bottomShare"
                )
                shareViewModel.fetchShareData()
            }
        } else if (v === requireView()
                .findViewById<View>(R.id.itvCollect)
        ) {
            Tracker.instance.track("1191")
            //登录后才可以收藏
            if (UserDataModel.getInstance().isLoggedIn) {
                setLoading(true)
                findJobDetailsViewModel.loadCollectStatus()
            } else {
                LoginNavigator.openByCode(baseActivity)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.work_fragment_find_job_details, container, false)
    }

    /**
     * Paired with the register call in onAttach, so events stop only when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Tells the push helper when this page is paused and resumed, using the class's simple name as
     * the key.
     */
    override fun onPause() {
        JPushHelper.pauseFragment(
            requireActivity().getApplicationContext(), FindJobDetailsFragment::class.simpleName.toString()
        )

        super.onPause()
    }

    override fun onResume() {
        JPushHelper.resumeFragment(
            requireActivity().getApplicationContext(), FindJobDetailsFragment::class.simpleName.toString()
        )
        super.onResume()
    }

    /**
     * The right-hand menu depends on the page stack. If the bottom page started a new stack, it
     * reads "关闭" and does nothing itself. If the current stack holds more than 3 pages, for
     * example 4, it returns home. Otherwise, for example with 3 pages, it shares.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(ControlPageLifecycle(this))
        observeEvents()
        val menuListener: MenuItem.OnMenuItemClickListener
        val menuText: String
        if (PageController.instance.getBottomPage() != null
            && PageController.instance.getBottomPage()?.startsNewStack() == true
        ) {
            menuListener = MenuItem.OnMenuItemClickListener { false }
            menuText = "关闭"
        } else {
            val pages = PageController.instance.getCurrentStack()
            if (!ListUtils.isEmpty(pages) && pages!!.size > 3) {
                menuListener = MenuItem.OnMenuItemClickListener {
                    MainNavigator.openMainActivity(baseActivity, "find_job")
                    false
                }
                menuText = "回到首页"
            } else {
                menuListener = MenuItem.OnMenuItemClickListener {
                    Tracker.instance.track("1183")
                    if (findJobDetailsViewModel.ownCard) {
                        WorkRouterFacade.openShareMyResumeCard(requireActivity())
                    } else {
                        setLoading(true)
                        shareViewModel.setSharePath("other/topRightShare")
                        shareViewModel.detailId = findJobDetailsViewModel.infoId
                        shareViewModel.fetchShareData()
                    }
                    false
                }
                menuText = "分享"
            }
        }
        addMenuItemText(menuText, menuListener)
        setTitleRes(R.string.find_job_card)
        itvThumb.setOnClickListener(this)
        itvShare.setOnClickListener(this)
        itvCollect.setOnClickListener(this)
        tvShare.setOnClickListener(this)
        imgPlayGame = requireView().findViewById<View>(R.id.imgPlayGame) as ImageView
        imgPlayGameClose = requireView().findViewById<View>(R.id.imgPlayGameClose) as ImageView
        imgLookNovel = requireView().findViewById<View>(R.id.imgLookNovel) as ImageView
        imgLookNovelClose = requireView().findViewById<View>(R.id.imgLookNovelClose) as ImageView
        // Must run before the permission request below, because the card load it starts is
        // rendered into header fields that only exist after this call.
        initListAndHeader()
        val service = UriRouter.getService(IRequestPermissionService::class.java)
        if (service != null) {
            // 定位权限结果决定是否带上位置信息加载详情
            service.requestPermission(baseActivity, permission = "android.permission.ACCESS_FINE_LOCATION") { _: String, granted: Boolean ->
                setLoading(true)
                if (granted) {
                    val locationLiveData = LocationLiveData.create()
                    locationLiveData.observe(this, Observer<ApiResponse2<AMapLocation>> {
                        if (it != null && it.isSuccess) {
                            findJobDetailsViewModel.location = LatLng(it.data.latitude, it.data.longitude)
                            findJobRecommendViewModel.sortField = "${it.data.latitude},${it.data.longitude}"
                        }
                        findJobDetailsViewModel.loadCardDetails()
                        locationLiveData.removeObservers(this)
                    })
                } else {
                    findJobDetailsViewModel.loadCardDetails()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: JobIdEvent) {
        // Looks for a recommended item whose id equals the event's job id; -1 means it is not in
        // the list and nothing is removed.
        val index = ListFinder.indexOfField(findJobAdapter?.data, { item: FindJobListInfo -> item.id }, event.jobId)
        if (index != -1) {
            findJobAdapter?.remove(index)
        }
    }

    /**
     * A toggle event reloads the card, and secondTextEvent updates the read state of matching list
     * rows.
     */
    private fun observeEvents() {
        eventViewModel.toggleEvent.observeEvent(this, Observer {
            setLoading(true)
            findJobDetailsViewModel.loadCardDetails()
        })
        // The list scan runs on the main thread and stops early if the fragment is detached. The
        // matching items are marked as read, and the rows are refreshed on the main thread.
        eventViewModel.secondTextEvent.observeEvent(this, Observer<String> { infoId: String? ->
            Observable.create(ObservableOnSubscribe<Int> { emitter: ObservableEmitter<Int> ->
                val list: List<FindJobListInfo> = findJobAdapter!!.data
                // Emitted values are data indices. The subscriber adds 1 because the header sits
                // at adapter position 0, so data index 2 refreshes row 3.
                for (i in list.indices) {
                    // Stops scanning once the fragment is detached and completes without emitting
                    // the remaining rows.
                    if (isDetached) {
                        // 发射接收完成信息
                        emitter.onComplete()
                        return@ObservableOnSubscribe
                    }
                    // 修改数据源
                    val data: FindJobListInfo = list[i]
                    if (infoId == data.id) {
                        data.setReadPhone()
                        // 发射修改后的 position
                        emitter.onNext(i)
                    }
                }
                // 发射接收完成信息
                emitter.onComplete()
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Int> { i: Int ->
                findJobAdapter!!.notifyItemChanged(i + 1)
            })
        })
    }

    @SuppressLint("InflateParams")
    private fun initListAndHeader() {
        requireView().findViewById<RecyclerView>(R.id.rvContent).layoutManager = LinearLayoutManager(baseActivity)
        findJobAdapter = FindJobAdapter(this).also {
            // Tapping a recommended item opens another details page and passes the current ad
            // position, which becomes that page's starting ad position.
            it.itemClickCallback = { item: FindJobListInfo ->
                startWithDataTwo(baseActivity, item.uuid, adInsertHelper.position)
            }
            it.listType = 2
            it.adHelper = adInsertHelper
        }
        requireView().findViewById<RecyclerView>(R.id.rvContent).setAdapter(findJobAdapter)
        // Adds a transparent 8dp gap between list items.
        RecyclerViewUtil.addDivider(
            requireView().findViewById<RecyclerView>(R.id.rvContent),
            R.color.transparent,
            ScreenTool.dip2px(8f),
            0)
        // Inflated without a parent, because it is handed to the adapter as a header view and not
        // attached to the layout here.
        @SuppressLint("InflateParams") val headerView = LayoutInflater.from(baseActivity).inflate(R.layout.work_include_find_job_details_head, null)
        llChange = headerView.findViewById(R.id.ll_change)
        llFindJobAllInfo = headerView.findViewById(R.id.llFindJobAllInfo)
        rlProjectExperience = headerView.findViewById(R.id.rlProjectExperience)
        rlSkills = headerView.findViewById(R.id.rlSkills)
        llPhone = headerView.findViewById(R.id.llPhone)
        tvLookPhoneNumber = headerView.findViewById(R.id.tvLookPhoneNumber)
        tvCallPhone = headerView.findViewById(R.id.tvCallPhone)
        tvReport = headerView.findViewById(R.id.tvReport)
        tvHint = headerView.findViewById(R.id.tvHint)
        tvFindYet = headerView.findViewById(R.id.tvFindYet)
        tvPhone = headerView.findViewById(R.id.tvPhone)
        tvSelfIntroduce = headerView.findViewById(R.id.tvSelfIntroduce)
        llSelfIntroduceTag = headerView.findViewById(R.id.llSelfIntroduceTag)
        llExperienceTag = headerView.findViewById(R.id.llExperienceTag)
        llSkillTag = headerView.findViewById(R.id.llSkillTag)
        ivKnownAlready = headerView.findViewById(R.id.ivKownAlready)
        // A font scale above 1.1 stacks the header row vertically; for example, 1.15 gives
        // vertical and 1.0 gives horizontal.
        if (ScreenUtil.getFontScaleRatio() > 1.1f) {
            llChange.orientation = LinearLayout.VERTICAL
        } else {
            llChange.orientation = LinearLayout.HORIZONTAL
        }
        findJobAllInfoViewHolder = FindJobAllInfoViewHolder(this, llFindJobAllInfo)
        projectExperienceViewHolder = FindJobProjectExperienceViewHolder(rlProjectExperience)
        skillCertificateViewHolder = FindJobSkillCertificateViewHolder(rlSkills)

        // 查找头部的广告布局并展示
        val rlAd = headerView.findViewById<RelativeLayout>(R.id.rlAd)
        // The header ad takes the helper's next position, is shown in the header slot, and the
        // position is recorded on the helper.
        val adPosition = adInsertHelper.nextPosition()
        adInsertHelper.show(adPosition, rlAd, 0)
        adInsertHelper.recordPosition(adPosition)
        // Attached only after every header field and view holder is set, so observers never see a
        // partly built header.
        findJobAdapter?.addHeaderView(headerView)
    }

    /**
     * 更改小说入口的显示方式
     * @param isVisible 是否显示入口
     */
    private fun updateLookNovelVisibility(isVisible: Boolean) {
        // Shown only while both the global flag and the argument are true. Each time it is shown,
        // a tracking event is sent.
        if (CommonData.showLookNovel && isVisible) {
            imgLookNovel.visibility = View.VISIBLE
            lookNovelViewModel.trackButtonClick("100005")
            imgLookNovel.setOnClickListener {
                NovelNavigator.openNovel()
                lookNovelViewModel.trackButtonClick("100006")
            }
            imgLookNovelClose.visibility = View.VISIBLE
            imgLookNovelClose.setOnClickListener {
                // Closing the entry clears the global flag, so later calls on any page that reads
                // CommonData.showLookNovel keep it hidden.
                CommonData.showLookNovel = false
                imgLookNovel.visibility = View.GONE
                imgLookNovelClose.visibility = View.GONE
            }
        } else {
            imgLookNovel.visibility = View.GONE
            imgLookNovelClose.visibility = View.GONE
        }
    }

    /**
     * 更改游戏入口的显示方式
     * @param isVisible 是否显示入口
     */
    private fun updatePlayGameVisibility(isVisible: Boolean) {
        // Shown only while both the global flag and the argument are true. Closing it clears the
        // flag and then fetches the novel switch if novels are still allowed.
        if (CommonData.showPlayGame && isVisible) {
            imgPlayGame.visibility = View.VISIBLE
            imgPlayGameClose.visibility = View.VISIBLE
            imgPlayGameClose.setOnClickListener {
                CommonData.showPlayGame = false
                imgPlayGame.visibility = View.GONE
                imgPlayGameClose.visibility = View.GONE
                // 请求小说接口
                if (CommonData.showLookNovel) {
                    lookNovelViewModel.fetchSwitch()
                }
            }
        } else {
            imgPlayGame.visibility = View.GONE
            imgPlayGameClose.visibility = View.GONE
        }
    }

    /**
     * 点击立即投诉。
     */
    private fun reportComplain() {
        // Does nothing until a card with info is loaded. A card whose phone was read opens the
        // complaint form when complaints are allowed and not timed out, or a complaint dialog
        // otherwise. An unread card only shows an explanation.
        val value = findJobDetailsViewModel.cardData.value
        value?.let {
            val info = value.info
            if (info != null) { // 看过工人电话，可以投诉
                if (info.isReadPhone()) { // 显示投诉对话框
                    val showComplain = info.show_complain
                    if (showComplain != null && showComplain.isCanComplain && !info.show_complain
                            .isTimeOver
                    ) {
                        UserCenterRouter.openComplaintCommit(
                            requireActivity(), info.uuid ?: "",
                            CommonData.typeResume, info.introduce ?: ""
                        )
                    } else {
                        baseActivity.showCommonDialog(ComplainDialogConfig(info))
                    }
                } else {
                    // An unread card marked as found work gets a "cannot complain" message; any
                    // other unread card is told to view the number first.
                    if (info.isFindJob()) {
                        baseActivity.showCommonDialog {
                            setMessage(getString(R.string.work_job_info_is_end_can_not_complain))
                            setShowPositive(false)
                            setNegativeText("确定")
                            setConfirmCallback { }
                        }
                    } else {
                        baseActivity.showCommonDialog {
                            setMessage(getString(R.string.can_complain_after_look_number))
                            setShowPositive(false)
                            setNegativeText("确定")
                            setConfirmCallback { }
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示指导页
     */
    private fun showPhoneGuideView() {
        //滑动到顶部
        requireView().findViewById<RecyclerView>(R.id.rvContent).scrollToPosition(0)
        // Waits 200 ms after scrolling to the top, so tvPhone's window position reflects the
        // scrolled list when the overlay copies it.
        DelayedTask.delay(200, Consumer<Long> {
            val outLocation = IntArray(2)
            tvPhone.getLocationInWindow(outLocation)
            val popViewGuide = LayoutInflater.from(
                requireActivity()).inflate(
                R.layout.work_find_job_details_hide_phone_guide, null)
            val layoutParams = popViewGuide.findViewById<TextView>(R.id.tvPhone)
                .layoutParams as ConstraintLayout.LayoutParams
            // Places the overlay's number at the same window coordinates as the real one and
            // copies its text, so the guide lines up over the header.
            layoutParams.setMargins(outLocation[0], outLocation[1], 0, 0)
            popViewGuide.findViewById<TextView>(R.id.tvPhone).layoutParams =
                layoutParams
            popViewGuide.findViewById<TextView>(R.id.tvPhone).text = tvPhone.text.toString()
            requireActivity().findViewById<ViewGroup>(android.R.id.content).addView(popViewGuide)
            // Tapping the overlay or its call icon removes the overlay and clicks the bottom call
            // button, which opens the call hint dialog through onClick.
            popViewGuide.setOnClickListener {
                requireActivity().findViewById<ViewGroup>(android.R.id.content).removeView(popViewGuide)
                requireView().findViewById<TextView>(R.id.tvBottomCall).performClick()
            }
            popViewGuide.findViewById<ImageView>(R.id.callPhone).setOnClickListener { v: View ->
                requireActivity().findViewById<ViewGroup>(android.R.id.content).removeView(v.parent as ViewGroup)
                requireView().findViewById<TextView>(R.id.tvBottomCall).performClick()
            }
        })
    }

    /**
     * Every launcher puts the card id under KEY_DATA and starts this fragment for a result with
     * request code 291; they differ only in which extra flag is added.
     */
    companion object {
        /**
         * Opens the card with no extra flags.
         */
        fun start(activity: AppCompatActivity, dataId: String?) {
            IntentBuilder.create().putString("KEY_DATA", dataId).startFragmentForResult(
                activity, FindJobDetailsFragment::class.java, 291)
        }

        /**
         * 工作详情跳转
         *
         */
        fun startWithFlags(
            activity: AppCompatActivity, dataId: String?,
            needScore: Boolean = false, fromFindJobList: Boolean = false
        ) {
            // needScore goes under KEY_BOOLEAN_ONE, the key that onAttach reads into the view model.
            IntentBuilder.create().putString("KEY_DATA", dataId).putBoolean(
                "KEY_BOOLEAN_ONE",
                needScore
            ).putBoolean("isFromFindJobList", fromFindJobList).startFragmentForResult(
                activity, FindJobDetailsFragment::class.java, 291)
        }

        /**
         * Passes an ad position under KEY_DATA_TWO, which the lazy adInsertHelper block uses as
         * its start position.
         */
        fun startWithDataTwo(activity: AppCompatActivity, dataId: String?, dataTwo: Int) {
            IntentBuilder.create().putString("KEY_DATA", dataId).putInt(
                "KEY_DATA_TWO",
                dataTwo
            ).startFragmentForResult(activity, FindJobDetailsFragment::class.java, 291)
        }

        /**
         * Has the same effect as startWithFlags with needScore set to true, because an
         * isFromFindJobList of false reads the same as an absent one.
         */
        fun startWithBooleanOne(activity: AppCompatActivity, dataId: String?) {
            IntentBuilder.create().putString("KEY_DATA", dataId).putBoolean(
                "KEY_BOOLEAN_ONE",
                true
            ).startFragmentForResult(activity, FindJobDetailsFragment::class.java, 291)
        }

        /**
         * 从记录推荐进入找活详情
         */
        fun startFromRecordRecommend(activity: AppCompatActivity, dataId: String?) {
            // Sets isFromRecordRecommend, which makes every phone reveal on this page send a
            // record-recommend statistics request.
            IntentBuilder.create().putString("KEY_DATA", dataId).putBoolean(
                "isFromRecordRecommend",
                true
            ).startFragmentForResult(activity, FindJobDetailsFragment::class.java, 291)
        }
    }
}
