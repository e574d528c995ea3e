/*
 * Hosts a single non-swipeable ViewPager2 page for recording either a debt/advance or a wage
 * entry, in a personal ledger (type 2) or a group ledger (type 1). Callers go through the Launcher
 * open* methods. These fix type and busType, store the contact list in DataTransUtils and start
 * the activity with the remaining values as Intent extras. onCreate reads those extras and the
 * stored contacts back into fields, then initPages builds the matching fragment and title from
 * them, so the fields must be filled before initPages runs. Saving is signalled by posting busType
 * to saveResultLiveData from the toolbar menu.
 */
package com.daltato.workandaccount.business.wageincome.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.DataTransUtils
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.wageincome.group.GroupRecordDebtFragmentNew
import com.daltato.workandaccount.business.wageincome.record.RecordDebtFragmentNew
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel
import com.daltato.workandaccount.component.StatusCodes
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.widget.viewpager2.CustomFragmentStateAdapter

class WorkAndAccountSingleActivity : WaaAppActivity() {
    /**
     * Compared with the incoming request code in onActivityResult; results with any other code
     * only reach the super call.
     */
    private val requestCode = 0x64

    /**
     * Created on first access, which happens when getBindingConfig hands it to the data-binding
     * layout under BR.waaViewModel.
     */
    private val viewModel by lazy {
        WorkAndAccountViewModel()
    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(
            R.layout.activity_income_spend,
            BR.waaViewModel,
            viewModel
        )
    }

    override fun onKeyboardHeightChanged(heightPix: Int) {
        super.onKeyboardHeightChanged(heightPix)
        // Republishes the keyboard height in pixels so observers of heightLiveData can react after
        // the base class has handled it.
        heightLiveData.value = heightPix
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            // The contacts arrive through DataTransUtils rather than the result Intent; a null or
            // empty list closes the screen, otherwise the list replaces contactsLiveData's value.
            val contacts = DataTransUtils.take<Any>() as List<ContactEntity>?
            if (contacts.isNullOrEmpty()) {
                finish()
            } else {
                contactsLiveData.value = contacts
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Picks up the list stored by Launcher.launch via DataTransUtils.put; personal launches
        // store null, so contacts stays null for them.
        contacts = DataTransUtils.take<Any>() as List<ContactEntity>?
        type = intent?.getIntExtra("type", 2) ?: 2
        busType = intent?.getIntExtra("busType", 1)
            ?: 1
        noteId = intent?.getStringExtra("noteId") ?: ""
        cateId = intent?.getStringExtra("cateId") ?: ""
        cateFixId = intent?.getStringExtra("cateFixId") ?: ""
        filterDate = intent?.getStringExtra("filterDate") ?: ""
        if (!contacts.isNullOrEmpty()) {
            contactsLiveData.value = contacts
        }
        initPages()
    }

    private fun initPages() {
        // The listener only posts the current busType to saveResultLiveData and returns false; the
        // actual saving is left to whoever observes that value.
        setRightMenu(menuRes = "保存", listener = { item ->
            saveResultLiveData.value = busType
            false
        }
        )
        setTitleColorRes(android.R.color.white)
        findViewById<ViewPager2>(R.id.vp2Container).apply {
            // When StatusCodes.isClosedCode(busType) is false, the list is empty and the pager
            // shows no page.
            val fragments = if (StatusCodes.isClosedCode(busType)) {
                // type 2 selects the personal RecordDebtFragmentNew, any other type the
                // GroupRecordDebtFragmentNew; within each, busType 4 passes 1 as the last argument
                // and every other busType passes 2. For example openGroupIncome gives type 1 and
                // busType 9, so GroupRecordDebtFragmentNew gets 2 and the title is 记工资发放.
                if (type == 2) {
                    //个人流水调用这个界面只会有两种场景，分别为记工资收入和记账借支
                    if (busType == 4) {
                        setTitle("记借支")
                        listOf(
                            RecordDebtFragmentNew.newInstance(
                                type,
                                noteId,
                                cateId,
                                cateFixId,
                                1
                            ).apply {
                                // Safe calls mean filterDate and busType are only added if
                                // newInstance already attached an arguments Bundle.
                                arguments?.putString("filterDate", filterDate)
                                arguments?.putInt("busType", busType)
                            }
                        )
                    } else {
                        setTitle("记工资收入")
                        listOf(
                            RecordDebtFragmentNew.newInstance(
                                type,
                                noteId,
                                cateId,
                                cateFixId,
                                2
                            ).apply {
                                arguments?.putString("filterDate", filterDate)
                                arguments?.putInt("busType", busType)
                            }
                        )
                    }
                } else {
                    if (busType == 4) {
                        setTitle("记借支")
                        listOf(
                            GroupRecordDebtFragmentNew.newInstance(
                                type,
                                noteId,
                                cateId,
                                cateFixId,
                                1
                            ).apply {
                                arguments?.putString("filterDate", filterDate)
                                arguments?.putInt("busType", busType)
                            }
                        )
                    } else {
                        setTitle("记工资发放")
                        listOf(
                            GroupRecordDebtFragmentNew.newInstance(
                                type,
                                noteId,
                                cateId,
                                cateFixId,
                                2
                            ).apply {
                                arguments?.putString("filterDate", filterDate)
                                arguments?.putInt("busType", busType)
                            }
                        )
                    }
                }
            } else {
                listOf()
            }
            adapter = CustomFragmentStateAdapter(this@WorkAndAccountSingleActivity, fragments)
            // Swiping is disabled, so the page can only change in code, not by dragging.
            isUserInputEnabled = false
            offscreenPageLimit = 1
        }
    }

    /**
     * 传递参数请使用open相关方法
     */
    companion object Launcher {
        private fun launch(
            activity: Activity,
            type: Int,
            busType: Int,
            noteId: String?,
            cateId: String?,
            cateFixId: String?,
            filterDate: String? = null,
            contacts: List<ContactEntity>? = null
        ) {
            // The contact list is handed over through DataTransUtils instead of the Intent, and
            // onCreate takes it back out; type, busType and the string ids travel as extras.
            DataTransUtils.put(contacts)
            val intent = Intent(activity, WorkAndAccountSingleActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("noteId", noteId)
            intent.putExtra("cateId", cateId)
            intent.putExtra("cateFixId", cateFixId)
            intent.putExtra("busType", busType)
            intent.putExtra("filterDate", filterDate)
            activity.startActivity(intent)
        }

        /**
         * 借支
         */
        fun openPersonalDebt(
            activity: Activity,
            noteId: String?,
            cateId: String?,
            cateFixId: String?,
            filterDate: String? = null
        ) {
            // Personal debt: type 2, busType 4, no contacts.
            launch(
                activity,
                2,
                4,
                noteId,
                cateId,
                cateFixId,
                filterDate
            )
        }

        /**
         * 记工资收入
         */
        fun openPersonalIncome(
            activity: Activity,
            noteId: String?,
            cateId: String?,
            cateFixId: String?,
            filterDate: String? = null
        ) {
            // Personal wage income: type 2, busType 9, no contacts.
            launch(
                activity,
                2,
                9,
                noteId,
                cateId,
                cateFixId,
                filterDate
            )
        }

        /**
         * 记工资发放
         */
        fun openGroupIncome(
            activity: Activity,
            noteId: String?,
            cateId: String?,
            cateFixId: String?,
            filterDate: String? = null,
            contacts: List<ContactEntity>? = null
        ) {
            // Group wage payout: type 1, busType 9, with optional contacts.
            launch(
                activity,
                1,
                9,
                noteId,
                cateId,
                cateFixId,
                filterDate,
                contacts
            )
        }

        /**
         * 借款记账
         */
        fun openGroupDebt(
            activity: Activity,
            noteId: String?,
            cateId: String?,
            cateFixId: String?,
            filterDate: String? = null,
            contacts: List<ContactEntity>? = null
        ) {
            // Group debt: type 1, busType 4, with optional contacts.
            launch(
                activity,
                1,
                4,
                noteId,
                cateId,
                cateFixId,
                filterDate,
                contacts
            )
        }
    }

    /**
     * In initPages, 2 selects the personal fragment and any other value the group fragment; set
     * from the "type" extra in onCreate.
     */
    private var type = 0
    /**
     * Must be assigned in onCreate before initPages reads it; reading it earlier throws.
     */
    private lateinit var noteId: String
    private lateinit var filterDate: String
    private var contacts: List<ContactEntity>? = null

    /**
     * 4 selects the debt variant and title; other values in the closed-code branch get the wage
     * variant. It is also the value posted when saving.
     */
    private var busType = 0

    private val contactsLiveData = MutableLiveData<List<ContactEntity>>()
    /**
     * Receives busType each time the 保存 menu item is tapped.
     */
    val saveResultLiveData = MutableLiveData<Int>()
    val heightLiveData = MutableLiveData<Int>()

    private var cateId = ""
    private var cateFixId = ""

}
