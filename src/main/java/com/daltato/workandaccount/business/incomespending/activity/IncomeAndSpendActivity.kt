/*
 * Hosts the daily record-keeping screen with two swipeable tabs under a MagicIndicator title bar:
 * spending on page 0, whose fragment is created with 5, and income on page 1, created with 8.
 * start() and onCreate seed the chosen project into storage. The opening tab comes from an intent
 * extra or a persisted value, and a page-change callback keeps that value current. finish() is
 * intercepted once to show a retain dialog when PresentExpUtil reports the feature enabled, and
 * retainDialogShown decides whether the next finish() goes straight through.
 */
package com.daltato.workandaccount.business.incomespending.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.daltato.common.UserDataModel
import com.daltato.common.prefs.WorkAndAccountConfigStore
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.system.ScreenUtil
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.exp.PresentExpUtil
import com.daltato.workandaccount.business.incomespending.fragment.add.IncomeSpendBaseFragment
import com.daltato.workandaccount.business.incomespending.fragment.add.RememberIncomeFragment
import com.daltato.workandaccount.business.incomespending.fragment.add.RememberSpendFragment
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel
import com.daltato.workandaccount.entity.DialogTrackEvent
import com.daltato.workandaccount.ktx.bindToViewPager
import com.daltato.workandaccount.utils.BuriedPointUtil
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import com.daltato.workandaccount.widget.viewpager2.CustomFragmentStateAdapter
import com.base.widget.magicindicator.MagicIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.base.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 记收入支出界面容器
 */
class IncomeAndSpendActivity : WaaAppActivity() {

    private val viewModel: WorkAndAccountViewModel by lazy {
        WorkAndAccountViewModel()
    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_income_and_spend, BR.waaViewModel, viewModel)
    }

    val heightLiveData = MutableLiveData<Int>()
    override fun onKeyboardHeightChanged(heightPix: Int) {
        super.onKeyboardHeightChanged(heightPix)
        heightLiveData.value = heightPix
    }

    //选中项目
    private var recordNote: RecordNoteEntity? = null

    //选中TAB
    private var selectIndex = 0
    /**
     * Set to true before the dialog opens, so a repeated finish() while the dialog is up goes
     * straight to super.finish() instead of stacking a second dialog.
     */
    private var retainDialogShown = false

    /**
     * Lets other code suppress (true) or re-arm (false) the retain dialog for the next finish().
     */
    fun setRetainDialogShown(shown: Boolean) {
        this.retainDialogShown = shown
    }
override fun finish() {
    if (PresentExpUtil.isPresentEnabled() && !retainDialogShown) {
        retainDialogShown = true
        showCommonDialogFromActivity(this) {
            setTitle("温馨提示")
            setMessage("还需一步，即可领取1正式积分，确定要离开吗？")
            setPositiveText("继续记账")
            setNegativeText("狠心离开")
            setFirstClickCallback {
                BuriedPointUtil.buriedPut(DialogTrackEvent.RETAIN_DIALOG_BOOK_CLOSE)
                // This calls the activity's inherited finish, so the dialog check is not run again
                // and the screen closes.
                super.finish()
            }
            setSecondClickCallback {
                BuriedPointUtil.buriedPut(DialogTrackEvent.RETAIN_DIALOG_BOOK_GOON)
                // Clearing the flag re-arms the dialog, so the next finish() shows it again.
                retainDialogShown = false
            }
        }
        // The show event is logged as soon as the dialog is requested, whichever callback later
        // runs.
        BuriedPointUtil.buriedPut(DialogTrackEvent.RETAIN_DIALOG_BOOK_SHOW)
    } else {
        super.finish()
    }
}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //这两行是选中项目的初始化
        recordNote = intent.getParcelableExtra("recordNoteEntity")
        // The passed project is stored for the current uid under both keys, suffixed with the tab
        // types 5 and 8, so both tabs' keys hold the same project.
        recordNote?.let {
            getStorage().putParcelable(
                "key_last_select_project_" + UserDataModel.getInstance().uid + "_5",
                it
            )
            getStorage().putParcelable(
                "key_last_select_project_" + UserDataModel.getInstance().uid + "_8",
                it
            )
        }

        //选中TAB的初始化
        val lastSelectIndex = WorkAndAccountConfigStore.storage().getInt("KEY_LAST_SELECT_INCOME_AND_SPEND", 0)
        // An explicit selectIndex extra wins; otherwise the persisted value is used, with 0 only
        // as a fallback when that value is null.
        selectIndex = lastSelectIndex?.let {
            intent.getIntExtra("selectIndex", it)
        } ?: intent.getIntExtra("selectIndex", 0)

        initView()
    }

    private fun initView() {
        setTitle(R.string.income_and_spend_title_everyday)
        // 设置标题栏的Tab切换
        val titles = arrayOf(
            this.getString(R.string.income_and_spend_note_spend),    //记支出
            this.getString(R.string.income_and_spend_note_income)    //记收入
        )
        // 设置标题颜色
        setTitleColorRes(android.R.color.white)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(context!!, R.color.colorPrimary))
                indicator.mode = 1
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.textSize = 15f
                simplePagerTitleView.normalColor = Color.parseColor("#666666")
                simplePagerTitleView.setPadding(
                    ScreenUtil.dpToPx(this@IncomeAndSpendActivity, 15f), 0,
                    ScreenUtil.dpToPx(this@IncomeAndSpendActivity, 15f), 0
                )
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context!!, R.color.colorPrimary)
                simplePagerTitleView.onClick {
                    // Tapping a title scrolls the pager, animated, to the page at the same index
                    // as the title.
                    findViewById<ViewPager2>(R.id.vp2Container).setCurrentItem(index, true)
                }
                return simplePagerTitleView
            }
        }
        val indicator = findViewById<MagicIndicator>(R.id.indicator)
        indicator.navigator = commonNavigator
        //构建viewpager
        val fs: MutableList<IncomeSpendBaseFragment> = ArrayList()
        fs.add(RememberSpendFragment.newInstance(5)) //记支出
        fs.add(RememberIncomeFragment.newInstance(8)) //记收入
        val viewPager2 = findViewById<ViewPager2>(R.id.vp2Container)
        viewPager2.adapter = CustomFragmentStateAdapter(this@IncomeAndSpendActivity, fs)
        viewPager2.isUserInputEnabled = true
        // With only two pages, a limit of 1 keeps both fragments alive while switching.
        viewPager2.offscreenPageLimit = 1
        bindToViewPager(indicator, viewPager2)

        // Maps the selectIndex convention to a page: 0 opens page 1 (income) and any other value
        // opens page 0 (spending). For example, a first launch with nothing stored and no extra
        // gives selectIndex 0 and opens the income tab.
        fun pos(lastSelectIndex: Int): Int {
            return if (lastSelectIndex == 0) 1 else 0
        }
        val pos = pos(selectIndex)
        // Registered before setCurrentItem so the initial jump can be recorded too. Position 0 is
        // saved as 1 and position 1 as 0, the inverse that pos() expects when the screen next
        // opens.
        viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                WorkAndAccountConfigStore.storage().putInt("KEY_LAST_SELECT_INCOME_AND_SPEND", if (position == 0) 1 else 0)
            }
        })
        viewPager2?.setCurrentItem(pos, false)
        // Written after the jump so the persisted value matches the opened page even when no
        // selection callback fired. For example, selectIndex 1 opens page 0, which is already
        // current.
        WorkAndAccountConfigStore.storage().putInt("KEY_LAST_SELECT_INCOME_AND_SPEND", selectIndex)
    }

    companion object {
        /**
         * @param recordNoteEntity 选中项目
         * @param selectIndex      选中TAB
         */
        fun start(
            activity: Activity,
            recordNoteEntity: RecordNoteEntity? = null,
            selectIndex: Int? = null,
        ) {
            // Before launch, the project is written under the _8 key in WorkAndAccountConfigStore;
            // onCreate later writes both keys through getStorage().
            recordNoteEntity?.let {
                WorkAndAccountConfigStore.storage().putParcelable(
                    "key_last_select_project_" + UserDataModel.getInstance().uid + "_8",
                    it
                )
            }
            activity.startActivity(Intent(activity, IncomeAndSpendActivity::class.java).apply {
                putExtra("recordNoteEntity", recordNoteEntity)
                // selectIndex is put only when given, so otherwise onCreate's getIntExtra falls
                // back to the persisted tab.
                selectIndex?.let {
                    putExtra("selectIndex", it)
                }
            })
        }
    }
}
