/*
 * Hosts the screen for recording work or accounts: a tab bar over a ViewPager2 whose fragments
 * depend on two intent extras, type (1 builds the group pages, 2 the personal ones) and
 * workRecordType (tested with StatusCodes to pick work pages or account pages). The companion
 * start helpers put those extras plus noteId, filterDate and defaultImg on the intent and hand any
 * contacts over through DataTransUtils. onCreate reads them back and must finish before
 * setupViews, which builds the right menu, tabs and pages and opens the tab remembered in storage
 * or given as an attendance code. Results leave through public LiveData: the selected record code,
 * chosen contacts and keyboard height. While PresentExpUtil's helper is enabled, finish() can be
 * held back by a retain dialog.
 */
package com.daltato.workandaccount.business.workandaccount.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.DataTransUtils
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.exp.PresentExpUtil
import com.daltato.workandaccount.business.workandaccount.ui.fragment.group.GroupRecWorkNumberFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.group.GroupRecWorkShortFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.group.GroupRecordBorrowFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.group.GroupRecordWageFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.group.GroupRecordWorkPackageFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.group.GroupRecordWorkPointFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.single.RecordBorrowFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.single.RecordWageFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.single.RecordWorkLoadFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.single.RecordWorkPackageFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.single.RecordWorkPointFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.single.RecordWorkWagesFragment
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel
import com.daltato.workandaccount.component.StatusCodes
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.entity.DialogTrackEvent
import com.daltato.workandaccount.ktx.bindIndicatorWithPager
import com.daltato.workandaccount.utils.BuriedPointUtil
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import com.daltato.workandaccount.widget.viewpager2.CustomFragmentStateAdapter
import kotlinx.android.synthetic.main.activity_work_and_account.*
import com.base.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.base.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Every field that setupViews reads is filled from the launch intent in onCreate before setupViews
 * runs.
 */
class WorkAndAccountActivity : WaaAppActivity() {

    /**
     * onActivityResult matches this code before taking contacts from DataTransUtils; other request
     * codes only reach super.
     */
    private val contactRequestCode = 100
    /**
     * Created on first access, which in this class happens only in getBindingConfig, and handed to
     * the binding under the BR.vm variable.
     */
    private val viewModel: WorkAndAccountViewModel by lazy { WorkAndAccountViewModel() }
    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_work_and_account, BR.vm, viewModel)
    }

    /**
     * 1 selects the group titles and fragments, 2 the personal ones; onCreate overwrites it from
     * the type extra, keeping 2 when the extra is missing.
     */
    private var type: Int = 2
    /**
     * Part of the storage key for the last tab and passed to every fragment; a missing extra
     * becomes an empty string.
     */
    private var noteId: String = ""
    private var defaultImg: String? = null
    /**
     * Declared nullable, but onCreate always stores a string here, turning a missing extra into an
     * empty one, and each fragment receives it in its arguments.
     */
    private var filterDate: String? = ""
    /**
     * Mode code tested with StatusCodes.isActiveCode and isClosedCode; it decides the titles,
     * fragments, right menu, retain dialog events and the storage key, and defaults to 1.
     */
    private var workRecordType = 1
    /**
     * Set when the retain dialog is shown so finish() does not show it again; only the
     * second-click callback clears it, so while the dialog is open, or after the first-click path,
     * a further finish() closes directly.
     */
    var retainDialogShown = false
    /**
     * Lazy, so it reads type and workRecordType at first use, which is inside setupViews after
     * onCreate has set both; the list then stays fixed. Work mode uses one array for group and
     * personal alike, account mode picks the array by type, and any other code gives no tabs.
     */
    private val titleList: List<String> by lazy {
        if (StatusCodes.isActiveCode(workRecordType)) {
            resources.getStringArray(R.array.table_index_record_work_title).toList()
        } else if (StatusCodes.isClosedCode(workRecordType)) {
            if (type == 1) {
                resources.getStringArray(R.array.table_index_record_account_title_group).toList()
            } else {
                resources.getStringArray(R.array.table_index_record_account_title_personal).toList()
            }
        } else {
            listOf()
        }
    }

    /**
     * Contacts handed over by the start helpers; forwarded to contactsLiveData only when the list
     * is non-empty.
     */
    private var contacts: List<ContactEntity>? = null
    /**
     * Written from onCreate and onActivityResult but never read in this class; public so other
     * code can observe it.
     */
    val contactsLiveData = MutableLiveData<List<ContactEntity>>()
    /**
     * Receives the record code from computeSelectedCode each time the work-mode save menu is
     * tapped.
     */
    val pageIndexLiveData = MutableLiveData<Int>()
    val heightLiveData = MutableLiveData<Int>()
    /**
     * Mirrors each keyboard height change, in pixels, into heightLiveData after the base handler
     * has run.
     */
    override fun onKeyboardHeightChanged(keyboardHeightPix: Int) {
        super.onKeyboardHeightChanged(keyboardHeightPix)
        heightLiveData.value = keyboardHeightPix
    }

    /**
     * Intercepts a close while PresentExpUtil.helper is enabled and the dialog has not yet been
     * shown: it shows a dialog, records a show event and returns, leaving the activity open. Both
     * the button text and the three tracked events (show, close, continue) are picked by the same
     * rules from workRecordType and type.
     */
    override fun finish() {
        if (PresentExpUtil.helper.isEnabled() && !retainDialogShown) {
            //活动记工中的个人记工
            var dialogTrackEvent: DialogTrackEvent? = DialogTrackEvent.RETAIN_DIALOG_WORK_PERSON_SHOW
            val dialogText: String
            // Work mode: type 1 swaps in the group show event, any other type keeps the personal
            // work default; every non-active code uses the borrowing group or person event
            // instead, with the accounting button text.
            if (StatusCodes.isActiveCode(workRecordType)) {
                if (type == 1) {
                    dialogTrackEvent = DialogTrackEvent.RETAIN_DIALOG_WORK_GROUP_SHOW
                }
                dialogText = "继续记工"
            } else {
                dialogTrackEvent =
                    if (type == 1) DialogTrackEvent.RETAIN_DIALOG_BORROWING_GROUP_SHOW else DialogTrackEvent.RETAIN_DIALOG_BORROWING_PERSON_SHOW
                dialogText = "继续记账"
            }
            // Set before the dialog appears, so a second finish() while it is open goes straight
            // to super.finish().
            retainDialogShown = true
            showCommonDialogFromActivity(this) {
                setTitle("温馨提示")
                setMessage("还需一步，即可领取1正式积分，确定要离开吗？")
                setPositiveText(dialogText)
                setNegativeText("狠心离开")
                // Closes for real through the base Activity finish, bypassing this override, then
                // records the close event matching the mode and type.
                setFirstClickCallback {
                    super.finish()
                    var dialogTrackEvent =
                        DialogTrackEvent.RETAIN_DIALOG_WORK_PERSON_CLOSE
                    if (StatusCodes.isActiveCode(workRecordType)) {
                        if (type == 1) {
                            dialogTrackEvent =
                                DialogTrackEvent.RETAIN_DIALOG_WORK_GROUP_CLOSE
                        }
                    } else {
                        dialogTrackEvent =
                            if (type == 1) DialogTrackEvent.RETAIN_DIALOG_BORROWING_GROUP_CLOSE else DialogTrackEvent.RETAIN_DIALOG_BORROWING_PERSON_CLOSE
                    }
                    BuriedPointUtil.track(dialogTrackEvent)
                }
                // Keeps the activity open and clears the flag, so the dialog can appear again on
                // the next finish(); records the matching continue event.
                setSecondClickCallback {
                    retainDialogShown = false
                    var dialogTrackEvent =
                        DialogTrackEvent.RETAIN_DIALOG_WORK_PERSON_GOON
                    if (StatusCodes.isActiveCode(workRecordType)) {
                        if (type == 1) {
                            dialogTrackEvent =
                                DialogTrackEvent.RETAIN_DIALOG_WORK_GROUP_GOON
                        }
                    } else {
                        dialogTrackEvent =
                            if (type == 1) DialogTrackEvent.RETAIN_DIALOG_BORROWING_GROUP_GOON else DialogTrackEvent.RETAIN_DIALOG_BORROWING_PERSON_GOON
                    }
                    BuriedPointUtil.track(dialogTrackEvent)
                }
            }
            // Records the show event after the dialog is requested; the return skips
            // super.finish().
            BuriedPointUtil.track(dialogTrackEvent)
            return
        } else {
            // Helper disabled or dialog already shown: close normally.
            super.finish()
        }
    }

    /**
     * Builds the storage key for the last chosen tab code, giving each noteId separate entries for
     * work and accounts. For example, noteId "42" with an active code gives
     * "42_1_last_work_account_type", and any other code gives "42_2_last_work_account_type".
     */
    fun getLastTypeKey(type: Int): String {
        val typeKey = if (StatusCodes.isActiveCode(type)) {
            //记工
            1
        } else {
            //记账
            2
        }
        return "${noteId}_${typeKey}_last_work_account_type"
    }

    /**
     * 根据 宫格 坐标 计算 code
     */
    private fun computeSelectedCode(): Int {
        // Maps the pager position to a record code: in work mode positions 0 to 3 give 1, 6, 3 and
        // 2, the reverse of the lookup at the end of setupViews; otherwise positions 0 and 1 give
        // 4 and 5. Any other position yields -1, e.g. position 2 in account mode.
        val currentItem = vp2Container.currentItem
        return if (StatusCodes.isActiveCode(workRecordType)) {
            when (currentItem) {
                0 -> {
                    //点工
                    1
                }

                1 -> {
                    //包工
                    6
                }
                2 -> {
                    //个人工资
                    3
                }
                3 -> {
                    //----单人的工作量
                    2
                }
                else -> {
                    -1
                }
            }
        } else {
            when (currentItem) {
                0 -> {
                    //借款
                    4
                }
                1 -> {
                    //工资
                    5
                }
                else -> {
                    -1
                }
            }
        }
    }

    /**
     * Builds the screen from the fields set in onCreate: the right menu, the tab bar, the fragment
     * list and the starting page. It relies on type, workRecordType, noteId, filterDate and
     * defaultImg already being set, since titleList and every fragment argument read them.
     */
    private fun setupViews() {
        if (StatusCodes.isActiveCode(workRecordType)) {
            // Saving publishes the current page's record code to pageIndexLiveData instead of
            // saving here.
            setRightMenu("保存") {
                pageIndexLiveData.value =
                    computeSelectedCode()
                false
            }
        } else {
            // Account mode uses the right menu to open SpendGoWhereActivity instead.
            setRightMenu("支出去哪儿了？") {
                SpendGoWhereActivity.start(this@WorkAndAccountActivity)
                false
            }
        }

        //上次的tab------------------------------------------------------------
        val lastTypeKey = getLastTypeKey(workRecordType)

        // Stored tab code for this noteId and mode, defaulting to 1 when none has been saved.
        var lastIndex = storage.getInt(lastTypeKey, 1)
        val bundle = intent
        if (bundle != null) {
            // Attendance launches replace the stored code with the workRecordType extra, the same
            // number that also chose the mode, so the starting tab follows that code.
            val isAttendance = bundle.getBooleanExtra("isAttendance", false)
            if (isAttendance) {
                lastIndex = bundle.getIntExtra("workRecordType", 1)
            }
        }

        setTitleColorRes(android.R.color.white)

        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            // Tab count comes from titleList while the pages come from the fragment list built
            // below; tapping tab i selects page i, so both list their entries in the same order.
            override fun getCount() = titleList.size

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    setColors(ContextCompat.getColor(context, R.color.colorPrimary))
                    // Indicator line in the primary color, sized to its title in wrap-content
                    // mode.
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    text = titleList[index]
                    textSize = 15f
                    normalColor = Color.parseColor("#666666")
                    // 15 dp of horizontal padding on each side, converted to pixels for this
                    // activity's display.
                    setPadding(
                        DensityUtil.dp2px(this@WorkAndAccountActivity, 15f),
                        0,
                        DensityUtil.dp2px(this@WorkAndAccountActivity, 15f),
                        0
                    )
                    selectedColor = ContextCompat.getColor(context, R.color.colorPrimary)
                    // Swiping is disabled below, so tapping a title is how the user changes page,
                    // with an animated scroll.
                    onClick {
                        vp2Container.setCurrentItem(index, true)
                    }
                }
            }
        }
        val myTitleViewList: List<Fragment>
        indicator.navigator = commonNavigator
        // Fragments get filterDate, and in work mode defaultImg, added to their arguments through
        // ?., so a fragment created without an arguments bundle gets none of them. Group work
        // fragments also receive type in their arguments; personal ones receive it through
        // newInstance.
        if (StatusCodes.isActiveCode(workRecordType)) {
            setTitle(if (type == 2) "个人记工" else "班组记工")
            if (type == 1) {
                myTitleViewList = mutableListOf(
                    GroupRecordWorkPointFragment.newInstance(noteId = noteId).apply {
                        arguments?.putString("filterDate", filterDate)
                        arguments?.putInt("type", type)
                        arguments?.putString("defaultImg", defaultImg)
                    },
                    GroupRecordWorkPackageFragment.newInstance(noteId = noteId).apply {
                        arguments?.putString("filterDate", filterDate)
                        arguments?.putInt("type", type)
                        arguments?.putString("defaultImg", defaultImg)
                    },
                    GroupRecWorkShortFragment.newInstance(noteId = noteId).apply {
                        arguments?.putString("filterDate", filterDate)
                        arguments?.putInt("type", type)
                        arguments?.putString("defaultImg", defaultImg)
                    },
                    GroupRecWorkNumberFragment.newInstance(noteId = noteId).apply {
                        arguments?.putString("filterDate", filterDate)
                        arguments?.putInt("type", type)
                        arguments?.putString("defaultImg", defaultImg)
                    }
                )
            } else {
                myTitleViewList = mutableListOf(
                    RecordWorkPointFragment.newInstance(type, noteId = noteId).apply {
                        arguments?.putString("filterDate", filterDate)
                        arguments?.putString("defaultImg", defaultImg)
                    },
                    RecordWorkPackageFragment.newInstance(type, noteId = noteId).apply {
                        arguments?.putString("filterDate", filterDate)
                        arguments?.putString("defaultImg", defaultImg)
                    },
                    RecordWorkWagesFragment.newInstance(type, noteId = noteId).apply {
                        arguments?.putString("filterDate", filterDate)
                        arguments?.putString("defaultImg", defaultImg)
                    },
                    RecordWorkLoadFragment.newInstance(type, noteId = noteId).apply {
                        arguments?.putString("filterDate", filterDate)
                        arguments?.putString("defaultImg", defaultImg)
                    }
                )
            }
        } else if (StatusCodes.isClosedCode(workRecordType)) {
            if (type == 2) {
                setTitle("个人记账")
                myTitleViewList = mutableListOf(
                    RecordBorrowFragment.create(type, noteId = noteId).apply {
                        arguments?.putString("filterDate", filterDate)
                    },
                    RecordWageFragment.newInstance(type, workId = noteId).apply {
                        arguments?.putString("filterDate", filterDate)
                    },
                )
            } else {
                setTitle("班组记账")
                myTitleViewList = mutableListOf(
                    GroupRecordBorrowFragment.newInstance(type, noteId = noteId).apply {
                        arguments?.putString("filterDate", filterDate)
                    },
                    GroupRecordWageFragment.newInstance(type, noteId = noteId).apply {
                        arguments?.putString("filterDate", filterDate)
                    }
                )
            }
        } else {
            // Neither code matched: no pages, in step with the empty titleList.
            myTitleViewList = listOf()
        }
        vp2Container.adapter =
            CustomFragmentStateAdapter(
                this,
                myTitleViewList
            )
        // Users cannot swipe between pages; page changes come only from title taps and
        // setCurrentItem.
        vp2Container.isUserInputEnabled = false
        // Keeps every page besides the current one alive, e.g. 4 titles give a limit of 3, so
        // switching tabs keeps fragment state. With no titles the value is -1, ViewPager2's
        // default limit.
        vp2Container.offscreenPageLimit = titleList.size - 1
        //绑定
        indicator.bindIndicatorWithPager(vp2Container)
        //------------------------------------------------------------

        //记工 显示上次的
        var openIndex = 0
        // Translates the remembered code back to a page: in work mode 1, 6, 3 and 2 open pages 0
        // to 3, and in account mode 4 opens page 0 and 9 opens page 1. Any other code, including
        // the default 1 in account mode, keeps page 0; e.g. a stored 6 in work mode opens page 1.
        if (StatusCodes.isActiveCode(workRecordType)) {
            //记工
            if (lastIndex == 1) {
                //点工
                openIndex = 0
            } else if (lastIndex == 6) {
                //包工
                openIndex = 1
            } else if (lastIndex == 3) {
                //个人工资
                openIndex = 2
            } else if (lastIndex == 2) {
                //----单独的工作量
                openIndex = 3
            }
        } else if (StatusCodes.isClosedCode(workRecordType)) {
            //记账 显示上次的
            if (lastIndex == 4) {
                //借款
                openIndex = 0
            } else if (lastIndex == 9) {
                //个人工资
                openIndex = 1
            }
        }
        // Jumps without animation so the screen opens directly on that page.
        vp2Container.setCurrentItem(openIndex, false)
    }

    /**
     * Contacts come from DataTransUtils rather than from data. An empty or null list closes
     * through the overridden finish(), so the retain dialog can still appear; otherwise the list
     * is published to contactsLiveData.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == contactRequestCode) {
            val contacts = DataTransUtils.take<List<ContactEntity>>()
            if (contacts.isNullOrEmpty()) {
                finish()
            } else {
                contactsLiveData.value = contacts
            }
        }
    }

    /**
     * Reads every launch value before setupViews, because that method and the lazy titleList
     * depend on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes the contacts that the start helpers placed with DataTransUtils.put before
        // launching.
        contacts = DataTransUtils.take<List<ContactEntity>>()
        // Missing extras fall back to type 2 (personal) and code 1.
        type = intent?.getIntExtra("type", 2) ?: 2
        workRecordType = intent?.getIntExtra("workRecordType", 1)
            ?: 1

        noteId = intent?.getStringExtra("noteId") ?: ""
        filterDate = intent?.getStringExtra("filterDate") ?: ""
        // Only non-empty lists reach contactsLiveData; otherwise it stays without a value.
        if (!contacts.isNullOrEmpty()) {
            contactsLiveData.value = contacts
        }

        // Any exception while reading the extra is printed and defaultImg stays null.
        defaultImg = try {
            intent.getStringExtra("defaultImg")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        setupViews()
    }


    /**
     * Launch helpers that forward positionally into startRecord or startRecordImg, whose second
     * argument becomes the type extra and whose third becomes workRecordType. Every work helper
     * passes 1 as type and every account helper passes 2.
     */
    companion object {
        /**
         * 记工
         * @param noteId String
         */
        fun startWorkRecord(
            activity: Activity,
            noteId: String?,
            filterDate: String? = null,
            contacts: List<ContactEntity>? = null,
            type: Int = 4,
            isAttendance: Boolean = false
        ) {
            // The fixed 1 becomes the type extra, while this method's own type parameter, 4 by
            // default, becomes workRecordType.
            startRecord(
                activity,
                1,
                type,
                noteId,
                filterDate,
                contacts,
                isAttendance,
                null
            )
        }


        /**
         * 记工
         * @param noteId String
         */
        fun startWorkRecordWithImage(
            activity: Activity,
            noteId: String?,
            filterDate: String? = null,
            contacts: List<ContactEntity>? = null,
            defaultImg: String? = null
        ) {
            // Both type and workRecordType are 1 here, and no isAttendance extra is written, so
            // the activity reads false and uses the stored tab.
            startRecordImg(
                activity,
                1,
                1,
                noteId,
                filterDate,
                contacts,
                defaultImg
            )
        }

        /**
         * 记工 attendance
         * @param context Context
         * @param noteId String
         */
        fun startAttendanceRecord(
            context: Context,
            noteId: String?,
            filterDate: String?,
            contacts: List<ContactEntity>?,
            workRecordType: Int
        ) {
            // Attendance launch: isAttendance true makes setupViews also use workRecordType as the
            // starting tab code.
            startRecord(
                context,
                1,
                workRecordType,
                noteId,
                filterDate,
                contacts,
                true,
                null
            )
        }

        /**
         * 记账
         * @param noteId String
         */
        fun startAccount(
            activity: Activity,
            noteId: String?,
            filterDate: String? = null,
            type: Int = 4,
            isAttendance: Boolean = false
        ) {
            // Type 2 with no contacts; startRecord still passes null to DataTransUtils.put.
            startRecord(
                activity,
                2,
                type,
                noteId,
                filterDate,
                null,
                isAttendance,
                null
            )
        }

        /**
         * 记账
         * @param noteId String
         */
        fun startAccountWithImage(
            activity: Activity,
            noteId: String?,
            filterDate: String? = null,
            defaultImg: String? = null
        ) {
            // Type 2 with workRecordType fixed at 1, taking the image helper's path without an
            // attendance flag.
            startRecordImg(
                activity,
                2,
                1,
                noteId,
                filterDate,
                null,
                defaultImg
            )
        }

        /**
         * 记账 attendance
         * @param context Context
         * @param noteId String
         */
        fun startAttendanceAccount(
            context: Context,
            noteId: String?,
            filterDate: String?,
            workRecordType: Int
        ) {
            // Account counterpart of startAttendanceRecord, with type 2 and no contacts.
            startRecord(
                context,
                2,
                workRecordType,
                noteId,
                filterDate,
                null,
                true,
                null
            )
        }

        /**
         * Builds the same intent as startRecord minus the isAttendance extra, and needs an
         * Activity rather than any Context.
         */
        private fun startRecordImg(
            activity: Activity,
            type: Int,
            workRecordType: Int,
            noteId: String?,
            filterDate: String? = null,
            contacts: List<ContactEntity>? = null,
            defaultImg: String? = null
        ) {
            // Contacts, even null, are placed before the activity starts so onCreate can take
            // them.
            DataTransUtils.put(contacts)
            val intent = Intent(activity, WorkAndAccountActivity::class.java)
            intent.apply {
                putExtra("type", type)
                putExtra("noteId", noteId)
                putExtra("workRecordType", workRecordType)
                putExtra("filterDate", filterDate)
                putExtra("defaultImg", defaultImg)
            }
            activity.startActivity(intent)
        }

        /**
         * 开始记工 记账
         * @param type Int
         * @param noteId String
         */
        private fun startRecord(
            context: Context,
            type: Int,
            workRecordType: Int,
            noteId: String?,
            filterDate: String? = null,
            contacts: List<ContactEntity>? = null,
            isAttendance: Boolean = false,
            defaultImg: String? = null
        ) {
            // Same hand-off as in startRecordImg; onCreate takes this value back.
            DataTransUtils.put(contacts)
            val intent = Intent(context, WorkAndAccountActivity::class.java)
            intent.apply {
                putExtra("type", type)
                putExtra("noteId", noteId)
                putExtra("workRecordType", workRecordType)
                putExtra("isAttendance", isAttendance)
                // Null filterDate and defaultImg are written as null extras; onCreate turns a null
                // filterDate into an empty string.
                putExtra("filterDate", filterDate)
                putExtra("defaultImg", defaultImg)
            }
            // Starts from the given context, which the attendance helpers pass as a plain Context.
            context.startActivity(intent)
        }
    }
}
