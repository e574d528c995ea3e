/*
 * Hosts five tabs of MyReleaseFindWorkerInfoFragment, one per status type from FragmentFactory,
 * joined to a title navigator over the view pager. onCreate and onNewIntent both read routing
 * extras. If KEY_DATA parses into a FindWorkerInfo, they show a prompt to boost exposure. Then, in
 * order of precedence, they show the set-top hint, load tips or load an id. Observers on the view
 * model's live data act on the results: a member result finishes the screen or shows the
 * authentication guide, tips become a dialog with coloured ranges, and an id opens the share
 * screen at most once a day. A back press can be held back once per day per uid while the
 * real-name status loads.
 */
package com.daltato.work.myrelease

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.base.BaseTabActivity
import com.base.event.UserEvent
import com.base.model.entity.ScoreRules
import com.base.util.IntentBuilder
import com.base.util.ResUtils
import com.base.util.dialog.CommonDialog
import com.base.util.helpers.DateUtils
import com.base.util.net.JsonUtils
import com.base.util.showCommonDialog
import com.base.util.system.ScreenTool
import com.base.widget.magicindicator.ViewPagerHelper
import com.base.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.base.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.daltato.common.UserManager
import com.daltato.common.entity.MemberEntity
import com.daltato.common.prefs.WorkDateStore
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.storage.StorageFactory
import com.daltato.work.R
import com.daltato.work.dialogfragment.AuthenticationGuideDialogFragment
import com.daltato.work.model.entity.FindWorkerInfo
import com.daltato.work.myrelease.viewmodel.MyReleaseFindWorkerViewModel
import com.daltato.work.settop.InfoSetTopFragment
import com.daltato.work.store.BooleanValueStore
import com.daltato.work.store.StringValueStore
import org.greenrobot.eventbus.EventBus

@Route(path = "/work/MyReleaseFindWorkerActivity")
class MyReleaseFindWorkerActivity : BaseTabActivity() {

    /**
     * When true, both onCreate and onNewIntent show SetTopHintDialog and skip loading tips or an
     * id; inject fills it and onCreate then reads KEY_BOOLEAN from the intent again.
     */
    @Autowired(name = "KEY_BOOLEAN")
    @JvmField
    var keyBoolean = false

    @Autowired(name = "KEY_BOOLEAN_ONE")
    @JvmField
    var keyBooleanOne = false

    @Autowired(name = "KEY_BOOLEAN_TWO")
    @JvmField
    var keyBooleanTwo = false

    /**
     * Only consulted when keyBoolean is false; when true it makes the screen load tips instead of
     * an id.
     */
    @Autowired(name = "KEY_BOOLEAN_OTHER")
    @JvmField
    var keyBooleanOther = false

    /**
     * JSON for a FindWorkerInfo; when it parses, the exposure prompt is shown with keyDataTwo as
     * its message, or an empty message when keyDataTwo is null.
     */
    @Autowired(name = "KEY_DATA")
    @JvmField
    var keyData: String? = null

    @Autowired(name = "KEY_DATA_TWO")
    @JvmField
    var keyDataTwo: String? = null

    /**
     * Reparsed from keyData on every onCreate and onNewIntent; the dialog listeners read it when
     * clicked, so a newer intent changes the id and area an older open dialog would send.
     */
    var findWorkerInfo: FindWorkerInfo? = null
        private set

    companion object Starter {

        /**
         * keyBoolean 置顶
         * */
        fun start(activity: Activity, keyBoolean: Boolean = false) {
            // Only KEY_BOOLEAN is put, so the other extras take their defaults: booleans false and
            // strings null. With keyBoolean false, onCreate shows no prompt and falls through to
            // loadId.
            IntentBuilder.create(activity, MyReleaseFindWorkerActivity::class.java)
                    .putBoolean("KEY_BOOLEAN", keyBoolean).navigate();
        }
    }

    override fun getLayoutId(): Int = R.layout.work_activity_my_release_info_list

    /**
     * Fragment order must match the titles in initData, because the navigator labels page i with
     * titles[i]; for example, index 2 is typeChecking, shown under the third title.
     */
    override fun initViews2() {
        fragments.addAll(
                listOf(
                        FragmentFactory(MyReleaseFindWorkerInfoFragment.typeAll),
                        FragmentFactory(MyReleaseFindWorkerInfoFragment.typeBeing),
                        FragmentFactory(MyReleaseFindWorkerInfoFragment.typeChecking),
                        FragmentFactory(MyReleaseFindWorkerInfoFragment.typeFail),
                        FragmentFactory(MyReleaseFindWorkerInfoFragment.typeEnd)
                ))
    }

    override fun initData() {
        // Five titles, one for each fragment added in initViews2, in the same order.
        titles = listOf("全部", "正在招", "审核中", "未通过", "已招满")
    }

    /**
     * Lazy, so it is read once from the intent that started the activity: false when the extra is
     * missing, null only when there is no intent.
     */
    val fromUserCenterRouter: Boolean? by lazy { intent?.getBooleanExtra("KEY_FROM_USER_CENTER_ROUTER", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("我的招工信息")
        // Runs after super.onCreate and before any @Autowired field is read below, so the fields
        // hold the launching intent's extras.
        ARouter.getInstance().inject(this)
        addViewModel(viewModel)

        val navigator = CommonNavigator(this)
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Returns 0 while titles is still null, so no title views are requested before
                // initData has run.
                return titles?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = SimplePagerTitleView(context)
                colorTransitionPagerTitleView.text = titles[index]
                colorTransitionPagerTitleView.normalColor = ResUtils.getColor4(R.color.colorTextGray)
                colorTransitionPagerTitleView.selectedColor = ResUtils.getColor4(R.color.colorPrimary)
                // Tapping a title switches the pager page; the bind call below links the indicator
                // to the pager's page changes.
                colorTransitionPagerTitleView.setOnClickListener { viewPager.currentItem = index }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ResUtils.getColor4(R.color.colorPrimary))
                indicator.mode = 1
                // The indicator line is 5 dp wide, converted to pixels here.
                indicator.lineWidth = ScreenTool.dip2px(5f).toFloat()
                return indicator
            }
        }
        indicator.navigator = navigator
        ViewPagerHelper.bind(indicator, viewPager)

        if (intent != null) {
            keyBoolean = intent.getBooleanExtra("KEY_BOOLEAN", false)
        }

        // When parsing yields null, no prompt is shown and the flow continues to the observers and
        // the final branch.
        findWorkerInfo = JsonUtils.fromJson2(keyData, FindWorkerInfo::class.java)
        if (findWorkerInfo != null) {
            CommonDialog.Builder(this, "温馨提示", keyDataTwo ?: "", positiveText = "去增加曝光量", positiveTextColor = ResUtils.getColor4(R.color.colorPrimary), negativeText = "暂不提示")
                    .setPositiveClickListener(object : CommonDialog.PositiveClickListener {
                        override fun onClick() {
                            // Opens the set-top share flow with the id and area id read at click
                            // time; fromUserCenterRouter is passed as false when it is null.
                            WorkRouterFacade.openShareFindWorkerSetTop(
                                this@MyReleaseFindWorkerActivity, findWorkerInfo?.id,
                                findWorkerInfo?.area_id, "myReleaseFindWorker",
                                "myRelease/adapterItemShareAfterSetTop", false, fromUserCenterRouter ?: false
                            )
                        }
                    })
                    .setNegativeClickListener(
                            object : CommonDialog.NegativeClickListener {
                                override fun onClick() {
                                    viewModel.clearLists()
                                }
                            })
                    .build()
                    .showDialog(self.supportFragmentManager)
        }
        // A null member or a fully verified member finishes the activity. A member who is not
        // real-named, still checking or rejected keeps the screen open: clearRecord(1) runs, then
        // the guide dialog calls clearRecord(2) and opens real-name verification from its first
        // callback, or calls clearRecord(3) from its second.
        val memberObserver = Observer<MemberEntity> {
            showLoading(false)
            if (it == null) {
                finish()
            } else if (it.notRealNameYet() || it.isChecking() || it.notPass()) {
                viewModel.clearRecord(1)
                AuthenticationGuideDialogFragment.show(supportFragmentManager, {
                    viewModel.clearRecord(2)
                    UserCenterRouter.openRealName(this@MyReleaseFindWorkerActivity)
                }, {
                    viewModel.clearRecord(3)
                })
            } else {
                finish()
            }
        }
        viewModel.memberLiveData.observe(this, memberObserver)

        viewModel.tipsLiveData.observe(this, Observer {
            showLoading(false)
            val rules = ArrayList<ScoreRules.Rule>()
            for (item in it.rules) {
                rules.add(ScoreRules.Rule(item.length, item.start, item.type, item.value))
            }
            // Dialog text comes from the tips. Only rules whose type is "color" become coloured
            // ranges, from start with length as endOffset. Color.parseColor throws
            // IllegalArgumentException on a colour string it cannot read.
            self.showCommonDialog {
                message = it.text
                negativeText = "取消"
                showCancel = true
                positiveText = "去发布"
                // The cancel callback opens the quick-release page with no toolbar.
                cancelCallback = {
                    WorkRouterFacade.openQuickReleaseFindWorkerNoToolbar()
                }
                for (i in it.rules) {
                    if ("color" == i.type) {
                        addItem {
                            startOffset = i.start
                            endOffset = i.length
                            color = Color.parseColor(i.value)
                        }
                    }
                }
            }
        })

        // The share screen opens at most once per calendar day per uid. For example, id "57" with
        // a stored date different from today's "yyyyMMdd" string saves today's date and opens the
        // share screen, and a second id the same day is skipped. Id "0" never opens it and leaves
        // the stored date unchanged.
        viewModel.idLiveData.observe(this, Observer<String> {
            val uid = UserManager.getInstance().uid
            val id = it.toInt()
            val currentDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd")
            val lastShareDate = WorkDateStore.getLastShareFindWorkDate(uid)
            if (id > 0 && !TextUtils.equals(currentDate, lastShareDate)) {
                WorkDateStore.setLastShareFindWorkDate(uid, currentDate)
                WorkRouterFacade.openShareFindWorker(
                    this@MyReleaseFindWorkerActivity,
                    it,
                    titleView?.text.toString(),
                    "myReleaseFindWorker",
                    "myRelease/firstRelease"
                )
            }
        })

        // keyBoolean takes precedence: when both flags are true, only SetTopHintDialog appears and
        // no tips load. loadId runs only when both are false.
        if (keyBoolean) {
            SetTopHintDialog().showDialog(supportFragmentManager)
        } else if (keyBooleanOther) {
            viewModel.loadTips()
        } else {
            viewModel.loadId()
        }
    }

    /**
     * Initialized at construction, so it exists before onCreate registers observers on it, even
     * though it is declared below onCreate.
     */
    var viewModel: MyReleaseFindWorkerViewModel = MyReleaseFindWorkerViewModel()
        private set

    override fun onDestroy() {
        super.onDestroy()

        // Posts a UserEvent after destruction so EventBus subscribers elsewhere can react.
        EventBus.getDefault().post(UserEvent())
    }

    /**
     * 返回时若有待处理的实名检查且今天尚未提示过，则加载实名状态并拦截返回
     */
    private fun checkRealNameOnBack(): Boolean {
        // The pending-check flag and the last prompt date are both stored per uid, so another
        // account's state does not affect this user.
        val uid = UserManager.getInstance().uid
        val booleanStore = StorageFactory.getService(BooleanValueStore::class.java)
        val needCheck = booleanStore.get(uid)
        // The flag is deleted before it is tested, so a pending check is used up on the first back
        // press whatever happens next.
        booleanStore.delete(uid)
        if (!needCheck) {
            return false
        }
        val currentDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd")
        val valueStore = StorageFactory.getService(StringValueStore::class.java)
        // Already prompted today: it goes back normally through super and returns true, so
        // onBackPressed does not call super a second time.
        if (currentDate == valueStore.get(uid)) {
            super.onBackPressed()
            return true
        }
        valueStore.save(uid, currentDate)
        showLoading(true)
        // The back press is held here with loading shown; memberObserver hides the loading and
        // then finishes the activity or shows the guide.
        viewModel.loadUserRealName()
        return true
    }

    override fun onBackPressed() {
        if (checkRealNameOnBack()) return
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Posted before the extras are reread, so list fragments that listen refresh on every
        // reopening of this activity.
        EventBus.getDefault().post(MyReleaseFindWorkerInfoFragment.ListRefreshEvent())

        // Injection does not run again here, so every extra is read directly; a missing string
        // extra becomes null and clears the previous keyData.
        if (intent != null) {
            keyBoolean = intent.getBooleanExtra("KEY_BOOLEAN", false)
            keyBooleanOne = intent.getBooleanExtra("KEY_BOOLEAN_ONE", false)
            keyBooleanTwo = intent.getBooleanExtra("KEY_BOOLEAN_TWO", false)
            keyBooleanOther = intent.getBooleanExtra("KEY_BOOLEAN_OTHER", false)
            keyData = intent.getStringExtra("KEY_DATA")
            keyDataTwo = intent.getStringExtra("KEY_DATA_TWO")
        }

        findWorkerInfo = JsonUtils.fromJson2(keyData, FindWorkerInfo::class.java)
        if (findWorkerInfo != null) {
            CommonDialog.Builder(this, "温馨提示", keyDataTwo ?: "", positiveText = "去增加曝光量", positiveTextColor = ResUtils.getColor4(R.color.colorPrimary), negativeText = "暂不提示")
                    .setPositiveClickListener(object : CommonDialog.PositiveClickListener {
                        override fun onClick() {
                            // Unlike onCreate, the positive button here opens
                            // InfoSetTopFragment.startForWorker rather than the share set-top
                            // flow.
                            InfoSetTopFragment.startForWorker(this@MyReleaseFindWorkerActivity, findWorkerInfo?.id, findWorkerInfo?.area_id)
                        }
                    })
                    .setNegativeClickListener(
                            object : CommonDialog.NegativeClickListener {
                                override fun onClick() {
                                    viewModel.clearLists()
                                }
                            })
                    .build()
                    .showDialog(self.supportFragmentManager)
        }

        // Same precedence as onCreate: set-top hint first, then tips, then id.
        if (keyBoolean) {
            SetTopHintDialog().showDialog(supportFragmentManager)
        } else if (keyBooleanOther) {
            viewModel.loadTips()
        } else {
            viewModel.loadId()
        }
    }
}
